/*
 * Switches the register label on the login page according to the Boolean value of an observed
 * LiveData.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityLoginBinding;

import androidx.lifecycle.Observer;

public final class LoginRegisterTextObserver
        implements Observer {
    public final Akeeta_LoginActivity activity;

    public LoginRegisterTextObserver(Akeeta_LoginActivity akeeta_LoginActivity) {
        this.activity = akeeta_LoginActivity;
    }

    @Override
    public final void onChanged(Object bl) {
        // The binding field is declared on BoneImmersiveMvvmActivity, so it must be cast to
        // ActivityLoginBinding to reach tvRegister.
        BoneImmersiveMvvmActivity activity = this.activity;
        // Unboxing in the if throws NullPointerException if the LiveData holds null.
        Boolean value = (Boolean) bl;
        // True shows resource R.string.login_or_register, false shows R.string.register.
        if (value) {
            ((ActivityLoginBinding) activity.binding).tvRegister.setText(R.string.login_or_register);
        } else {
            ((ActivityLoginBinding) activity.binding).tvRegister.setText(R.string.register);
        }
    }
}
