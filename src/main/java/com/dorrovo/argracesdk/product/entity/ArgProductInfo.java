package com.dorrovo.argracesdk.product.entity;

/**
 * A product of the catalogue (its fields are read by no caller yet).
 */
public class ArgProductInfo {
}
