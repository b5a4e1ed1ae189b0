package app.device.repository;

import app.core.base.callback.ResultCallback;

/**
 * DeviceUpdateObserver under the name the device edit callers use.
 */
public class ModifyDeviceCallback extends DeviceUpdateObserver {

    public ModifyDeviceCallback(DeviceApiRepository repository, ResultCallback callback) {
        super(repository, callback);
    }
}
