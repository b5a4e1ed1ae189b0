/*
 * Sets up the unregister confirmation dialog when it initializes. It applies the title style and
 * text, uses a cancel and an unregister button, and colors the confirm text with the warning
 * color.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class UnregisterDialogInitializer implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onInit() {
        CommonDialog dialog = this.dialog;
        Akeeta_UnregisterActivity activity = this.activity;
        dialog.setTitleAppearance(R.style.DialogTitleText);
        dialog.setTitleText(R.string.unregister_confirm_message);
        dialog.setCancelText(R.string.cancel);
        dialog.setConfirmText(R.string.unregister);
        // The color is resolved through the activity, so the dialog needs the activity as well as
        // itself.
        dialog.setConfirmTextColor(activity.getResColor(R.color.color_warning));
    }

    public UnregisterDialogInitializer(CommonDialog dialog, Akeeta_UnregisterActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
