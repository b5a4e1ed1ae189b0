/*
 * Receives the result of the remote-control request chain that NewFamilyCallback starts. It
 * reports that result through createResultLiveData on that callback's view model, and both
 * outcomes post the same successful result.
 */
package app.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import java.util.List;

public class DeleteHouseCallback extends BaseObserver3 {
    /**
     * Gives access to the view model whose createResultLiveData carries the final create result.
     */
    public final NewFamilyCallback newFamilyCallback;

    public DeleteHouseCallback(NewFamilyCallback newFamilyCallback) {
        this.newFamilyCallback = newFamilyCallback;
    }

    @Override // com.dorrovo.argracesdk.network.BaseObserver3
    public void onFailure(ArgHTTPError argHTTPError) {
        // The result is reported as successful even when this request fails
        this.newFamilyCallback.viewModel.createResultLiveData.postValue(ResponseModel.ofSuccess(Akeeta_ActionResultModel.ofSuccessful()));
    }

    /**
     * postValue delivers the value on the main thread, so this method may run on a network thread.
     */
    @Override // com.dorrovo.argracesdk.network.BaseObserver3
    public void onSuccess(Object obj) {
        List list = (List) obj;
        this.newFamilyCallback.viewModel.createResultLiveData.postValue(ResponseModel.ofSuccess(Akeeta_ActionResultModel.ofSuccessful()));
    }
}
