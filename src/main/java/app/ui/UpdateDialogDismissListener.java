/*
 * Dismiss listener for the update notice that resets MainActivity.currentTab to 0, so the next
 * update check can show a notice again.
 */
package app.ui;

import android.content.DialogInterface;

public class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {

    public final UpdateCheckCallback checker;

    public UpdateDialogDismissListener(UpdateCheckCallback checker) {
        this.checker = checker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        checker.activity.currentTab = 0;
    }

}
