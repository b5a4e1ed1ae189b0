/*
 * Asks for read storage permission when tapped and passes the answer to GalleryResultConsumer,
 * which opens the image picker if the permission is granted.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.Manifest;
import android.view.View;

/**
 * Click event handler of read storage permission.
 */
public final class ReadStoragePermissionClickListener implements View.OnClickListener {
    public final Akeeta_ScanQrActivity activity;

    public ReadStoragePermissionClickListener(Akeeta_ScanQrActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(final View view) {
        final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = activity.rxPermissions;
        // requestEach emits one Permission per requested name, so this single-entry array yields
        // one answer.
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request the permission, then let the consumer open the image picker
        final io.reactivex.disposables.Disposable disposable = rxPermissions.requestEach(permissions)
                .subscribe(new GalleryResultConsumer(activity));
        // The subscription is stored in activity.disposables so it can be disposed with that
        // collection.
        activity.disposables.add(disposable);
    }
}
