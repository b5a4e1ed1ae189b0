/*
 * Validates the typed nickname when the save button is clicked. A valid nickname triggers a
 * modifyNick request, whose response ModifyNickConsumer posts to the view model's LiveData for
 * ModifyNickObserver. An invalid one is rejected with a toast.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickActivity;
import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickViewModel;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.regex.Pattern;

public final class ModifyNickClickListener implements View.OnClickListener {
    public final Akeeta_ModifyNickActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_ModifyNickActivity activity = this.activity;
        // The text is trimmed first, so input made only of spaces becomes empty and is rejected.
        String nick = activity.binding.userNick.getText().toString().trim();
        // only word characters, CJK ideographs and whitespace are accepted
        if (!TextUtils.isEmpty(nick)
                && (!TextUtils.isEmpty(nick) && Pattern.matches("^[\\w\\u4e00-\\u9fa5\\s]*$", nick))) {
            // Java's \w without the UNICODE flag covers only ASCII letters, digits and underscore.
            // For example, "Tom 2" passes and starts the request, while "Tom!" fails on the "!"
            // and falls to the toast below.
            activity.showLoading();
            Akeeta_ModifyNickViewModel viewModel = activity.viewModel;
            Disposable disposable = viewModel.repository.modifyNick(nick).subscribe(new ModifyNickConsumer(viewModel),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // The subscription is held in the view model's CompositeDisposable and ends when that
            // composite is cleared.
            viewModel.compositeDisposable.add(disposable);
        } else {
            // An empty nickname and one with disallowed characters both get this same toast.
            ToastUtil.showMessageToast("\u4ec5\u652f\u6301\u4e2d\u82f1\u6587\u3001\u7a7a\u683c\u548c\u6570\u5b57", Toast.LENGTH_SHORT);
        }
    }

    public ModifyNickClickListener(Akeeta_ModifyNickActivity activity) {
        this.activity = activity;
    }
}
