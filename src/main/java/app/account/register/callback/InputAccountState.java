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
    public InputAccountState(@Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3) {
        this.accountError = num;
        this.passwordError = num2;
        this.nextEnabled = false;
    }

    /**
     * Error-free state; z alone decides whether Next is enabled.
     */
    public InputAccountState(boolean z) {
        this.accountError = null;
        this.passwordError = null;
        this.nextEnabled = z;
    }
}
