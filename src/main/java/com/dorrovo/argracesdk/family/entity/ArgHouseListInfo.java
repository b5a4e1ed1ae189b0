package com.dorrovo.argracesdk.family.entity;

/**
 * The paged house list (its fields are read by no caller yet).
 */
public class ArgHouseListInfo {
}
