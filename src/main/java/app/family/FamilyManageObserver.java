/*
 * Turns each value posted to the observed LiveData into screen updates. It casts the value to
 * ResponseModel and lets it dispatch to a new FamilyManageLoadCallback for the activity; a value
 * of any other type fails the cast.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilyManageActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class FamilyManageObserver implements Observer {
    public final Akeeta_FamilyManageActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_FamilyManageActivity akeeta_FamilyManageActivity = this.activity;
        ((ResponseModel) obj).handle(new FamilyManageLoadCallback(akeeta_FamilyManageActivity));
    }

    public FamilyManageObserver(Akeeta_FamilyManageActivity akeeta_FamilyManageActivity) {
        this.activity = akeeta_FamilyManageActivity;
    }
}
