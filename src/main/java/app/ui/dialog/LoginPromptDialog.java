/*
 * Base dialog that asks the user to log in or leave the app. onCreate builds a frame with a
 * message, an exit button and a login button. Any view a subclass passes to setContentView goes
 * inside the frame's content container instead of replacing the frame. Button clicks go to
 * onClick, which expects the login activity's callback type as its listener. Exit ends the
 * process, and login records privacy consent and then starts a login flow chosen by phone code.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.login2.LoginActivityHolder;
import app.ui.util.AppDataUtils;

import java.util.Objects;

public abstract class LoginPromptDialog<T extends LoginPromptDialog> extends Dialog implements View.OnClickListener {
    /**
     * Optional hook that runs at the end of view setup, after the buttons are bound, so it can
     * change them.
     */
    public CommonDialog.OnInitListener initCallback;
    public TextView loginButton;
    /**
     * Declares no methods. onClick casts it to the login activity's callback type, so any other
     * implementation throws a ClassCastException on a button click.
     */
    public final LoginPromptListener listener;
    public LinearLayout contentContainer;
    public TextView exitButton;
    public LinearLayout buttonContainer;
    public TextView titleView;
    /**
     * This dialog cast to the subclass type, for subclass methods that return the concrete dialog.
     */
    public T self = (T) this;
    public final String message;
    /**
     * When true, a handled button click also dismisses the dialog.
     */
    public boolean dismissOnClick = true;

    public interface LoginPromptListener {
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResId) {
        // Needs contentContainer, so it works only after onCreate; an earlier call throws a
        // NullPointerException.
        View inflate = getLayoutInflater().inflate(layoutResId, this.contentContainer, false);
        this.contentContainer.addView(inflate, new LinearLayout.LayoutParams(-1, -2));
    }

    public LoginPromptDialog(@NonNull Context context, String str, LoginPromptListener loginPromptListener) {
        super(context);
        this.message = str;
        this.listener = loginPromptListener;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_login_prompt, null);
        this.contentContainer = (LinearLayout) linearLayout.findViewById(R.id.ll_content);
        this.buttonContainer = (LinearLayout) linearLayout.findViewById(R.id.ll_buttons);
        this.buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Uses the Dialog implementation, because this class's overrides add views into
        // contentContainer instead of setting the window content.
        super.setContentView(linearLayout);
        this.titleView = (TextView) linearLayout.findViewById(R.id.tv_msg);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_title);
        this.exitButton = (TextView) linearLayout.findViewById(R.id.tv_exit);
        this.loginButton = (TextView) linearLayout.findViewById(R.id.tv_login);
        // An empty or null message keeps the layout's default text in the tv_msg view.
        if (!TextUtils.isEmpty(this.message)) {
            this.titleView.setText(this.message);
        }
        this.exitButton.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        CommonDialog.OnInitListener onInitListener = this.initCallback;
        if (onInitListener != null) {
            onInitListener.onInit();
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is 90 percent of the screen width; a 1080 px screen gives (int)(1080 * 0.9) =
        // 972 px.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9d);
        window.setAttributes(attributes);
    }

    @Override // android.app.Dialog
    public void setContentView(@NonNull View view) {
        // Same container rule as the layout-id overload: full width, wrap-content height.
        this.contentContainer.addView(view, new LinearLayout.LayoutParams(-1, -2));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LoginPromptListener loginPromptListener;
        // The exit branch runs only when a listener is set; without one the click is ignored.
        if (view.getId() == R.id.tv_exit && (loginPromptListener = this.listener) != null) {
            Objects.requireNonNull((Akeeta_LoginActivity.LoginDialogCallback) loginPromptListener);
            System.exit(0);
            if (this.dismissOnClick) {
                dismiss();
            }
        } else if (view.getId() == R.id.tv_login) {
            LoginPromptListener loginPromptListener2 = this.listener;
            if (loginPromptListener2 != null) {
                // Privacy agreement is recorded before any login flow starts. Phone code "+86"
                // starts one-key login; any other code goes through the first-launch ConfirmDialog
                // check.
                Akeeta_LoginActivity akeeta_LoginActivity = ((Akeeta_LoginActivity.LoginDialogCallback) loginPromptListener2).activity;
                akeeta_LoginActivity.viewModel.setPrivacyAgreed();
                Akeeta_LoginActivity activity = ((Akeeta_LoginActivity.LoginDialogCallback) loginPromptListener2).activity;
                Objects.requireNonNull(activity);
                if (TextUtils.equals(AppDataUtils.getPhoneCode(), "+86")) {
                    activity.viewModel.startOneKeyLogin();
                } else {
                    SharedPreferences.Editor edit = activity.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit();
                    edit.apply();
                    // The prompt dialog is shown only on the first launch
                    if (!activity.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).getBoolean("KEY_FIRST_INIT", false)) {
                        ConfirmDialog dialog = new ConfirmDialog(activity);
                        dialog.listener = new LoginActivityHolder(activity);
                        dialog.show();
                    }
                    SharedPreferences.Editor edit2 = activity.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit();
                    edit2.apply();
                    // The flag is set to true after the check, so only the first login tap reads
                    // false and shows the ConfirmDialog; later taps read true.
                    edit2.putBoolean("KEY_FIRST_INIT", true);
                    // commit writes synchronously, so the flag is stored before the dialog
                    // dismisses.
                    edit2.commit();
                }
                // Reached for both phone-code branches whenever a listener is set.
                if (this.dismissOnClick) {
                    dismiss();
                }
            }
        }
    }
}
