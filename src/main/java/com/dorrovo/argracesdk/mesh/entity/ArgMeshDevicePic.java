package com.dorrovo.argracesdk.mesh.entity;

/**
 * A mesh product's picture and name, by its UUID product id.
 */
public class ArgMeshDevicePic {

    private String uuidProductId;

    private String productPic;

    private String productName;

    public String getUuidProductId() {
        return uuidProductId;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }
}
