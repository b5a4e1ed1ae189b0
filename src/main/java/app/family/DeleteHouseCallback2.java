/*
 * Relays a delete-house request's outcome to the family settings view model. Success posts the
 * action result and failure posts the error code and message, both to deleteResultLiveData through
 * postValue.
 */
package app.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.util.Log;

import app.core.base.callback.ResultCallback;

public class DeleteHouseCallback2 implements ResultCallback {
    public final Akeeta_FamilySettingsViewModal root;

    public DeleteHouseCallback2(Akeeta_FamilySettingsViewModal root) {
        this.root = root;
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResult = (Akeeta_ActionResultModel) data;
        root.deleteResultLiveData.postValue(ResponseModel.ofSuccess(actionResult));
    }

    @Override
    public void onFailure(int code, String msg) {
        root.deleteResultLiveData.postValue(ResponseModel.ofFailure(code, msg));
        // Only the failure path logs, and it uses the view model's name as the tag.
        Log.d("Akeeta_FamilySettingsViewModal", "deleteHouse onFailure errorCode=" + code + ", errorMsg=" + msg);
    }
}
