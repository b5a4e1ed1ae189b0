/*
 * Sets up a CommonDialog when it initialises. It applies the dialog title style, sets the confirm
 * button to the got-it text and writes the given title resource into the title view. The dialog
 * and the title resource are fixed when this is constructed.
 */
package app.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;
import android.widget.TextView;

public final class FamilyDialogInitializer implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;
    public final int titleRes;

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.OnInitListener
    public final void onInit() {
        CommonDialog commonDialog = this.dialog;
        int i = this.titleRes;
        commonDialog.setTitleAppearance(R.style.DialogTitleText);
        commonDialog.setConfirmText(R.string.got_it);
        View findViewById = commonDialog.findChildView(R.id.tv_title);
        // If the layout has no tv_title child, the title text is skipped instead of failing the
        // cast.
        if (findViewById != null) {
            ((TextView) findViewById).setText(i);
        }
    }

    public FamilyDialogInitializer(CommonDialog commonDialog, int i) {
        this.dialog = commonDialog;
        this.titleRes = i;
    }
}
