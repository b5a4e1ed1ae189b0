/*
 * Styles the login activity's prompt dialog when it initialises. The exit button reads disagree
 * and the login button agree, both get 16sp text and the primary text colour, and the login
 * button's text is drawn fake-bold.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.util.TypedValue;
import android.widget.TextView;

import app.ui.dialog.LoginPromptDialog;
import app.ui.dialog.LoginPromptDialogImpl;

public final class LoginDialogInitializer
        implements CommonDialog.OnInitListener {
    public final Akeeta_LoginActivity activity;

    public LoginDialogInitializer(Akeeta_LoginActivity akeeta_LoginActivity) {
        this.activity = akeeta_LoginActivity;
    }

    @Override
    public final void onInit() {
        Akeeta_LoginActivity activity = this.activity;
        LoginPromptDialog dialog = activity.progressDialog;
        dialog.exitButton.setText(R.string.disagree);
        // Each later step reaches the dialog through the previous one's self field, cast to
        // LoginPromptDialogImpl. If self held another type, the cast would throw
        // ClassCastException.
        LoginPromptDialog next = (LoginPromptDialogImpl) dialog.self;
        next.loginButton.setText(R.string.agree);
        LoginPromptDialog next1 = (LoginPromptDialogImpl) next.self;
        TextView confirmView = next1.loginButton;
        // 单位为 sp
        float textSize = 16;
        // COMPLEX_UNIT_SP makes the 16 scale with the user's font size setting.
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        next1.exitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        LoginPromptDialog next2 = (LoginPromptDialogImpl) next1.self;
        // The colour is resolved twice from the same resource, once for each button.
        int resColor = activity.getResColor(R.color.text_color_primary);
        next2.exitButton.setTextColor(resColor);
        LoginPromptDialog next3 = (LoginPromptDialogImpl) next2.self;
        int resColor1 = activity.getResColor(R.color.text_color_primary);
        next3.loginButton.setTextColor(resColor1);
        ((LoginPromptDialogImpl) next3.self).loginButton.getPaint().setFakeBoldText(true);
    }
}
