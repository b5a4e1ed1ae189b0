/*
 * Scrolls the Wi-Fi screen's scroll view to its bottom whenever the soft keyboard opens, so the
 * lower fields stay visible.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Keeps the password field in view above the soft keyboard.
 */
public final class KeyboardChangedListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final Akeeta_WifiActivity activity;

    public KeyboardChangedListener(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A height of 0 means the keyboard has closed, and the scroll position is then left
        // unchanged.
        if (height > 0) {
            activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
