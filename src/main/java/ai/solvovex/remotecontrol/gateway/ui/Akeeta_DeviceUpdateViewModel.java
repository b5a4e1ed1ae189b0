/*
 * Adds an upgrade start to the detail view model, made through a new ArgDevice that carries only
 * the device id; its callback posts to progressResult. Progress checks reuse the inherited
 * queryUpgradeStatus and upgradeStatusResult.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * A firmware upgrade: starting it (progressResult: its start at 0, or why it could not start) and,
 * as on the detail, its progress (queryUpgradeStatus).
 */
public class Akeeta_DeviceUpdateViewModel extends Akeeta_DeviceDetailViewModel {

    public MutableLiveData<ResponseModel<Integer>> progressResult = new MutableLiveData<>();

    public Akeeta_DeviceUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    public void confirmUpgrade(String deviceId, String firmwareType) {
        ArgDevice device = new ArgDevice();
        device.setDeviceId(deviceId);
        // The service name and "1" are passed as they stand; postValue in both branches lets the
        // callback run on any thread.
        device.confirmDeviceUpgrade(firmwareType, "thing.service.device.upgrade", "1", new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                // A successful start reports progress 0; the response data is not used.
                progressResult.postValue(ResponseModel.ofSuccess(0));
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                // The cloud's error code and message are passed unchanged to ofFailure.
                progressResult.postValue(ResponseModel.ofFailure(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }
}
