package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * Styles the unregister dialog when it initializes: style, content text, both button labels and
 * the positive button color.
 */
public final class UnregisterDialogInitializer implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onInit() {
        CommonDialog dialog = this.dialog;
        Akeeta_UnregisterActivity activity = this.activity;
        dialog.setTitleAppearance(2131820777);
        dialog.setTitleText(2131755557);
        dialog.setCancelText(2131755178);
        dialog.setConfirmText(2131755559);
        // The color is resolved through the activity, so the activity must still exist when onInit
        // runs.
        dialog.setConfirmTextColor(activity.getResColor(2131099712));
    }

    public UnregisterDialogInitializer(CommonDialog dialog, Akeeta_UnregisterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
