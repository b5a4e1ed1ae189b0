/*
 * Hosts BLE device discovery in a single fragment container and is reached through the
 * /device/ble_scan route. initData injects the route extras and copies them into the view model,
 * then either shows a supplied device list (auto-discovery) or starts a scan. initView binds
 * observers to the device list and Bluetooth-state LiveData. When Bluetooth is off, showBleDialog
 * asks the user to turn it on with request code 0x10, and that result either restarts the scan or
 * shows the dialog again. A PopStackEvent from EventBus closes the screen.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityBleDeviceBinding;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.gateway.ble.device.LoadingStateObserver;
import app.gateway.ble.device.ResponseObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/device/ble_scan")
public class Akeeta_BleDeviceActivity extends BoneImmersiveMvvmActivity<Akeeta_BleDeviceViewModel, ActivityBleDeviceBinding> {
   /**
    * These fields are filled from intent extras by the ARouter injector in initData, and the
    * defaults apply when an extra is absent.
    */
   @Autowired(name = "single")
   public boolean single = false;
   @Autowired(name = "wifiName")
   public String wifiName;
   @Autowired(name = "password")
   public String password;
   @Autowired(name = "isMesh")
   public boolean isMesh = false;
   @Autowired(name = "isAutoDiscovery")
   public boolean isAutoDiscovery = false;
   @Autowired(name = "meshDeviceList")
   public ArrayList<BleDeviceModel> meshDeviceList;
   @Autowired(name = "roomId")
   public int roomId;
   @Autowired(name="deviceName")
   public String deviceName;

   @Override
   public int getLayoutId() {
        return R.layout.activity_ble_device;
    }

   @Override
   public void initData(Bundle savedInstanceState) {
        // This must run first, because the lines below copy the injected extras into the view
        // model.
        ARouter.getInstance().inject(this);
       setImmersiveStatusBar(true, getResColor(android.R.color.white));
       // Registered here and unregistered in onDestroy, so onEvent fires only while the activity
       // exists.
       EventBus.getDefault().register(this);
        viewModel.single = single;
        viewModel.wifiName = wifiName;
        viewModel.password = password;
        viewModel.meshMode = isMesh;
        viewModel.roomId = roomId;
        viewModel.deviceName = deviceName;
        // 自动发现时直接展示传入的设备列表
        if (isAutoDiscovery) {
            // A null extra keeps whatever list the view model already holds; the list is posted
            // only when non-empty, but the list fragment is shown either way.
            if (meshDeviceList != null) {
                viewModel.meshDevices = meshDeviceList;
            }
            if (viewModel.meshDevices != null && !viewModel.meshDevices.isEmpty()) {
                viewModel.deviceListLiveData.postValue(ResponseModel.ofSuccess(viewModel.meshDevices));
            }
            showDeviceListFragment();
        } else {
            viewModel.startScan();
        }
    }

    @Override
   public void initView() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.deviceListLiveData.observe(this,
            new ResponseObserver(this));
        viewModel.bluetoothEnabledLiveData.observe(this,
            new LoadingStateObserver(this));
    }

    /**
     * Replaces whatever fragment is in the container with the device list, without adding a
     * back-stack entry.
     */
    public void showDeviceListFragment() {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container,
                Akeeta_BleDeviceListFragment.class, null)
            .commit();
    }

    /**
     * Apart from closing the activity, this only writes debug log lines.
     */
    @Override public void finish() {
        super.finish();
        if (viewModel.meshMode) {
           LogUtils.dTag("Dana", "mesh stop scan.");
        }
       LogUtils.dTag("Dana", "finish");
    }

    public final void showBleDialog() {
        CommonDialog<String> dialog =
            new CommonDialog<String>(null, null, 1, this, new CommonDialog.ResultCallback<String>() {
                @Override
                public void onResult(String result) {
                    // A result of "0" closes the screen; any other result asks the system to
                    // enable Bluetooth with request code 0x10, which onActivityResult handles.
                    if (TextUtils.equals(result, "0")) {
                        finish();
                    } else {
                        BleManager.enableForActivity(Akeeta_BleDeviceActivity.this, 0x10);
                    }
                }
            });
        dialog.initListener = () -> {
            dialog.setTitleText(R.string.dialog_tips);
            dialog.setTipText(getString(R.string.open_ble_msg));
            dialog.setCancelText(R.string.cancel);
            dialog.setConfirmText(R.string.dialog_sure);
            dialog.setConfirmTextColor(getResColor(R.color.color_838890));
            dialog.forceCancelCallback = true;
            dialog.setCancelable(false);
        };
        dialog.show(getSupportFragmentManager(), "open_ble");
    }

    public void showLightSelectFragment() {
        // Skips the replace when the selection fragment is already shown, so repeated calls do not
        // recreate it.
        if (getSupportFragmentManager().findFragmentById(
            R.id.fragment_container) instanceof Akeeta_BleLightListSelectFragment)
            return;

        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container,
                Akeeta_BleLightListSelectFragment.class, null)
            .commit();
    }

    /**
     * Uses the same replace pattern for the scan fragment, with no back-stack entry.
     */
    public void showScanFragment() {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, Akeeta_BleScanFragment.class, null)
            .commit();
    }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // resultCode -1 is Activity.RESULT_OK. Any other code means Bluetooth stayed off and the
       // prompt shows again; success restarts the scan.
       if (requestCode == 0x10) {
            if (resultCode != -1) {
                showBleDialog();
            } else {
                viewModel.startScan();
            }
        }
    }

    @Override
   public void onDestroy() {
        super.onDestroy();
       EventBus.getDefault().unregister(this);
    }

   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopStackEvent event) {
        // Pop states 0, 1 and 2 all close the activity, and any other state is ignored.
        if (event.getPopState() == 0) {
            finish();
        } else if (event.getPopState() == 2 || event.getPopState() == 1) {
            finish();
        }
    }
}
