/*
 * Lets a group check box ask the adapter's shared before-check listener whether a check may go
 * ahead.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeGroupControlAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

/**
 * See    : 群组复选 委托回调
 */
public final class GroupCheckDelegate implements LogoCheckBox.BeforeCheckListener {
    public final HomeGroupControlAdapter adapter;

    public GroupCheckDelegate(HomeGroupControlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onBeforeCheck() {
        LogoCheckBox.BeforeCheckListener listener = adapter.beforeCheckListener;
        return listener == null || listener.onBeforeCheck();
    }
}
