/*
 * Tab setup strategy for TabLayoutMediator that names each tab after the room at the same position
 * in the home adapter's room list.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final MainActivity activity;

    public TabTitleConfigurator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position must fall within rooms, so the list has to match the pager's item count, or
        // get() throws.
        tab.setText(activity.homeAdapter.rooms.get(position).getName());
    }
}
