package com.dorrovo.argracesdk.message.entity;

/**
 * One entry of the user's message list (its fields are read by no caller yet).
 */
public class ArgPushMessageDetail {
}
