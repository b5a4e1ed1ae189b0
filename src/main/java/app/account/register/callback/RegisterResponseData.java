/*
 * Carries account name, password and the status RegisterResponseCallback branches on.
 */
package app.account.register.callback;

public class RegisterResponseData {
    public String accountName;
    public String password;
    public int status;

    public RegisterResponseData(int i) {
        this.status = i;
    }
}
