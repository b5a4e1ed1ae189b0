/*
 * Nickname editor reached by the /account/modify_nick route: it fills the text field from the
 * nickName extra, wires the toolbar's close and option buttons to their listeners, and hands the
 * view model's responseLiveData answers to ModifyNickObserver.
 */
package ai.solvovex.remotecontrol.user;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityModifyNickBinding;

import android.os.Bundle;

import app.user.ui.ModifyNickClickListener;
import app.user.ui.ModifyNickCloseListener;
import app.user.ui.ModifyNickObserver;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Edits the nickname handed in as "nickName"; saving it closes the screen with RESULT_OK.
 */
@Route(path = "/account/modify_nick")
public class Akeeta_ModifyNickActivity extends BoneImmersiveMvvmActivity<Akeeta_ModifyNickViewModel, ActivityModifyNickBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    public void initData(Bundle bundle) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // Opened without extras, the field stays empty instead of failing.
        if (bundle != null) {
            binding.userNick.setText(bundle.getString("nickName"));
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifyNickCloseListener(this));
        binding.tbToolbar.setOptionOnClickListener(new ModifyNickClickListener(this));
        // With this activity as owner, updates stop once it is destroyed.
        viewModel.responseLiveData.observe(this, new ModifyNickObserver(this));
    }
}
