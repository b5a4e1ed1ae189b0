/*
 * Stores the language screen as a selection listener for its adapter; it adds no methods of its
 * own to that interface.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangAdapter;

/**
 * Modify language selection listener
 */
public final class LangAdapterListener implements Akeeta_ModifyLangAdapter.SelectionListener {
    public final Akeeta_ModifyLangActivity activity;

    public LangAdapterListener(Akeeta_ModifyLangActivity activity) {
        this.activity = activity;
    }

}
