/*
 * Passes each value posted to the observed LiveData, cast to ResponseModel, to a new
 * SwitchFamilyCallback for the switch activity. Each emission gets its own callback, and a value
 * of another type fails the cast.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_SwitchFamilyActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class SwitchFamilyResultObserver implements Observer {
    public final Akeeta_SwitchFamilyActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_SwitchFamilyActivity akeeta_SwitchFamilyActivity = this.activity;
        ((ResponseModel) obj).handle(new SwitchFamilyCallback(akeeta_SwitchFamilyActivity));
    }

    public SwitchFamilyResultObserver(Akeeta_SwitchFamilyActivity akeeta_SwitchFamilyActivity) {
        this.activity = akeeta_SwitchFamilyActivity;
    }
}
