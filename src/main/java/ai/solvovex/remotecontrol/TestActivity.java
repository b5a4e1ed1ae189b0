/*
 * Lets a user set command parameters and fire test payloads. Four text fields parse their contents
 * into fields of the shared UserSession instance as the user types. The two seek bars, the match
 * button and the fan switch build byte arrays and pass them to sendCommand. sendCommand frames
 * each payload through UserSession.send, reads a two-byte command id from the front of the result
 * and broadcasts the rest through BleWriter's shared instance. When the screen is destroyed, the
 * seq entry of the advertise preferences is removed.
 */
package ai.solvovex.remotecontrol;

import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityTestBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import app.core.base.ble.BleWriter;
import app.util.UserSession;

import com.blankj.utilcode.util.LogUtils;

import helper.ParamUtils;

import java.util.Arrays;

public class TestActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityTestBinding> {

    public static final int defaultValue = 0x0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {

        // Each change to the forward-count field is parsed as a decimal integer and stored on the
        // shared UserSession instance. An emptied field returns early, so clearing it keeps the
        // previous value rather than resetting it.
        binding.etForwardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                try {
                    int forwardCount = Integer.parseInt(s.toString());
                    UserSession.getInstance().forwardCount = forwardCount;
                } catch (NumberFormatException e) {
                    // not a number (yet), such as a lone "-": the last value stays
                }
            }
        });

        binding.etPid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                try {
                    // The pid field is read as hexadecimal, so typing "1A" stores 26 and "ff"
                    // stores 255.
                    int pid = Integer.parseInt(s.toString(), 16);
                    UserSession.getInstance().pid = pid;
                } catch (NumberFormatException e) {
                    // not a number (yet), such as a lone "-": the last value stays
                }
            }
        });

        binding.etSeq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                try {
                    // Like pid, seq is parsed in base 16, so "10" stores sixteen, not ten.
                    int seq = Integer.parseInt(s.toString(), 16);
                    UserSession.getInstance().seq = seq;
                } catch (NumberFormatException e) {
                    // not a number (yet), such as a lone "-": the last value stays
                }
            }
        });

        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                try {
                    // Number is read in base 10, like forward count, so "10" stores ten.
                    int number = Integer.parseInt(s.toString());
                    UserSession.getInstance().number = number;
                } catch (NumberFormatException e) {
                    // not a number (yet), such as a lone "-": the last value stays
                }
            }
        });

        binding.matchCode.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                byte[] bytes = {};
                sendCommand(TestActivity.this, bytes);
            }
        });

        binding.clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.seekCw.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.dTag("xxxxxx", 
                        ParamUtils.concat("onProgressChanged : ", progress));
                // The payload is the progress, its complement to 255, and a fixed third byte, so
                // progress 100 gives {100, 155, 33}. Progress 200 is stored as the byte 0xC8 (Java
                // value -56), because the cast keeps only the low eight bits.
                byte[] bytes = {(byte) progress, (byte)(255-progress), (byte)33};
                sendCommand(TestActivity.this, bytes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
        });


        binding.seekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Builds the same three-byte payload as seekCw, without the log line, so both bars
                // produce identical payloads for equal progress.
                byte[] bytes = {(byte) progress, (byte)(255-progress), (byte)33};
                sendCommand(TestActivity.this, bytes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.switchOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.switchFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fanValue = defaultValue;
                // Both the checked and the unchecked state send an empty payload through
                // sendCommand.
                if (binding.switchFan.isChecked()) {
                    byte[] bytes = {};
                    sendCommand(TestActivity.this, bytes);
                } else {
                    byte[] bytes = {};
                    sendCommand(TestActivity.this, bytes);
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Passes the payload through UserSession.send with the fixed arguments 4, 0, 0, then splits
     * the returned frame into a command id and a body for BleWriter's shared instance. The
     * activity argument is not read.
     */
    public static void sendCommand(TestActivity activity, byte[] bytes) {

        byte[] sRes = UserSession.getInstance().send(4, 0, 0, bytes);
        // The first two bytes hold the command id in little-endian order
        int cmdId = (sRes[0] & 0xFF) + ((sRes[1] & 0xFF) << 8);

        // The body is every byte from index 2 on. With the 0xFF masks, a frame starting 0x34, 0x12
        // gives cmdId 0x1234, and a first byte of 0x80 counts as 128 rather than -128.
        BleWriter.Holder.INSTANCE.broadcast(cmdId, Arrays.copyOfRange(sRes, 2, sRes.length));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The preferences are opened through the application instance rather than this activity.
        // putString with null removes the seq key, and commit writes that change synchronously.
        Context appContext = MainApplication.instance;
        SharedPreferences preference = appContext
                .getSharedPreferences("advertise", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.apply();
        editor.putString("seq", null);
        editor.commit();
    }
}
