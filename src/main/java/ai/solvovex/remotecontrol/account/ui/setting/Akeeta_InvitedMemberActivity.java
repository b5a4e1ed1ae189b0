/*
 * Screen for editing an invited member's nickname and user name, with the starting values arriving
 * as route extras. The two text fields feed the nickName and userName fields, and every change
 * re-evaluates whether the toolbar's option button is enabled. The view model's saveResult is
 * observed for the outcome.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityInvitedMemberBinding;

import android.os.Bundle;
import android.text.TextUtils;

import app.settings.handlers.HouseShareQrClickListener;
import app.settings.handlers.InvitedMemberCloseListener;
import app.settings.handlers.InvitedMemberObserver;
import app.common.main.widget.SimpleTextWatcher;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/family/InvitedMember")
public class Akeeta_InvitedMemberActivity extends
        BoneImmersiveMvvmActivity<Akeeta_InvitedMemberViewModel, ActivityInvitedMemberBinding> {

    @Autowired
    public String nickName;
    @Autowired
    public String userName;
    @Autowired
    public String houseId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection comes first so the prefill checks below see the route extras.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));

        if (!TextUtils.isEmpty(nickName)) {
            binding.etNickName.setText(nickName);
        }
        if (!TextUtils.isEmpty(userName)) {
            binding.etUserName.setText(userName);
        }
        // Sets the option's initial state from the injected values, before any typing.
        updateSaveButton();
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new InvitedMemberCloseListener(this));
        binding.tbToolbar.setOptionOnClickListener(new HouseShareQrClickListener(this));

        binding.etNickName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the field in step with the text so that updateSaveButton judges what is on
                // screen.
                nickName = s.toString();
                updateSaveButton();
            }
        });
        binding.etUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userName = s.toString();
                updateSaveButton();
            }
        });

        // InvitedMemberObserver reacts to save results posted to the view model.
        viewModel.saveResult.observe(this, new InvitedMemberObserver(this));
    }

    public final void updateSaveButton() {
        // Both values must be non-empty: nickname "Ann" with an empty user name leaves the option
        // disabled.
        boolean canSave = !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userName);
        if (canSave) {
            binding.tbToolbar.enableOptions();
        } else {
            binding.tbToolbar.disableOptions();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invited_member;
    }
}
