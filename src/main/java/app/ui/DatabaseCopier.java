/*
 * Consumer that receives an asset file name and copies that asset into the databases directory
 * next to the app's files directory. It skips the copy when a file of that name is already there.
 * It takes its context from the application singleton rather than from the caller.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainApplication;

import android.content.Context;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies a bundled database from the assets into the app's databases folder if it is not there yet.
 */
public final class DatabaseCopier implements Consumer<Object> {

    public static final DatabaseCopier instance = new DatabaseCopier();

    @Override
    public final void accept(Object t) {
        String name = (String) t;
        Context context = MainApplication.instance;
        // getFilesDir().getParent() is the app's data directory, so a name such as "x.db" ends up
        // at <data dir>/databases/x.db.
        String filePath = context.getFilesDir().getParent() + "/databases/" + name;
        File file = new File(filePath);
        // An existing file is left untouched, so a changed asset never replaces an earlier copy.
        if (file.exists()) return;
        // Creates the databases directory on the first run, because FileOutputStream cannot create
        // missing parent directories.
        file.getParentFile().mkdirs();

        FileOutputStream fos = null;
        InputStream is = null;
        try {
            fos = new FileOutputStream(filePath);
            is = context.getAssets().open(name);
            // Copies in 1 KB chunks and writes only the count read, so a short last chunk adds no
            // stale bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            is.close();
            fos.close();
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            // Removes the partial file so that the existence check does not take it for a finished
            // copy next time.
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }

    }
}
