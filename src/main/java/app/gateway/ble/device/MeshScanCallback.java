package app.gateway.ble.device;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import com.dorrovo.argracesdk.ble.gatt.utils.ScanRecordUtil;
import com.dorrovo.argracesdk.ble.mesh.BleMeshController;
import com.dorrovo.argracesdk.ble.mesh.ble.bean.AdvertisingDevice;
import com.dorrovo.argracesdk.mesh.ArgMeshRequest;

/**
 * Results of the mesh scan: each unprovisioned device joins the view model's list, which is shown
 * at once and again when the cloud has its product's picture and name; the end of the scan stops
 * the radar.
 */
public class MeshScanCallback implements BleMeshController.MeshScanListener {
    public final Akeeta_BleDeviceViewModel root;

    public MeshScanCallback(Akeeta_BleDeviceViewModel root) {
        this.root = root;
    }

    @Override
    public void onDeviceFound(AdvertisingDevice device) {
        String uuid = ScanRecordUtil.meshDeviceUuid(device.scanRecord);
        if (uuid == null) {
            return;
        }
        BleDeviceModel model = new BleDeviceModel(device);
        model.hexId = uuid;
        model.vendorId = uuid.substring(0, 4);
        model.productId = model.getHexSegment();
        root.meshDevices.add(model);
        root.deviceListLiveData.postValue(ResponseModel.ofSuccess(root.meshDevices));
        new ArgMeshRequest().fetchMeshDevicePic(model.productId,
                new BaseDataSource.SimpleArgHttpCallback<>(new ProductPicCallback(root)));
    }

    @Override
    public void onScanFinished() {
        root.scanningLiveData.postValue(false);
        root.deviceListLiveData.postValue(ResponseModel.ofSuccess(root.meshDevices));
    }
}
