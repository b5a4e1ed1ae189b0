package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangAdapter;

import android.view.View;

import com.blankj.utilcode.util.LanguageUtils;
import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.Locale;

/**
 * Apply new language
 */
public final class LangApplyClickListener implements View.OnClickListener {
    public final Akeeta_ModifyLangActivity activity;

    public LangApplyClickListener(Akeeta_ModifyLangActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View v) {
        Akeeta_ModifyLangAdapter langAdapter = activity.langAdapter;
        // LangListObserver leaves selectedPosition at -1 when nothing matches; there is nothing to
        // apply then.
        if (langAdapter.selectedPosition < 0) {
            return;
        }
        Akeeta_LangModel langModel = langAdapter.getItem(langAdapter.selectedPosition);
        Locale selectedLocale = langModel.getLocale();
        // The session's language type is set before applyLanguage recreates MainActivity (and every
        // other open screen) in the new language, so the new value is in place when it starts.
        ArgSessionManager.sharedInstance().getSystemSettings().languageType = langModel.getLanguageType();
        LanguageUtils.applyLanguage(selectedLocale, false);
        activity.finish();
    }
}
