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
        // Returns -1 only when the first device is mesh lighting and the second is not. Every
        // other pair compares as equal.
        return ScanRecordUtil.isMeshLighting(bleDeviceModel.hexId) && !ScanRecordUtil.isMeshLighting(bleDeviceModel2.hexId) ? -1 : 0;
    }
}
