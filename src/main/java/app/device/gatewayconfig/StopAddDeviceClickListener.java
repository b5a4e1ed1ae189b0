/*
 * On click, shows a confirmation dialog for stopping the device add. The dialog's result goes to
 * StopAddDeviceDialogListener, and its texts are set by StopDialogInitializer.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;

import java.util.Objects;

public final class StopAddDeviceClickListener implements android.view.View.OnClickListener {
	public final Akeeta_DeviceConnectProgressActivity activity;
	@Override
	public final void onClick(View view) {
		Akeeta_DeviceConnectProgressActivity progressActivity = activity;
		Objects.requireNonNull(progressActivity);
        CommonDialog dialog = new CommonDialog<>(null,
                "stop_add_device", 1, progressActivity,
                new StopAddDeviceDialogListener(progressActivity));
        // The initializer needs the dialog instance, so it is attached after construction and
        // before the dialog is shown.
        dialog.initListener = new StopDialogInitializer(dialog);
        dialog.show(progressActivity.getSupportFragmentManager(), "stop_add_device");
	}
	public StopAddDeviceClickListener(Akeeta_DeviceConnectProgressActivity progressActivity) {
		super();
		activity = progressActivity;
	}
}
