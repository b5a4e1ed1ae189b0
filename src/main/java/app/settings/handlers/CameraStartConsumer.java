/*
 * Runs as an RxJava consumer that prepares the scan activity's QR view: it sets the view's e flag,
 * picks a camera index with a fallback between ids 0 and 1, calls g() on the view and then shows
 * its c overlay. Everything acts on activity.binding.zxingView, so the binding must be inflated
 * before this runs.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.hardware.Camera;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Processor of starting scan.
 */
public final class CameraStartConsumer implements io.reactivex.functions.Consumer {
    public final Akeeta_ScanQrActivity activity;

    public CameraStartConsumer(Akeeta_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object all) {
        QRCodeView zxingView = activity.binding.zxingView;
        zxingView.e = true;
        int preferredCamera = zxingView.g;
        // When the preferred id gives no camera, try the other id (0 and 1 swap)
        if (zxingView.a_4 == null && Camera.getNumberOfCameras() != 0) {
            int cameraIndex = zxingView.a(preferredCamera);
            // a returns -1 for no result. Example: preferredCamera 0 with a(0) = -1 tries a(1); a
            // preferred value of 2 has no fallback, so cameraIndex stays -1 and i is not called.
            if (cameraIndex != -1) {
                zxingView.i(cameraIndex);
            } else {
                if (preferredCamera == 0) {
                    cameraIndex = zxingView.a(1);
                } else if (preferredCamera == 1) {
                    cameraIndex = zxingView.a(0);
                }
                if (cameraIndex != -1) {
                    zxingView.i(cameraIndex);
                }
            }
        }
        zxingView.g();
        View overlayView = zxingView.c;
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }
}
