/*
 * Click handler that toggles the start-side drawer of the activity's drawer layout, opening it
 * when it is closed and closing it when it is open.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;

public class DrawerToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = this.activity;
        // START is relative, so the drawer sits on the left or right edge depending on the layout
        // direction.
        if(!activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            activity.binding.drawerLayout.openDrawer(Gravity.START);
        }else{
            activity.binding.drawerLayout.closeDrawer(Gravity.START);
        }
    }

}
