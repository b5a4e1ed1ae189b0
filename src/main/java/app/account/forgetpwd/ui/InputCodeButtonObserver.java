/*
 * Enables the code screen's Next button only while the observed status is 0; any other value, or
 * null, disables it.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;

import androidx.lifecycle.Observer;

public final class InputCodeButtonObserver implements Observer {

    public final Akeeta_InputCodeFragment fragment;

    public InputCodeButtonObserver(Akeeta_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be an Integer; any other type throws ClassCastException.
        Integer result = (Integer) o;
        if (result != null) {
            fragment.binding.btnNext.setEnabled(result==0);
        } else {
            fragment.binding.btnNext.setEnabled(false);
        }
    }
}
