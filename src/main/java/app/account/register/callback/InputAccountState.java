package app.account.register.callback;

import androidx.annotation.Nullable;

public class InputAccountState {
    @Nullable
    public Integer accountError;
    public boolean nextEnabled;
    @Nullable
    public Integer passwordError;

    /**
     * Error state: it keeps the account and password errors and leaves Next disabled.
     */
    public InputAccountState(@Nullable Integer accountError, @Nullable Integer passwordError, @Nullable Integer policyError) {
        this.accountError = accountError;
        this.passwordError = passwordError;
        this.nextEnabled = false;
    }

    /**
     * Error-free state; nextEnabled alone decides whether Next is enabled.
     */
    public InputAccountState(boolean nextEnabled) {
        this.accountError = null;
        this.passwordError = null;
        this.nextEnabled = nextEnabled;
    }
}
