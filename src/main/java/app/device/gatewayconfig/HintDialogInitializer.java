/*
 * Prepares a CommonDialog for entering a room name. The et_content field gets the room-name hint
 * when the dialog has that view, and the dialog's input is capped through setMaxLength(20).
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;
import android.widget.EditText;

public final class HintDialogInitializer implements CommonDialog.OnInitListener {

	public final CommonDialog dialog;

	@Override
	public final void onInit() {
		CommonDialog hintDialog = dialog;
		View view = hintDialog.findChildView(R.id.et_content);
		if (view != null)
			((EditText)view).setHint(R.string.room_name_hint);
		hintDialog.setMaxLength(20);
	}

	public HintDialogInitializer(CommonDialog hintDialog) {
		super();
		dialog = hintDialog;
	}
}
