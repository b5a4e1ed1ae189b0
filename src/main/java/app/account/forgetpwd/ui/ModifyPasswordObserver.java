/*
 * Maps the new-password validation status onto the password screen: the Finish button follows
 * status 0, and updatePasswordRules is refreshed alongside it.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ModifyPasswordFragment;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdModifyPasswordBinding;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class ModifyPasswordObserver implements Observer {

    public final Akeeta_ModifyPasswordFragment fragment;

    public ModifyPasswordObserver(Akeeta_ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Integer result = (Integer) o;
        FragmentForgetpwdModifyPasswordBinding binding = (FragmentForgetpwdModifyPasswordBinding) fragment.binding;
        if (result != null) {
            binding.btnFinish.setEnabled(result==0);
            // updatePasswordRules gets true only with status 0 and a non-empty password field;
            // status 0 with an empty field still enables Finish but passes false.
            boolean enabled= !TextUtils.isEmpty(binding.petPassword.getText().toString())&&result==0;
            fragment.updatePasswordRules(enabled);
        } else {
            // A null status disables Finish and passes false to the rules.
            binding.btnFinish.setEnabled(false);
            fragment.updatePasswordRules(false);
        }
    }
}
