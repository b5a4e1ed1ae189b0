/*
 * Implements the SDK device listener by turning device callbacks into EventBus posts or log lines.
 * Add and remove changes post a new DeviceUpdateEvent, and house removal posts a HouseRemovedEvent
 * carrying the given id. Online-status changes update the matching device records in the shared
 * AppState room list in place, then post a DeviceOnlineStateUpdateEvent for each match.
 * Scene-removal and property-change callbacks do nothing, while alarms, mesh-group changes and
 * upgrade reports are only logged as JSON.
 */
package app.device;

import ai.solvovex.remotecontrol.event.DeviceOnlineStateUpdateEvent;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.event.HouseRemovedEvent;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import app.core.base.family.AppState;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrovo.argracesdk.ArgDeviceListener;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceListenerImpl implements ArgDeviceListener {
    public DeviceListenerImpl(DeviceListenerHolder deviceListenerHolder) {
    }

    @Override
    public void onDeviceAddChange(ArgDevice argDevice) {
        // Every added device posts a fresh DeviceUpdateEvent. The argument itself is never read.
        EventBus.getDefault().post(DeviceUpdateEvent.create());
    }

    @Override
    public void onDeviceRemoveChange(ArgDevice argDevice) {
        // A null device is dropped without any post, unlike the add path, which posts whatever it
        // receives.
        if (argDevice == null) {
            return;
        }
        Log.i("onDeviceRemoveChange ", "" + argDevice.getDeviceId());

        ArrayMap<String, Object> extraInfo = new ArrayMap<>();
        extraInfo.put("action", "deviceRemoveChange");
        extraInfo.put("device", argDevice);
        // The event is created with no arguments, so subscribers learn only that the device set
        // changed and must look up which device went away themselves.
        EventBus.getDefault().post(DeviceUpdateEvent.create());
    }

    @Override
    public void onSceneRemoveChange(String s, List<String> list) {

    }

    @Override
    public void onHouseRemoved(String s) {
        EventBus.getDefault().post(new HouseRemovedEvent(s));
    }

    @Override
    public void onDeviceStatusChange(boolean b, String s) {
        Log.i("onDeviceStatusChange ", s + "：" + b + " : " + Thread.currentThread().getName());
        // 更新设备状态
        final List<ArgRoomInfo> roomList = AppState.getInstance().roomList;
        // Nothing is updated or posted if the room list is null, and a room whose device list is
        // null is skipped.
        if (roomList != null) {
            for (ArgRoomInfo roomInfo : roomList) {
                final List<ArgDeviceInfo> devices = roomInfo.getUserDeviceVoList();
                if (devices != null) {
                    for (int i = 0; i < devices.size(); i++) {
                        ArgDeviceInfo argDeviceInfo = devices.get(i);
                        // TextUtils.equals treats two nulls as equal, so a null id matches a
                        // device whose id is also null.
                        if (TextUtils.equals(s, argDeviceInfo.getDeviceId())) {
                            argDeviceInfo.updateOnlineState(b);

                            // The index is the device's position within this room's list; the
                            // third device in a room gives i = 2.
                            DeviceOnlineStateUpdateEvent event = new DeviceOnlineStateUpdateEvent(roomInfo.getRoomId(), s, i);
                            EventBus.getDefault().post(event);
                            // The break ends only the scan of the current room while the outer
                            // loop goes on, so an id listed in two rooms is updated and announced
                            // twice.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDevicePropertyChange(ArgDevice argDevice, List<ArgDeviceChange> list) {
    }

    @Override
    public void onDeviceAlarm(ArgDevice argDevice, ArgDeviceAlarm argDeviceAlarm) {
        // Alarm content is only written to the log; no event is posted.
        Log.i("onDeviceAlarm ", GsonUtils.toJson(argDeviceAlarm));
    }

    @Override
    public void onDeviceInMeshGroupChange(ArgMeshGroupDeviceChange argMeshGroupDeviceChange, String s) {
        Log.i("onMeshGroupDeviceChange", GsonUtils.toJson(argMeshGroupDeviceChange));
    }

    @Override
    public void onDeviceUpgradeReport(ArgDeviceUpgradeInfo upgradeInfo) {
        Log.i("onDeviceUpgradeReport ", GsonUtils.toJson(upgradeInfo));
    }


}
