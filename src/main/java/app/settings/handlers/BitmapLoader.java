/*
 * Converts a content Uri into a Bitmap for an RxJava chain, reading the image through the scan
 * activity's ContentResolver.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Bitmap loader function
 */
public final class BitmapLoader implements io.reactivex.functions.Function {
    public final Akeeta_ScanQrActivity activity;

    public BitmapLoader(Akeeta_ScanQrActivity instance) {
        this.activity = instance;
    }

    @Override
    public final Object apply(final Object o) throws IOException {
        final Uri uri = (Uri) o;
        // getBitmap reads and decodes the whole image on the calling thread; an unreadable Uri
        // throws IOException, which the stream receives as an error.
        return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
    }
}
