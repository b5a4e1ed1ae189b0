/*
 * Turns a Bitmap into the text that f.a.a.c.a.a returns for it, as an RxJava mapping step.
 */
package app.settings.handlers;

import android.graphics.Bitmap;

/**
 * Decode the QR.
 */
public final class QrDecodeFunction implements io.reactivex.functions.Function {
    public static final QrDecodeFunction INSTANCE = new QrDecodeFunction();

    public QrDecodeFunction() {
        super();
    }

    @Override
    public final Object apply(final Object o) {
        final Bitmap bitmap = (Bitmap) o;
        if (bitmap == null) {
            // RxJava 2 forbids null results from a Function, so a missing bitmap or a missing
            // decode result becomes "" instead.
            return "";
        }
        final String result = f.a.a.c.a.a(bitmap);
        if (result == null) {
            return "";
        }
        return result;
    }
}
