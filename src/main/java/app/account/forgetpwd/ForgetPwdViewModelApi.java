/*
 * Declares the verification-code steps of a password reset: checking code input, requesting and
 * submitting a code, starting a countdown, and exposing observable request results and status.
 */
package app.account.forgetpwd;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.LiveData;

public interface ForgetPwdViewModelApi {

    void checkCodeInput(CharSequence code);

    void requestVerificationCode();

    void submitVerificationCode(String code);

    void startCountdown(int bizType);

    LiveData<ResponseModel<Akeeta_ActionResultModel>> getRequestResult();

    LiveData<Integer> getStatus();
}
