/*
 * Repository that exposes registration, code-check and password-reset operations to callers. Every
 * success is reported as an Akeeta_ActionResultModel instead of the raw SDK payload. checkCode
 * calls the SDK login provider directly. The other methods delegate to the single
 * Akeeta_RegisterDataSource and wrap the listener in a CallbackWrapper that overrides only
 * onSuccess, leaving failures to the wrapper's inherited behavior.
 */
package ai.solvovex.remotecontrol.account.data;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;

import app.core.base.callback.ResultCallback;
import app.core.base.repository.BaseRepository;

import com.dorrovo.argracesdk.login.CodeLoginProvider;

public class Akeeta_RegisterRepository extends BaseRepository {

    /**
     * Created lazily on the first getInstance call and reused after that, so every caller shares
     * one data source.
     */
    private static Akeeta_RegisterRepository mInstance;

    private Akeeta_RegisterDataSource dataSource;

    private Akeeta_RegisterRepository(Akeeta_RegisterDataSource source) {
        dataSource = source;
    }

    public static Akeeta_RegisterRepository getInstance() {
        if (mInstance == null) {
            mInstance = new Akeeta_RegisterRepository(new Akeeta_RegisterDataSource());
        }
        return mInstance;
    }

    public void checkCode(String account, String region, String verificationCode, ResultCallback<Object> listener) {
        // This method bypasses the data source. The callback below is an InnerArgHttpCallback with
        // the default network prompt on, so token-invalid and network failures get the shared
        // handling before the listener's onFailure.
        CodeLoginProvider provider = new CodeLoginProvider();
        provider.checkAuthCode(
                account,
                region,
                verificationCode,
                new BaseDataSource.InnerArgHttpCallback<Object>(listener) {
                    @Override
                    public void argHttpSuccessCallback(Object obj) {
                        if (listener != null) {
                            listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                        }
                    }
                }
        );
    }

    public void registerNewAccount(String account, String password, String verificationCode, ResultCallback<Akeeta_ActionResultModel> listener) {
        dataSource.registerNewAccount(
                account,
                password,
                verificationCode,
                new CallbackWrapper<Object>(listener) {
                    // The registration payload is dropped here and replaced by a plain success
                    // model.
                    @Override
                    public void onSuccess(Object data) {
                        if (listener != null) {
                            listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                        }
                    }
                }
        );
    }

    public void requestVerificationOfForget(String account, ResultCallback<Akeeta_ActionResultModel> listener) {
        dataSource.requestVerificationOfForget(
                account,
                new CallbackWrapper<Boolean>(listener) {
                    @Override
                    public void onSuccess(Boolean data) {
                        // There are three outcomes. True gives ofSuccessful(). False still arrives
                        // through onSuccess, as a model built with -1 and a null second argument,
                        // so callers must inspect the model. A null Boolean is turned into
                        // onFailure(-1, null).
                        if (data != null) {
                            if (listener != null) {
                                if (data) {
                                    listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                                } else {
                                    listener.onSuccess(new Akeeta_ActionResultModel(-1, null));
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(-1, null);
                            }
                        }
                    }
                }
        );
    }

    public void requestVerificationOfRegister(String account, ResultCallback<Akeeta_ActionResultModel> listener) {
        dataSource.requestVerificationOfRegister(
                account,
                new CallbackWrapper<Object>(listener) {
                    // The SDK result is ignored. Only the fact that the request completed reaches
                    // the listener.
                    @Override
                    public void onSuccess(Object obj) {
                        if (listener != null) {
                            listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                        }
                    }
                }
        );
    }

    public void resetPassword(String account, String password, String verificationCode, ResultCallback<Akeeta_ActionResultModel> listener) {
        dataSource.resetPassword(
                account,
                password,
                verificationCode,
                new CallbackWrapper<String>(listener) {
                    @Override
                    public void onSuccess(String json) {
                        if (listener != null) {
                            listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                        }
                    }
                }
        );
    }

}
