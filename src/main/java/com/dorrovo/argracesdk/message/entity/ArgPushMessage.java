/*
 * Paged result of the user message list, filled by Gson from the object inside the list endpoint's
 * BaseResponse, so the field names must match the JSON keys.
 */
package com.dorrovo.argracesdk.message.entity;

import java.util.List;

/**
 * 接口获取获取用户消息通用 数据类
 */
public class ArgPushMessage {

    /**
     * Gson fills these by field name. pageNo and totalRecords are strings, so callers must parse
     * them before doing arithmetic.
     */
    private String pageNo;
    private int pageSize;
    private String totalRecords;
    private List<ArgPushMessageDetail> data;

    public List<ArgPushMessageDetail> getData() {
        return data;
    }

    public String getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public void setData(List<ArgPushMessageDetail> data) {
        this.data = data;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }

}
