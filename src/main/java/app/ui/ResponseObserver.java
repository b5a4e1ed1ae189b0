/*
 * Observer that hands each response model to a new update-check callback bound to the activity,
 * creating one callback per change.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class ResponseObserver implements Observer<ResponseModel> {
    public final MainActivity activity;

    public ResponseObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ResponseModel responseModel) {
        responseModel.handle(new UpdateCheckCallback(this.activity));
    }
}
