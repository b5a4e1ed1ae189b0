/*
 * Observes a new avatar file path, shows loading and calls the repository's modifyAvatar with that
 * path. The response goes to UserCenterResponseConsumer, which posts it to the view model's
 * response LiveData.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterViewModel;

import android.util.Log;

import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class AvatarObserver implements Observer {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Akeeta_UserCenterActivity activity = this.activity;
        String path = (String) obj;
        Log.d("filePath", "setupListener: " + path);
        activity.showLoading();
        Akeeta_UserCenterViewModel viewModel = activity.viewModel;
        // ON_ERROR_MISSING sends stream errors to the RxJavaPlugins error handler instead of
        // handling them here.
        Disposable disposable = viewModel.repository.modifyAvatar(path).subscribe(new UserCenterResponseConsumer(viewModel),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Adding the subscription to the view model's CompositeDisposable means it is disposed
        // whenever that composite is cleared.
        viewModel.compositeDisposable.add(disposable);
    }

    public AvatarObserver(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}
