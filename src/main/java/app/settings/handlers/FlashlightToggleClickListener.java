/*
 * Handles taps on the scan screen's flashlight switch, turning the torch on or off and updating
 * the tip text, the switch views and activity.flashlightOn.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.view.View;

import cn.bingoogolapple.qrcode.core.CameraPreview;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * Flash light toggle click listener
 */
public final class FlashlightToggleClickListener implements View.OnClickListener {
    public final Akeeta_ScanQrActivity activity;

    public FlashlightToggleClickListener(Akeeta_ScanQrActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(final View view) {
        // A false flashlightOn takes the opening branch, and the flag is inverted at the end, so
        // clicks alternate.
        boolean turnOn = !activity.flashlightOn;
        if (turnOn) {
            // 打开闪光灯
            final ZBarView zxingView = activity.binding.zxingView;
            // The d_2 runnable for zxingView is posted at once when zxingView.b.d() returns true
            // and after 500 ms otherwise.
            zxingView.postDelayed(new f.a.a.a.d_2(zxingView), zxingView.b.d() ? 0 : 500);
            activity.binding.flashlightTip.setText(R.string.ar_open_flashlight);
        } else {
            // 关闭闪光灯
            final CameraPreview cameraPreview = activity.binding.zxingView.b;
            // The off call on cameraPreview.f is made only when cameraPreview.a() returns true;
            // the tip text changes either way.
            if (cameraPreview.a()) {
                cameraPreview.f.a(cameraPreview.a, false);
            }
            activity.binding.flashlightTip.setText(R.string.ar_close_flashlight);
        }
        activity.binding.switchFlashlight.setSelected(true);
        // Writing turnOn back last keeps the activity flag matching the state this click chose.
        activity.flashlightOn = turnOn;
        view.setSelected(turnOn);
    }
}
