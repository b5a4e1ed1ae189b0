/*
 * Exposes music playback and microphone recording to React Native and turns the captured sound
 * into light colours, sent to lights as BLE GATT writes and as encrypted BLE advertisements.
 * prepareRhythm must run first: it stores the group, device, control fields and target addresses
 * that every colour frame uses. During playback, listeners added by initMusicPlayerManager turn
 * each waveform capture into the shared hsv and amplitude fields, and a fixed-rate timer passes
 * the latest values to changeLightColor. During recording, processAudioData derives the same
 * fields from each buffer and calls changeLightColor directly. Status goes back to JS as JSON
 * strings on one event name, with the "action" field telling the kinds apart.
 */
package ai.solvovex.remotecontrol.react.modules;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.ble.model.ArgCommand;
import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;
import ai.solvovex.remotecontrol.musicrhythm.service.NotificationService;
import ai.solvovex.remotecontrol.utils.MusicFileUtil;

import android.Manifest;
import android.bluetooth.le.AdvertiseData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioRecord;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ble.connection.BleConnectionManager;
import app.core.base.ble.BleWriter;
import app.core.base.color.ColorTables;
import app.device.bridge.MusicBridgeHolder;
import app.music.AudioRecorder;
import app.music.MusicPlayer;
import app.listener.AudioCaptureListener;
import app.listener.ShortDataListener;
import app.util.UserSession;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;
import com.dorrovo.argracesdk.ble.beacon.BeaconEncryptUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.GattCommand;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for BLE connections so that a device listed in prepareRhythm's addresses joins
 * bleDeviceList once it connects.
 */
public class MusicBridgeModule extends ReactContextBaseJavaModule implements BleConnectionManager.ConnectionListener {

    /**
     * Play state codes reported to JS in the "playState" field. The state listener maps PlayState
     * values onto them.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;


    private static final String TAG = "MusicBridgeModule";
    /**
     * Every event to JS uses this single name. The payload's "action" field holds one of the
     * ACTION_ names below.
     */
    private static final String EVENT_NAME_NOTIFICATION_MUSIC_MESSAGE = "Notification_Device_Music_Message";
    private static final String ACTION_NAME_MUSIC_PLAY_PROGRESS = "Music_Play_Progress";
    private static final String ACTION_NAME_MUSIC_PLAY_STATE = "Music_Play_state";
    private static final String ACTION_NAME_MUSIC_PLAY_COMPLETE = "Music_Play_Complete";
    private static final String ACTION_NAME_RECORD_ERROR = "Record_Error";

    /**
     * Milliseconds between colour frames. Speed type 0 uses FASTEST, or FAST when more than one
     * device is known; type 1 uses MIDDLE and type 2 uses SLOW. The recorder's period is chosen
     * from the first two.
     */
    private static final int INTERVAL_FASTEST = 100;
    private static final int INTERVAL_FAST = 200;
    private static final int INTERVAL_MIDDLE = 400;
    private static final int INTERVAL_SLOW = 600;

    private AudioRecorder recordManager;
    /**
     * Null until initMusicPlayerManager runs, and set back to null by release. Every playback
     * command checks for null first.
     */
    MusicPlayer musciPlayerManager;
    /**
     * A value of 1 makes sendColorData build a single-device command that carries deviceId; any
     * other value builds a group command. release sets it to -1.
     */
    private int controlType;
    private int groupId;
    private long deviceId;
    /**
     * Passed to the advertisement encryption. It is -1 when prepareRhythm gets no "deviceType" and
     * 0 after release.
     */
    private int deviceType = -1;
    /**
     * Comes from the "FanSwitch" key and goes into the group form of the colour command.
     */
    private int assistOnOff;
    private int playState;// 0 stop 1 playing 2 pause
    private int currentRhythmType;
    /**
     * The latest {hue, saturation, value} frame. A capture callback writes it and the timer thread
     * or processAudioData reads it. Each update builds a new array, so changeLightColor can spot a
     * repeated frame by reference alone.
     */
    private float[] hsv;
    /**
     * The last frame changeLightColor accepted. Only reference equality with hsv is checked, so a
     * new array with the same numbers is still sent.
     */
    private float[] lastHsv;
    /**
     * Loudness scaled to about 0..1, taken from the first sample of the latest capture.
     * changeLightColor uses it to choose the hue.
     */
    private float amplitude;
    private byte[] rgb;

