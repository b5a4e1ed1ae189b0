/*
 * Handles a choice in the avatar popup. It dismisses the popup, then uses the activity's
 * PhotoSelectHelper to request runtime permissions through RxPermissions. The grant result goes to
 * a consumer that receives the helper. Position 0 requests storage and camera permissions and uses
 * CameraPermissionConsumer. Every other position requests storage only and uses
 * StoragePermissionConsumer.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import app.common.CameraPermissionConsumer;
import app.common.PhotoSelectHelper;
import app.util.StoragePermissionConsumer;
import app.ui.dialog.OptionListPopup;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class AvatarPickListener implements OptionListPopup.OptionSelectListener {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onOptionSelected(int position) {
        Akeeta_UserCenterActivity activity = this.activity;
        // The popup is dismissed before the permission request so that the system permission
        // prompt is not shown behind it.
        activity.optionPopup.dismiss();
        PhotoSelectHelper helper = activity.photoSelectHelper;
        if (position == 0) {
            // the first option also needs the camera permission
            helper.requestType.set(0);
            Disposable disposable = helper.rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA").subscribe(new CameraPermissionConsumer(helper), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            helper.compositeDisposable.add(disposable);
        } else {
            // requestType is set to 0 before the request here, just as in the camera branch.
            helper.requestType.set(0);
            Disposable disposable = helper.rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .subscribe(new StoragePermissionConsumer(helper), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Each request adds its subscription to the helper's CompositeDisposable, so clearing
            // the helper disposes it.
            helper.compositeDisposable.add(disposable);
        }
    }

    public AvatarPickListener(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}
