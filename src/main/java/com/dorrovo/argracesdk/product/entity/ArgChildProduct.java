/*
 * Gson-mapped bean for one product template inside a category of the product list, with plain
 * getters and setters for each field.
 */
package com.dorrovo.argracesdk.product.entity;

import com.google.gson.annotations.SerializedName;

public class ArgChildProduct {

    /**
     * The int fields stay 0 when the JSON leaves them out; the object fields stay null.
     */
    private int dataType;
    private String name;
    /**
     * The JSON key "id" fills templateId, so getTemplateId returns the server's id. Renaming the
     * field keeps the mapping, but dropping the annotation breaks it.
     */
    @SerializedName("id")
    private int templateId;
    private String description;
    private String nodeType;
    private String picUrl;
    private String productKey;
    private String protocolType;
    private int protocolId;
    /**
     * A nested JSON object that Gson turns into an ArgTemplateProtocolInfo.
     */
    private ArgTemplateProtocolInfo templateProtocol;

    public int getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductKey() {
        return productKey;
    }

    public int getProtocolId() {
        return protocolId;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public int getTemplateId() {
        return templateId;
    }

    public ArgTemplateProtocolInfo getTemplateProtocol() {
        return templateProtocol;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTemplateProtocol(ArgTemplateProtocolInfo templateProtocol) {
        this.templateProtocol = templateProtocol;
    }
}