    /**
     * Addresses from the last prepareRhythm call that included "macAddresses". Copy-on-write lists
     * let the timer and connection threads iterate while the JS thread clears or adds entries,
     * without throwing.
     */
    private List<String> bleDeviceAddress = new CopyOnWriteArrayList<>();
    /**
     * The connected subset of bleDeviceAddress. Each colour frame is queued to every device in it.
     */
    List<BleDevice> bleDeviceList = new CopyOnWriteArrayList<>();

    /**
     * Non-null while the foreground notification service is running. It keeps playMusic and
     * startRecord from starting the service twice.
     */
    private Intent notificationIntent;
    /**
     * The period the next scheduleMusicTimerTask call uses. Changing it does not affect a running
     * timer until that timer is rescheduled.
     */
    private int rhythmInterval = INTERVAL_FAST;
    /**
     * The one live colour timer and its thread. Both are created and torn down only under this
     * object's lock.
     */
    private ScheduledFuture<?> mMusicTask;
    private ScheduledExecutorService mMusicThread;
    /**
     * A value of 0 or 2 makes each frame also go out as an advertisement. The field keeps its last
     * value when prepareRhythm omits the key.
     */
    private int rhythmDevice;
    /**
     * When nonzero, recording still updates hsv but processAudioData sends no colours.
     */
    private int recordAnimationOnly;

