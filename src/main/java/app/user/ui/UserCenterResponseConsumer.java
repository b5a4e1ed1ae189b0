/*
 * RxJava consumer used for avatar changes that posts each response to the user center view model's
 * LiveData.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterViewModel;

import io.reactivex.functions.Consumer;

public final class UserCenterResponseConsumer implements Consumer {
    public final Akeeta_UserCenterViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        Akeeta_UserCenterViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) obj;
        // A second response posted before the main thread delivers the first one replaces it.
        viewModel.responseLiveData.postValue(model);
    }

    public UserCenterResponseConsumer(Akeeta_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
