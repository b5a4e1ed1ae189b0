/*
 * Moves the provisioning progress popup forward on each emitted Pair. The Pair holds a progress
 * count and a flag that adds one to completed when true. Each emission updates the popup's
 * message, percent and bar. A 30-second countdown timer is then restarted toward the next step's
 * percent while progress is below total.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import android.os.CountDownTimer;
import android.util.Pair;

import androidx.lifecycle.Observer;

import app.widget.ProgressCountDownTimer;
import app.widget.ProgressPopupWindow;

public final class ProgressPairObserver implements Observer {
    public final Akeeta_BleLightListSelectFragment fragment;

    public ProgressPairObserver(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment = this.fragment;
        Pair pair = (Pair) obj;
        ProgressPopupWindow progressPopupWindow = akeeta_BleLightListSelectFragment.countdownHelper;
        int intValue = ((Integer) pair.first).intValue();
        // completed counts only true flags, so it can trail progress; the message shows completed
        // out of total.
        progressPopupWindow.completed += ((Boolean) pair.second).booleanValue() ? 1 : 0;
        progressPopupWindow.messageView.setText(progressPopupWindow.context.getString(R.string.provision_progress, Integer.valueOf(progressPopupWindow.completed), Integer.valueOf(progressPopupWindow.total)));
        progressPopupWindow.progress = intValue;
        // With total 4 and progress 3, percent is (int)(3 / 4.0 * 100) = 75. If total is 0, the
        // double division gives NaN or Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        int i = (int) (((((double) intValue) * 1.0d) / ((double) progressPopupWindow.total)) * 100.0d);
        progressPopupWindow.percent = i;
        progressPopupWindow.progressBar.setProgress(i);
        CountDownTimer countDownTimer = progressPopupWindow.timer;
        // The timer is cancelled on every emission and restarted only while progress is below
        // total, so no countdown runs once progress reaches total.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (intValue < progressPopupWindow.total) {
            // nextPercent is the percent one step ahead: with total 4 and progress 3 it is (int)(4
            // / 4.0 * 100) = 100. The timer is created once and reused, and start restarts the
            // 30000 ms countdown with 500 ms ticks.
            progressPopupWindow.nextPercent = (int) (((((double) (intValue + 1)) * 1.0d) / ((double) progressPopupWindow.total)) * 100.0d);
            if (progressPopupWindow.timer == null) {
                progressPopupWindow.timer = new ProgressCountDownTimer(progressPopupWindow, 30000L, 500L);
            }
            progressPopupWindow.timer.start();
        }
    }
}