    public MusicBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Does nothing while a player is held. After release clears the field, the next call adds a
     * fresh set of listeners to whatever getInstance returns.
     */
    final void initMusicPlayerManager() {

        if (musciPlayerManager == null) {
            musciPlayerManager = MusicPlayer.getInstance();
            musciPlayerManager.progressListeners.add(new AudioCaptureListener() {
                @Override
                public void onFftDataCapture(byte[] bytes, int samplingRate) {
                    // Interprets the bytes as real/imaginary pairs starting at index 2, with the
                    // first bin taken from bytes[1], so it assumes an even length. For example,
                    // 1024 bytes give 513 slots, and the pairs fill slots 1 through 511.
                    int sampleRate = bytes.length / 2 + 1;
                    int[] magnitudes = new int[sampleRate];
                    magnitudes[0] = (byte) Math.abs(bytes[1]);
                    int j = 1;
                    int max = 0;
                    int maxIndex = 0;
                    for (int i = 2; i < bytes.length; i += 2) {
                        magnitudes[j] = (int) Math.hypot(bytes[i], bytes[i + 1]);
                        magnitudes[j] = Math.abs(magnitudes[j]);
                        if (max < magnitudes[j]) {
                            max = magnitudes[j];
                            maxIndex = j;
                        }
                        j++;
                    }
                    Log.d("max", "max value index : " + maxIndex);
                    int[] grbValue = new int[3];
                    rgb = new byte[3];
                    // Sums bins 1–3 into rgb[2], bins 4–6 into rgb[1], and every higher bin into
                    // rgb[0].
                    for (int i = 1; i < sampleRate; i++) {
                        if (i <= 3) {
                            grbValue[2] += magnitudes[i];
                        } else if (i <= 6) {
                            grbValue[1] += magnitudes[i];
                        } else {
                            grbValue[0] += magnitudes[i];
                        }
                    }
                    // Keeps only the low byte of each sum. For example, a band total of 300
                    // becomes 44.
                    rgb[0] = (byte) (grbValue[0] & 0xFF);
                    rgb[1] = (byte) (grbValue[1] & 0xFF);
                    rgb[2] = (byte) (grbValue[2] & 0xFF);
                    Log.d("rgb value", "onFftDataCapture: (" + rgb[0] + " , " + rgb[1] + " , " + rgb[2] + ")");
                }

                @Override
                public void onWaveFormDataCapture(byte[] bytes, int samplingRate) {
                    // Uses only the first sample for amplitude: a value of 0 gives 0.5 and 127
                    // gives about 0.996. A frame whose first byte is -128 leaves hsv and amplitude
                    // unchanged.
                    if (bytes[0] > -128) {
                        amplitude = (bytes[0] + 128.0f) / 256.0f;
                        Log.d("amplitude_debug", "amplitude=" + amplitude);
                        float gAmplitude = amplitude;
                        float[] re = new float[bytes.length / 2];
                        int maxFrequentIndex = 0;
                        for (int i = 0; i < re.length; i++) {
                            re[i] = (float) Math.hypot(bytes[2 * i], bytes[2 * i + 1]);
                            if (re[maxFrequentIndex] < re[i]) {
                                maxFrequentIndex = i;
                            }
                        }
                        // Turns the index of the strongest pair into a frequency with the same
                        // formula, worked through in processAudioData.
                        int currentFrequency = maxFrequentIndex * samplingRate / bytes.length;
                        Log.d("rhythm_debug", "currentFrequency=" + currentFrequency);
                        if (currentFrequency < 0) {
                            currentFrequency = Math.abs(currentFrequency);
                        }
                        float h = currentFrequency % 360;
                        float s = ColorTables.SATURATION_TABLE[currentFrequency % 9];
                        float v = gAmplitude;
                        hsv = new float[]{h, s, v};
                        Log.d("yyyy", "amplitude=" + gAmplitude);
                        Log.d("rhythm_debug", "h=" + h + "//s=" + s + "//v=" + v);
                    }
                }

                @Override
                public void onProgressChange(int pos, int duration) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", ACTION_NAME_MUSIC_PLAY_PROGRESS);
                        object.put("progress", pos);
                        object.put("total", duration);
                        sendEvent(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", ACTION_NAME_MUSIC_PLAY_COMPLETE);
                        sendEvent(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
            // Any state other than idle or playing is reported to JS as 2, paused.
            musciPlayerManager.stateListeners.add((playSate) -> {
                JSONObject object = new JSONObject();
                try {
                    if (playSate == PlayState.STATE_IDLE) {
                        playState = STATE_IDLE;
                    } else if (playSate == PlayState.STATE_PLAYING) {
                        playState = STATE_PLAYING;
                    } else {
                        playState = STATE_PAUSE;
                    }
                    object.put("action", ACTION_NAME_MUSIC_PLAY_STATE);
                    object.put("playState", playState);
                    sendEvent(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Builds the recorder once. The capture period is fixed at creation: 100 ms for zero or one
     * address, 200 ms for more. The registered listener sends every buffer to processAudioData.
     */
    private void initRecordManager() {
        if (recordManager == null) {
            recordManager = AudioRecorder.getInstance();
            recordManager.listener = new MusicBridgeHolder(MusicBridgeModule.this);
            recordManager.periodMs = bleDeviceAddress.size() > 1 ? INTERVAL_FAST : INTERVAL_FASTEST;
            ShortDataListener dataListener = (data, samplingRate) -> processAudioData(data, samplingRate);
            if (!recordManager.captureListeners.contains(dataListener)) {
                recordManager.captureListeners.add(dataListener);
            }
        }
    }

    /**
     * The lock is shared with scheduleMusicTimerTask, so a reschedule cannot interleave with a
     * release. cancel(true) interrupts a frame that is in progress, and shutdownNow stops its
     * thread.
     */
    private synchronized void releaseMusicTimerTask() {
        if (mMusicTask != null) {
            mMusicTask.cancel(true);
            mMusicTask = null;
        }
        if (mMusicThread != null) {
            mMusicThread.shutdownNow();
            mMusicThread = null;
        }
    }

    /**
     * Releasing first guarantees there is at most one timer. The first tick fires after 100 ms and
     * later ticks every rhythmInterval. Each tick reads the hsv and amplitude fields as they stand
     * at that moment.
     */
    final synchronized void scheduleMusicTimerTask() {
        releaseMusicTimerTask();
        mMusicThread = Executors.newSingleThreadScheduledExecutor();
        mMusicTask = mMusicThread.scheduleAtFixedRate(() -> changeLightColor(hsv, amplitude), 100, rhythmInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * Wraps a 3-byte colour in a group command, adds the session's user id, token and secret,
     * encrypts the result with the app key and deviceType, and advertises it locally.
     */
    private void sendColorData(byte[] rgb) {
        byte[] data;
        if (controlType == 1) {
            data = ArgCommand.cmdRGBWithGroupIdSingle(groupId, deviceId, rgb)
                    .makeUpCmdDataWithDeviceId();
        } else {
            data = ArgCommand.cmdRGBWithGroupId(groupId
                    , 1, assistOnOff, rgb)
                    .makeUpCmdData();
        }
        // When no command bytes are built, nothing is advertised for this frame.
        if (data == null) {
            return;
        }
        UserSession userSession1 = UserSession.getInstance();
        byte[] byteData = BeaconEncryptUtils.dataWithCmd(userSession1.getUserId()
                , userSession1.token, userSession1.secret, data);
        UserSession userSession2 = UserSession.getInstance();
        byte[] msg = BeaconEncryptUtils.dataEncrypt(byteData, userSession2.appKey, deviceType, true);
        LogUtils.d("broadcast rhythm data : " + ConvertUtils.bytes2HexString(msg));
        AdvertiseData.Builder builder = new AdvertiseData.Builder().setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(false);
        // The encrypted message is carried as manufacturer data under this id. The device name and
        // TX power are left out of the advertisement.
        int manufacturerId = 0x09F9;
        builder.addManufacturerData(manufacturerId, msg);
        AdvertiseData advertiseData = builder.build();
        BeaconAdvertisingManager.getInstance().sendBleAdvertisingLocal(advertiseData);
    }

    /**
     * Drops the event when no active React context is available, so JS misses it rather than the
     * call failing.
     */
    private void sendEvent(@Nullable String message) {
        ReactContext reactContext = getReactApplicationContextIfActiveOrWarn();
        if (reactContext != null) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
            emitter.emit(EVENT_NAME_NOTIFICATION_MUSIC_MESSAGE, message);
        }
    }

    /**
     * Starts the service only once and titles it with the "recording" string resource. The intent
     * is kept so stopNotificationService can stop the same service.
     */
    final void startNotificationService() {
        if (notificationIntent == null) {
            notificationIntent = new Intent(getCurrentActivity(), NotificationService.class);
            int res = R.string.recording;
            String title = getReactApplicationContext().getString(res);
            notificationIntent.putExtra(
                    "foreground_service_title",
                    title);
            getReactApplicationContext().startService(notificationIntent);
        }

    }

    /**
     * Clears the intent so a later playMusic or startRecord can start the service again.
     */
    private void stopNotificationService() {
        if (notificationIntent != null) {
            getReactApplicationContext().stopService(notificationIntent);
            notificationIntent = null;
        }
    }

    /**
     * Reports a recording failure to JS with action "Record_Error" and the given code and message.
     */
    public void sendRecordError(int errorCode, String errorMessage) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", ACTION_NAME_RECORD_ERROR);
            object.put("code", errorCode);
            object.put("message", errorMessage);
            sendEvent(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gates on loudness, then derives hsv from the buffer's strongest sample pair. When the buffer
     * is too quiet, the previous frame is reused.
     */
    public void processAudioData(short[] audioData, int samplingRate) {
        long v = 0;
        for (short s : audioData) {
            v += Math.pow(s, 2d);
        }
        // Mean-square power in decibels. If every sample is 1000 the result is 60 dB, which
        // passes; if every sample is 100 it is 40 dB, which is skipped. An empty buffer gives NaN,
        // which fails the test and is never indexed.
        double db = 10 * Math.log10(v / (double) audioData.length);
        if (db >= 45) {// 声音分贝不小于45时,才处理音乐
            // The 16-bit sample range -32768..32767 maps to about 0..1. Example: 0 gives 0.5.
            amplitude = (audioData[0] + 32768.0f) / 65536.0f;
            Log.d("amplitude_debug", "amplitude=" + amplitude);
            float gAmplitude = amplitude;
            // Treats consecutive shorts as pairs and keeps the index of the pair with the largest
            // magnitude. An earlier index wins when two are equal.
            float[] re = new float[audioData.length / 2];
            int maxFrequentIndex = 0;
            for (int i = 0; i < re.length; i++) {
                re[i] = (float) Math.hypot(audioData[2 * i], audioData[2 * i + 1]);
                if (re[maxFrequentIndex] < re[i]) {
                    maxFrequentIndex = i;
                }
            }

            // For example, a peak at pair 20 in a 2048-sample buffer at 44100 Hz gives
            // 20*44100/2048 = 430. The hue is then 430 % 360 = 70 and the saturation is
            // SATURATION_TABLE[430 % 9 = 7].
            int currentFrequency = maxFrequentIndex * samplingRate / audioData.length;
            Log.d("rhythm_debug", "currentFrequency=" + currentFrequency);
            // A negative result is flipped so that the modulo below gives a non-negative table
            // index.
            if (currentFrequency < 0) {
                currentFrequency = Math.abs(currentFrequency);
            }
            float h = currentFrequency % 360;
            float s = ColorTables.SATURATION_TABLE[currentFrequency % 9];
            float v1 = gAmplitude;
            hsv = new float[]{h, s, v1};
            Log.d("yyyy", "amplitude=" + gAmplitude);
            Log.d("rhythm_debug", "h=" + h + "//s=" + s + "//v=" + v1);
        }
        // Recording sends one colour frame per buffer here instead of using the timer. With
        // animationOnly set, this buffer produces no colour.
        if (recordAnimationOnly == 0) {
            changeLightColor(hsv, amplitude);
        }
    }

    /**
     * Turns a frame into an RGB triple. It sends the triple to every connected device over GATT
     * and, depending on rhythmDevice, also as an advertisement. A null, wrongly sized or repeated
     * frame sends nothing.
     */
    public void changeLightColor(float[] hsv, double amp) {
        if (hsv == null) {
            return;
        }
        if (hsv.length != 3) {
            return;
        }
        // 如果颜色与上一帧相同,不刷新
        if (hsv == lastHsv) {
            return;
        }
        lastHsv = hsv;

        byte[] hsvs = new byte[]{0, 0, 0, 0};
        // The hue comes from amp, not from hsv[0]. For example, amp 0.5 gives 50 % 7 = 1, which
        // selects HUE_TABLE[1].
        int index = Math.abs((int) (amp * 100) % 7);
        int hue = ColorTables.HUE_TABLE[index];
        hsvs[0] = (byte) ((hue >> 8) & 0xFF);
        hsvs[1] = (byte) ((hue) & 0xFF);
        hsvs[2] = (byte) ((hsv[1] * 100));
        hsvs[2] = 100;
        // The value becomes a percentage capped at half brightness. For example, hsv[2] = 0.5
        // gives 25.
        hsvs[3] = (byte) (hsv[2] * 100 * 0.5);
        // HSV 转 RGB
        int h = (hsvs[0] & 0xFF) << 8 | hsvs[1] & 0xFF;
        int s = hsvs[2];
        int v = hsvs[3];
        byte[] bytes = new byte[3];
        // With s at 100, x is 0 and c scales v onto 0..255. For example, v = 25 gives c = 63.75.
        double c = v * 255 * 1d / 100;
        double x = c * (100 - s) * 1d / 100;
        // The hue scale has sectors 50 wide. Sectors 0–4 are handled by their own cases, and hue
        // 250 and above falls to the default. For example, hue 120 and c 63.75 give sector 2 and y
        // = 25.5, which produces r 0, g 63, b 25.
        int flag = h / 50;
        double y = ((c - x) * (h % 50)) / 50d;
        double r, g, b;
        switch (flag) {
            case 0:
                r = c;
                g = x + y;
                b = x;
                break;
            case 1:
                r = c - y;
                g = c;
                b = x;
                break;
            case 2:
                r = x;
                g = c;
                b = x + y;
                break;
            case 3:
                r = x;
                g = c - y;
                b = c;
                break;
            case 4:
                r = x + y;
                g = x;
                b = c;
                break;
            default:
                r = c;
                g = x;
                b = c - y;
                break;
        }

        // The int casts drop the fraction, and the mask keeps the low byte.
        bytes[0] = (byte) ((int) r & 0xFF);
        bytes[1] = (byte) ((int) g & 0xFF);
        bytes[2] = (byte) ((int) b & 0xFF);
        LogUtils.d("发送rgb包 ： " + bleDeviceList.size());
        // Builds the GATT command once and queues the same bytes to each connected device, with
        // the two UUID strings and the connection manager as the callback.
        if (bleDeviceList != null && !bleDeviceList.isEmpty()) {
            byte[] bytes1 = GattCommand.cmdRhythmRGB(bytes).makeGattCommand();
            byte[] data = GattControlManager.getInstance().dataWithGattCmd(1, bytes1);
            for (BleDevice bleDevice : bleDeviceList) {
                BleManager.getInstance().writeInQueue(bleDevice
                        , "0000FFF0-0000-1000-8000-00805F9B34FB"
                        , "0000FFF2-0000-1000-8000-00805F9B34FB"
                        , data
                        , BleConnectionManager.InstanceHolder.instance);
            }
        }
        // With rhythmDevice at its default of 0, or at 2, the colour is also advertised. Other
        // values use GATT only.
        if (rhythmDevice == 0 || rhythmDevice == 2) {
            sendColorData(bytes);
        }

    }

    /**
     * Advertises a ready-made RGB triple directly. It skips the HSV conversion and the GATT
     * writes.
     */
    public void changeLightColorRgb(byte[] bytes) {
        sendColorData(bytes);
    }

    /**
     * JS must look the module up by this name, which differs from the class name.
     */
    @NonNull
    @Override
    public String getName() {
        return "MusicPlayBridgeModule";
    }

    /**
     * Asks for storage permission, then resolves with a JSON array of the device's audio files
     * larger than 800000 bytes. A null cursor resolves with an empty array, and a denial rejects
     * with "PERMISSION_DENIED".
     */
    @ReactMethod
    public void getLocalMusicList(Promise promise) {
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Context context = getCurrentActivity();
                LogUtils.dTag(MusicFileUtil.TAG, System.currentTimeMillis() + " start time");
                List<MusicFileUtil.Song> songList = new ArrayList<>();
                // Queries every column of external audio, sorted by the "is_music" column.
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "is_music");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        MusicFileUtil.Song song = new MusicFileUtil.Song();
                        song.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        song.singer = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                        song.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        // The media store reports duration in milliseconds, so this stores whole
                        // seconds. For example, 215999 becomes 215.
                        song.duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration")) / 1000;
                        song.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        // 只保留大于 800000 字节的文件
                        if (song.size > 800000L) {
                            // 文件名形如 "歌手-歌名.后缀" 时拆分出歌手与歌名
                            if (!TextUtils.isEmpty(song.name) && song.name.contains("-")) {
                                // For example, "Artist-Title.mp3" with artist "Artist" becomes
                                // singer "Artist" and name "Title.mp3". "Title-Artist.mp3" with
                                // artist "Artist" becomes singer "Artist" and name "Title.mp3".
                                String[] parts = song.name.split("-");
                                // Only names with exactly one hyphen and a dot after it are
                                // rearranged. A name whose parts match neither side of the artist
                                // stays unchanged.
                                if (parts.length == 2 && !TextUtils.isEmpty(parts[1]) && parts[1].contains(".")) {
                                    String[] nameParts = parts[1].split("\\.");
                                    if (!TextUtils.isEmpty(song.singer)) {
                                        if (song.singer.trim().equals(parts[0].trim())) {
                                            song.singer = parts[0];
                                            song.name = parts[1];
                                        } else if (song.singer.trim().equals(nameParts[0].trim())) {
                                            song.singer = nameParts[0];
                                            song.name = parts[0] + "." + nameParts[1];
                                        }
                                    }
                                }
                            }
                            songList.add(song);
                        }
                    }
                    cursor.close();
                }
                LogUtils.dTag(MusicFileUtil.TAG, System.currentTimeMillis() + " end time");
                // The list is sent to JS as a JSON string rather than as a native array.
                promise.resolve(GsonUtils.toJson(songList));
            }

            @Override
            public void onDenied() {
                promise.reject("PERMISSION_DENIED", "Storage permission denied");
            }
        }).request();
    }

    /**
     * Only checks the microphone permission and never requests it. It reports "1" or "0" as a
     * string.
     */
    @ReactMethod
    public void hasRecordPermission(Callback callback) {
        final PackageManager pm = getCurrentActivity().getPackageManager();
        boolean b = pm.checkPermission(
                Manifest.permission.RECORD_AUDIO,
                getCurrentActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        callback.invoke(b ? "1" : "0");
    }

    /**
     * Registers this module once with the shared connection manager. The contains check stops a
     * repeated initialize from adding a duplicate.
     */
    @Override
    public void initialize() {
        super.initialize();
        BleConnectionManager connectionManager = BleConnectionManager.InstanceHolder.instance;
        if (!connectionManager.connectionListeners.contains(this)) {
            connectionManager.connectionListeners.add(this);
        }
    }

    /**
     * Ignores addresses that were not passed to prepareRhythm. Adding the device here lets a light
     * that connects after prepareRhythm start receiving frames.
     */
    @Override
    public synchronized void onConnected(String macAddress) {
        if (bleDeviceAddress.isEmpty() || !bleDeviceAddress.contains(macAddress)) {
            return;
        }

        BleDevice bleDevice = BleConnectionManager.InstanceHolder.instance.findConnectedDevice(macAddress);
        if (bleDevice == null) {
            return;
        }
        if (!bleDeviceList.contains(bleDevice)) {
            bleDeviceList.add(bleDevice);
        }
    }

    /**
     * Disconnected devices stay in bleDeviceList. Only prepareRhythm clears that list.
     */
    @Override
    public void onDisconnected(String macAddress) {
    }

    /**
     * 暂停音乐播放
     */
    @ReactMethod
    public void pauseMusicPlay(Callback callback) {
        // Sends message code 1 to the player, then stops the timer and advertising. The callback
        // receives "0" even when no player exists.
        LogUtils.d(TAG, "pause music");
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendWorkMessage(1, null);
            }
        }
        releaseMusicTimerTask();
        BeaconAdvertisingManager.getInstance().stopAdvertising();
        callback.invoke("0");
    }

    /**
     * 播放音乐
     *
     * @param musicPath 音乐文件路径
     */
    @ReactMethod
    public void playMusic(String musicPath, Callback callback) {
        LogUtils.d(TAG, "play music = " + musicPath);
        // Advertising is stopped while holding BleWriter.lock before playback starts.
        synchronized (BleWriter.lock) {
            BeaconAdvertisingManager.getInstance().stopAdvertising();
        }
        // Needs microphone permission before it plays. The order is player setup, play,
        // notification, then the timer, which reads the hsv values the player's listeners produce.
        // A denial reports "-1".
        PermissionUtils.permission(PermissionConstants.MICROPHONE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        initMusicPlayerManager();
                        musciPlayerManager.play(new File(musicPath));
                        startNotificationService();
                        scheduleMusicTimerTask();
                        callback.invoke("0");
                    }

                    @Override
                    public void onDenied() {
                        callback.invoke("-1");
                    }
                }).request();

    }


    /**
     * Must run before any colour is sent, because it sets the routing fields that sendColorData
     * and changeLightColor read. "controlType", "groupAddr" and "FanSwitch" are read without a
     * hasKey check.
     */
    @ReactMethod
    public void prepareRhythm(ReadableMap map, Promise promise) {
        controlType = map.getInt("controlType");
        groupId = map.getInt("groupAddr");
        // JS numbers arrive as doubles, so the id is truncated to a long. For example, 12345.0
        // becomes 12345.
        if (map.getType("deviceId") == ReadableType.Number) {
            deviceId = Double.valueOf(map.getDouble("deviceId")).longValue();
        }

        if (map.hasKey("deviceType")) {
            deviceType = map.getInt("deviceType");
        } else {
            deviceType = -1;
        }
        // When the key is absent, the value from the previous call is kept.
        if (map.hasKey("rhythmDevice")) {
            rhythmDevice = map.getInt("rhythmDevice");
        }
        assistOnOff = map.getInt("FanSwitch");

        // Replaces both device lists. Addresses that are not connected yet are remembered so
        // onConnected can add them later.
        if (map.hasKey("macAddresses")) {
            ReadableArray jsArray = map.getArray("macAddresses");
            bleDeviceAddress.clear();
            bleDeviceList.clear();
            for (int index = 0; index < jsArray.size(); index++) {
                bleDeviceAddress.add(jsArray.getString(index));
                BleDevice bleDevice = BleConnectionManager.InstanceHolder.instance.findConnectedDevice(jsArray.getString(index));
                if (bleDevice != null) {
                    bleDeviceList.add(bleDevice);
                }
            }
            // Only speed type 0 depends on the device count. For example, two connected devices
            // set the interval to 200 ms instead of 100.
            if (currentRhythmType == 0 && bleDeviceList != null && !bleDeviceList.isEmpty()) {
                rhythmInterval = bleDeviceList.size() > 1 ? INTERVAL_FAST : INTERVAL_FASTEST;
            }
        }
        promise.resolve(null);
    }

    @ReactMethod
    public void release(Callback callback) {
        if (musciPlayerManager != null) {
            musciPlayerManager.release();
            musciPlayerManager = null;
        }
        if (recordManager != null) {
            recordManager.stopRecording();
            AudioRecord audioRecord = recordManager.audioRecord;
            if (audioRecord != null) {
                audioRecord.release();
                recordManager.audioRecord = null;
            }
            recordManager.listener = null;
            // Clears the recorder singleton's static instance as well, so the next startRecord
            // builds a fresh recorder and registers its listener again.
            recordManager.captureListeners = null;
            AudioRecorder.instance = null;
            recordManager = null;
        }
        releaseMusicTimerTask();
        stopNotificationService();
        BeaconAdvertisingManager.getInstance().stopAdvertising();
        // Resets the routing fields. The device lists, rhythmDevice and currentRhythmType are
        // kept.
        controlType = -1;
        groupId = 0;
        deviceId = 0;
        deviceType = 0;
        assistOnOff = 0;
        callback.invoke("0");
    }

    /**
     * 恢复播放音乐
     */
    @ReactMethod
    public void resumeMusicPlay(Callback callback) {
        // Sends message code 2 and restarts the timer, even when no player exists.
        LogUtils.d(TAG, "resume music");
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendWorkMessage(2, null);
            }
        }
        scheduleMusicTimerTask();
        callback.invoke("0");
    }

    /**
     * 跳转到指定播放位置
     *
     * @param second 播放位置,单位s
     */
    @ReactMethod
    public void seekTo(int second, Callback callback) {
        if (musciPlayerManager != null) {
            // Converts seconds to milliseconds for message code 6. For example, 90 becomes 90000.
            int postion = second * 1000;
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendWorkMessage(6, postion);
            }
        }
        callback.invoke("0");
    }

