/*
 * Forwards progress-bar changes to the connect-progress activity by passing the first int value to
 * its updateProgress method.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

public final class ProgressUpdateListener implements YGProgressBar.ProgressChangeListener {
	public ProgressUpdateListener(Akeeta_DeviceConnectProgressActivity progressActivity) {
		super();
		activity = progressActivity;
	}
	public final Akeeta_DeviceConnectProgressActivity activity;
	@Override
	public final void onProgressChanged(YGProgressBar progressBar, int i, int j) {
		activity.updateProgress(i);
	}

}
