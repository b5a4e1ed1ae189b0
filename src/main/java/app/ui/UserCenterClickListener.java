/*
 * Click handler that opens the user center activity from MainActivity.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.content.Intent;
import android.view.View;

public class UserCenterClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UserCenterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent uses the application context but is started from the activity, so the screen
        // opens in the activity's task without a new-task flag.
        activity.startActivity(new Intent(MainApplication.instance, Akeeta_UserCenterActivity.class));
    }
}
