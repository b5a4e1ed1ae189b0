/*
 * Carries the status of one firmware upgrade task for a device as six strings. Every value,
 * including the update time, task status and step, is kept as raw text with no parsing, validation
 * or default, so callers must read the formats themselves and expect null for any field never set.
 */
package com.dorrovo.argracesdk.push.entity;

public class ArgDeviceUpgradeInfo {
    private String recordId;
    private String statusUpdateTime;
    /**
     * Status and step are free-form strings; no set of allowed values is enforced here.
     */
    private String taskStatus;
    private String firmwareType;
    private String otaStep;
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getOtaStep() {
        return otaStep;
    }
    public String getRecordId() {
        return recordId;
    }

    public String getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setOtaStep(String otaStep) {
        this.otaStep = otaStep;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStatusUpdateTime(String statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
