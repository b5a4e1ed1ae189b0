/*
 * Finishes an action on the light selection fragment. Both outcomes close the fragment's connect
 * dialog; a failure shows the message as a toast, and a success redraws the provisioned-device
 * list.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;

public class LightSelectActionCallback extends BaseCallback {
    public final Akeeta_BleLightListSelectFragment fragment;

    public LightSelectActionCallback(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override
    public void onFailure(int i, String str) {
        this.fragment.connectDialog.dismiss();
        ToastUtil.showMessageToast(str, 0);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast only checks the result type; the value itself is not used.
        obj = (Akeeta_ActionResultModel) obj;
        this.fragment.connectDialog.dismiss();
        this.fragment.provisionSuccessAdapter.notifyDataSetChanged();
    }
}
