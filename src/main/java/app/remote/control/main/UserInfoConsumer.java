package app.remote.control.main;

import ai.solvovex.remotecontrol.main.MainViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import com.dorrovo.argracesdk.ArgUser;

import io.reactivex.functions.Consumer;

/**
 * Hands a fetched user (or the failure) to the home screen's userResult.
 */
public class UserInfoConsumer implements Consumer<ResponseModel<ArgUser>> {

    public final MainViewModel viewModel;

    public UserInfoConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ResponseModel<ArgUser> result) {
        viewModel.userResult.postValue(result);
    }
}
