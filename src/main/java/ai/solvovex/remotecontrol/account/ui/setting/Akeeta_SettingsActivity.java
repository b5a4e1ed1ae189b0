/*
 * Shows the account settings screen with password change, a persisted switch for light parameters,
 * an optional language row, logout and account deletion. The switch is read from and written to
 * the SP_NAME_REMOTE_CONTROL_DATA preferences under KEY_SHOW_LIGHT_PARAMS, through a lazily
 * created PreferenceHelper. Clicks on logout, delete account and language all go to onClick, which
 * tells them apart by view identity.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivitySettingsBinding;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import app.settings.handlers.ForgetPasswordClickListener;
import app.settings.handlers.LogoutDialogListener;
import app.settings.handlers.SettingsCloseListener;
import app.settings.handlers.SettingsDialogInitializer;
import app.ui.util.AppDataUtils;
import app.prefs.PreferenceHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

public class Akeeta_SettingsActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivitySettingsBinding> implements View.OnClickListener {

    public static final int DEFAULT_FLAG;
    public PreferenceHelper preferenceHelper;

    static {
        DEFAULT_FLAG = 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
    }


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new SettingsCloseListener(this));
        binding.changePwd.setOnClickListener(ForgetPasswordClickListener.INSTANCE);
        // Created lazily. Because the field is public, a helper assigned before initView is kept.
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceHelper(this, "SP_NAME_REMOTE_CONTROL_DATA");
        }
        boolean showLightParams = preferenceHelper.preferences.getBoolean("KEY_SHOW_LIGHT_PARAMS", false);
        // The stored state is applied before the change listener is attached below, so restoring
        // it does not write back to preferences.
        binding.showLightParams.setChecked(showLightParams);


        if (AppDataUtils.supportsLanguageSelection()) {
            binding.selectLanguage.setVisibility(View.VISIBLE);
            Locale locale = AppDataUtils.getAppLocale(MainApplication.instance);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String[] languages = MainApplication.instance.getResources().getStringArray(R.array.languages);
            String desc;
            // Only the language code picks the label: "zh" gives languages[0], and "en" or any
            // other code gives languages[2]. languages[1] is never chosen, and the array must hold
            // at least three entries or indexing throws.
            switch (language) {
                case "zh":
                    desc = languages[0];
                    break;
                case "en":
                    desc = languages[2];
                    break;
                default:
                    desc = languages[2];
                    break;
            }
            binding.selectLanguage.setDetail(desc);
            binding.selectLanguage.setOnClickListener(this);
        } else {
            binding.selectLanguage.setVisibility(View.GONE);
        }

        binding.btnLogout.setOnClickListener(this);
        binding.deleteAccount.setOnClickListener(this);

        binding.showLightParams.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Repeats the lazy creation, since the helper is used again whenever the switch
                // changes. commit() writes synchronously on the main thread.
                if (preferenceHelper == null) {
                    preferenceHelper = new PreferenceHelper(Akeeta_SettingsActivity.this, "SP_NAME_REMOTE_CONTROL_DATA");
                }
                preferenceHelper.editor.putBoolean("KEY_SHOW_LIGHT_PARAMS", isChecked);
                preferenceHelper.editor.commit();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnLogout) {
            CommonDialog dialog = new CommonDialog<>(null, 1, getApplication(), new LogoutDialogListener(Akeeta_SettingsActivity.this));
            // Assigned after construction but before show, so the initializer is in place when the
            // dialog appears.
            dialog.initListener = new SettingsDialogInitializer(dialog);
            dialog.show(getSupportFragmentManager(), "logout");
        } else if (v == binding.deleteAccount) {
            ARouter.getInstance().build("/register/unregister").navigation();
        } else if (v == binding.selectLanguage) {
            Intent intent = new Intent(MainApplication.instance, Akeeta_ModifyLangActivity.class);
            // Request code 17; onActivityResult only forwards to super, so nothing here acts on
            // the language screen's result.
            startActivityForResult(intent, 17);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }
}
