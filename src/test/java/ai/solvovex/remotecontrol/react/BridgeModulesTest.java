/*
 * Drives the native bridge modules of a React page end to end in Robolectric. Each test signs a
 * user in against the cloud server the app is pointed at, opens a ReactActivity on a bundle
 * written to disk, and then calls module methods through ReactNativeEngine.callNative with
 * JS-shaped arguments. It checks the callbacks, the activities started, the Bluetooth advertising
 * and the home screen's tiles. Setup seeds one account, house, room and switched-off bulb in the
 * cloud model, and stores the session where the app reads it at start. The helpers poll the main
 * looper, so the cloud's answers from other threads and the bridge's frames land before each
 * assertion.
 */
package ai.solvovex.remotecontrol.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.common.AboutActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.family.AppState;
import app.ui.ble.BluetoothHelper;
import app.util.UserSession;
import app.ui.util.AppDataUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.CloudModel;
import standin.CloudServer;
import standin.ReactNativeEngine;
import standin.ReactNativeEngine.JsCallback;

/** The native modules React pages call, called as JS calls them through the registered package. */
@RunWith(RobolectricTestRunner.class)
public class BridgeModulesTest {

    /**
     * The application Robolectric made for this test; its files dir, content resolver and
     * preferences receive the seeded session.
     */
    private MainApplication app;

    /**
     * Started and attached to the app in signIn and shut down in tearDown; its model holds the
     * account, house, room and bulb the modules read and change.
     */
    private CloudServer cloud;

    /**
     * Its houseId and its remoteControls entry under this device's Android id are what
     * getHouseInfo must report.
     */
    private CloudModel.House house;

    /**
     * The room as the model stores it; its "id" is an Integer, converted to a double before it
     * crosses to the modules.
     */
    private Map<String, Object> living;

    /**
     * The bulb as the model stores it; its "id" is a Long, and its property starts with Switch at
     * 0, so a switch to 1 shows as a checked tile.
     */
    private Map<String, Object> bulb;

    /**
     * The ReactActivity last built by openPage; the logout test reads the login intent from its
     * shadow.
     */
    private ReactActivity page;

    /**
     * Runs before each test, seeding the cloud and then writing the session where the app's start
     * looks for it, so start() can restore it without a sign-in screen.
     */
    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        // EventBus's main-thread poster waits forever when an earlier test's looper was reset with
        // its message queued: hand it a fresh start (home's tiles take events on the main thread)
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Field active = HandlerPoster.class.getDeclaredField("handlerActive");
        active.setAccessible(true);
        // Clearing the flag on the default bus's poster makes its next enqueue send itself a new
        // message, rather than wait on one that was lost.
        active.setBoolean(poster.get(EventBus.getDefault()), false);
        // The account's name and id feed the stored authorization and the LOGIN_USER_ID preference
        // below.
        CloudModel.Account account = cloud.model.addAccount("13800000000", "secret");
        house = cloud.model.addHouse("13800000000", "Home");
        living = house.addRoom("Living");
        bulb = house.addDevice((Integer) living.get("id"), "Bulb", "[\"1\"]", "AA:BB:CC:00:00:01");
        bulb.put("property", "{\"Switch\":0}");
        // getHouseInfo's mac is looked up under this same value in house.remoteControls.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        Utils.init(app);
        // A fixed locale in the utility library's own preference store, so the start reads one
        // language in every test.
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        // The session as sign-in leaves it: an authorization with the user name and a token issued
        // by the cloud model, saved as Gson JSON through encrypted storage.
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(account.name);
        authorization.setAccessToken(cloud.model.signIn(account.name));
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        // commit() writes synchronously, so the user id is stored before any activity starts.
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", account.id).commit();
        // broadcastCmd needs these two permissions to advertise.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // Bluetooth is on by default, so broadcasts succeed; the error test turns it off itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the start keeps the first application's adapter, as in one process (tests run several)
        BluetoothHelper.Holder.INSTANCE.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @After
    public void tearDown() throws Exception {
        // The bridge is torn down so the next test's page builds a fresh one with freshly
        // registered modules.
        ReactNativeEngine.destroyBridge();
        cloud.shutdown();
        // ARouter only tears down in debug mode, so debug is turned on first to let the next test
        // initialise it again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void houseInfoAskedBeforeTheHouseIsKnownIsAnsweredAfterItsFetchAndRoomsComeFromTheCloud() throws Exception {
        // The start restores the session and loads the house; the next three lines then clear what
        // it loaded.
        start();
        // With no current house, room list or mac, the first getHouseInfo arrives before the house
        // is known and must wait for the house fetch to answer.
        AppState.getInstance().currentHouse = null;
        AppState.getInstance().roomList = null;
        UserSession.getInstance().mac = null;
        openPage();

        JsCallback deferred = new JsCallback();
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "getHouseInfo", deferred);
        // The answer is a JSON string, parsed here after answer() waits for the first invocation.
        JSONObject info = new JSONObject((String) answer(deferred).get(0));
        assertEquals(house.houseId, info.getString("houseId"));
        assertEquals(house.remoteControls.get("a1b2c3d4e5f6"), info.getString("mac"));
        assertFalse(info.getBoolean("showLightParam"));

