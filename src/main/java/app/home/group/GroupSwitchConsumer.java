/*
 * Switches a group's lights on or off by two routes: a broadcast when some of the group's devices
 * lack a direct BLE link, and a GATT write to each device that is connected. Each run reads the
 * stored group rather than the emitted item. It sends the fan's current state along so the fan is
 * kept as it is.
 */
package app.home.group;

import ai.solvovex.remotecontrol.ble.model.ArgCommand;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceViewModel;

import app.core.base.ble.BleWriter;
import ble.connection.BleConnectionManager;
import app.util.UserSession;

import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.GattCommand;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * See    : 群组开关实现
 */
public final class GroupSwitchConsumer implements Consumer {
    public final HomeDeviceViewModel viewModel;
    public final ArgRoomInfo roomInfo;
    public final boolean isOn;

    public GroupSwitchConsumer(HomeDeviceViewModel viewModel, ArgRoomInfo roomInfo, boolean isOn) {
        this.viewModel = viewModel;
        this.roomInfo = roomInfo;
        this.isOn = isOn;
    }

    @Override
    public final void accept(Object o) {
        final ArgRoomInfo group = roomInfo;
        final int switchCmd = isOn ? 1 : 0;
        final ArgRoomInfo roomInfo = (ArgRoomInfo) o;
        int fanSwitch = group.isGroupFanOn() ? 1 : 0;
        List<String> bleDeviceList = group.getGroupConnectedBleDeviceList();
        // The broadcast is sent only when connected devices are fewer than the group's devices.
        // With 3 devices and 2 connected, one broadcast plus 2 direct writes go out; with all 3
        // connected, only the 2 writes do.
        if (bleDeviceList.size() < group.getUserDeviceVoList().size()) {
            byte[] cmdData = ArgCommand
                    .cmdSwitchWithGroupId(group.getGroupAddr(), switchCmd, fanSwitch)
                    .makeUpCmdData();
            byte[] packed = UserSession.getInstance().packCommand(cmdData, 0);
            BleWriter.Holder.INSTANCE.broadcast(UserSession.COMPANY_ID, packed);
        }
        for (String deviceAddress : bleDeviceList) {
            // Each address is checked again with BleManager, so a device that is listed but no
            // longer connected gets no write.
            if (BleManager.getInstance().isConnected(deviceAddress)) {
                GattCommand cmd = GattCommand.cmdSwitch(switchCmd);
                byte[] data = GattControlManager.getInstance().dataWithGattControlCmd(deviceAddress, cmd);
                BleConnectionManager.InstanceHolder.instance.writeData(deviceAddress, data);
            }
        }
    }
}
