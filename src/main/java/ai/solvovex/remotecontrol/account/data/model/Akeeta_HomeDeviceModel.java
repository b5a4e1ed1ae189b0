/*
 * Describes one device on the home screen: its identity, room, online state, mesh and gateway
 * data, sub devices, and a sorted map of switch properties with their values. Identity is the
 * deviceID alone, which both equals and hashCode use, so lists and sets treat two models with the
 * same ID as one device. Switch state depends on online state: isPropertySwitchOn also needs the
 * device to be online. A manual-refresh timestamp and a delay flag hold back canRefreshSwitchIcon
 * for three seconds after setLastManualRefreshTime. Most setters return this so calls can be
 * chained; setDeviceID and setModelTypeTopId return nothing.
 */
package ai.solvovex.remotecontrol.account.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.utils.NumberUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Akeeta_HomeDeviceModel implements MultiItemEntity {

    /**
     * A shared instance with every field at its default and an empty switch map.
     */
    public static final Akeeta_HomeDeviceModel EMPTY = new Akeeta_HomeDeviceModel();

    private boolean isOnline;
    private String bindToken;
    private String mac;
    private String roomID;
    private String roomName;
    private String deviceName;
    private String deviceID;
    private String modelTypeId;
    private String modelTypeTopId;
    private String productKey;
    private String deviceRealType;
    private List<ArgSubDevice> subDevices;
    private String deviceHolderID;
    private String nodeType;
    private int isCommonDevice;
    private List<Integer> meshAddressList;
    private int meshPrimaryAddress;
    private String gatewayId;
    private String iconUrl;
    /**
     * The TreeMap keeps property keys sorted, so hasSwitchOn and updateSwitchValue visit them in
     * key order.
     */
    private Map<String, String> switchProperty = new TreeMap<>();
    private boolean propertySwitchOn;
    private boolean switchControlEnabled;
    private long lastManualRefreshTime;
    private boolean manualRefreshDelayFlag;

    public Akeeta_HomeDeviceModel() {
    }

    public static boolean isInstance(MultiItemEntity obj) {
        // Always returns false, whatever is passed in.
        return false;
    }

    public static boolean isOnline(final String isOnline) {
        // String.valueOf turns null into "null", which matches neither case, so null reads as
        // offline; "1", "true" and "TRUE" read as online, and "0" reads as offline.
        String s = String.valueOf(isOnline);
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    public static boolean isValueSwitchOn(final String value) {
        // Any value whose parsed number is non-zero counts as on; a value that parses to 0 counts
        // as off.
        return NumberUtils.parseInt(value) != 0;
    }

    public Akeeta_HomeDeviceModel(String deviceID, String deviceName) {
        this.deviceID = deviceID;
        this.deviceName = deviceName;
    }

    public boolean canRefreshSwitchIcon() {
        // True once more than 3000 ms have passed since setLastManualRefreshTime. After
        // resetLastManualRefreshTime or setManualRefreshDelayFlag set the timestamp to zero, the
        // difference is the whole clock value, so the check passes at once.
        return System.currentTimeMillis() - lastManualRefreshTime > 3000;
    }

    public void clearRoomData() {
        // roomID becomes an empty string but roomName becomes null, so a check for "no room" has
        // to accept both forms.
        roomID = "";
        roomName = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Akeeta_HomeDeviceModel model = (Akeeta_HomeDeviceModel) o;
        // Only deviceID is compared, and two null IDs count as equal; hashCode hashes the same
        // single field, so the two methods stay consistent.
        return Objects.equals(getDeviceID(), model.getDeviceID());
    }

    @Override
    public int getItemType() {
        // Every device model reports item type 0.
        return 0;
    }

    public String getBindToken() {
        return bindToken;
    }

    public String getDeviceHolderID() {
        return deviceHolderID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceRealType() {
        return deviceRealType;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsCommonDevice() {
        return isCommonDevice;
    }

    public long getLastManualRefreshTime() {
        return lastManualRefreshTime;
    }

    public String getMac() {
        return mac;
    }

    public List<Integer> getMeshAddressList() {
        return meshAddressList;
    }

    public int getMeshPrimaryAddress() {
        return meshPrimaryAddress;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public ArgSubDevice getSubDevice(String placeHolder) {
        // Returns null both when there are no sub devices and when none has the given placeholder
        // ID; if several match, the first one is returned.
        if (subDevices == null) {
            return null;
        }
        for (ArgSubDevice subDevice : subDevices) {
            if (StringUtils.equals(placeHolder, subDevice.getPlaceHolderId())) {
                return subDevice;
            }
        }
        return null;
    }

    public List<ArgSubDevice> getSubDevices() {
        return subDevices;
    }

    public Map<String, String> getSwitchProperty() {
        return switchProperty;
    }

    public boolean hasSwitchOn() {
        // Returns true as soon as one stored value counts as on under isValueSwitchOn; an empty
        // map gives false.
        for (Map.Entry<String, String> e : switchProperty.entrySet()) {
            if (isValueSwitchOn(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDeviceID());
    }

    public boolean isAlwaysOnlineDevice() {
        // Reads only modelTypeId, never the isOnline field, and matches only the exact strings
        // "30" and "31".
        return "30".equals(modelTypeId) || "31".equals(modelTypeId);
    }

    public boolean isCommonDevice() {
        return getIsCommonDevice() == 1;
    }

    public boolean isContainDeviceId(final String deviceId) {
        // A sub device matches when its own placeholder ID or its parent holder ID equals
        // deviceId; a null or empty sub device list gives false.
        if (subDevices == null || subDevices.isEmpty()) {
            return false;
        }
        for (ArgSubDevice s : subDevices) {
            if (s.getPlaceHolderId().equals(deviceId) || s.getParentHolderId().equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isGateway() {
        return "1".equals(nodeType);
    }

    public boolean isLighting() {
        return "5".equals(getModelTypeId());
    }

    public boolean isManualRefreshDelayFlag() {
        return manualRefreshDelayFlag;
    }

    public boolean isMeshDevice() {
        // Any positive primary mesh address marks a mesh device; 0 and negative values do not.
        return meshPrimaryAddress > 0;
    }

    public boolean isNoSubDevice() {
        return subDevices == null || subDevices.isEmpty();
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isPropertySwitchOn() {
        // The stored switch-on state is reported only while the device is online, so an offline
        // device always reads as off.
        return propertySwitchOn && isOnline();
    }

    public boolean isSingleDevice() {
        // True only for exactly one sub device; a null or empty list, or a list of two or more,
        // gives false.
        return subDevices != null && subDevices.size() == 1;
    }

    public boolean isSwitch() {
        return "2".equals(getModelTypeId());
    }

    public boolean isSwitchControlEnabled() {
        return switchControlEnabled;
    }

    public boolean isZigbeeNode() {
        // True when gatewayId is non-empty and is not the string "0", so both null and "0" mean no
        // gateway.
        return !TextUtils.isEmpty(gatewayId) && !TextUtils.equals(gatewayId, "0");
    }

    public void putSwitchValue(final String property, final String value) {
        // Adds a new key, or replaces the value of a key that is already there.
        switchProperty.put(property, value);
    }

    public void resetLastManualRefreshTime() {
        lastManualRefreshTime = 0;
    }

    public Akeeta_HomeDeviceModel setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public Akeeta_HomeDeviceModel setDeviceHolderID(String deviceHolderID) {
        this.deviceHolderID = deviceHolderID;
        return this;
    }

    public void setDeviceID(String deviceId) {
        this.deviceID = deviceId;
    }

    public Akeeta_HomeDeviceModel setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public Akeeta_HomeDeviceModel setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
        return this;
    }

    public Akeeta_HomeDeviceModel setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public Akeeta_HomeDeviceModel setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public Akeeta_HomeDeviceModel setIsCommonDevice(int isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
        return this;
    }

    public void setLastManualRefreshTime() {
        // Clears the delay flag and records the current time, which starts the 3000 ms wait in
        // canRefreshSwitchIcon.
        manualRefreshDelayFlag = false;
        this.lastManualRefreshTime = System.currentTimeMillis();
    }

    public Akeeta_HomeDeviceModel setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public void setManualRefreshDelayFlag(boolean manualRefreshDelayFlag) {
        // Setting the timestamp to zero lets canRefreshSwitchIcon pass at once, whichever flag
        // value is given.
        this.lastManualRefreshTime = 0;
        this.manualRefreshDelayFlag = manualRefreshDelayFlag;
    }

    public Akeeta_HomeDeviceModel setMeshAddressList(List<Integer> meshAddressList) {
        this.meshAddressList = meshAddressList;
        return this;
    }

    public Akeeta_HomeDeviceModel setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
        return this;
    }

    public Akeeta_HomeDeviceModel setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
        return this;
    }

    public void setModelTypeTopId(String topId) {
        this.modelTypeTopId = topId;
    }

    public Akeeta_HomeDeviceModel setNodeType(String nodeType) {
        this.nodeType = nodeType;
        return this;
    }

    public Akeeta_HomeDeviceModel setOnline(boolean online) {
        isOnline = online;
        return this;
    }

    public Akeeta_HomeDeviceModel setOnlineByString(String isOnline) {
        // Uses the static isOnline(String) rules, so null, or any text other than "1" or "true" in
        // any case, sets the device offline.
        this.isOnline = isOnline(isOnline);
        return this;
    }

    public Akeeta_HomeDeviceModel setProductKey(String productKey) {
        this.productKey = productKey;
        return this;
    }

    public Akeeta_HomeDeviceModel setPropertySwitchOn(boolean propertySwitchOn) {
        this.propertySwitchOn = propertySwitchOn;
        return this;
    }

    public Akeeta_HomeDeviceModel setRoomID(String roomID) {
        this.roomID = roomID;
        return this;
    }

    public Akeeta_HomeDeviceModel setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public Akeeta_HomeDeviceModel setSubDevices(List<ArgSubDevice> subDevices) {
        this.subDevices = subDevices;
        return this;
    }

    public Akeeta_HomeDeviceModel setSwitchControlEnabled(boolean switchControlEnabled) {
        this.switchControlEnabled = switchControlEnabled;
        return this;
    }

    public void updateSwitchValue(final String value) {
        // Writes the same value into every key already present and adds no keys, e.g. {a:"0",
        // b:"1"} with "1" becomes {a:"1", b:"1"}; an empty map stays empty.
        for (Map.Entry<String, String> e : switchProperty.entrySet()) {
            switchProperty.put(e.getKey(), value);
        }

    }

}
