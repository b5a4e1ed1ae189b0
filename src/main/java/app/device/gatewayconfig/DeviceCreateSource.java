/*
 * Builds an ArgCreateDevice registration request and sends it through the view model's device
 * repository when an observer subscribes. The request combines the values captured at construction
 * with the view model's name, current house and room. The repository reply goes to a
 * SimpleArgHttpCallback wrapping DeviceEmitterResultCallback, which holds the emitter, so the
 * registration outcome flows back into the Rx stream. Each subscription builds and sends a fresh
 * request.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ble.gatt.protocol.bean.ArgCreateDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Random;

public final class DeviceCreateSource implements ObservableOnSubscribe {
    public final Akeeta_DeviceConnectProgressViewModel viewModel;
    public final String nodeType;
    public final String token;
    public final String deviceId;
    public final String meshDevKey;
    public final String mac;
    public final String meshAddress;
    public final String version;
    public final ArgCreateDevice.ProtocolType protocolType;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Akeeta_DeviceConnectProgressViewModel viewModel = this.viewModel;
        ArgCreateDevice device = new ArgCreateDevice();
        device.setNodeType(this.nodeType);
        // The name is read from the view model at subscribe time, not at construction, so a name
        // set on the view model later is still used.
        String deviceName = viewModel.deviceName;
        // Without a chosen name the device gets a random four-digit hex name
        device.setName(TextUtils.isEmpty(deviceName) ? String.format("%04x", Integer.valueOf(new Random().nextInt(65535)))
                : deviceName);
        // The house, like the name, is taken at subscribe time.
        device.setHouseId(viewModel.houseManager.getCurrentHouseId());
        device.setToken(this.token);
        device.setCommonDevice(false);
        device.setDeviceId(this.deviceId);
        device.setMeshDevKey(this.meshDevKey);
        device.setMac(this.mac);
        device.setMeshAddress(this.meshAddress);
        device.setVersion(this.version);
        device.setProtocolType(this.protocolType);
        int roomId = viewModel.roomId;
        // A room id of zero or below leaves the room unset, so the device is registered without a
        // room.
        if (roomId > 0) {
            device.setRoomId(String.valueOf(roomId));
        }
        // The result callback is given the emitter, which is how the repository reply reaches this
        // Observable's subscribers.
        BaseDataSource.SimpleArgHttpCallback callback = new BaseDataSource.SimpleArgHttpCallback<>(new DeviceEmitterResultCallback(viewModel, emitter));
        viewModel.deviceRepository.reigsterDevice(device, callback);
    }

    public DeviceCreateSource(Akeeta_DeviceConnectProgressViewModel viewModel, String nodeType, String token, String deviceId, String meshDevKey, String mac, String meshAddress, String version, ArgCreateDevice.ProtocolType protocolType) {
        this.viewModel = viewModel;
        this.nodeType = nodeType;
        this.token = token;
        this.deviceId = deviceId;
        this.meshDevKey = meshDevKey;
        this.mac = mac;
        this.meshAddress = meshAddress;
        this.version = version;
        this.protocolType = protocolType;
    }
}
