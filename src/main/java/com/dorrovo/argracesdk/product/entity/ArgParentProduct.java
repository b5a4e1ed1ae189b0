/*
 * Gson-mapped product category holding an id, a label and the product templates that belong to it.
 */
package com.dorrovo.argracesdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArgParentProduct {

    /**
     * Filled from the JSON key "productTemplates" despite the field name; removing the annotation
     * would leave it null.
     */
    @SerializedName("productTemplates")
    private List<ArgChildProduct> categoryDtoList;
    private int id;
    private String label;

    public List<ArgChildProduct> getCategoryDtoList() {
        return categoryDtoList;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setCategoryDtoList(List<ArgChildProduct> categoryDtoList) {
        this.categoryDtoList = categoryDtoList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
