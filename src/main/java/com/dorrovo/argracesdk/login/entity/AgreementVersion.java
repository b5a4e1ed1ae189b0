/*
 * Holds an agreement version string and whether it has been confirmed; confirmed stays false and
 * the version null until set.
 */
package com.dorrovo.argracesdk.login.entity;

public class AgreementVersion {

    private String agreementVersion;
    private boolean confirmed;

    public String getAgreementVersion() {
        return agreementVersion;
    }

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
