/*
 * Holds a set of access credentials (key id, key secret, security token), their expiry and a
 * status code. All are plain strings with getters and setters and no checks.
 */
package com.dorrovo.argracesdk.login.entity;

public class OSSTokenEntity {

    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as text; nothing here parses the expiry or compares it with the current time.
     */
    private String Expiration;
    private String SecurityToken;
    private String StatusCode;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String value) {
        this.AccessKeyId = value;
    }

    public void setAccessKeySecret(String value) {
        this.AccessKeySecret = value;
    }

    public void setExpiration(String value) {
        this.Expiration = value;
    }

    public void setSecurityToken(String value) {
        this.SecurityToken = value;
    }

    public void setStatusCode(String value) {
        this.StatusCode = value;
    }
}
