package app.dialog;

import android.content.DialogInterface;

import app.ui.util.AppDataUtils;

/**
 * Drops the shared location dialog once it is closed, so the next screen builds its own.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppDataUtils.locationDialog = null;
    }
}
