/*
 * Init listener that sets up a CommonDialog as a location permission prompt. It sets the title,
 * message, cancel and confirm texts, and the confirm colour, and it stops the dialog from being
 * dismissed other than through its buttons.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class PermissionDialogInitializer implements CommonDialog.OnInitListener {

    public final MainActivity activity;
    public final CommonDialog dialog;

    public PermissionDialogInitializer(MainActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onInit() {
        MainActivity mainActivity = this.activity;
        CommonDialog commonDialog = this.dialog;

        commonDialog.setTitleText(R.string.location_permission_request_title);
        commonDialog.setTipText(mainActivity.getString(R.string.location_permission_request_msg));
        commonDialog.setCancelText(R.string.cancel);
        commonDialog.setConfirmText(R.string.confirm);
        // getResColor on the activity turns the colour resource into a colour value before it is
        // passed to the dialog.
        commonDialog.setConfirmTextColor(mainActivity.getResColor(R.color.no_liquid_blue));
        commonDialog.forceCancelCallback = true;
        // setCancelable(false) blocks dismissal by the back button and by touches outside, so the
        // user must choose cancel or confirm.
        commonDialog.setCancelable(false);
    }
}
