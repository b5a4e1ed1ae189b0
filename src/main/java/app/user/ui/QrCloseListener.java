/*
 * Closes the QR code screen when the view it is attached to is clicked.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_MeQRActivity;

import android.view.View;

public final class QrCloseListener implements View.OnClickListener {
    public final Akeeta_MeQRActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public QrCloseListener(Akeeta_MeQRActivity activity) {
        this.activity = activity;
    }
}
