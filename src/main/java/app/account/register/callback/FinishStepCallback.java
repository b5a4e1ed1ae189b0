/*
 * Reports the last register request's outcome through stepResult. A failure posts the code and
 * message. A success moves the model to step 4 and posts that step.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class FinishStepCallback implements ResultCallback {
    public final Akeeta_RegisterViewModel viewModel;

    public FinishStepCallback(Akeeta_RegisterViewModel akeeta_RegisterViewModel) {
        this.viewModel = akeeta_RegisterViewModel;
    }

    @Override // app.core.common.callback.ResultCallback
    public void onFailure(int i, String str) {
        this.viewModel.stepResult.postValue(ResponseModel.ofFailure(i, str));
    }

    @Override // app.core.common.callback.ResultCallback
    public void onSuccess(Object obj) {
        Akeeta_ActionResultModel akeeta_ActionResultModel = (Akeeta_ActionResultModel) obj;
        Akeeta_RegisterViewModel akeeta_RegisterViewModel = this.viewModel;
        // The step is assigned before posting, so the posted step and the model agree.
        akeeta_RegisterViewModel.step = 4;
        akeeta_RegisterViewModel.stepResult.postValue(ResponseModel.ofSuccess(Akeeta_RegisterViewModel.createStepFor(akeeta_RegisterViewModel, 4)));
    }
}
