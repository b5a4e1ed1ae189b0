/*
 * Prepares the application process before any screen runs. In attachBaseContext it tries to lift
 * hidden-API restrictions on Android P and later, then sets up ARouter. In onCreate it builds the
 * SDK settings from stored preferences and restores the current house and the per-user session
 * counters. It then starts crash reporting, the uncaught-exception chain, MMKV, an area-database
 * copy on an IO thread, and the Bluetooth, mesh and image libraries. The session fields read the
 * current house id from AppState, so the house must be restored before them.
 */
package ai.solvovex.remotecontrol;

import ai.solvovex.remotecontrol.react.ReactNativeManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import app.ui.DatabaseCopier;
import app.ui.ErrorLogConsumer;
import app.ui.ForegroundReconnectListener;
import app.ui.MainReactNativeHost;
import app.ui.SimCountryLocator;
import app.ui.ble.BluetoothHelper;
import app.prefs.PreferenceHelper;
import app.core.base.family.AppState;
import app.ui.util.AppDataUtils;
import app.util.ChainedUncaughtHandler;
import app.util.ErrorHandlers;
import app.util.StartupHelper;
import app.util.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouterRegister;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.ReactNativeHost;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.scan.BleScanRuleConfig;
import com.dorrovo.argracesdk.ble.mesh.BleMeshController;
import com.dorrovo.argracesdk.ble.mesh.utils.Logger;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import dalvik.system.DexFile;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.weishu.reflection.Reflection;

public class MainApplication extends ArgApplication {


    /**
     * Assigned at the start of onCreate, so it is still null while attachBaseContext runs.
     */
    public static MainApplication instance;

    public String name;

    /**
     * Holds one React Native host per key for the life of the process. A concurrent map is used so
     * lookups and inserts from several threads don't corrupt it.
     */
    public Map<String, ReactNativeHost> providerCache = new ConcurrentHashMap<>();

