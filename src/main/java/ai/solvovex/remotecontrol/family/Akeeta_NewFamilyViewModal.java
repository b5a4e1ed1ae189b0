/*
 * Creates a new house for the new-family screen. createHouse posts a loading state to
 * createResultLiveData, then calls the house SDK with a callback chain that wraps
 * NewFamilyCallback, through which the activity's observer receives the result.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.family.NewFamilyCallback;
import app.core.base.family.AppState;
import app.common.core.repository.CreateHouseCallback;
import app.core.base.family.HouseRepository;

import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.HouseParams;

import java.util.Objects;

public class Akeeta_NewFamilyViewModal extends BoneViewModel {

    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> createResultLiveData = new MutableLiveData<>();
    public AppState familyRepository;

    public Akeeta_NewFamilyViewModal(@NonNull Application application) {
        super(application);
        familyRepository = AppState.create(new HouseRepository());
    }

    //创建新的房屋
    public void createHouse(HouseParams params) {
        createResultLiveData.postValue(ResponseModel.ofLoading());
        AppState familyRepository = this.familyRepository;
        NewFamilyCallback callback = new NewFamilyCallback(this);
        HouseRepository houseRepository = familyRepository.houseRepository;
        CreateHouseCallback callback2 = new CreateHouseCallback(familyRepository, callback);
        Objects.requireNonNull(houseRepository);
        ArgHouseManager.initialize().createNewHouse(params, new BaseDataSource.SimpleArgHttpCallback(callback2));
    }

}
