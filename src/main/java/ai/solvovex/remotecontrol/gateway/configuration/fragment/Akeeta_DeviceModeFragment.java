package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModeBinding;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_DeviceModeActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.device.gatewayconfig.ModeNextClickListener;
import app.device.gatewayconfig.ModeResponseObserver;
import app.device.gatewayconfig.ModeSelectClickListener;

/**
 * One pairing step of the guide screen: the product's guide for the connection mode, a tick that
 * confirms it was followed, and Next, enabled only while ticked.
 */
public class Akeeta_DeviceModeFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModeBinding> {

    public static final int DEFAULT_ID = 0;

    /** The connection mode the activity passed ("mode"). */
    public int mode;

    /** The guide picks its entry by the same mode, so this holds the same value. */
    public int templateId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_mode;
    }

    @Override
    public void initData(@Nullable Bundle arguments) {
        mode = arguments == null ? 0 : arguments.getInt("mode");
        templateId = mode;
    }

    @Override
    public void initView() {
        binding.nextButton.setEnabled(false);
        binding.checkboxText.setOnClickListener(new ModeSelectClickListener(this));
        binding.nextButton.setOnClickListener(new ModeNextClickListener(this));
        ((Akeeta_DeviceModeActivity) getActivity()).viewModel.guideLiveData.observe(getViewLifecycleOwner(), new ModeResponseObserver(this));
    }
}
