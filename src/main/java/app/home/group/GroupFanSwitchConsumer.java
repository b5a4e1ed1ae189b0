/*
 * Broadcasts a group fan on/off command over BLE each time an item reaches accept. The command is
 * built from the stored group's address, the requested fan state and the group's current light
 * state.
 */
package app.home.group;

import ai.solvovex.remotecontrol.ble.model.ArgCommand;

import app.core.base.ble.BleWriter;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.functions.Consumer;

/**
 * See    : 群组扇开关实现
 */
public final class GroupFanSwitchConsumer implements Consumer {
    public final ArgRoomInfo roomInfo;
    public final boolean isOn;

    public GroupFanSwitchConsumer(ArgRoomInfo roomInfo, boolean isOn) {
        this.roomInfo = roomInfo;
        this.isOn = isOn;
    }

    @Override
    public final void accept(Object o) {
        final ArgRoomInfo group = roomInfo;
        // The fan value is 1 for on and 0 for off. The light value carries the group's current
        // state, so the command keeps it as it is.
        final int switchCmd = isOn ? 1 : 0;
        // The emitted item must be an ArgRoomInfo or this cast throws ClassCastException.
        final ArgRoomInfo roomInfo = (ArgRoomInfo) o;
        int lightSwitch = group.isGroupOn() ? 1 : 0;
        byte[] cmdData;
        cmdData = ArgCommand.cmdFanSwitchWithGroupId(group.getGroupAddr(), switchCmd, lightSwitch).makeUpCmdData();
        byte[] packed = UserSession.getInstance().packCommand(cmdData, 8);
        BleWriter.Holder.INSTANCE.broadcast(UserSession.COMPANY_ID, packed);
    }
}
