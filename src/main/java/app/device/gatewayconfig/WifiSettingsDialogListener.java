/*
 * Handles a dialog result on the connect-progress screen. When the result equals "wifi_settings",
 * it calls openWifiSettings() on a WifiSettingsNavigator built from the application context; any
 * other result does nothing.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import app.core.ui.wifi.WifiSettingsNavigator;

import java.util.Objects;

public final class WifiSettingsDialogListener implements CommonDialog.ResultCallback {
	public final Akeeta_DeviceConnectProgressActivity activity;
	@Override
	public final void onResult(Object obj) {
		Activity progressActivity = activity;
		String s = (String)obj;
		// A null activity fails here, even when the result would be ignored.
		Objects.requireNonNull(progressActivity);
		if (TextUtils.equals("wifi_settings", s)) {
			Application application = progressActivity.getApplication();
			(new WifiSettingsNavigator(application)).openWifiSettings();
		}
	}
	public WifiSettingsDialogListener(Akeeta_DeviceConnectProgressActivity progressActivity) {
		super();
		activity = progressActivity;
	}
}
