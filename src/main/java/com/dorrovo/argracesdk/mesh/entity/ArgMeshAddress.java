/*
 * Holds a count and a primary address as two independent ints with plain accessors; both start at
 * 0 and nothing checks their range.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshAddress {
    private int addressCount;
    private int primaryAddress;

    public int getAddressCount() {
        return addressCount;
    }

    public int getPrimaryAddress() {
        return primaryAddress;
    }

    public void setAddressCount(int addressCount) {
        this.addressCount = addressCount;
    }

    public void setPrimaryAddress(int primaryAddress) {
        this.primaryAddress = primaryAddress;
    }
}
