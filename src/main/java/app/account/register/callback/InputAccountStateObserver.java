/*
 * Applies each InputAccountState posted for the account-entry fragment to its view. It enables or
 * disables the Next button. It recomputes the validation hints from the state's errors and the
 * text now in the two fields.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.ui.register.Akeeta_InputAccountFragment;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentRegisterInputAccountBinding;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class InputAccountStateObserver implements Observer {
    public final Akeeta_InputAccountFragment fragment;

    public InputAccountStateObserver(Akeeta_InputAccountFragment akeeta_InputAccountFragment) {
        this.fragment = akeeta_InputAccountFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(@Nullable Object obj) {
        InputAccountState inputAccountState = (InputAccountState) obj;
        // A null state is ignored and leaves the view unchanged.
        if (inputAccountState != null) {
            BoneMvvmFragment boneMvvmFragment = this.fragment;
            int i = Akeeta_InputAccountFragment.defaultFlag;
            ((FragmentRegisterInputAccountBinding) boneMvvmFragment.binding).btnNext.setEnabled(inputAccountState.nextEnabled);
            Akeeta_InputAccountFragment akeeta_InputAccountFragment2 = this.fragment;
            // A field counts as valid only when its text is non-empty and the state has no error
            // for it. For example, user name "abc" with accountError null gives true. An empty
            // password gives false whatever passwordError holds.
            akeeta_InputAccountFragment2.updateValidationHints((TextUtils.isEmpty(((FragmentRegisterInputAccountBinding) akeeta_InputAccountFragment2.binding).cetUserName.getText().toString()) || inputAccountState.accountError != null) ? false : true, (TextUtils.isEmpty(((FragmentRegisterInputAccountBinding) this.fragment.binding).petPassword.getText().toString()) || inputAccountState.passwordError != null) ? false : true);
        }
    }
}
