package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;

import com.dorrovo.argracesdk.ble.gatt.utils.ScanRecordUtil;

import java.util.Comparator;

public final class MeshFirstComparator implements Comparator {
    public static final MeshFirstComparator INSTANCE = new MeshFirstComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        BleDeviceModel bleDeviceModel = (BleDeviceModel) obj;
        BleDeviceModel bleDeviceModel2 = (BleDeviceModel) obj2;
        int counter = SelectMeshListAdapter.counter;
        // Returns -1 when only the first device is mesh lighting, 1 when only the second is.
        // Every other pair compares as equal.
        boolean isMesh = ScanRecordUtil.isMeshLighting(bleDeviceModel.hexId);
        boolean isMesh2 = ScanRecordUtil.isMeshLighting(bleDeviceModel2.hexId);
        return isMesh == isMesh2 ? 0 : (isMesh ? -1 : 1);
    }
}