    /**
     * The "animationOnly" option is read again on every start and defaults to 0. Recording does
     * not start the timer, because processAudioData drives the colours itself.
     */
    @ReactMethod
    public void startRecord(ReadableMap option, Callback callback) {
        LogUtils.d(TAG, "start record");
        PermissionUtils.permission(PermissionConstants.MICROPHONE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (option.hasKey("animationOnly")) {
                            recordAnimationOnly = option.getInt("animationOnly");
                        } else {
                            recordAnimationOnly = 0;
                        }
                        initRecordManager();
                        recordManager.startRecording(getCurrentActivity());
                        startNotificationService();
                        callback.invoke("0");
                    }

                    @Override
                    public void onDenied() {
                        callback.invoke("-1");
                    }
                }).request();

    }

    /**
     * 停止音乐播放
     */
    @ReactMethod
    public void stopMusicPlay(Callback callback) {
        LogUtils.d(TAG, "stop music");
        if (musciPlayerManager != null) {
            synchronized (musciPlayerManager) {
                musciPlayerManager.sendWorkMessage(3, null);
            }
        }
        releaseMusicTimerTask();
        stopNotificationService();
        BeaconAdvertisingManager.getInstance().stopAdvertising();
        // Clears each device's pending write queue so that queued colour frames are dropped.
        for (BleDevice bleDevice : bleDeviceList) {
            BleManager.getInstance().clearQueue(bleDevice);
        }
        callback.invoke("0");
    }

    /**
     * 停止录音
     */
    @ReactMethod
    public void stopRecord(Callback callback) {
        // Keeps the recorder object so a later startRecord reuses it. The timer is left as it is.
        LogUtils.d(TAG, "stop record");
        if (recordManager != null) {
            recordManager.stopRecording();
        }
        BeaconAdvertisingManager.getInstance().stopAdvertising();
        stopNotificationService();
        callback.invoke("0");
    }

    /**
     * For speeds 0–2 it picks the matching interval. Any other value is stored but leaves the
     * interval unchanged. Repeating the current type does nothing.
     */
    @ReactMethod
    public void updateRhythmType(int rhythmType) {
        LogUtils.d("update rhythm type : " + rhythmType);
        if (currentRhythmType == rhythmType) {
            return;
        }
        currentRhythmType = rhythmType;

        if (currentRhythmType == 0) {// 最快
            rhythmInterval = (bleDeviceList != null && bleDeviceList.size() > 1) ? INTERVAL_FAST : INTERVAL_FASTEST;
        } else if (currentRhythmType == 1) {// 中等
            rhythmInterval = INTERVAL_MIDDLE;
        } else if (currentRhythmType == 2) {// 稍慢
            rhythmInterval = INTERVAL_SLOW;
        }
        // 如果在播放,轮询
        if (musciPlayerManager != null && (musciPlayerManager.mediaPlayer != null && musciPlayerManager.mediaPlayer.isPlaying())) {
            // Restarts the timer only while audio is actually playing. Otherwise the new interval
            // takes effect at the next playMusic or resumeMusicPlay.
            scheduleMusicTimerTask();
        }
    }


}
