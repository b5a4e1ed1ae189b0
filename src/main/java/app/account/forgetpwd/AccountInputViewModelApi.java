package app.account.forgetpwd;

import androidx.lifecycle.LiveData;

public interface AccountInputViewModelApi {

    void setInputText(CharSequence text);

    void setAccountName(String accountName);

    /**
     * Observers in this flow treat status 0 as valid input and anything else as invalid.
     */
    LiveData<Integer> getStatus();
}
