package app.common;

import io.reactivex.functions.Consumer;

/**
 * Takes the photo once the camera and storage permissions are granted; a refusal does nothing.
 */
public final class CameraPermissionConsumer implements Consumer<Boolean> {
    public final PhotoSelectHelper helper;

    public CameraPermissionConsumer(PhotoSelectHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            helper.takePhoto();
        }
    }
}
