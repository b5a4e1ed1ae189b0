/*
 * Mutable state handed to ForgetPwdResultCallback, whose bizType selects the next screen.
 */
package app.account.forgetpwd.ui;

public class ForgetPwdResult {

    public boolean countdown;
    public String password;
    public String verificationCode;
    public String accountName;
    public int bizType;

    public ForgetPwdResult(int bizType) {
        this.bizType = bizType;
    }
}
