/*
 * Drives the retry progress shown on the failed list's selected row from a countdown timer. Each
 * tick stores a percentage in the adapter's progressMap under selectedPosition and refreshes that
 * row, while finishing does nothing.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;

import android.os.CountDownTimer;

public class ProvisionCountdownTimer extends CountDownTimer {
    public final ProvisionFailedAdapter adapter;

    public ProvisionCountdownTimer(ProvisionFailedAdapter adapter, long millisInFuture, long countDownInterval, double totalDuration) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ProvisionFailedAdapter adapter = this.adapter;
        // Progress in percent of the 30 s countdown, capped at 90 until the retry finishes
        int min = Math.min((int) ((((double) (30000 - millisUntilFinished)) / 30000.0d) * 100.0d), 90);
        int position = this.adapter.selectedPosition;
        adapter.progressMap.put(position, min);
        // The refreshed row is one past the map key, so key 2 refreshes row 3; passing a payload
        // makes RecyclerView do a partial rebind.
        adapter.notifyItemChanged(position + 1, "aaa");
    }
}
