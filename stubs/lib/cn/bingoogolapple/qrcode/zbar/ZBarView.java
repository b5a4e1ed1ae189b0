// Stand-in for BGAQRCode's ZBarView (the library is served by no registry): the ZBar flavour of
// the scanner view. ZBar is a native library, so the frames are decoded by ZXing's core instead
// (f.a.a.c.a).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.PlanarYUVLuminanceSource;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        return f.a.a.c.a.a(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }
}
