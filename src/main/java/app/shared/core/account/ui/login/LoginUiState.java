package app.shared.core.account.ui.login;

/**
 * What the login screen shows of its form check: whether the login button is enabled.
 */
public class LoginUiState {

    public boolean loginEnabled;
}
