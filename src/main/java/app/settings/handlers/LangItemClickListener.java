/*
 * Makes a tap on a language row select that row in the adapter.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangAdapter;

import android.view.View;

/**
 * Language item click implementation
 */
public class LangItemClickListener implements View.OnClickListener {
    public final Akeeta_ModifyLangAdapter adapter;
    /**
     * The position is captured when the listener is made, so a listener must be rebuilt whenever
     * its row is bound to a new position.
     */
    public final int position;

    public LangItemClickListener(Akeeta_ModifyLangAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
    }
}
