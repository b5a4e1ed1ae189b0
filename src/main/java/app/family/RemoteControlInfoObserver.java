/*
 * Delivers the result of the remote-control info request to the family settings view model,
 * posting either the info or the failure to remoteControlLiveData.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

public class RemoteControlInfoObserver extends BaseObserver3 {
    public final Akeeta_FamilySettingsViewModal root;

    public RemoteControlInfoObserver(Akeeta_FamilySettingsViewModal root) {
        this.root = root;
    }

    @Override
    public void onSuccess(Object data) {
        ArgRemoteControlInfo remoteControlInfo = (ArgRemoteControlInfo) data;
        root.remoteControlLiveData.postValue(ResponseModel.ofSuccess(remoteControlInfo));
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        // Unlike the ResultCallback-based callbacks, the failure arrives as an ArgHTTPError, so
        // its code and message are unpacked before wrapping.
        root.remoteControlLiveData.postValue(ResponseModel.ofFailure(error.getErrorCode(),
                error.getErrorMsg()));
    }
}
