/*
 * Stateless click handler, shared through its static instance, that calls H5UrlsKt.openLawPolicy
 * on every tap.
 */
package app.ui;

import android.view.View;

import app.util.H5UrlsKt;

public final class DefaultClickListener implements View.OnClickListener {

    public static final DefaultClickListener instance = new DefaultClickListener();

    @Override
    public final void onClick(View view) {
        H5UrlsKt.openLawPolicy();
    }

}
