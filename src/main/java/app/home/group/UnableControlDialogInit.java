/*
 * Init callback that sets the unable-control dialog's title, style and button texts when the
 * dialog runs its init hook.
 */
package app.home.group;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class UnableControlDialogInit implements CommonDialog.OnInitListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onInit() {
		// The dialog is read through the fragment field, so ControlStateObserver must assign that
		// field before calling show.
		CommonDialog dialog = this.fragment.unableControlDialog;
		dialog.setTitleAppearance(R.style.AppTextTitle_Small);
		dialog.forceCancelCallback = true;
		dialog.setConfirmText(R.string.ensure);
		dialog.setCancelText(R.string.cancel);
		dialog.setTitleText(R.string.network_not_available);
	}

	public UnableControlDialogInit(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}
