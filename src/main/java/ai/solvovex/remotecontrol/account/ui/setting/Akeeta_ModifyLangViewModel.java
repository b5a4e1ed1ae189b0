/*
 * Holds the language list LiveData that the language screen fills in initData and observes through
 * LangListObserver.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class Akeeta_ModifyLangViewModel extends BoneViewModel {
    public MutableLiveData<List<Akeeta_LangModel>> langList = new MutableLiveData<>();

    public Akeeta_ModifyLangViewModel(@NonNull Application application) {
        super(application);
    }
}
