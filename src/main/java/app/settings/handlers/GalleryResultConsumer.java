/*
 * Receives the storage permission result and, when it is granted, launches a system image picker
 * whose answer returns to the scan activity.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.content.Intent;

/**
 * Result processor of gallery permission reply.
 */
public final class GalleryResultConsumer implements io.reactivex.functions.Consumer {
    public final Akeeta_ScanQrActivity activity;

    public GalleryResultConsumer(Akeeta_ScanQrActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void accept(final Object permission) {
        com.tbruyelle.rxpermissions2.Permission result = (com.tbruyelle.rxpermissions2.Permission) permission;
        // Open the image picker only when the permission was granted
        if (result.granted) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            // The pick result arrives in the activity's onActivityResult with request code 153; a
            // denied result starts nothing and shows nothing.
            activity.startActivityForResult(intent, 153);
        }
    }
}
