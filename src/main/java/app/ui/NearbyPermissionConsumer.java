/*
 * Consumer for a permission-check result. When the value is false, it shows a CommonDialog tagged
 * permission_nearby, and confirming that dialog leads to the app's settings page.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

public class NearbyPermissionConsumer implements Consumer<Object> {

    public final MainActivity activity;

    public NearbyPermissionConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object data) throws Exception {
        // The unboxing cast needs a Boolean, so a null or non-Boolean value throws.
        if (!((boolean) data)) {
            CommonDialog dialog = new CommonDialog<>(null, null, 1, activity,
                    new PermissionSettingsDialogCallback(activity));
            // The initializer is given the dialog it configures, and it is attached before show()
            // is called.
            dialog.initListener = new PermissionDialogInitializer(activity, dialog);
            dialog.show(activity.getSupportFragmentManager(), "permission_nearby");
        }
    }
}
