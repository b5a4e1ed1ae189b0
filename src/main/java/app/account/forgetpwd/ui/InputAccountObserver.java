/*
 * Reacts to the account-name validation status by enabling the Next button and refreshing the
 * fragment's rule display.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputUserNameFragment;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputAccountBinding;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

public final class InputAccountObserver implements Observer {

    public final Akeeta_InputUserNameFragment fragment;

    public InputAccountObserver(Akeeta_InputUserNameFragment inputUserNameFragment) {
        this.fragment = inputUserNameFragment;
    }

    @Override
    public void onChanged(Object o) {
        // Status 0 alone enables Next, but refreshRules gets true only when the name field is also
        // non-empty; status 0 with empty text enables Next and passes false.
        Integer result = (Integer) o;
        FragmentForgetpwdInputAccountBinding binding = (FragmentForgetpwdInputAccountBinding) fragment.binding;
        if (result != null) {
            Log.e("result==",""+result);
            binding.btnNext.setEnabled(result==0);
            boolean enabled= !TextUtils.isEmpty(binding.cetUserName.getText().toString())&&result==0;
            fragment.refreshRules(enabled);
        } else {
            binding.btnNext.setEnabled(false);
            fragment.refreshRules(false);
        }
    }
}
