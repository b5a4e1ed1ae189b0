/*
 * On click, posts a pop-to-mode event on the default EventBus and then finishes the
 * connect-progress activity.
 */
package app.device.gatewayconfig;

import org.greenrobot.eventbus.EventBus;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

public final class PopToModeClickListener implements android.view.View.OnClickListener {
	public final Akeeta_DeviceConnectProgressActivity activity;
	@Override
	public final void onClick(View view) {
		Activity progressActivity = activity;
		// A null activity from the constructor fails here, before the event is posted.
		Objects.requireNonNull(progressActivity);
		EventBus.getDefault().post(PopStackEvent.popToMode());
		progressActivity.finish();
	}
	public PopToModeClickListener(Akeeta_DeviceConnectProgressActivity progressActivity) {
		super();
		activity = progressActivity;
	}
}
