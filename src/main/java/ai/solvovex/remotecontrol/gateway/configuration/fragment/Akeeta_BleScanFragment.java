/*
 * Shows the scanning step: a square radar view sized from the screen width, a help link that swaps
 * in the scan help screen, and a retry button. initData must run before initView, because it
 * fetches the activity-scoped view model that initView observes. Device-list and scanning updates
 * go to helper observers that receive this fragment.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanBinding;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.device.gatewayconfig.BleScanBackClick;
import app.device.gatewayconfig.BleScanObserver;
import app.device.gatewayconfig.BleScanRadarObserver;
import app.device.gatewayconfig.BleScanRetryClick;

import com.blankj.utilcode.util.ScreenUtils;

public class Akeeta_BleScanFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentBleScanBinding> {

    public Akeeta_BleDeviceViewModel viewModel;
    public static final int DEFAULT_ID = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_scan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(Akeeta_BleDeviceViewModel.class);
        // The side length is the screen width minus 90dp, e.g. a 1080px-wide screen at density 3
        // gives 1080 - 270 = 810px.
        int radarWH = ScreenUtils.getScreenWidth()
                - dp2px(90.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.radarScanView.getLayoutParams();
        layoutParams.width = radarWH;
        layoutParams.height = radarWH;
        binding.radarScanView.setLayoutParams(layoutParams);
        // The radar starts hidden and stopped when the screen is set up.
        binding.radarScanView.setVisibility(View.GONE);
        binding.radarScanView.stopScan();
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new BleScanBackClick(this));
        binding.tvScanTipsHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be Akeeta_BleDeviceActivity. The help screen
                // replaces whatever is in fragment_container, and no back-stack entry is added.
                Akeeta_BleDeviceActivity manageBase =
                        (Akeeta_BleDeviceActivity) getActivity();
                manageBase.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        Akeeta_BleScanHelpFragment.class, null).commit();
            }
        });
        viewModel.deviceListLiveData.observe(this, new BleScanObserver(this));
        binding.nextButton.setOnClickListener(new BleScanRetryClick(this));
        viewModel.scanningLiveData.observe(this, new BleScanRadarObserver(this));
    }
}
