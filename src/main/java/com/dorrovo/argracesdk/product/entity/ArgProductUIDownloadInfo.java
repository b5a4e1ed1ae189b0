/*
 * Gson-mapped result of fetchProductUIVersion, describing the app UI package for one product key.
 * The fields are filled from JSON keys of the same names and stay null when absent.
 */
package com.dorrovo.argracesdk.product.entity;

public class ArgProductUIDownloadInfo {

    private String downloadUrl;// 产品UI工程下载地址
    private String fileName;// 产品UI工程名称
    /**
     * The mobile OS the package is built for.
     */
    private String mobileOS;
    private String picUrl;// UI工程预览图地址
    private String productKey;// 产品Key
    private String version;// UI工程版本号

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMobileOS() {
        return mobileOS;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMobileOS(String mobileOS) {
        this.mobileOS = mobileOS;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
