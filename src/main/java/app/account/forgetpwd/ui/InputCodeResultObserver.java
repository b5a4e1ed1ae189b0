/*
 * Observes response models for the code-entry fragment and passes each emission to a new
 * InputCodeCallback bound to that fragment.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class InputCodeResultObserver implements Observer {

    public final Akeeta_InputCodeFragment fragment;

    public InputCodeResultObserver(Akeeta_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ResponseModel model = (ResponseModel) o;
        model.handle(new InputCodeCallback(fragment));
    }
}
