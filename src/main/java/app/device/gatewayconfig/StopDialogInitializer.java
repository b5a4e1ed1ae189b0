/*
 * Sets the stop-add dialog's title, cancel and confirm texts from string resources and turns on
 * its forceCancelCallback flag.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class StopDialogInitializer implements CommonDialog.OnInitListener {
	public final CommonDialog dialog;
	@Override
	public final void onInit() {
		CommonDialog stopDialog = dialog;
		stopDialog.setTitleText(R.string.stop_add_device);
		stopDialog.setCancelText(R.string.cancel);
		stopDialog.setConfirmText(R.string.save);
		stopDialog.forceCancelCallback = true;
	}
	public StopDialogInitializer(CommonDialog stopDialog) {
		super();
		dialog = stopDialog;
	}
}
