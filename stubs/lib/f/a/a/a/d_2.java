// Stand-in for BGAQRCode's flashlight task, under the shrunk name the app calls (the library is
// served by no registry): switches the scanner's torch on where the camera has one.
package f.a.a.a;

import cn.bingoogolapple.qrcode.core.CameraPreview;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class d_2 implements Runnable {

    private final QRCodeView view;

    public d_2(QRCodeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CameraPreview preview = view.b;
        if (preview.a()) {
            preview.f.a(preview.a, true);
        }
    }
}
