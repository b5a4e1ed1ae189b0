package app.util;

import app.common.PhotoSelectHelper;

import io.reactivex.functions.Consumer;

/**
 * Opens the gallery once the storage permissions are granted; a refusal does nothing.
 */
public final class StoragePermissionConsumer implements Consumer<Boolean> {
    public final PhotoSelectHelper helper;

    public StoragePermissionConsumer(PhotoSelectHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            helper.pickPhoto();
        }
    }
}
