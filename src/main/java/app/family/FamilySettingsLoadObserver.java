/*
 * Passes each value posted to the observed LiveData, cast to ResponseModel, to a new
 * FamilySettingsLoadCallback for the settings activity. Each emission gets its own callback, and a
 * value of another type fails the cast.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class FamilySettingsLoadObserver implements Observer {
    public final Akeeta_FamilySettingsActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_FamilySettingsActivity akeeta_FamilySettingsActivity = this.activity;
        ((ResponseModel) obj).handle(new FamilySettingsLoadCallback(akeeta_FamilySettingsActivity));
    }

    public FamilySettingsLoadObserver(Akeeta_FamilySettingsActivity akeeta_FamilySettingsActivity) {
        this.activity = akeeta_FamilySettingsActivity;
    }
}
