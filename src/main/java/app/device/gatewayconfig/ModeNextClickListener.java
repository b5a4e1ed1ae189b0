/*
 * Handles the next button on the device mode screen. Any mode other than 3 is passed straight to
 * the host activity's navigateByMode. For mode 3, the GPS provider must be on first; if it is off,
 * a shared location-service dialog is shown. Only when GPS is already on is the location
 * permission requested, with the result going to ModePermissionCallback.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_DeviceModeActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.AppDataUtils;
import app.dialog.DialogDismissListener;
import app.dialog.LocationDialogHandler;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

public final class ModeNextClickListener implements View.OnClickListener {
    public final Akeeta_DeviceModeFragment fragment;

    @Override
    public final void onClick(View v) {
        Akeeta_DeviceModeFragment fragment = this.fragment;
        // The host activity must be an Akeeta_DeviceModeActivity or the cast throws.
        if (fragment.mode != 3) {
            ((Akeeta_DeviceModeActivity)fragment.getActivity()).navigateByMode(fragment.mode);
        }
        else if (!((LocationManager)fragment.getActivity().getSystemService("location")).isProviderEnabled("gps")) {
            FragmentActivity activity = fragment.getActivity();
            ModeFragmentCallback callback = new ModeFragmentCallback(fragment);
            // The location prompt is created once and reused
            if (AppDataUtils.locationDialog == null) {
                (AppDataUtils.locationDialog = new CommonDialog<>(StringUtils.getString(R.string.open_location_service_mode), "open_location", 1,
                        activity, new LocationDialogHandler(activity, callback))).dismissListener = DialogDismissListener.INSTANCE;
            }
            // Skips showing when the dialog is already visible, so repeated taps do not add it
            // twice under the open_location tag.
            if (!AppDataUtils.locationDialog.isVisible()) {
                AppDataUtils.locationDialog.show(activity.getSupportFragmentManager(), "open_location");
            }
        }
        else {
            // Reached only when the mode is 3 and GPS is enabled.
            PermissionUtils.permission(new String[]{PermissionConstants.LOCATION}).callback(new ModePermissionCallback(fragment)).request();
        }
    }

    public ModeNextClickListener(Akeeta_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }
}
