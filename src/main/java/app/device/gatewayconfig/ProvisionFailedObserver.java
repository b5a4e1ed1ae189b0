/*
 * Reacts to a failed provisioning at a given list position. It sets that item's progress to 100,
 * redraws the item with the "aaa" payload, cancels the adapter's countdown timer and clears the
 * selected position.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

public final class ProvisionFailedObserver implements Observer {
    public final Akeeta_BleLightListSelectFragment fragment;

    @Override
    public final void onChanged(Object x) {
        Akeeta_BleLightListSelectFragment fragment = this.fragment;
        Integer position = (Integer)x;
        ProvisionFailedAdapter failedAdapter = fragment.provisionFailedAdapter;
        // Auto-unboxing means a null value throws NullPointerException here.
        int index = position;
        // The progress map is keyed by the data position: for position 0, key 0 is set and row 1
        // is redrawn.
        failedAdapter.progressMap.put(index, 100);
        // Adapter positions are shifted by one for the header
        failedAdapter.notifyItemChanged(index + 1, "aaa");
        ProvisionFailedAdapter adapter = fragment.provisionFailedAdapter;
        CountDownTimer countDownTimer = adapter.countDownTimer;
        // The timer can be null when no countdown has been started, so it is only cancelled when
        // present.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // -1 is a value no list index can take, so no item remains selected.
        adapter.selectedPosition = -1;
    }

    public ProvisionFailedObserver(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}
