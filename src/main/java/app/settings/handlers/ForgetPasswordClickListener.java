/*
 * Opens the forget-password route through ARouter for the account signed in to the session, with
 * verifyAccount set to true.
 */
package app.settings.handlers;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;

public final class ForgetPasswordClickListener implements View.OnClickListener {

    public static final ForgetPasswordClickListener INSTANCE = new ForgetPasswordClickListener();

    public ForgetPasswordClickListener() {
        super();
    }

    @Override
    public final void onClick(final View v) {
        // The name is read from the live session on each click, so it matches whoever is signed in
        // at that moment.
        String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
        ARouter.getInstance()
                .build("/account/forget_pwd")
                .withString("accountName", userName)
                .withBoolean("verifyAccount", true)
                .navigation();
    }
}
