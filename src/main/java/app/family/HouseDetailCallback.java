/*
 * Turns the house detail returned for one house into a settings model and posts it to the view
 * model's familyDetailLiveData, or posts the failure code and message there.
 */
package app.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_FamilySettingsModel;
import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;

/**
 * Builds the settings model from a house detail and posts it, or posts the failure.
 */
public class HouseDetailCallback implements ResultCallback {
    public final Akeeta_FamilySettingsViewModal root;
    /**
     * The id set on the model comes from this field, not from the returned detail.
     */
    public final String houseId;

    public HouseDetailCallback(Akeeta_FamilySettingsViewModal root, String houseId) {
        this.root = root;
        this.houseId = houseId;
    }

    @Override
    public void onSuccess(Object data) {
        ArgHouseDetail houseDetail = (ArgHouseDetail) data;
        Akeeta_FamilySettingsModel familyModel = new Akeeta_FamilySettingsModel();
        familyModel.setId(houseId);
        // A null detail posts nothing, so observers of familyDetailLiveData keep their previous
        // value and never see a failure.
        if (houseDetail != null) {
            familyModel.setName(houseDetail.getName());
            familyModel.setProvince(houseDetail.getProvince());
            familyModel.setCity(houseDetail.getCity());
            familyModel.setCounty(houseDetail.getCounty());
            familyModel.setCityCode(houseDetail.getCityCode());
            // The room count is taken from the same list that is stored as room info below, so the
            // two always agree.
            familyModel.setRoomCount(houseDetail.getRoomList().size());
            familyModel.setMembers(houseDetail.getUserList());
            familyModel.setRoomInfo(houseDetail.getRoomList());
            familyModel.sortMembers();
            root.familyDetailLiveData.postValue(ResponseModel.ofSuccess(familyModel));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        root.familyDetailLiveData.postValue(ResponseModel.ofFailure(code, msg));
    }
}
