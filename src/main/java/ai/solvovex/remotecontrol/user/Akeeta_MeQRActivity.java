/*
 * Shows the signed-in user's invite QR code: initData builds the text from the accountName and
 * nickName extras and draws it as a 200 dp square bitmap in the layout's image view. encode
 * renders any string as a black-on-white QR bitmap of the given pixel size, and the toolbar's
 * close button goes to QrCloseListener.
 */
package ai.solvovex.remotecontrol.user;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityMeQrBinding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import app.ui.util.AppDataUtils;
import app.user.ui.QrCloseListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * My QR code: "Akeeta_ShareHouse:<account>##<nickname>##", which a house owner scans to invite
 * this user (Akeeta_ScanQrActivity).
 */
public class Akeeta_MeQRActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityMeQrBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_qr;
    }

    @Override
    public void initData(Bundle bundle) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // The bundle must not be null here, and a missing extra becomes the text "null", so
        // account "a" with no nickname gives "Akeeta_ShareHouse:a##null##".
        String content = "Akeeta_ShareHouse:" + bundle.getString("accountName") + "##" + bundle.getString("nickName") + "##";
        binding.qrContent.setImageBitmap(encode(content, AppDataUtils.dp2px(this, 200)));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new QrCloseListener(this));
    }

    public static Bitmap encode(String content, int size) {
        BitMatrix matrix;
        try {
            // The UTF-8 hint covers nicknames outside ASCII; a WriterException is rethrown
            // unchecked, so the caller gets no bitmap.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major fill: pixel (x, y) lands at y * size + x, so with size 600 the point
                // (3, 2) is index 1203.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
