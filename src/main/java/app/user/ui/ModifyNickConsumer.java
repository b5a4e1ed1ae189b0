/*
 * RxJava consumer that passes each modify-nick response to the view model's response LiveData,
 * where ModifyNickObserver picks it up.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickViewModel;

import io.reactivex.functions.Consumer;

public final class ModifyNickConsumer implements Consumer {
    public final Akeeta_ModifyNickViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        Akeeta_ModifyNickViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) obj;
        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and a newer post before delivery replaces an older one.
        viewModel.responseLiveData.postValue(model);
    }

    public ModifyNickConsumer(Akeeta_ModifyNickViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
