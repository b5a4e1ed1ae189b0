/*
 * Forwards each ResponseModel pushed to the BLE device screen to a new BleDeviceResponseHandler
 * bound to the activity; ResponseModel.handle passes it the success or the failure.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ResponseObserver implements Observer {
    public final Akeeta_BleDeviceActivity activity;

    public ResponseObserver(Akeeta_BleDeviceActivity akeeta_BleDeviceActivity) {
        this.activity = akeeta_BleDeviceActivity;
    }

    @Override
    public final void onChanged(Object object) {
        Akeeta_BleDeviceActivity akeeta_BleDeviceActivity = this.activity;
        ResponseModel responseModel = (ResponseModel) object;
        Objects.requireNonNull(akeeta_BleDeviceActivity);
        responseModel.handle(new BleDeviceResponseHandler(akeeta_BleDeviceActivity));
    }
}
