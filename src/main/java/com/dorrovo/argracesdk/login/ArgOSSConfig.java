package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.login.entity.OSSTokenEntity;

/**
 * The storage-token answer, not enveloped: statusCode 200 is success, msg says why not. With it
 * come the temporary credentials and where the bucket they open is.
 */
public class ArgOSSConfig {

    private int statusCode;

    private String msg;

    private OSSTokenEntity credentials;

    private String endpoint;

    private String bucketName;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public OSSTokenEntity getCredentials() {
        return credentials;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}
