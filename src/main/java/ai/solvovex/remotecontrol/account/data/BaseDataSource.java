/*
 * Base for data sources. It adapts the SDK's callback interfaces to the app's ResultCallback and
 * applies common failure handling. If the token is invalid, the user is sent to the splash screen
 * when no authorization exists, and to the login page otherwise. A network-unavailable error shows
 * a prompt on the top activity unless static flags suppress it. Those flags are process-wide and
 * shared by every callback instance. After that handling, each adapter always forwards the failure
 * to its listener.
 */
package ai.solvovex.remotecontrol.account.data;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;
import android.content.Intent;

import app.account.login.ShowToastRunnable;
import app.core.base.callback.ResultCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dorrovo.argracesdk.ArgCommonCallback;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.lang.ref.WeakReference;

public abstract class BaseDataSource extends BoneDataSource {

    /**
     * Marks the prompt as already showing. This class only reads it in
     * showNetworkUnavailableDialog and clears it in NetWorkStatusListener.onConnected. Setting it
     * to true is left to callers of the setter.
     */
    private static boolean isShowNetworkUnavailableDialog = false;

    /**
     * While true, every network-unavailable prompt is skipped, whatever the other flag says.
     */
    private static boolean forbidShowNetworkUnavailableDialog = false;

    public static void setForbidShowNetworkUnavailableDialog(boolean forbidShowNetworkUnavailableDialog) {
        BaseDataSource.forbidShowNetworkUnavailableDialog = forbidShowNetworkUnavailableDialog;
    }

    public static void setIsShowNetworkUnavailableDialog(boolean isShowNetworkUnavailableDialog) {
        BaseDataSource.isShowNetworkUnavailableDialog = isShowNetworkUnavailableDialog;
    }

    /**
     * Synchronized on the class, so concurrent failures check the flags one at a time. If no
     * activity is on top, nothing is shown.
     */
    public static synchronized void showNetworkUnavailableDialog() {
        if (forbidShowNetworkUnavailableDialog) {
            return;
        }
        if (isShowNetworkUnavailableDialog) {
            return;
        }

        Activity topActivity = ActivityUtils.getTopActivity();

        if (topActivity != null) {
            // 在UI线程中显示提示
            topActivity.runOnUiThread(ShowToastRunnable.instance);
        }
    }

     /**
      * Holds the prompt dialog weakly, so the listener does not keep the dialog alive. Call
      * setReference before the first onConnected, because reference is dereferenced without a null
      * check.
      */
     public static class NetWorkStatusListener implements NetworkUtils.OnNetworkStatusChangedListener {
        private WeakReference<CommonDialog> reference;

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            CommonDialog dialog = reference.get();
            // The dialog is dismissed only if it still exists and is visible. Clearing the flag at
            // that point lets the next network failure prompt again.
            if (dialog != null && dialog.isVisible()) {
                setIsShowNetworkUnavailableDialog(false);
                dialog.dismiss();
            }
        }

        public void setReference(WeakReference<CommonDialog> reference) {
            this.reference = reference;
        }

    }

    /**
     * ArgCommonCallback 的内部封装类
     */
    public static abstract class InnerArgCommonCallback<T> implements ArgCommonCallback<T, ArgHTTPError> {

        /**
         * Raw ResultCallback type, so onSuccess accepts any value without a generic check.
         */
        public ResultCallback listener;

        public InnerArgCommonCallback(ResultCallback<T> listener) {
            this.listener = listener;
        }

        private void doRefreshToken() {
            // With no stored authorization, the app restarts at the splash screen. NEW_TASK is
            // needed because the intent is started from the application context, and CLEAR_TASK
            // drops the existing back stack. With authorization present, control moves to the
            // login page instead.
            if (ArgSessionManager.sharedInstance().getAuthorization() == null) {
                Intent intent = new Intent(MainApplication.instance, Akeeta_SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                ActivityUtils.startActivity(intent);

                return;
            }

            Akeeta_LoginRepository.getInstance().gotoLoginPage();
        }

        @Override
        public void argFailureCallbak(ArgHTTPError error) {
            boolean hasError = error != null;
            // Token-invalid and network-unavailable are handled as mutually exclusive cases. Other
            // error codes get no side effect before the listener is called.
            if (hasError && error.getErrorCode() == ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode()) {
                doRefreshToken();
            } else if (hasError && error.getErrorCode() == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
                showNetworkUnavailableDialog();
            }

            if (listener != null) {
                // These defaults mean a null error reaches the listener as onFailure(-1, null).
                int errorCode = -1;
                String errorMsg = null;

                if (hasError) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                listener.onFailure(errorCode, errorMsg);
            }
        }

    }

    /**
     * ArgCommonCallback 的简单实现
     */
    public final static class SimpleArgCommonCallback<T> extends InnerArgCommonCallback<T> {

        public SimpleArgCommonCallback(ResultCallback<T> listener) {
            super(listener);
        }

        @Override
        public void argSuccessCallback(T data) {
            if (listener != null) {
                listener.onSuccess(data);
            }
        }

    }

    /**
     * ArgHttpCallback 的内部封装类
     */
    public static abstract class InnerArgHttpCallback<T> implements ArgHttpCallback<T> {

        /**
         * With the default of true, network-unavailable errors prompt the user unless the
         * two-argument constructor passes false.
         */
        private static final boolean DEFAULT_SHOW_NET_WORK_DIALOG = true;

        public ResultCallback<T> listener;

        private boolean showNetWorkDialog = DEFAULT_SHOW_NET_WORK_DIALOG;

        public InnerArgHttpCallback(ResultCallback<T> listener) {
            this.listener = listener;
        }

        public InnerArgHttpCallback(boolean showNetWorkDialog, ResultCallback<T> listener) {
            this.listener = listener;
            this.showNetWorkDialog = showNetWorkDialog;
        }

        private void doRefreshToken() {
            if (ArgSessionManager.sharedInstance().getAuthorization() == null) {
                Intent intent = new Intent(MainApplication.instance, Akeeta_SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                ActivityUtils.startActivity(intent);

                return;
            }

            Akeeta_LoginRepository.getInstance().gotoLoginPage();
        }

        @Override
        public void argHttpFailureCallbak(ArgHTTPError error) {
            boolean hasError = error != null;
            // Token-invalid handling ignores showNetWorkDialog. Only the network prompt is gated
            // by that flag.
            if (hasError && error.getErrorCode() == ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode()) {
                doRefreshToken();
            } else if (showNetWorkDialog) {
                if (hasError && error.getErrorCode() == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
                    showNetworkUnavailableDialog();
                }
            }

            if (listener != null) {
                int errorCode = -1;
                String errorMsg = null;

                if (hasError) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                listener.onFailure(errorCode, errorMsg);
            }
        }

    }

    /**
     * ArgHttpCallback 的简单实现
     */
    public static class SimpleArgHttpCallback<T> extends InnerArgHttpCallback<T> {

        public SimpleArgHttpCallback(ResultCallback<T> listener) {
            super(listener);
        }

        public SimpleArgHttpCallback(boolean showNetWorkDialog, ResultCallback<T> listener) {
            super(showNetWorkDialog, listener);
        }

        @Override
        public void argHttpSuccessCallback(T result) {
            if (listener != null) {
                listener.onSuccess(result);
            }
        }

    }

}
