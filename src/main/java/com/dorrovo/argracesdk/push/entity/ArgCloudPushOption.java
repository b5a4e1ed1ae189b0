/*
 * Plain holder of app key and secret strings for three push services, one key/secret pair each,
 * told apart by the field prefixes. Nothing is validated or defaulted, so each getter returns null
 * until its setter has been called, and setters store null or empty values as given.
 */
package com.dorrovo.argracesdk.push.entity;

public class ArgCloudPushOption {
    /**
     * Fields pair by prefix into a key and a secret; the declaration order does not keep each pair
     * together.
     */
    private String xiaomi_appKey;
    private String oppo_appKey;
    private String oppo_appSecret;
    private String meizu_appKey;
    private String meizu_appSecret;
    private String xiaomi_appSecret;


    public String getXiaomi_appKey() {
        return xiaomi_appKey;
    }

    public String getOppo_appKey() {
        return oppo_appKey;
    }

    public String getOppo_appSecret() {
        return oppo_appSecret;
    }

    public String getMeizu_appKey() {
        return meizu_appKey;
    }

    public String getMeizu_appSecret() {
        return meizu_appSecret;
    }

    public String getXiaomi_appSecret() {
        return xiaomi_appSecret;
    }


    public void setXiaomi_appKey(String xiaomi_appKey) {
        this.xiaomi_appKey = xiaomi_appKey;
    }

    public void setOppo_appKey(String oppo_appKey) {
        this.oppo_appKey = oppo_appKey;
    }

    public void setOppo_appSecret(String oppo_appSecret) {
        this.oppo_appSecret = oppo_appSecret;
    }

    public void setMeizu_appKey(String meizu_appKey) {
        this.meizu_appKey = meizu_appKey;
    }

    public void setMeizu_appSecret(String meizu_appSecret) {
        this.meizu_appSecret = meizu_appSecret;
    }

    public void setXiaomi_appSecret(String xiaomi_appSecret) {
        this.xiaomi_appSecret = xiaomi_appSecret;
    }
}
