/*
 * Groups one room's devices for display: preview icons, device IDs, up to nine mesh scenes and the
 * device models themselves. The add methods create each list on first use. The getters for models
 * and scenes return an immutable empty list instead of null, so new items must go through the add
 * methods, not into the returned list. A room's identity is its roomID alone. The manage entry
 * comes from getRoomManage and is recognised by isManageModel.
 */
package ai.solvovex.remotecontrol.account.data.model;

import android.text.TextUtils;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Akeeta_HomeRoomModel {
    public static final int TYPE_MANAGE = 101;

    public static final String UNASSIGNED_ROOMS_ID = "99";

    private String roomID;
    private String roomName;
    private boolean isSelect;
    private int deviceCount;
    private int sort;
    private boolean isOnOff;
    private List<String> deviceIds;
    private List<String> deviceIcons;
    private List<ArgMeshSceneInfo> meshSceneInfos;
    private List<Akeeta_HomeDeviceModel> deviceModels;

    private int type;

    public Akeeta_HomeRoomModel() {
    }


    public static Akeeta_HomeRoomModel getRoomManage() {
        return new Akeeta_HomeRoomModel(TYPE_MANAGE);
    }

    public void addDeviceIcon(final String deviceIcon) {
        if (deviceIcons == null) {
            deviceIcons = new ArrayList<>();
        }
        // deviceCount goes up on every call, even when the icon is empty and is not stored.
        deviceCount++;
         if (!TextUtils.isEmpty(deviceIcon)) {

            // Keeps at most five icons and appends "more" once. The fifth add brings the size to 5
            // and the marker makes it 6, after which neither branch runs, so seven icons give five
            // icons plus "more".
            if (deviceIcons.size() < 5) {
                deviceIcons.add(deviceIcon);
            }

            if (deviceIcons.size() == 5) {
                deviceIcons.add("more");
            }
        }
    }

    public void addDeviceModels(Akeeta_HomeDeviceModel model) {
        if (deviceModels == null) {
            deviceModels = new ArrayList<>();
        }
        deviceModels.add(model);
    }

    public void addDevicesIds(String deviceId) {
        // The list is created even when the ID is empty, so getDeviceIds is non-null after any
        // call; empty IDs are not stored.
        if (deviceIds == null) {
            deviceIds = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(deviceId)) {
            deviceIds.add(deviceId);
        }
    }

    public void addMeshSceneInfo(ArgMeshSceneInfo info) {
        if (meshSceneInfos == null) {
            meshSceneInfos = new ArrayList<>();
        }
        // 最多只显示9项
        if (meshSceneInfos.size() >= 9) return;
        meshSceneInfos.add(info);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Akeeta_HomeRoomModel model = (Akeeta_HomeRoomModel) o;
        // Rooms with the same roomID are equal whatever their names or devices; the manage entry
        // has a null roomID, so it equals any room whose ID is also null.
        return Objects.equals(getRoomID(), model.getRoomID());
    }

    public int getDeviceCount() {
        // isJustVirtualDevices always returns false, so this is the number of device models, or 0
        // when none were added.
        if (!getDeviceModels().isEmpty() && isJustVirtualDevices()) {
            return 0;
        }
        return getDeviceModels().size();
    }


    public List<String> getDeviceIcons() {
        return deviceIcons;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public List<Akeeta_HomeDeviceModel> getDeviceModels() {
        return deviceModels == null ? Collections.emptyList() : deviceModels;
    }

    public boolean isJustVirtualDevices() {
        return false;
    }


    public List<ArgMeshSceneInfo> getMeshSceneInfos() {
        return meshSceneInfos == null ? Collections.emptyList() : meshSceneInfos;
    }

    public String getRoomID() {
        return roomID;
    }

    public long getRoomIdLong() {
        // Long.parseLong throws NumberFormatException for a null or non-numeric ID, which is
        // turned into 0, e.g. "12" gives 12 and "abc" gives 0.
        try {
            return Long.parseLong(roomID);
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public String getRoomName() {
        // Names longer than five characters are cut to their first five plus "...", e.g. "Living
        // Room" becomes "Livin..."; the stored name is kept in full.
        if (!TextUtils.isEmpty(roomName) && roomName.length() > 5) {
            return roomName.substring(0, 5) + "...";
        }
        return roomName;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRoomID());
    }

    public boolean isManageModel() {
        return type == TYPE_MANAGE;
    }

    public boolean isOnOff() {
        return isOnOff;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void removeDeviceModels(Akeeta_HomeDeviceModel model) {
        if (deviceModels == null) {
            return;
        }
        // List.remove uses the device model's equals, so it removes the first model with the same
        // deviceID, not only this exact object.
        deviceModels.remove(model);
    }

    public void setDeviceIcons(List<String> deviceIcons) {
        this.deviceIcons = deviceIcons;
    }

    public void setDeviceModels(List<Akeeta_HomeDeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
    }

    public void setMeshSceneInfos(List<ArgMeshSceneInfo> meshSceneInfos) {
        this.meshSceneInfos = meshSceneInfos;
    }


    public void setOnOff(boolean onOff) {
        isOnOff = onOff;
    }


    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }


    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    public void setSort(int sort) {
        this.sort = sort;
    }

    public Akeeta_HomeRoomModel(String roomId, String roomName) {
        this.roomID = roomId;
        this.roomName = roomName;
        // Unlike the no-argument constructor, this one creates the icon list at once, so
        // getDeviceIcons is non-null before any icon is added.
        this.deviceIcons = new ArrayList<>();
    }

    private Akeeta_HomeRoomModel(int type) {
        this.type = type;
    }
}
