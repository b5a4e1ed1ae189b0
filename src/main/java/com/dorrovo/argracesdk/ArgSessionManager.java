package com.dorrovo.argracesdk;

import android.app.Application;

import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

/**
 * The SDK's session: the settings given at start and the signed-in user's authorization.
 */
public class ArgSessionManager {

    private static final ArgSessionManager INSTANCE = new ArgSessionManager();

    public ArgSystemSettings systemSettings;

    /** Onboarding bind token and whether the cloud has confirmed it (see ArgDeviceManager). */
    public String token;

    public boolean isbind;

    private Application application;

    private ArgAuthorization authorization;

    /** The user's devices and the listener the push channel's messages reach. */
    private final ArgDeviceManager argDeviceManager = new ArgDeviceManager();

    public static ArgSessionManager sharedInstance() {
        return INSTANCE;
    }

    public ArgSessionManager init(Application application) {
        this.application = application;
        return this;
    }

    public ArgSessionManager configSystemSetting(ArgSystemSettings settings) {
        this.systemSettings = settings;
        return this;
    }

    public ArgSystemSettings getSystemSettings() {
        return systemSettings;
    }

    public Application getApplication() {
        return application;
    }

    public ArgAuthorization getAuthorization() {
        return authorization;
    }

    public void configAuthorization(ArgAuthorization authorization) {
        this.authorization = authorization;
    }

    public ArgDeviceManager getArgDeviceManager() {
        return argDeviceManager;
    }
}
