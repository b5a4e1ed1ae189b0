/*
 * Lets a standalone item's check box ask the adapter's shared before-check listener whether a
 * check may go ahead.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeGroupControlAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

/**
 * See    : 独立项目复选框 委托回调
 */
public final class ItemCheckDelegate implements LogoCheckBox.BeforeCheckListener {
    public final HomeGroupControlAdapter adapter;

    public ItemCheckDelegate(HomeGroupControlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onBeforeCheck() {
        LogoCheckBox.BeforeCheckListener listener = adapter.beforeCheckListener;
        return listener == null || listener.onBeforeCheck();
    }
}
