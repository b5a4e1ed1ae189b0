/*
 * Holds the state the switch-family screen observes: two LiveData fields carrying a ResponseModel
 * over a list of families, and an AppState built in the constructor around a new HouseRepository,
 * on which the activity calls loadFamilies.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.core.base.family.HouseRepository;

import java.util.List;

public class Akeeta_SwitchFamilyViewModal  extends BoneViewModel {
    public MutableLiveData<ResponseModel<List<Akeeta_SimpleFamilyModel>>> familyResult = new MutableLiveData();//获取家庭列表
    //家庭列表
    public MutableLiveData<ResponseModel<List<Akeeta_SimpleFamilyModel>>> familyList = new MutableLiveData();
    public AppState repository;
    public Akeeta_SwitchFamilyViewModal(@NonNull Application application) {
        super(application);
        // Each view model instance creates its own repository object.
        repository = AppState.create(new HouseRepository());
    }
}
