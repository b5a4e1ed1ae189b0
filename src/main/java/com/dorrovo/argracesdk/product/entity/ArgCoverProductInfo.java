/*
 * Response body of the product list request. data is the list that fetchProductList caches and
 * hands to its caller. timestamp is kept as the server sent it.
 */
package com.dorrovo.argracesdk.product.entity;

import java.util.List;

public class ArgCoverProductInfo {

    private List<ArgProductInfo> data;
    private String timestamp;

    public List<ArgProductInfo> getData() {
        return data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setData(List<ArgProductInfo> data) {
        this.data = data;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
