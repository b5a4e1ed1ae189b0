/*
 * Fills in the activity's location-permission dialog when it initialises. It sets the title,
 * message, cancel and confirm labels, and the confirm text colour from resources.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public class CommonDialogInitListener implements CommonDialog.OnInitListener {
    public final MainActivity activity;

    public CommonDialogInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit() {
        activity.locationDialog.setTitleText(R.string.location_permission_title);
        activity.locationDialog.setTipText(MainApplication.instance.getString(R.string.location_permission_msg));
        activity.locationDialog.setCancelText(R.string.cancel);
        activity.locationDialog.setConfirmText(R.string.confirm);
        activity.locationDialog.setConfirmTextColor(MainApplication.instance.getResources().getColor(R.color.colorPrimary));
        // setCancelable(false) on the next line keeps back presses and outside touches from
        // closing the dialog, so the user has to press cancel or confirm.
        activity.locationDialog.forceCancelCallback = true;
        activity.locationDialog.setCancelable(false);
    }
}
