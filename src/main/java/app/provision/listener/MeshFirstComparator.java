package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;

import com.dorrovo.argracesdk.ble.gatt.utils.ScanRecordUtil;

import java.util.Comparator;

public final class MeshFirstComparator implements Comparator {
    public static final MeshFirstComparator INSTANCE = new MeshFirstComparator();

    @Override
    public final int compare(Object left, Object right) {
        BleDeviceModel first = (BleDeviceModel) left;
        BleDeviceModel second = (BleDeviceModel) right;
        int counter = SelectMeshListAdapter.counter;
        // Returns -1 when only the first device is mesh lighting, 1 when only the second is.
        // Every other pair compares as equal.
        boolean firstIsMesh = ScanRecordUtil.isMeshLighting(first.hexId);
        boolean secondIsMesh = ScanRecordUtil.isMeshLighting(second.hexId);
        return firstIsMesh == secondIsMesh ? 0 : (firstIsMesh ? -1 : 1);
    }
}
