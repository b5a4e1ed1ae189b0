// Stand-in for BGAQRCode's QRCodeView (the library is served by no registry): the scanner view the
// QR screen hosts. The members the QR screen calls are added with that screen.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
