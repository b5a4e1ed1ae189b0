/*
 * Scans QR codes from the camera or from a picked gallery image, then routes on the decoded text.
 * A share-device code returns an account to the caller, an add-device code opens Wi-Fi setup with
 * a template id, and a share-house code opens the invited-member screen. The routing flags and
 * houseId come from ARouter injection in initData, which must run before the toolbar title is
 * chosen. Camera and gallery results both end in onScanQRCodeSuccess. Rx subscriptions are
 * collected in disposables and disposed in onDestroy.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityScanQrBinding;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.settings.handlers.BitmapLoader;
import app.settings.handlers.CameraStartConsumer;
import app.settings.handlers.ErrorToEmptyFunction;
import app.settings.handlers.FlashlightToggleClickListener;
import app.settings.handlers.QrDecodeFunction;
import app.settings.handlers.ReadStoragePermissionClickListener;
import app.settings.handlers.ScanCloseListener;
import app.settings.handlers.ScanErrorConsumer;
import app.settings.handlers.ScanLoadingConsumer;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mobile.auth.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

@Route(path = "/scan/qr")
public class Akeeta_ScanQrActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityScanQrBinding> implements QRCodeView.b {
    public static final int DEFAULT_FLAG;
    /**
     * Request code that onActivityResult treats as a picked image; results with any other code are
     * ignored.
     */
    private static final int PHOTO_REQUEST_GALLERY = 0x99;
    /**
     * Holds subscriptions from onStart and from gallery decoding so onDestroy can dispose the live
     * ones. onStart adds one on every start, so the list grows across stop/start cycles until
     * destroy.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();
    public RxPermissions rxPermissions;

    /**
     * Whether the torch is on; only the flashlight switch reads and toggles it.
     */
    public boolean flashlightOn = false;

    /**
     * Only when true is a share-device code accepted; it also switches the title to scan_to_join.
     */
    @Autowired
    public boolean shareDevice = false;

    /**
     * Only when true is a share-house code accepted; it also switches the title to scan_to_join.
     */
    @Autowired
    public boolean inviteMember = false;

    /**
     * Passed unchanged as houseId to the invited-member route, so it may be null or empty there.
     */
    @Autowired
    public String houseId;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first because the Bundle check and the title choice below read the injected
        // flags.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        rxPermissions = new RxPermissions(this);
        // On recreation, shareDevice comes from the saved Bundle and overrides the extra.
        // When the key is missing, the injected value is kept.
        if(savedInstanceState != null) {
            shareDevice = savedInstanceState.getBoolean("shareDevice", shareDevice);
        }
        // For example, shareDevice=false and inviteMember=true gives scan_to_join; with both false
        // the title is scan.
        binding.tbToolbar.setTitle((shareDevice || inviteMember) ? R.string.scan_to_join : R.string.scan);
        if (TextUtils.equals("BrandAlpha", "BrandBeta")) {
            binding.tbToolbar.setOptionTextColor(R.color.colorAccent);
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ScanCloseListener(this));
        binding.zxingView.setDelegate(this);
        binding.switchFlashlight.setOnClickListener(new FlashlightToggleClickListener(this));
        binding.tbToolbar.setOptionOnClickListener(new ReadStoragePermissionClickListener(this));
    }

    /**
     * Branches are tried in order: share-device (needs shareDevice), add-device (no flag needed),
     * share-house (needs inviteMember). Anything else shows the invalid-code toast. The 200 ms
     * vibration happens before any check, so invalid codes vibrate too.
     */
    public void onScanQRCodeSuccess(String result) {
        LogUtils.d("onScanQRCodeSuccess: " + result);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // 1）Akeeta_ShareDevice:account##
        if (shareDevice && RegexUtils.isMatch("^(Akeeta_ShareDevice:)[\\w-@.]+(##)$", result)) {
            // Example: "Akeeta_ShareDevice:abc-1##" leaves account "abc-1", which is returned with
            // RESULT_OK.
            String account = result.replace("Akeeta_ShareDevice:", "").replace("##", "");
            setResult(RESULT_OK, new Intent().putExtra("account", account));
            finish();
            // 2）Akeeta_AddDevice:templateId## or Akeeta_AddDevice:templateId##wifiAPName##wifiAPPassword##
        } else if (RegexUtils.isMatch("^(Akeeta_AddDevice:)[A-Za-z0-9]+(##)$", result) || RegexUtils.isMatch("^(Akeeta_AddDevice:)[A-Za-z0-9]+(##)(.)+(##)(.)+(##)$", result)) {
            {
                // Shown as soon as the pattern matches and before the id is parsed, so a later
                // parse failure follows it with the invalid-code toast.
                ToastUtil.showIconToast(ToastUtil.ToastType.SUCCESS, getString(R.string.scan_success));
                // Example: "Akeeta_AddDevice:42##" becomes "42##". Trailing empty strings are
                // dropped by split, so this yields one part and templateId 42.
                // "Akeeta_AddDevice:42##a##b##c##" also matches the pattern but splits into four
                // parts; no case applies, templateId stays -1 and the invalid toast shows.
                String iDAndPasswordStr = result.replace("Akeeta_AddDevice:", "");
                int templateId = -1;
                String wifiAPPassword = "";
                String wifiAPName = "";
                try {
                    if (iDAndPasswordStr.contains("##")) {
                        String[] wifiInfos = iDAndPasswordStr.split("##");
                        switch (wifiInfos.length) {
                            case 1:
                                // Digits that overflow int, such as "99999999999", throw
                                // NumberFormatException here; the catch below turns that into the
                                // invalid-code toast.
                                templateId = Integer.valueOf(wifiInfos[0]);
                                break;
                            case 2:
                                wifiAPName = wifiInfos[1];
                                templateId = Integer.valueOf(wifiInfos[0]);
                                break;
                            case 3:
                                wifiAPPassword = wifiInfos[2]; //WIFI密码
                                wifiAPName = wifiInfos[1]; //WIFI名称
                                templateId = Integer.valueOf(wifiInfos[0]);
                                break;
                        }
                    }
                    if (TextUtils.isEmpty(wifiAPPassword)) {
                    }
                    if (templateId == -1) {//异常格式
                        showInvalidCodeToast();
                        return;
                    }
                    //跳转入网配置
                    ARouter.getInstance().build("/device/wifiSetting").withInt("templateId", templateId).navigation();
                } catch (Exception e) {
                    showInvalidCodeToast();
                }
            }
        } else if (inviteMember && RegexUtils.isMatch("^(Akeeta_ShareHouse:)[A-Za-z0-9@\\.\\_]+(##)(.)+(##)", result)) {
            // Example: "Akeeta_ShareHouse:u_1##Home##" leaves "u_1##Home##", which splits into
            // userName "u_1" and nickName "Home".
            String title = result.replace("Akeeta_ShareHouse:", "");
            if (title.contains("##")) {
                String[] titleInfos = title.split("##");
                String userAccount = titleInfos[0];
                String memberName = titleInfos[1];
                ARouter.getInstance().build("/family/InvitedMember").withString("houseId", houseId)
                        .withString("userName", userAccount)
                        .withString("nickName", memberName)
                        .navigation();
                // Only this branch and the share-device branch close the scanner. After an
                // add-device scan the activity stays open.
                finish();
            } else {
                showInvalidCodeToast();
            }
        } else {
            showInvalidCodeToast();
        }
    }

    public final void showInvalidCodeToast() {
        ToastUtil.showIconToast(ToastUtil.ToastType.HINT, getString(R.string.scan_invalid_code));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are skipped, so a dismissed picker leaves the scanner as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_GALLERY:
                    // When binding.zxingView.c is non-null, it is made visible before decoding
                    // starts.
                    View decodingLayout = binding.zxingView.c;
                    if (decodingLayout != null) decodingLayout.setVisibility(View.VISIBLE);
                    Uri imageUri = data.getData();
                    // A result without a data URI throws NullPointerException here, before
                    // anything is subscribed.
                    Objects.requireNonNull(imageUri, "The item is null");
                    // Decode the picked image off the main thread, deliver the result on the main thread
                    Observable decodeSource = Observable.just(imageUri)
                            .map(new BitmapLoader(this))
                            .map(QrDecodeFunction.INSTANCE)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                    // onErrorReturn sits downstream of loading and decoding. Their errors
                    // therefore become the value ErrorToEmptyFunction returns instead of ending
                    // the stream, so doOnError below sees only errors raised after this point.
                    Observable loadingSource = decodeSource.doOnSubscribe(new ScanLoadingConsumer(this))
                            .onErrorReturn(ErrorToEmptyFunction.INSTANCE);
                    Observable errorSource = loadingSource.doFinally(this::hideLoading)
                            .doOnError(new ScanErrorConsumer(this));
                    // The mapped value, including one produced from an error, reaches
                    // onScanQRCodeSuccess on the main thread. hideLoading runs through doFinally
                    // once the stream completes, fails or is disposed.
                    Disposable disposable = errorSource.doAfterNext(result -> onScanQRCodeSuccess((String) result)).subscribe();
                    // Stored so a decode still running at destroy time is disposed and never calls
                    // back into this activity.
                    disposables.add(disposable);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    public void onDestroy() {
        // The scanner is handled before super.onDestroy. Every subscription not yet disposed is
        // disposed afterwards.
        QRCodeView zxingView = binding.zxingView;
        zxingView.j();
        zxingView.d_3 = null;
        super.onDestroy();
        for (Disposable disposable : disposables)
            if (!disposable.isDisposed())
                disposable.dispose();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera permission is requested on each start, and CameraStartConsumer receives the
        // outcome.
        Disposable disposable = rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new CameraStartConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the same j() as onDestroy. The next onStart requests permission again and passes
        // the result to CameraStartConsumer.
        binding.zxingView.j();
    }
}
