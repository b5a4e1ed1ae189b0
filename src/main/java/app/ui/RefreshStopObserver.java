/*
 * Observer that stops the home swipe-refresh spinner whenever the observed value changes; the
 * value is ignored, so true and false both end the refresh.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import androidx.lifecycle.Observer;

public final class RefreshStopObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public RefreshStopObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean ignored) {
        this.activity.binding.refreshLayout.setRefreshing(false);
    }
}
