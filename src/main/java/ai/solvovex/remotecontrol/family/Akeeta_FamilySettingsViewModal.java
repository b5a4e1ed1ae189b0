/*
 * Holds the state for the family settings screen: four LiveData streams, one each for detail
 * loading, delete, leave and remote-control results, plus an AppState built around a new
 * HouseRepository. The activity posts loading states and starts requests through these fields
 * directly, and its observers watch the streams.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_FamilySettingsModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.core.base.family.HouseRepository;

import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

public class Akeeta_FamilySettingsViewModal extends BoneViewModel {
    public MutableLiveData<ResponseModel<Akeeta_FamilySettingsModel>> familyDetailLiveData;
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> deleteResultLiveData;
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> leaveResultLiveData;
    public MutableLiveData<ResponseModel<ArgRemoteControlInfo>> remoteControlLiveData;
    /**
     * The activity reads houseRepository from this object for delete, leave and room requests.
     */
    public AppState familyRepository;

    public Akeeta_FamilySettingsViewModal(@NonNull Application application) {
        super(application);
        familyDetailLiveData = new MutableLiveData<>();
        deleteResultLiveData = new MutableLiveData<>();
        leaveResultLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        remoteControlLiveData = new MutableLiveData<>();
        // Each view model builds its own HouseRepository instead of sharing one.
        familyRepository = AppState.create(new HouseRepository());
    }
}
