package app.device.repository;

import app.core.base.callback.ResultCallback;

/**
 * DeviceUpdateObserver under the name the device edit callers use.
 */
public class RequestCallback extends DeviceUpdateObserver {

    public RequestCallback(DeviceApiRepository repository, ResultCallback callback) {
        super(repository, callback);
    }
}
