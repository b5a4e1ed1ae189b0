/*
 * Bundles product identifiers, an auth key, an element count, a node type and a list of
 * per-element model entries, all set and read without validation.
 */
package com.dorrovo.argracesdk.mesh.entity;

import java.util.List;

public class ArgMeshProvisionParams {
    private String productId;
    private String authKey;
    private String productKey;
    /**
     * Nothing ties elementCount to meshModels. The list may hold fewer, more or repeated
     * elementIndex values, and none is range-checked against this count.
     */
    private int elementCount;
    private int nodeType;
    /**
     * Stored and returned as the same list reference, and null until set.
     */
    private List<Model> meshModels;

    public String getAuthKey() {
        return authKey;
    }

    public int getElementCount() {
        return elementCount;
    }

    public List<Model> getMeshModels() {
        return meshModels;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public void setMeshModels(List<Model> meshModels) {
        this.meshModels = meshModels;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * Pairs one elementIndex with a models value kept as a single String; this class does not
     * split or parse that string.
     */
    public static class Model {
        private String models;
        private int elementIndex;

        public int getElementIndex() {
            return elementIndex;
        }

        public String getModels() {
            return models;
        }

        public void setElementIndex(int elementIndex) {
            this.elementIndex = elementIndex;
        }

        public void setModels(String models) {
            this.models = models;
        }


    }
}
