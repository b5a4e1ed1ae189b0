/*
 * Fills the language adapter with each new list and preselects the entry that matches the
 * activity's current locale, or none.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangAdapter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Locale;

/**
 * support language list
 */
public final class LangListObserver implements Observer {
    public final Akeeta_ModifyLangActivity activity;

    public LangListObserver(Akeeta_ModifyLangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object data) {
        // setList runs first, so getItemCount and getItem below read the new list.
        List<Akeeta_LangModel> langModelList = (List<Akeeta_LangModel>) data;
        activity.langAdapter.setList(langModelList);
        Akeeta_ModifyLangAdapter langAdapter = activity.langAdapter;
        Locale currentLocale = activity.currentLocale;
        // Stays -1 when nothing matches by locale or language, or when the list is empty, which
        // leaves no row selected.
        int selectedPosition = -1;
        // An exact locale match wins; otherwise the last item with the same language is taken
        for (int position = 0; position < langAdapter.getItemCount(); position++) {
            // Example with language matches at positions 0 and 1 and an exact match only at 2:
            // position 0 sets 0, position 1 sets 1, position 2 sets 2 and breaks. With no exact
            // match, language matches at 0 and 1 leave 1.
            if (langAdapter.isSameLocale(currentLocale, ((Akeeta_LangModel) langAdapter.getItem(position)).getLocale())) {
                selectedPosition = position;
                break;
            }
            Locale itemLocale = ((Akeeta_LangModel) langAdapter.getItem(position)).getLocale();
            if (TextUtils.equals(currentLocale.getLanguage(), itemLocale.getLanguage())) {
                selectedPosition = position;
            }
        }
        langAdapter.setSelectedPosition(selectedPosition);
    }
}
