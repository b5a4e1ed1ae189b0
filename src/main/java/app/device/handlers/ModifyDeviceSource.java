/*
 * Sends a device update request when an Observable built from this source is subscribed, and emits
 * the outcome to that subscriber through ModifyNameCallback. Each subscription sends its own
 * request, using the device id and name held here.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyViewModel;

import android.text.TextUtils;

import app.device.repository.DeviceApiRepository;
import app.device.repository.DeviceUpdateObserver;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

public final class ModifyDeviceSource implements ObservableOnSubscribe {

    public final Akeeta_DeviceModifyViewModel viewModel;
    public final String deviceId;
    public final String name;

    public ModifyDeviceSource(Akeeta_DeviceModifyViewModel viewModel, String deviceId, String name) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
        this.name = name;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Akeeta_DeviceModifyViewModel viewModel = this.viewModel;
        String deviceId = this.deviceId;
        String name = this.name;
        DeviceApiRepository apiRepository = viewModel.deviceRepository;
        ModifyNameCallback callback = new ModifyNameCallback(viewModel, emitter, name);
        Objects.requireNonNull(apiRepository);
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap map = new HashMap();
        map.put("deviceId", deviceId);
        // TextUtils.isEmpty treats null and an empty string the same way. In both cases the name
        // key is left out of the map, and only the device id is sent.
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        // The request runs on an io thread. DeviceUpdateObserver passes the outcome to the
        // callback, which ends the emitter.
        client.sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", map).subscribeOn(Schedulers.io())
                .subscribe(new DeviceUpdateObserver(apiRepository, callback));
    }
}
