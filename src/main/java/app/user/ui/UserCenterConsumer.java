/*
 * RxJava consumer that forwards each user center response to the view model's response LiveData.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterViewModel;

import io.reactivex.functions.Consumer;

public final class UserCenterConsumer implements Consumer {
    public final Akeeta_UserCenterViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        Akeeta_UserCenterViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) obj;
        // postValue is used so this works from whatever thread the stream delivers on.
        viewModel.responseLiveData.postValue(model);
    }

    public UserCenterConsumer(Akeeta_UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
