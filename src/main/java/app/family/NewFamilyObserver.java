package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_NewFamilyActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

/**
 * Hands each creation response to a new NewFamilyCallback2. The posted value must be a
 * ResponseModel, or the cast throws.
 */
public final class NewFamilyObserver implements Observer {
    public final Akeeta_NewFamilyActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_NewFamilyActivity akeeta_NewFamilyActivity = this.activity;
        ((ResponseModel) obj).handle(new NewFamilyCallback2(akeeta_NewFamilyActivity));
    }

    public NewFamilyObserver(Akeeta_NewFamilyActivity akeeta_NewFamilyActivity) {
        this.activity = akeeta_NewFamilyActivity;
    }
}
