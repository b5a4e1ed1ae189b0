/*
 * View model for the member screen. It exposes memberResult, which carries a loading state and
 * then the removal outcome, and holds its own repository instance.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.core.base.family.HouseRepository;

public class Akeeta_FamilyMemberViewModal extends BoneViewModel {
  public AppState repository = AppState.create(new HouseRepository());
  /**
   * The activity posts the loading value here, and the removal callback chain receives the view
   * model that owns it.
   */
  public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> memberResult = new MutableLiveData<>();

  public Akeeta_FamilyMemberViewModal(@NonNull Application application) {
    super(application);
  }
}