        // The house is known by now, so this call is answered from the app's state; isMaster holds
        // for the account that created the house.
        JsCallback known = new JsCallback();
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "getHouseInfo", known);
        assertTrue(new JSONObject((String) answer(known).get(0)).getBoolean("isMaster"));

        JsCallback rooms = new JsCallback();
        // getRoomList takes a resolve and a reject callback; only resolve is checked, and its
        // rooms come from the cloud because roomList was cleared.
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "getRoomList", rooms, new JsCallback());
        JSONArray list = new JSONArray((String) answer(rooms).get(0));
        assertEquals("Living", list.getJSONObject(0).getString("name"));
    }

    @Test
    public void aPageSwitchesATileAtHomeOpensAboutAndLogsOutToLogin() throws Exception {
        // Home opens first, so the page below sits over it and home's tile can reflect the page's
        // update.
        MainActivity home = home();
        openPage();

        Map<String, Object> params = new HashMap<>();
        // JS numbers cross the bridge as Double, so the model's Long and Integer ids are passed as
        // doubles, as a page would send them.
        params.put("deviceId", ((Long) bulb.get("id")).doubleValue());
        params.put("roomId", ((Integer) living.get("id")).doubleValue());
        params.put("property", Collections.singletonMap("Switch", 1.0));
        Map<String, Object> update = new HashMap<>();
        update.put("action", "switch");
        update.put("params", params);
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "updateDeviceData", update, new JsCallback());
        // One-element array so the lambda can keep the tile it found for the assertion's loop.
        LogoCheckBox[] tile = new LogoCheckBox[1];
        // Home takes the update on the main thread and rebinds its list; the tile may be absent or
        // unchecked for several rounds before that.
        await(() -> (tile[0] = bulbTile(home)) != null && tile[0].isChecked());

        JsCallback pushed = new JsCallback();
        // Page number 2 with empty params; the module answers with an empty string and starts the
        // about screen from the application, not from the page.
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "pushToPage", 2.0, new HashMap<>(), pushed);
        assertEquals(Collections.singletonList(""), answer(pushed));
        assertEquals(AboutActivity.class.getName(), next(app).getComponent().getClassName());

        // Logout starts the login screen from the page itself, so the page's shadow is polled for
        // it.
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "logout", new JsCallback());
        Intent[] login = new Intent[1];
        await(() -> (login[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Akeeta_LoginActivity.class.getName(), login[0].getComponent().getClassName());
    }

    @Test
    public void broadcastCmdAdvertisesTheCommandUnderTheAppsCompanyId() throws Exception {
        openPage();
        JsCallback done = new JsCallback();
        // A hex command with deviceType 0 as a JS number; the first callback is resolve and the
        // second reject.
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "broadcastCmd", "1001020341",
                Collections.singletonMap("deviceType", 0.0), done, new JsCallback());

        // resolve receives exactly the module's success text as its one argument.
        assertEquals(Collections.singletonList("广播成功"), answer(done));
        AdvertiseData data = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData();
        // The manufacturer-specific data is keyed by the id 0x09F9 the test name calls the app's
        // company id; the frame's length and one byte are checked as the module builds them.
        byte[] frame = data.getManufacturerSpecificData().get(0x09F9);
        assertEquals(18, frame.length);
        assertEquals(0x10, frame[8]);
    }

    @Test
    public void broadcastCmdAnswersTheBluetoothAndDataErrors() throws Exception {
        openPage();
        // With the adapter off, the module rejects and shows a dialog tagged "open_ble" on the
        // page; the dialog is awaited because fragment commits run on the looper.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        JsCallback bluetoothOff = new JsCallback();
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "broadcastCmd", "1001020341",
                Collections.singletonMap("deviceType", 0.0), new JsCallback(), bluetoothOff);
        assertEquals(Collections.singletonList("广播失败，蓝牙未开启"), answer(bluetoothOff));
        await(() -> page.getSupportFragmentManager().findFragmentByTag("open_ble") != null);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JsCallback tooLong = new JsCallback();
        // 22 hex digits against the first call's 10, with deviceType 1; the module answers reject
        // with its data-error text.
        ReactNativeEngine.callNative("RemoteControlBridgeModule", "broadcastCmd", "0102030405060708090a0b",
                Collections.singletonMap("deviceType", 1.0), new JsCallback(), tooLong);
        assertEquals(Collections.singletonList("广播失败，数据错误"), answer(tooLong));
    }

    @Test
    public void commonBridgeReportsBluetoothRelaysNotificationsAndProxiesCloudRequests() throws Exception {
        // The start first, so the session and house are restored before the common bridge is used.
        start();
        openPage();
        JsCallback resolve = new JsCallback();
        // With permissions granted and the adapter on, resolve receives a map whose code arrives
        // as 200.0, since numbers cross as doubles.
        ReactNativeEngine.callNative("CommonBridgeModule", "isOpenBlePermission", resolve, new JsCallback());
        Map<?, ?> result = (Map<?, ?>) answer(resolve).get(0);
        assertEquals(200.0, result.get("code"));
        assertEquals("success", result.get("msg"));

        // No callback here: the module relays the name and payload to JS as an emit call, found by
        // scanning the engine's recorded calls.
        ReactNativeEngine.callNative("CommonBridgeModule", "postNotificationName", "refresh", "{}");
        await(() -> ReactNativeEngine.calls.stream().anyMatch(call -> call.method.equals("emit")
                && call.args.equals(Arrays.asList("refresh", "{}"))));

        JsCallback body = new JsCallback();
        // An API path and empty params; resolve receives the cloud's body as a JSON string, whose
        // first house is the seeded "Home".
        ReactNativeEngine.callNative("CommonBridgeModule", "httpRequest", "api/space/house/house-list",
                new HashMap<>(), body, new JsCallback());
        JSONArray houses = new JSONArray((String) answer(body).get(0));
        assertEquals("Home", houses.getJSONObject(0).getString("name"));
    }

    /** A panel page over the current activity, as a bulb tile opens it, with its bundle on disk. */
    private void openPage() throws Exception {
        // The page loads its bundle from this path under the files dir; writing it first means no
        // download is involved.
        File bundle = new File(app.getFilesDir(), "bundles/remoteControl/index.android.bundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "pages".getBytes());
        Intent intent = new Intent(app, ReactActivity.class).putExtra("jsBundleFile", bundle.getPath())
                .putExtra("moduleName", "devicePanel");
        // Clears the recorded calls, so the runApplication awaited below is this page's and not an
        // earlier one's.
        ReactNativeEngine.calls.clear();
        page = Robolectric.buildActivity(ReactActivity.class, intent).setup().get();
        await(() -> ReactNativeEngine.last("AppRegistry", "runApplication") != null);
    }

    /** The launcher's way in: the splash, with the stored session, opens home once its rooms are in. */
    private MainActivity home() throws InterruptedException {
        // Built from the intent the splash started, so home gets whatever extras the start passed
        // it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, start()).setup().get();
        // Tabs appear only once the rooms are in; two are expected for the one seeded room.
        await(() -> home.binding.tabLayout.getTabCount() == 2);
        // Without smooth scrolling the second tab's fragment resumes at once; bulbTile looks for a
        // resumed fragment with a positive roomId.
        home.binding.viewPager.setCurrentItem(1, false);
        return home;
    }

    /** The launcher's start up to where it opens home (the stored session restored); home's intent. */
    private Intent start() throws InterruptedException {
        // The splash reads the stored session and starts activities from the application; each
        // next() pops one intent, so intents for other screens are skipped until home's comes.
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(app)) != null && MainActivity.class.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /**
     * Returns the device checkbox in the first list row of the first resumed room fragment, or
     * null while that row is not laid out yet, so await keeps polling.
     */
    private static LogoCheckBox bulbTile(MainActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeDeviceFragment && fragment.isResumed() && ((HomeDeviceFragment) fragment).roomId > 0) {
                RecyclerView.ViewHolder holder = ((HomeDeviceFragment) fragment).binding.rvHomeDevice.findViewHolderForAdapterPosition(0);
                return holder == null ? null : holder.itemView.findViewById(R.id.cboxDevice);
            }
        }
        return null;
    }

    /**
     * Pops the next activity started from the application context; each call consumes one intent.
     */
    private static Intent next(Context context) {
        return shadowOf((android.app.Application) context).getNextStartedActivity();
    }

    /** The arguments of the callback's first invocation, once it came. */
    private static List<Object> answer(JsCallback callback) throws InterruptedException {
        // Later invocations are ignored; the list holds the arguments JS would receive.
        await(() -> !callback.invocations.isEmpty());
        return callback.invocations.get(0);
    }

    /**
     * Runs the main looper until the condition holds; the cloud answers on other threads, and with
     * a bridge up, frames (layouts) come only as the clock advances.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each advancing the main looper clock by 20 ms and sleeping 50 ms:
        // about 8 s of looper time and at least 20 s of real time before the AssertionError.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Checked after idling, so the work posted by the previous round's replies runs first.
            if (condition.getAsBoolean()) {
                return;
            }
            // Real time for the cloud's threads to answer and post back to the main thread.
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }
}
