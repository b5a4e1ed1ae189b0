/*
 * Language picker screen: a vertical list of the languages from AppDataUtils. The toolbar's save
 * option is enabled only when the highlighted language differs from the one in use. initData
 * builds the list, posts the language data to the view model and works out the current locale.
 * initView wires the adapter's selection listener, the list observer and the save click handler.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityModifyListViewBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.handlers.LangAdapterListener;
import app.settings.handlers.LangApplyClickListener;
import app.settings.handlers.LangListObserver;
import app.settings.handlers.ModifyLangCloseListener;
import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;
import java.util.Locale;

public class Akeeta_ModifyLangActivity extends BoneImmersiveMvvmActivity<Akeeta_ModifyLangViewModel,
        ActivityModifyListViewBinding> {
    /**
     * Also reached by the adapter, through this activity, when a row is selected.
     */
    public Akeeta_ModifyLangAdapter langAdapter;
    /**
     * Locale the app is using when the screen opens; rows are compared against it to decide
     * whether saving is possible.
     */
    public Locale currentLocale;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_list_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        binding.tbToolbar.setTitle(R.string.select_language);
        binding.tbToolbar.setOptionText(R.string.save);

        // 配置 RecyclerView
        langAdapter = new Akeeta_ModifyLangAdapter();
        binding.listView.setAdapter(langAdapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration didItemDecoration = new DividerItemDecoration(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL);
        didItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider_language));
        binding.listView.addItemDecoration(didItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);

        // 获取当前语言
        List<Akeeta_LangModel> langArray = AppDataUtils.getLanguages();
        // postValue delivers later on the main thread, and LiveData keeps the value, so
        // LangListObserver attached in initView receives the list.
        viewModel.langList.postValue(langArray);

        // The saved locale is a string of language and country joined by '$', e.g. "en$US"; an
        // empty value falls back to the app's locale.
        String localeString = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
        if (TextUtils.isEmpty(localeString)) {
            currentLocale = AppDataUtils.getAppLocale(MainApplication.instance);
        } else {
            // '$' is escaped because split takes a regular expression. Anything that does not
            // split into exactly two parts, such as "en", also falls back to the app locale.
            String[] languageAndCountry = localeString.split("\\$");
            if (languageAndCountry.length != 2) {
                currentLocale = AppDataUtils.getAppLocale(MainApplication.instance);
            } else {
                currentLocale = new Locale(languageAndCountry[0], languageAndCountry[1]);
            }
        }
        // Save starts disabled until a different language is selected.
        setOptionVisible(false);

        Log.d("LANG-AA", "init: " + currentLocale.getCountry() + "<>" + currentLocale.getLanguage());
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifyLangCloseListener(this));
        langAdapter.listener = new LangAdapterListener(this);
        viewModel.langList.observe(this, new LangListObserver(this));
        binding.tbToolbar.setOptionOnClickListener(new LangApplyClickListener(this));
    }

    public final void setOptionVisible(boolean enable) {
        if (enable) {
            binding.tbToolbar.enableOptions();
        } else {
            binding.tbToolbar.disableOptions();
        }
    }
}