    /**
     * Creates a host bound to this application the first time a key is requested, and returns that
     * same object on every later call with that key. A null key throws NullPointerException,
     * because ConcurrentHashMap rejects null keys.
     */
    public ReactNativeHost getOrCreateProvider(String key) {
        ReactNativeHost mReactInstanceProvider = providerCache.get(key);
        if (mReactInstanceProvider == null) {
            mReactInstanceProvider = new MainReactNativeHost(this, this);
            providerCache.put(key, mReactInstanceProvider);
        }

        return mReactInstanceProvider;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs first so the base context is attached before the exemption code and ARouter.init
        // use this application as a context.
        super.attachBaseContext(base);

        // Hidden API restrictions begin at API 28, so older devices skip this whole block and go
        // straight to router setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Try the exemption call directly; fall back to loading a bootstrap dex.
            String[] prefixes = {"L"};
            // Both the receiver and the method come from static fields of the reflection library's
            // Reflection class. If either is null, the direct call is skipped and the dex fallback
            // runs.
            Object receiver = Reflection.sVmRuntime;
            boolean exempted = false;
            if (receiver != null) {
                Method exemptionMethod = Reflection.setHiddenApiExemptions;
                if (exemptionMethod != null) {
                    try {
                        // The String array is wrapped in an Object array so that invoke passes it
                        // as the one array argument instead of spreading its elements as separate
                        // arguments.
                        exemptionMethod.invoke(receiver, new Object[]{prefixes});
                        exempted = true;
                    } catch (Throwable t) {
                        // handled by the fallback below
                    }
                }
            }
            if (!exempted) {
                // These bytes form a dex image. They are decoded only when the direct call failed
                // or could not be made.
                byte[] dexBytes = Base64.decode("ZGV4CjAzNQCl4EprGS2pXI/v3OwlBrlfRnX5rmkKVdN0CwAAcAAAAHhWNBIAAAAAAAAAAMgKAABEAAAAcAAAABMAAACAAQAACwAAAMwBAAAMAAAAUAIAAA8AAACwAgAAAwAAACgDAADsBwAAiAMAABYGAAAYBgAAHQYAACcGAAAvBgAAPwYAAEsGAABbBgAAcAYAAIIGAACJBgAAkQYAAJQGAACYBgAAnAYAAKIGAAClBgAAqgYAAMUGAADrBgAABwcAABsHAAAuBwAARAcAAFgHAABsBwAAgAcAAJcHAACzBwAA2wcAAAIIAAAlCAAAMQgAAEIIAABLCAAAUAgAAFMIAABhCAAAbwgAAHMIAAB2CAAAeggAAI4IAACjCAAAuAgAAMEIAADaCAAA3QgAAOUIAADwCAAA+QgAAAoJAAAeCQAAMQkAAD0JAABFCQAAUgkAAGwJAAB0CQAAfQkAAJgJAAChCQAArQkAAMUJAADXCQAA3QkAAOUJAADzCQAACwAAABEAAAASAAAAEwAAABQAAAAVAAAAFwAAABgAAAAZAAAAGgAAABsAAAAcAAAAHQAAAB4AAAAjAAAAJwAAACkAAAAqAAAAKwAAAAwAAAAAAAAA3AUAAA0AAAAAAAAA5AUAAA4AAAAAAAAA7AUAAA8AAAACAAAAAAAAABAAAAAGAAAA+AUAABAAAAAKAAAAAAYAACMAAAAOAAAAAAAAACYAAAAOAAAACAYAACcAAAAPAAAAAAAAACgAAAAPAAAACAYAACgAAAAPAAAAEAYAAAIAAAA/AAAAAwAAACEAAAALAAcABAAAAAsABwAFAAAACwAPAAkAAAALAAcACgAAAAsAAAAkAAAACwAHACUAAAAMAAcAIgAAAAwABgA9AAAADAAKAD4AAAANAAcAIgAAAAEAAwAzAAAABAACAC4AAAAFAAUANAAAAAYABgADAAAACAAHADcAAAAKAAQANgAAAAsABgADAAAADAAGAAIAAAAMAAYAAwAAAAwACQAvAAAADAAKAC8AAAAMAAgAMAAAAA0ABgADAAAADQABAEEAAAANAAAAQgAAAAsAAAARAAAABgAAAAAAAAAIAAAAAAAAAHgKAABmCgAADAAAABEAAAAGAAAAAAAAAAcAAAAAAAAAjgoAAHIKAAANAAAAAQAAAAYAAAAAAAAAIAAAAAAAAACxCgAAdQoAAAEAAQABAAAAAwoAAAQAAABwEAMAAAAOAAoAAAADAAEACAoAAHsAAABgBQEAEwYcADRlbQAcBQUAGgYxABIXI3cQABIIHAkHAE0JBwhuMAIAZQcMARwFBQAaBjQAEicjdxAAEggcCQcATQkHCBIYHAkQAE0JBwhuMAIAZQcMAhIFEhYjZhEAEgcaCC0ATQgGB24wBQBRBgwEHwQFABIlI1URABIGGgc1AE0HBQYSFhIHTQcFBm4wBQBCBQwDHwMKABIlI1URABIGGgc+AE0HBQYSFhIXI3cQABIIHAkSAE0JBwhNBwUGbjAFAEIFDAUfBQoAaQUKABIFEgYjZhEAbjAFAFMGDAVpBQkADgANABoFBgAaBjsAcTABAGUAKPcAAAYAAABrAAEAAQEJcgEAAQABAAAANwoAAAQAAABwEAMAAAAOAAMAAQABAAAAPAoAAAsAAAASECMAEgASAU0CAAFxEAoAAAAKAA8AAAAIAAEAAwABAEIKAAAdAAAAEhESAmIDCQA4AwYAYgMKADkDBAABIQ8BYgMKAGIECQASFSNVEQASBk0HBQZuMAUAQwUo8g0AASEo7wAADAAAAA0AAQABAQkaAwAAAAEAAABSCgAADQAAABIQIwASABIBGgIPAE0CAAFxEAoAAAAKAA8AAAABAAEAAQAAAFcKAAAEAAAAcBADAAAADgAEAAEAAQAAAFwKAAAeAAAAEgBgAQEAEwIcADUhAwAPAHEACwAAAAoBOQH7/xoAMgBxEAQAAABuEAAAAwAMAFIAAABxEA4AAAAKACjqAQAAAAAAAAABAAAAAQAAAAMAAAAHAAcACQAAAAIAAAAGABEAAgAAAAcAEAABAAAABwAAAAEAAAASAAAAAzEuMAAIPGNsaW5pdD4ABjxpbml0PgAOQVBQTElDQVRJT05fSUQACkJVSUxEX1RZUEUADkJvb3RzdHJhcENsYXNzABNCb290c3RyYXBDbGFzcy5qYXZhABBCdWlsZENvbmZpZy5qYXZhAAVERUJVRwAGRkxBVk9SAAFJAAJJSQACSUwABElMTEwAAUwAA0xMTAAZTGFuZHJvaWQvY29udGVudC9Db250ZXh0OwAkTGFuZHJvaWQvY29udGVudC9wbS9BcHBsaWNhdGlvbkluZm87ABpMYW5kcm9pZC9vcy9CdWlsZCRWRVJTSU9OOwASTGFuZHJvaWQvdXRpbC9Mb2c7ABFMamF2YS9sYW5nL0NsYXNzOwAUTGphdmEvbGFuZy9DbGFzczwqPjsAEkxqYXZhL2xhbmcvT2JqZWN0OwASTGphdmEvbGFuZy9TdHJpbmc7ABJMamF2YS9sYW5nL1N5c3RlbTsAFUxqYXZhL2xhbmcvVGhyb3dhYmxlOwAaTGphdmEvbGFuZy9yZWZsZWN0L01ldGhvZDsAJkxtZS93ZWlzaHUvZnJlZXJlZmxlY3Rpb24vQnVpbGRDb25maWc7ACVMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vQm9vdHN0cmFwQ2xhc3M7ACFMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vUmVmbGVjdGlvbjsAClJlZmxlY3Rpb24AD1JlZmxlY3Rpb24uamF2YQAHU0RLX0lOVAADVEFHAAFWAAxWRVJTSU9OX0NPREUADFZFUlNJT05fTkFNRQACVkwAAVoAAlpMABJbTGphdmEvbGFuZy9DbGFzczsAE1tMamF2YS9sYW5nL09iamVjdDsAE1tMamF2YS9sYW5nL1N0cmluZzsAB2NvbnRleHQAF2RhbHZpay5zeXN0ZW0uVk1SdW50aW1lAAFlAAZleGVtcHQACWV4ZW1wdEFsbAAHZm9yTmFtZQAPZnJlZS1yZWZsZWN0aW9uABJnZXRBcHBsaWNhdGlvbkluZm8AEWdldERlY2xhcmVkTWV0aG9kAApnZXRSdW50aW1lAAZpbnZva2UAC2xvYWRMaWJyYXJ5ABhtZS53ZWlzaHUuZnJlZXJlZmxlY3Rpb24ABm1ldGhvZAAHbWV0aG9kcwAZcmVmbGVjdCBib290c3RyYXAgZmFpbGVkOgAHcmVsZWFzZQAKc1ZtUnVudGltZQAWc2V0SGlkZGVuQXBpRXhlbXB0aW9ucwAQdGFyZ2V0U2RrVmVyc2lvbgAEdGhpcwAGdW5zZWFsAAx1bnNlYWxOYXRpdmUADnZtUnVudGltZUNsYXNzAAYABw4AFgAHDmr/AwEyCwEVEAMCNQvwBAREBhcBEg8DAzYLARsPqQUCBQMFBBkeAwAvCgAOAAcOACwBOgcOADYBOwcsnRriAQEDAC8KHgBIAAcOAA0ABw4AEwEtBx1yGWtaAAYXOBc8HxcABAEXAQEXBgEXHwYAAQACGQEZARkBGQEZARkGgYAEiAcDAAUACBoBCgEKB4iABKAHAYGABLQJAQnMCQGJAfQJAQnMCgEAAwALGgyBgAT4CgEJkAsBigIAAAAADgAAAAAAAAABAAAAAAAAAAEAAABEAAAAcAAAAAIAAAATAAAAgAEAAAMAAAALAAAAzAEAAAQAAAAMAAAAUAIAAAUAAAAPAAAAsAIAAAYAAAADAAAAKAMAAAEgAAAIAAAAiAMAAAEQAAAHAAAA3AUAAAIgAABEAAAAFgYAAAMgAAAIAAAAAwoAAAUgAAADAAAAZgoAAAAgAAADAAAAeAoAAAAQAAABAAAAyAoAAA==",
                        Base64.NO_WRAP);
                File cacheDir;
                // Prefers the app's code cache directory. With no base context it falls back to
                // java.io.tmpdir. If that property is empty or names a missing directory, cacheDir
                // stays null and the fallback is skipped entirely.
                if (base != null) {
                    cacheDir = base.getCodeCacheDir();
                } else {
                    String cache = System.getProperty("java.io.tmpdir");
                    if (!TextUtils.isEmpty(cache)) {
                        cacheDir = new File(cache);
                        if (!cacheDir.exists()) {
                            cacheDir = null;
                        }
                    } else {
                        cacheDir = null;
                    }
                }
                if (cacheDir != null) {
                    // The name is the current time in milliseconds plus ".dex", which gives a new
                    // file each time this runs.
                    File file = new File(cacheDir, System.currentTimeMillis() + ".dex");
                    try {
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(dexBytes);
                        }
                        DexFile dexFile = new DexFile(file);
                        // Loads the bootstrap class with a null class loader and calls its static
                        // no-argument exemptAll method.
                        Class<?> c = dexFile.loadClass("me.weishu.reflection.BootstrapClass", null);
                        Method method = c.getDeclaredMethod("exemptAll");
                        ((Boolean) method.invoke(null)).booleanValue();
                    } catch (Throwable t) {
                        // Any failure, including a null Boolean result, is only printed. Startup
                        // continues without the exemption.
                        t.printStackTrace();
                    } finally {
                        // The temporary dex is deleted on success and on failure, so copies don't
                        // pile up in the cache directory.
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        }


        // Router registration runs before ARouter.init, using this application as the router's
        // context.
        RouterRegister.register();
        ARouter.init(MainApplication.this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate so the code below, and any caller using the static field,
        // can reach this object.
        instance = this;

        // SDK 初始化
        ArgSystemSettings systemSettings = new ArgSystemSettings();
        systemSettings.appKey = "YOUR_APP_KEY";
        systemSettings.appSecret = "YOUR_APP_SECRET";
        systemSettings.pushAppKey = "YOUR_PUSH_APP_KEY";
        systemSettings.defaultNetworkTimeout = 30;
        systemSettings.serviceType = ArgSystemSettings.ServiceType.Field;

        // The settings object carries the application context plus English and Field as defaults.
        // The language is replaced further down from the stored or system locale.
        systemSettings.context = instance;
        systemSettings.languageType = ArgSystemSettings.ArgLanguageType.ArgLanguageType_EN;
        systemSettings.serviceType = ArgSystemSettings.ServiceType.Field;

        // A stored service type takes precedence. Otherwise a "+86" phone code selects CN, and
        // anything else, including an empty code, selects US.
        String registerType = AppDataUtils.getServiceType();
        if (!TextUtils.isEmpty(registerType)) {
            systemSettings.serviceLocation = AppDataUtils.toServiceLocation(registerType);
        } else {
            if (!TextUtils.isEmpty(AppDataUtils.getPhoneCode()) && AppDataUtils.getPhoneCode().equals("+86")) {
                //国内
                systemSettings.serviceLocation = ArgSystemSettings.ServiceLocation.CN;
            } else {
                systemSettings.serviceLocation = ArgSystemSettings.ServiceLocation.US;
            }
        }
        // The saved locale lives in the "Utils" preference file as "language$country". For
        // example, "zh$CN" splits on the literal '$' into ["zh", "CN"] and becomes Locale("zh",
        // "CN"). An empty value splits to one part, and so do values with no '$'; these, like any
        // value that doesn't split into exactly two parts, fall back to the system locale.
        String language = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "");
        Locale locale = null;
        if (language != null) {
            String[] strings = language.split("\\$");
            if (strings != null && strings.length == 2) {
                locale = new Locale(strings[0], strings[1]);
            }
        }
        if (locale == null) {
            locale = AppDataUtils.getSystemLocale(instance);
        }

        // Any locale whose language is "zh" selects CN, whatever the country, so zh_TW maps to CN
        // as well. Every other language selects EN.
        if (locale.equals(Locale.CHINA) || TextUtils.equals(locale.getLanguage(), Locale.CHINA.getLanguage())) {
            systemSettings.languageType = ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN;
        } else {
            systemSettings.languageType = ArgSystemSettings.ArgLanguageType.ArgLanguageType_EN;
        }

        // The settings are complete at this point and are handed to the SDK session manager in a
        // single configure call.
        ArgSessionManager.sharedInstance().init(instance).configSystemSetting(systemSettings);

        if (ProcessUtils.isMainProcess()) {
            new WebView(this).destroy();
        }
        // With no stored service type, a background thread named init-service-type-thread is
        // started. For this launch, the settings above have already fallen back to the phone code
        // or to US.
        String serviceType = AppDataUtils.getServiceType();
        if (TextUtils.isEmpty(serviceType)) {
            SimCountryLocator thread = new SimCountryLocator(this,
                    "init-service-type-thread");
            thread.start();
        }

        ReactNativeManager.with(this).downloadBaseBundle();

        AppState appState = AppState.getInstance();
        // The current house is read from the HOME_CONFIG preference file. Remote-control data uses
        // its own file, SP_NAME_REMOTE_CONTROL_DATA.
        appState.homeConfig = new PreferenceHelper(instance, "HOME_CONFIG");
        appState.remoteControlData = new PreferenceHelper(instance, "SP_NAME_REMOTE_CONTROL_DATA");
        String houseId = appState.homeConfig.getString("CURRENT_HOUSE_ID", null);
        boolean isMaster = appState.homeConfig.preferences.getBoolean("CURRENT_IS_MASTER", false);
        // A house object is built only when an id was saved; otherwise currentHouse is left as it
        // was. The master flag defaults to false when it was never stored.
        if (!TextUtils.isEmpty(houseId)) {
            appState.currentHouse = new ArgHouseInfo();
            appState.currentHouse.setHouseId(houseId);
            appState.currentHouse.setMaster(isMaster);
        }

        UserSession session = UserSession.getInstance();
        session.mode = 4;
        session.houseId = AppState.getInstance().getCurrentHouseId();
        SharedPreferences sharedPreferences = instance.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        sharedPreferences.edit().apply();
        // A missing login gives userId 0, so the keys below then end in "_0".
        session.userId = sharedPreferences.getLong("LOGIN_USER_ID", 0L);
        // The session values are keyed per house and user. For example, houseId "h1" and userId 42
        // give "KEY_REMOTE_CONTROL_SEQ_h1_42". With no house, %s prints "null", giving
        // "KEY_REMOTE_CONTROL_SEQ_null_0" when no user is stored either.
        session.remoteSeq = session.preferences.getInt(
                String.format("KEY_REMOTE_CONTROL_SEQ_%s_%d", session.houseId, session.userId));
        session.shortSeq = session.preferences.getInt(
                String.format("KEY_CONTROL_SHORT_SEQ_%s_%d", session.houseId, session.userId));
        session.phoneNumber = session.preferences.preferences.getInt("KEY_PHONE_NUMBER", 0);
        session.remotePid = session.preferences.getString(
                String.format("KEY_REMOTE_CONTROL_PID_%s_%d", session.houseId, session.userId));
        // The stored pid strings are hexadecimal, so "1A" parses to 26. An empty or null string
        // leaves the numeric value untouched. A stored value that isn't hex throws
        // NumberFormatException out of onCreate.
        if (!TextUtils.isEmpty(session.remotePid)) {
            session.remotePidValue = Integer.parseInt(session.remotePid, 16);
        }
        session.shortPid = session.preferences.getString(
                String.format("KEY_CONTROL_SHORT_PID_%s_%d", session.houseId, session.userId));
        if (!TextUtils.isEmpty(session.shortPid)) {
            session.shortPidValue = Integer.parseInt(session.shortPid, 16);
        }
        // A missing or non-positive remote sequence starts again at 256.
        if (session.remoteSeq <= 0) {
            session.remoteSeq = 256;
        }

        // Crash reporting starts before the uncaught-exception chain is installed.
        initBugly();
        setupUncaughtExceptionHandler();
        // MMKV is initialized with this context. The returned root directory is logged.
        String rootDir = MMKV.initialize(this);
        Log.d("mmkv", "root path = " + rootDir);

        // The area-database copy starts after the exception handlers are set up.
        initLocationData();
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AppUtils.registerAppStatusChangedListener(new ForegroundReconnectListener(this));
        initSdk();
    }

    /**
     * Posts StartupHelper.mainTask to the main looper. Because onCreate runs on that looper, the
     * task runs only after onCreate returns. RxJava errors that no subscriber handles are sent to
     * ErrorHandlers. The current default handler is stored in previousHandler before the new one
     * is installed; reading it afterwards would return the chained handler itself.
     */
    private void setupUncaughtExceptionHandler() {
        ChainedUncaughtHandler chainedUncaughtHandler = new ChainedUncaughtHandler();
        new Handler(Looper.getMainLooper()).post(StartupHelper::mainTask);
        RxJavaPlugins.setErrorHandler(ErrorHandlers::errorHandler);
        //默认错误日志处理
        chainedUncaughtHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(chainedUncaughtHandler);
    }


    private void initLocationData() {
        // Emits the single name "area.db" and hands it to DatabaseCopier on an IO scheduler
        // thread. Errors go to ErrorLogConsumer rather than the global RxJava handler.
        Observable.just("area.db").observeOn(Schedulers.io())
                .subscribe(DatabaseCopier.instance, ErrorLogConsumer.INSTANCE);
    }

    private void initSdk() {
        // Mesh logging is switched off right after the controller is initialized.
        BleMeshController.getInstance().init(this);
        Logger.enableLog(false);

        BluetoothHelper bluetoothHelper = BluetoothHelper.Holder.INSTANCE;
        // The shared helper is filled in only once. If its context is already set, the adapter is
        // left as it is. getDefaultAdapter returns null on devices without Bluetooth.
        if (bluetoothHelper.context == null) {
            bluetoothHelper.context = this;
            if (getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                BluetoothManager bluetoothManager = (BluetoothManager) bluetoothHelper.context.getSystemService("bluetooth");
            }
            bluetoothHelper.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // BleManager is initialized before it is configured: logging off, up to 3 reconnect
        // attempts spaced 1000 ms apart, and a 5000 ms timeout per operation.
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(3, 1000L)
                .setOperateTimeout(5000);
        // The scan rule enables auto-connect for devices found by scans.
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setAutoConnect(true)
                .build());
        // The image pipeline is initialized with a default configuration built for this context.
        ImagePipelineFactory.initialize(ImagePipelineConfig.newBuilder(this).build());
    }

    private void initBugly() {
        // Starts crash reporting with the configured app id. The false argument turns off its
        // debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

}
