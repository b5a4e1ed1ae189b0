/*
 * Handles a click on the BLE light selection screen. It posts a device-update event and then a
 * close-all pop-stack event on the default EventBus, and then finishes the fragment's host
 * activity.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import android.view.View;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class CloseAllClickListener implements android.view.View.OnClickListener {
	public final Akeeta_BleLightListSelectFragment fragment;
	@Override
	public final void onClick(View view) {
		Akeeta_BleLightListSelectFragment selectFragment = fragment;
		// A null fragment passed to the constructor fails here with NullPointerException, before
		// any event is posted.
		Objects.requireNonNull(selectFragment);
		EventBus.getDefault().post(DeviceUpdateEvent.create());
		EventBus.getDefault().post(PopStackEvent.closeAll());
		List<BleDeviceModel> list = selectFragment.provisionSuccessAdapter.getData();
		StringBuilder stringbuilder = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			stringbuilder.append(list.get(i).hexId);
			if (i < list.size() - 1)
				stringbuilder.append(",");
		}
		// getActivity() is called without a null check, so the fragment must still be attached
		// when the click arrives.
		selectFragment.getActivity().finish();
	}
	public CloseAllClickListener(Akeeta_BleLightListSelectFragment selectFragment) {
		super();
		fragment = selectFragment;
	}
}
