// Stand-in for BGAQRCode's CameraPreview (the library is served by no registry): the surface that
// shows the camera's preview. Members keep the names the app calls them by: a the camera, f its
// torch switch, a() whether it has a torch, d() whether it is previewing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

public class CameraPreview extends SurfaceView {

    /** Switches a camera's torch on or off. */
    public static class Torch {
        public void a(Camera camera, boolean on) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public Camera a;
    public final Torch f = new Torch();
    private boolean previewing;

    public CameraPreview(Context context) {
        super(context);
    }

    public void setCamera(Camera camera) {
        if (a != null && previewing) {
            a.stopPreview();
            previewing = false;
        }
        a = camera;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(getHolder());
            } catch (IOException e) {
                return;
            }
            camera.startPreview();
            previewing = true;
        }
    }

    public boolean a() {
        if (a == null) {
            return false;
        }
        List<String> modes = a.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean d() {
        return a != null && previewing;
    }
}
