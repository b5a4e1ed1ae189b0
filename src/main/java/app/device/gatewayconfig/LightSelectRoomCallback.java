/*
 * Handles the room assignment result on the light selection fragment. Both outcomes dismiss
 * disconnectDialog; a failure shows a toast chosen by error code, and a success redraws the
 * provisioned-device list.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class LightSelectRoomCallback extends BaseCallback {
    public final Akeeta_BleLightListSelectFragment fragment;

    public LightSelectRoomCallback(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.disconnectDialog.dismiss();
        // A duplicate room name gets a hint toast with its own message, and every other code shows
        // the generic provisioning failure.
        if (i == ArgHTTPError.ErrorType.HOUSEROOM_NAME_HAS_EXIST.getErrorCode()) {
            ToastUtil.showIconToast(ToastUtil.ToastType.HINT, this.fragment.getString(R.string.house_room_name_exist));
        } else {
            ToastUtil.showResToast(R.string.device_provision_failure);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The Boolean value is not inspected; reaching onSuccess alone triggers the refresh.
        Boolean result = (Boolean) obj;
        this.fragment.disconnectDialog.dismiss();
        this.fragment.provisionSuccessAdapter.notifyDataSetChanged();
    }
}
