/*
 * Hosts the device-guide screen routed at /device/guide. It takes Wi-Fi credentials and device
 * data from the launching intent, shows a step fragment for the connection mode, and loads the
 * product guide into the view model's LiveData. The guide is read from a cache first and fetched
 * remotely only when the cache yields nothing, and a fetched result is written back to the cache.
 * navigateByMode later forwards the same intent data to the screen that matches a mode, and a
 * PopStackEvent closes the activity.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceModeBinding;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.core.ui.gateway.configuration.ToolbarNavigationListener;
import product.guide.source.ErrorResponseMapper;
import product.guide.source.GuideCacheReader;
import product.guide.source.GuideCacheWriter;
import product.guide.source.GuideDataSource;
import product.guide.source.GuideFetchSource;
import product.guide.source.GuideSourceHolder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/device/guide")
public class Akeeta_DeviceModeActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceModeViewModel, ActivityDeviceModeBinding> {

    @Autowired(name = "wifiName")
    public String wifiName;

    @Autowired(name = "password")
    public String password;

    @Autowired(name = "templateId")
    public int templateId;

    @Autowired(name = "fromWhich")
    public int fromWhich;

    @Autowired(name = "mode")
    public int mode;

    @Autowired(name = "deviceId")
    public String deviceId;

    @Autowired(name = "productKey")
    public String productKey;

    @Autowired(name = "roomId")
    public int roomId;

    @Autowired(name = "deviceName")
    public String deviceName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_mode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must run first, because it fills mode, templateId, productKey and the other fields
        // that the steps below read.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // A missing mode extra leaves the field at 0, so mode 3 is used instead; for example, an
        // intent with no mode shows the step fragment for mode 3 under the tag "ap".
        if (mode == 0) {
            mode = 3;
        }
        showStepFragment(mode, false);
        EventBus.getDefault().register(this);
        // Observers see a loading state before either guide source responds.
        viewModel.guideLiveData.postValue(ResponseModel.ofLoading());
        GuideSourceHolder repository = viewModel.repository;
        String language = ArgSessionManager.sharedInstance().systemSettings.languageType.getValue();
        // The cache lookup is keyed by template id, product key and the current language type.
        ObservableCreate cachedGuide = new ObservableCreate<>(new GuideCacheReader(repository, templateId, productKey, language));
        GuideDataSource dataSource = repository.dataSource;
        // The fetched guide is passed through GuideCacheWriter under the same key, and
        // ErrorResponseMapper turns any error into a response, so this chain ends with a value
        // instead of an error.
        Observable remoteGuide = new ObservableCreate<>(new GuideFetchSource(dataSource, templateId, productKey))
                .map(new GuideCacheWriter(templateId, productKey, language))
                .onErrorReturn(ErrorResponseMapper.INSTANCE);
        Consumer<ResponseModel> onGuide = viewModel.guideLiveData::postValue;
        // only the first result of the two sources is posted
        viewModel.disposables.add(Observable.concat(cachedGuide, remoteGuide).firstElement().subscribe(onGuide));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, true, new ToolbarNavigationListener(this));
    }

    /**
     *  Opens the configuration screen that belongs to the given connection mode.
     *
     * @param inputMode The connection mode; modes without a screen are ignored.
     */
    public void navigateByMode(int inputMode) {
        // The mode is stored even when it has no target screen and nothing is opened.
        this.mode = inputMode;
        // single is true when wifiName is null or empty.
        final boolean single = TextUtils.isEmpty(wifiName);
        final String url;
        boolean isMesh = false;
        switch (this.mode) {
            case 1:
                url = "/device/progress";
                break;
            case 2:
                url = "/device/slow_flash";
                break;
            // Modes 3 and 7 share the BLE scan screen without mesh, while mode 6 opens the same
            // screen with isMesh set to true.
            case 3:
            case 7:
                url = "/device/ble_scan";
                break;
            case 6:
                url = "/device/ble_scan";
                isMesh = true;
                break;
            default:
                url = null;
                break;
        }
        // Modes other than 1, 2, 3, 6 and 7, such as 0 or 4, open nothing.
        if (url == null) return;
        // Every target screen gets the same set of extras, and type is always 0.
        ARouter.getInstance().build(url)
                .withInt("mode", this.mode)
                .withInt("type", 0)
                .withString("deviceId", deviceId)
                .withString("productKey", productKey)
                .withString("wifiName", wifiName)
                .withString("password", password)
                .withInt("fromWhich", fromWhich)
                .withBoolean("single", single)
                .withBoolean("isMesh", isMesh)
                .withInt("roomId", roomId)
                .withString("deviceName", deviceName)
                .navigation();
    }

    /**
     *  Shows the step fragment for the given connection mode in the activity's container.
     *
     * @param mode The connection mode.
     * @param animated If true, animations will be applied during the fragment transition.
     */
    public void showStepFragment(int mode, boolean animated) {
        this.mode = mode;

        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            // Mode 1 enters from the left and every other mode enters from the right, with the pop
            // animations mirrored.
            if (mode == 1) {
                transaction.setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                );
            } else {
                transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                );
            }
        }
        // The tag is "smart" for mode 1 and "ap" for every other mode.
        String modeTag = mode == 1 ? "smart" : "ap";
        // replace removes the previous step fragment from the container. commitAllowingStateLoss
        // lets the commit run even after the activity state has been saved, at the cost of losing
        // that change if the state is restored.
        transaction.replace(R.id.fl_container, Akeeta_DeviceModeFragment.class, bundle, modeTag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopStackEvent event){
        // Pop states 0 and 1 both close this screen.
        if (event.getPopState() == 1 || event.getPopState() == 0) {
            finish();
        }
    }
}
