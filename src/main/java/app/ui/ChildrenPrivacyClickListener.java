/*
 * Click handler, shared as one instance, that opens the children's privacy statement in the in-app
 * hybrid web page, with a localized title.
 */
package app.ui;

import ai.solvovex.remotecontrol.R;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

public final class ChildrenPrivacyClickListener implements View.OnClickListener {
    public static final ChildrenPrivacyClickListener INSTANCE = new ChildrenPrivacyClickListener();

    @Override
    public final void onClick(View view) {
        // The page address is built from the policy base URL for the current session's system
        // settings plus a fixed page path, so it follows whatever settings the session holds.
        String childrenPrivacyUrl = ArgSystemUtils.policyServiceBaseUrl(ArgSessionManager.sharedInstance().systemSettings) + "public/light/en/ChildrenPrivacyStatement.html";
        ARouter.
                getInstance()
                .build("/hybrid/h5")
                .withString("title", StringUtils.getString(R.string.childrns_privacy_statement))
                .withString("url", childrenPrivacyUrl)
                .navigation();
    }
}
