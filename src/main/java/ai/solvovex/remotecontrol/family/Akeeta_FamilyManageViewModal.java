/*
 * View model for the family list screen. It holds the LiveData that the activity and the
 * repository callback post into, and its own repository instance for loading families.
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

public class Akeeta_FamilyManageViewModal extends BoneViewModel {
  /**
   * Holds a loading state first, then the outcome of the load. The activity posts the loading
   * value and the repository callback posts the result.
   */
  public MutableLiveData<ResponseModel<List<Akeeta_SimpleFamilyModel>>> families = new MutableLiveData<>();
  /**
   * Each view model instance creates its own repository.
   */
  public AppState repository = AppState.create(new HouseRepository());

  public Akeeta_FamilyManageViewModal(@NonNull Application application) {
    super(application);
  }
}
