/*
 * A plain bean the app fills before registering a configured device: where it goes (house, room),
 * how it is known (device id, MAC, token, version), its mesh key and address, and how it talks to
 * the cloud. Every field starts as null or false until its setter runs, and only the enum carries
 * any behaviour.
 */
package com.dorrovo.argracesdk.ble.gatt.protocol.bean;

/**
 * What the app registers for a configured device (ArgDeviceRegistration.reigsterDevice).
 */
public class ArgCreateDevice {

    /** How the device talks to the cloud; its type is the value the bind request carries. */
    public enum ProtocolType {
        /**
         * getType gives the lower-case wire value, e.g. BLE_MESH gives "ble_mesh", not the
         * constant's name().
         */
        WIFI("wifi"), BLE_MESH("ble_mesh");

        private final String type;

        ProtocolType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * No setter checks its argument, so empty or null values pass through unchanged.
     */
    private String nodeType;
    private String name;
    private String houseId;
    private String token;
    private String deviceId;
    private String meshDevKey;
    private String mac;
    private String meshAddress;
    private String version;
    /**
     * roomId and houseId are independent Strings; nothing here checks that the room belongs to the
     * house.
     */
    private String roomId;
    /**
     * Primitive, so it reads false until set, unlike the String fields, which read null.
     */
    private boolean commonDevice;
    /**
     * Null until setProtocolType runs.
     */
    private ProtocolType protocolType;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMeshDevKey() {
        return meshDevKey;
    }

    public void setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(String meshAddress) {
        this.meshAddress = meshAddress;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isCommonDevice() {
        return commonDevice;
    }

    public void setCommonDevice(boolean commonDevice) {
        this.commonDevice = commonDevice;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }
}
