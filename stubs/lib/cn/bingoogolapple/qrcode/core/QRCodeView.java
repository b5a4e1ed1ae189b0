// Stand-in for BGAQRCode's QRCodeView (the library is served by no registry): the scanner view the
// QR screen hosts. It opens the camera, shows its preview, asks the camera for one preview frame at
// a time while spotting and hands each frame to the flavour's decoder; a decoded text goes to the
// delegate, an undecodable frame asks for the next one. Members keep the names the app calls them
// by: a_4 the open camera, b the preview, c the scan box, d_3 the delegate, e whether it spots,
// g the preferred camera facing; a(int) finds a camera by facing, i(int) opens one, g() asks for the
// next frame, j() stops the camera.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {

    /** Told the text of each decoded code. */
    public interface b {
        void onScanQRCodeSuccess(String result);
    }

    public Camera a_4;
    public CameraPreview b;
    public View c;
    public b d_3;
    public boolean e;
    public int g = Camera.CameraInfo.CAMERA_FACING_BACK;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new CameraPreview(context);
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c = new View(context);
        c.setBackgroundColor(0x3300FF00);
        c.setVisibility(View.GONE);
        LayoutParams box = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        box.setMargins(96, 96, 96, 96);
        addView(c, box);
    }

    public void setDelegate(b delegate) {
        d_3 = delegate;
    }

    /** The id of the first camera facing that way, or -1. */
    public int a(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    public void i(int cameraId) {
        try {
            a_4 = Camera.open(cameraId);
            b.setCamera(a_4);
        } catch (RuntimeException e) {
            a_4 = null;
        }
    }

    public void g() {
        if (e && a_4 != null && b.d()) {
            a_4.setOneShotPreviewCallback(this);
        }
    }

    public void j() {
        e = false;
        if (a_4 != null) {
            b.setCamera(null);
            a_4.release();
            a_4 = null;
        }
        c.setVisibility(View.GONE);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!e || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = processData(data, size.width, size.height);
        if (result == null || result.isEmpty()) {
            g();
        } else if (d_3 != null) {
            d_3.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in an NV21 preview frame, or null. */
    protected abstract String processData(byte[] data, int width, int height);
}
