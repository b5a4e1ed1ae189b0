/*
 * Handles the result of the stop-add confirmation dialog. Only a "stop_add_device" result acts: it
 * reads the connect view model's latest DeviceSelection, posts a close-all event when that
 * selection meets the condition below, and finishes the activity. Any other result leaves the
 * activity open.
 */
package app.device.gatewayconfig;

import org.greenrobot.eventbus.EventBus;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;
import product.device.model.DeviceSelection;

import android.text.TextUtils;

import java.util.Objects;

public final class StopAddDeviceDialogListener implements CommonDialog.ResultCallback {
	public final Akeeta_DeviceConnectProgressActivity activity;
	@Override
	public final void onResult(Object obj) {
		Akeeta_DeviceConnectProgressActivity progressActivity = activity;
		String s = (String)obj;
		Objects.requireNonNull(progressActivity);
		if (TextUtils.equals("stop_add_device", s)) {
            // getValue() returns null when nothing has been posted yet, and the null check then
            // skips the close-all event.
            DeviceSelection deviceSelection = ((Akeeta_DeviceConnectProgressViewModel) progressActivity
                    .viewModel).resultLiveData.getValue();
            // Close-all goes out only once step 2 is done; the activity finishes in every
            // case.
            if (deviceSelection != null && deviceSelection.step == 2 && deviceSelection.isDone()) {
                EventBus.getDefault().post(PopStackEvent.closeAll());
            }
            progressActivity.finish();
		}
	}
	public StopAddDeviceDialogListener(Akeeta_DeviceConnectProgressActivity progressActivity) {
		super();
		activity = progressActivity;
	}
}
