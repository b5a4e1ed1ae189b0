// Stand-in for BGAQRCode's QR decoder of its ZXing flavour, under the shrunk name the app calls
// (the library is served by no registry): reads the QR code in a picture or a camera frame with
// ZXing's core.
package f.a.a.c;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

public class a {

    /** The text of the QR code in the picture, or null. */
    public static String a(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return a(new RGBLuminanceSource(width, height, pixels));
    }

    /** The text of the QR code in the grey levels, or null. */
    public static String a(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
