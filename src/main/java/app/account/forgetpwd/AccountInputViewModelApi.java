/*
 * Declares password input checking and submission, with an observable integer status.
 */
package app.account.forgetpwd;

import androidx.lifecycle.LiveData;

public interface AccountInputViewModelApi {

    void checkPasswordInput(CharSequence text);

    void submitPassword(String password);

    LiveData<Integer> getStatus();
}
