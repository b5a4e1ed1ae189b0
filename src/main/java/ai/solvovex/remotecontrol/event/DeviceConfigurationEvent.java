/*
 * Event carrying a product to configure. The product key, protocol type and product name are fixed
 * at construction, and an optional icon URL is added afterwards through a chained setter. create
 * is a shorthand for the constructor.
 */
package ai.solvovex.remotecontrol.event;

public class DeviceConfigurationEvent {
    private String mProductKey;
    private String protocolType;
    private String mIconUrl;
    private String mProductName;

    public static DeviceConfigurationEvent create(String productKey, String protocolType, String productName) {
        return new DeviceConfigurationEvent(productKey, protocolType, productName);
    }

    public DeviceConfigurationEvent(String mProductKey, String protocolType, String mProductName) {
        this.mProductKey = mProductKey;
        this.protocolType = protocolType;
        this.mProductName = mProductName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getProtocolType() {
        return protocolType;
    }

    /**
     * Returns this so the icon can be attached inline, as in create(key, type,
     * name).setIconUrl(url); until it is set, getIconUrl returns null.
     */
    public DeviceConfigurationEvent setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
        return this;
    }
}
