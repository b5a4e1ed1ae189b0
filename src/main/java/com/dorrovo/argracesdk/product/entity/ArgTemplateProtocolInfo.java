package com.dorrovo.argracesdk.product.entity;

/**
 * A child product's template protocol as the cloud lists it; no field of it is read yet.
 */
public class ArgTemplateProtocolInfo {
}
