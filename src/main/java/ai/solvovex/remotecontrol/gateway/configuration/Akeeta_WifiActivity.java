/*
 * Runs the Wi-Fi step of device setup at /device/wifiSetting. It checks that location services and
 * the fine-location permission are available, watches the phone's Wi-Fi state and collects the
 * network password. onResume repeats these checks each time the screen returns and registers the
 * Wi-Fi receiver once permission is granted. The listener classes set up in initView handle input,
 * while checkWifiState, showDialog and navigateToGuide hold the dialog and navigation logic.
 * navigateToGuide saves the credentials and opens /device/guide with the device data received
 * here, and onDestroy undoes the registrations.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityWifiBinding;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.core.ui.gateway.configuration.DialogInitListener;
import app.core.ui.gateway.configuration.KeyboardChangedListener;
import app.core.ui.gateway.configuration.LocationDialogInitListener;
import app.core.ui.gateway.configuration.NextButtonListener;
import app.core.ui.gateway.configuration.PermissionResultConsumer;
import app.core.ui.gateway.configuration.WifiIconClickListener;
import app.core.ui.gateway.configuration.WifiStateObserver;
import app.core.ui.gateway.configuration.WifiToolbarListener;
import app.dialog.LocationDialogHandler;
import app.prefs.PreferenceHelper;
import app.core.ui.wifi.WifiSettingsNavigator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dorrovo.argracesdk.ble.gatt.utils.WifiUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/device/wifiSetting")
public class Akeeta_WifiActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityWifiBinding> {

    public static final int defaultIndex = 0;
    @Autowired(name = "templateId")
    public int templateId;

    @Autowired(name = "mode")
    public int mode;

    @Autowired(name = "productKey")
    public String productKey;
    @Autowired(name = "roomId")
    public int roomId;

    @Autowired(name = "deviceName")
    public String deviceName;

    /**
     * Created on the first resume without location services, then reused and shown again while
     * they stay off.
     */
    public CommonDialog<String> gpsDialog;
    public RxPermissions permissionHelper;
    public PreferenceHelper wifiStore;
    public WifiSettingsNavigator wifiManager;
    /**
     * Subscriptions started by this screen; onDestroy disposes the ones that are still live.
     */
    public List<Disposable> disposables = new ArrayList<>();
    /**
     * True once wifiManager.register() has run; it stops onResume from registering twice and tells
     * onDestroy whether there is anything to undo.
     */
    public boolean receiverRegistered = false;
    /**
     * Set before the first permission request, so later resumes do not ask again while the
     * permission is still denied.
     */
    public AtomicBoolean permissionRequested = new AtomicBoolean(false);

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // Preferences named WIFI_PASSWORD, opened on the application context; navigateToGuide
        // stores the network name and password here.
        wifiStore = new PreferenceHelper(this.getApplicationContext(), "WIFI_PASSWORD");
        binding.setNextBtnEnable(true);
        wifiManager = new WifiSettingsNavigator(this.getApplication());
        permissionHelper = new RxPermissions(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardChangedListener(this));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new WifiToolbarListener(this));
        binding.wifiInput.setIconOnClickListener(new WifiIconClickListener(this));
        // The observation is tied to this activity's lifecycle, so updates stop when the activity
        // is destroyed.
        wifiManager.stateLiveData.observe(this, new WifiStateObserver(this));
        binding.wifiPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.nextButton.setOnClickListener(new NextButtonListener(this));
    }

    /**
     *  Shows or hides the hint for the current Wi-Fi state and opens a dialog where the user has to act.
     *
     * @param wifiState The current state of the Wi-Fi network. Can be null.
     * @param connected If true and the hint is shown, the user is asked before the guide is opened.
     * @return {@code false} if a dialog was shown, else {@code true}.
     */
    public final boolean checkWifiState(WifiSettingsNavigator.WifiState wifiState, boolean connected) {
        // A null or invalid state always shows the unavailable dialog: result "0" closes the
        // screen and "wifi_settings" opens the system Wi-Fi settings.
        if (wifiState == null || !wifiState.valid) {
            showDialog(R.string.wifi_unavailable_title, R.string.wifi_not_connected, R.string.cancel, new Consumer<String>() {
                @Override
                public void accept(String input) {
                    if (TextUtils.equals("0", input.toString())) {
                        finish();
                    } else if (TextUtils.equals("wifi_settings", input)) {
                        wifiManager.openWifiSettings();
                    }
                }
            });
            return false;
        }
        // For a valid state, the hint text1 is shown while connected and hidden otherwise.
        if (wifiState.connected) {
            binding.text1.setVisibility(View.VISIBLE);
            // With connected true, the user is asked first and the method returns false: result
            // "0" opens the guide and "wifi_settings" opens the Wi-Fi settings.
            if (connected){
                showDialog(R.string.wifi_confirm_title, R.string.go_settings, R.string.wifi_continue, new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        if (TextUtils.equals("0",value.toString())){
                            if (connected){
                                navigateToGuide();
                            }else {
                                binding.setWifiName(wifiState.ssid);
                            }
                        }else {
                            if (TextUtils.equals("wifi_settings", value)) {
                                wifiManager.openWifiSettings();
                            }
                        }

                    }
                });
                return false;
            }

        } else {
            binding.text1.setVisibility(View.GONE);
        }
        // Reached with no dialog shown: the state is either not connected, or connected with the
        // flag false.
        return true;
    }

    /**
     * Dismisses the currently displayed Wi-Fi connection dialog, if one exists.
     */
    public final void dismissDialog() {
        FragmentManager budManager = getSupportFragmentManager();
        DialogFragment dialogFragment = (DialogFragment) budManager.findFragmentByTag("wifi_connection");
        // Only a dialog that is still added to the fragment manager is dismissed; a missing or
        // detached dialog is left alone.
        if (dialogFragment != null) {
            if (dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Displays a common dialog with the given texts after dismissing the previous one.
     *
     * @param title        The string resource ID for the dialog's title.
     * @param content      The string resource ID for the dialog's main content message.
     * @param neutralText  The string resource ID for the neutral button text.
     * @param callback     Receives the result of the dialog. If null, the Wi-Fi settings are opened
     *                     when the result is "wifi_settings".
     */
    public final void showDialog(int title, int content, int neutralText, Consumer<String> callback) {
        // Dismissing first keeps only one dialog under the wifi_connection tag.
        dismissDialog();
        CommonDialog budDialog = new CommonDialog(
                null,
                "wifi_settings",
                1,
                this,
                new CommonDialog.ResultCallback() {
                    @Override
                    public void onResult(Object val) {
                        // The result must be a String, or this cast throws.
                        String result = (String) val;
                        if (callback != null) {
                            callback.accept(result);
                        } else if (TextUtils.equals("wifi_settings", result)) {
                            wifiManager.openWifiSettings();
                        }
                    }
                });
        // Title, content and button text are applied through the init listener rather than through
        // the constructor.
        budDialog.initListener = new DialogInitListener(budDialog, title, neutralText, content);
        budDialog.show(getSupportFragmentManager(), "wifi_connection");
    }


    /**
     * Saves the Wi-Fi credentials and opens the device guide; asks first when the password is empty.
     */
    public final void navigateToGuide() {
        // Both values are read now and captured by the callback, so later edits do not change what
        // is saved.
        String password = binding.wifiPasswordEdit.getText().toString();
        String ssid = binding.getWifiName();
        Consumer<String> callback = new Consumer<String>() {
            @Override
            public void accept(String value) {
                // Any result except "0" saves and navigates. For example, a password "abc" leads
                // to accept(""), and "" differs from "0", so the credentials are saved at once.
                if (!TextUtils.equals("0",value)){
                    wifiStore.saveWifi(ssid, password);
                    // Forwards the credentials together with the product key, template, mode, room
                    // and name that this screen received.
                    ARouter.getInstance().build("/device/guide")
                            .withString("wifiName", ssid)
                            .withString("password", password)
                            .withString("productKey", productKey)
                            .withInt("templateId", templateId)
                            .withInt("mode", mode)
                            .withInt("roomId", roomId)
                            .withString("deviceName", deviceName)
                            .navigation();
                }
            }
        };
        // An empty password must be confirmed through the dialog before the same callback runs.
        if (TextUtils.isEmpty(password)) {
            showDialog(R.string.wifi_empty_password_title, R.string.wifi_continue, R.string.cancel, callback);
        } else {
            callback.accept("");
        }
    }

    @Override
    public void onDestroy() {
        // Only live subscriptions are disposed, so nothing is disposed twice.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        // The receiver is unregistered on the navigator's own context and then cleared, so it is
        // not unregistered again; pending handler messages are removed as well.
        if (this.receiverRegistered) {
            if (this.wifiManager.receiver != null) {
                this.wifiManager.context.unregisterReceiver(this.wifiManager.receiver);
                this.wifiManager.receiver = null;
            }
            this.wifiManager.handler.removeCallbacksAndMessages(null);
            receiverRegistered = false;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopStackEvent event) {
        // Only pop state 0 closes this screen, while the guide screen also closes on 1.
        if (event.getPopState() == 0) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without location services, the dialog is shown and the method returns early, so the
        // permission and Wi-Fi checks wait for a later resume.
        if (!WifiUtils.isGPSServiceOpen(this)) {
            if (gpsDialog == null) {
                gpsDialog = new CommonDialog(
                        getString(R.string.open_location_service),
                        "open_location",
                        1,
                        this,
                        new LocationDialogHandler(this, null));
                gpsDialog.initListener = new LocationDialogInitListener(this);
            }

            // isVisible keeps the same dialog from being shown twice when the screen resumes
            // again.
            if (!gpsDialog.isVisible()) {
                gpsDialog.show(getSupportFragmentManager(), "open_location");
            }
            return;
        }

        // With permission granted, the receiver is registered once and the Wi-Fi state is
        // refreshed on every resume.
        if (permissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            if (!receiverRegistered) {
                wifiManager.register();
                receiverRegistered = true;
            }
            wifiManager.refreshWifiState();
        } else if (!permissionRequested.get()) {
            permissionRequested.set(true);
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
            Disposable permissionDisposable = permissionHelper.request(permissions)
                    .subscribe(new PermissionResultConsumer(this));
            disposables.add(permissionDisposable);
        }
    }

}
