/*
 * Click handler, shared as one instance, that opens the service agreement page through the H5 URL
 * helper.
 */
package app.ui;

import android.view.View;

import app.util.H5UrlsKt;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener INSTANCE = new ActionClickListener();

    @Override
    public final void onClick(View view) {
        H5UrlsKt.openServiceAgreement();
    }
}
