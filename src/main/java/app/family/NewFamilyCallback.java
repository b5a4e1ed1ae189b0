/*
 * Handles the create-house result for the new family view model. A failure is posted straight to
 * createResultLiveData. A success starts a second stage: it fetches remote control info for the
 * new house and this device, maps each entry through HouseRemoteMapper, and lets
 * DeleteHouseCallback post the final result.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_NewFamilyViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.util.Log;

import app.core.base.callback.ResultCallback;

import com.blankj.utilcode.util.DeviceUtils;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

public class NewFamilyCallback implements ResultCallback {
    public final Akeeta_NewFamilyViewModal viewModel;

    public NewFamilyCallback(Akeeta_NewFamilyViewModal akeeta_NewFamilyViewModal) {
        this.viewModel = akeeta_NewFamilyViewModal;
    }

    @Override // app.callback.ResultCallback
    public void onFailure(int i, String str) {
        this.viewModel.createResultLiveData.postValue(ResponseModel.ofFailure(i, str));
        Log.d("Akeeta_NewFamilyViewModal", "deleteHouse onFailure errorCode=" + i + ", errorMsg=" + str);
    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Object obj) {
        ArgHouseInfo argHouseInfo = (ArgHouseInfo) obj;
        // A null house info ends the method here with nothing posted, so observers of
        // createResultLiveData receive no value.
        if (argHouseInfo != null) {
            // flatMap runs with delayErrors false and unbounded concurrency, so all follow-up
            // requests may run at once and the first error ends the chain.
            String houseId = argHouseInfo.getHouseId();
            // Each remote control returned for the house is passed on to a follow-up request
            this.viewModel.familyRepository.houseRepository.fetchRemoteControlInfo(houseId, DeviceUtils.getAndroidID()).flatMap(new HouseRemoteMapper(this, houseId), false, Integer.MAX_VALUE).subscribe(new DeleteHouseCallback(this));
        }
    }
}
