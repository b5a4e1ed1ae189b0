/*
 * Posts a random number to the modify view model's randomValue LiveData on each click.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyActivity;

import android.view.View;

import java.util.Random;

public final class RandomValueClickListener implements View.OnClickListener {

    public final Akeeta_DeviceModifyActivity activity;

    public RandomValueClickListener(Akeeta_DeviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // nextInt(10) yields 0 to 9 inclusive, so 10 is never posted. A new Random is created on
        // every click.
        activity.viewModel.randomValue.postValue(new Random().nextInt(10));
    }
}
