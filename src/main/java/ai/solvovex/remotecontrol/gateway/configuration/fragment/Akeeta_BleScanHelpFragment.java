/*
 * Static help screen for BLE scanning; its only behaviour is the toolbar back action, handled by a
 * ScanHelpClickListener that receives this fragment.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanHelpBinding;

import app.device.gatewayconfig.ScanHelpClickListener;

public class Akeeta_BleScanHelpFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBleScanHelpBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_scan_help;
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new ScanHelpClickListener(this));
    }
}
