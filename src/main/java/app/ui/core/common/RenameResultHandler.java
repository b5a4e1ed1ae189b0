package app.ui.core.common;

import ai.solvovex.remotecontrol.common.Akeeta_CommonRenameViewModal;

import android.util.Log;

import app.core.base.callback.ResultCallback;

/**
 * The rename screen's view of a rename: a failure is logged under its view model's name.
 */
public class RenameResultHandler implements ResultCallback<Object> {

    public final Akeeta_CommonRenameViewModal viewModel;

    public RenameResultHandler(Akeeta_CommonRenameViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("Akeeta_CommonRenameViewModal", "rename onFailure errorCode=" + code + ", errorMsg=" + msg);
    }
}
