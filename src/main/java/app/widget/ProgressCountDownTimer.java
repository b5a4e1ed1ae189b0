package app.widget;

import android.os.CountDownTimer;

/**
 * While a light is being added, moves the popup's bar from its percent towards the next light's,
 * stopping short of it until the light is done.
 */
public class ProgressCountDownTimer extends CountDownTimer {
    public final ProgressPopupWindow popup;
    public final long millisInFuture;

    public ProgressCountDownTimer(ProgressPopupWindow popup, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.popup = popup;
        this.millisInFuture = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        double done = (millisInFuture - millisUntilFinished) / (double) millisInFuture;
        int step = (int) ((popup.nextPercent - popup.percent) * done);
        popup.progressBar.setProgress(Math.min(popup.percent + step, popup.nextPercent - 1));
    }

    @Override
    public void onFinish() {
    }
}
