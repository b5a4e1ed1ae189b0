/*
 * Click handler that opens the about screen through ARouter's path-based navigation; it keeps no
 * state, so the one static instance can serve every view.
 */
package app.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AboutClickListener implements View.OnClickListener {

    public static final AboutClickListener instance = new AboutClickListener();

    @Override
    public final void onClick(View v) {
        ARouter.getInstance()
                .build("/app/about")
                .navigation();
    }
}
