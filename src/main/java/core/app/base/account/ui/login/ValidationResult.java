package core.app.base.account.ui.login;

import app.shared.core.account.ui.login.LoginUiState;

/**
 * The login form's check: valid, or the hints (string resources) for the account and password
 * fields, null where a field shows none.
 */
public class ValidationResult extends LoginUiState {

    public Integer phoneTips;

    public Integer passwordTips;

    public ValidationResult(boolean valid) {
        loginEnabled = valid;
    }

    public ValidationResult(Integer phoneTips, Integer passwordTips) {
        this.phoneTips = phoneTips;
        this.passwordTips = passwordTips;
    }
}
