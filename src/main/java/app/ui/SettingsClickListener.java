/*
 * Click handler that starts the settings activity from MainActivity.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;

        // The intent is built with the application context but started from the activity, so the
        // new screen joins the activity's task and needs no new-task flag.
        mainActivity.startActivity(
                new Intent(MainApplication.instance, Akeeta_SettingsActivity.class));
    }
}
