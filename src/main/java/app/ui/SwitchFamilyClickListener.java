/*
 * Click handler that opens the family switch screen for AppState's current house, passing the
 * house id and name as the familyID and familyName extras. When there is no current house, the
 * click does nothing.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.family.Akeeta_SwitchFamilyActivity;

import android.content.Intent;
import android.view.View;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

public class SwitchFamilyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwitchFamilyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The house is read at click time, so the screen always gets the house that is current
        // when the user taps.
        ArgHouseInfo item = AppState.getInstance().currentHouse;
        if (item != null) {
            MainActivity mainActivity = activity;
            String houseId = item.getHouseId();
            String name = item.getName();
            Intent intent = new Intent(MainApplication.instance, Akeeta_SwitchFamilyActivity.class);
            intent.putExtra("familyID", houseId);
            intent.putExtra("familyName", name);
            // The screen is started for a result with request code 16, so its outcome comes back
            // to MainActivity.onActivityResult under that code.
            mainActivity.startActivityForResult(intent, 16);
        }

    }

}
