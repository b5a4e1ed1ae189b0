/*
 * Observer that hands the user carried by each ResponseModel to MainActivity.bindUserInfo.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.ArgUser;

public class LoggedInUserObserver implements Observer<ResponseModel> {

    public final MainActivity activity;

    public LoggedInUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ResponseModel t) {
        MainActivity activity = this.activity;
        // The cast expects getData() to hold an ArgUser. Any other payload throws
        // ClassCastException, and a null payload is passed on as null.
        activity.bindUserInfo((ArgUser) t.getData());
    }

}
