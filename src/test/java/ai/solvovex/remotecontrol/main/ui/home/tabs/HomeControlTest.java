/*
 * Robolectric tests for controlling devices from the home screen's tabs: switching a bulb by
 * Bluetooth advertising, switching a whole room from the All tab, the conditions under which a
 * tile may be controlled, and pushed reports from the cloud. signIn builds a CloudServer with one
 * account and a house whose Living room holds a Bulb and a Fan, writes the login session, locale
 * and device settings the app reads at launch, and turns Bluetooth on with its permissions
 * granted. home drives the app's real start, splash then MainActivity, while page and tile pick
 * out a tab's resumed fragment and a bound list row. Commands are read back as the last
 * manufacturer data handed to the Bluetooth advertiser, and await runs the main looper while the
 * cloud answers on other threads.
 */
package ai.solvovex.remotecontrol.main.ui.home.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.event.HouseRemovedEvent;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.family.AppState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;

import app.ui.util.AppDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.CloudModel;
import standin.CloudServer;

/** Controlling lights from the home tabs and the push that keeps them current. */
@RunWith(RobolectricTestRunner.class)
public class HomeControlTest {

    private MainApplication app;

    private CloudServer cloud;

    private CloudModel.House house;

    private Map<String, Object> living;

    private Map<String, Object> bulb;

    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        // EventBus's main-thread poster waits for its message forever when an earlier test's looper
        // was reset with it queued: hand it a fresh one
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Field active = HandlerPoster.class.getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster.get(EventBus.getDefault()), false);
        CloudModel.Account account = cloud.model.addAccount("13800000000", "secret");
        house = cloud.model.addHouse("13800000000", "Home");
        living = house.addRoom("Living");
        int livingId = (Integer) living.get("id");
        // Living holds Bulb then Fan, both off, so row 0 on the Living tab is the Bulb.
        bulb = house.addDevice(livingId, "Bulb", "[\"1\"]", "AA:BB:CC:00:00:01");
        bulb.put("property", "{\"Switch\":0}");
        house.addDevice(livingId, "Fan", "[\"3\"]", "AA:BB:CC:00:00:02").put("property", "{\"Switch\":0}");
        // A device id, locale, phone code and stored login are written where the app reads them at
        // launch, so the splash finds a signed-in user.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        Utils.init(app);
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(account.name);
        authorization.setAccessToken(cloud.model.signIn(account.name));
        // The session is saved encrypted as JSON under STORAGE_LOGIN_USER, and the user id under
        // LOGIN_USER_CONFIG.
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", account.id).commit();
        // Bluetooth on with all three permissions is the default; single tests take them away.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void tappingABulbAdvertisesItsSwitchCommandAndTheStateOutlastsARestart() throws Exception {
        MainActivity home = home();
        // Tab 1 is Living; tab 0 is the All tab.
        HomeDeviceFragment room = page(home, 1);
        LogoCheckBox tile = tile(room, 0).findViewById(R.id.cboxDevice);
        assertFalse(tile.isChecked());

        // The click reaches the advertiser at once, so the frame is read without waiting.
        tile.performClick();
        byte[] frame = lastFrame();
        assertEquals(5, frame[7]);  // a bulb's channel
        assertEquals(1, frame[9]);  // on
        assertTrue(tile.isChecked());
        ImageView icon = tile(room, 0).findViewById(R.id.ivDeviceIcon);
        // The icon switches to the device_icon_1_1 drawable.
        assertEquals(app.getResources().getIdentifier("device_icon_1_1", "drawable", app.getPackageName()),
                shadowOf(icon.getDrawable()).getCreatedFromResId());

        // the cloud never hears of it: a new start takes the state from what the app stored
        AppState.getInstance().roomList = null;
        HomeDeviceFragment again = page(home(), 1);
        assertTrue(((LogoCheckBox) tile(again, 0).findViewById(R.id.cboxDevice)).isChecked());
    }

    @Test
    public void theAllTabSwitchesAWholeRoom() throws Exception {
        HomeDeviceFragment all = page(home(), 0);
        // Row 0 of the All tab is the Living room's row.
        View row = tile(all, 0);
        LogoCheckBox roomSwitch = row.findViewById(R.id.cb_switch);
        assertTrue(roomSwitch.isChecked());
        // The fan switch shows because the room holds a Fan.
        assertEquals(View.VISIBLE, row.findViewById(R.id.cb_fan_switch).getVisibility());

        roomSwitch.performClick();
        // Unlike a tile tap, this waits for a frame before reading it.
        await(() -> lastFrame() != null);
        byte[] frame = lastFrame();
        assertEquals(7, frame[8]);  // the group switch attribute
        assertEquals(0, frame[12] & 0x80);  // off
        // Every device of the first room is now off in the app's room list.
        for (ArgDeviceInfo device : AppState.getInstance().roomList.get(0).getUserDeviceVoList()) {
            assertFalse(device.isDeviceOn());
        }
        assertFalse(((LogoCheckBox) tile(all, 0).findViewById(R.id.cb_switch)).isChecked());
    }

    @Test
    public void aTileIsControlledOnlyWithBluetoothAndPermissionOrAnOnlineGateway() throws Exception {
        // Bluetooth off and no gateway: the open-Bluetooth prompt, nothing sent
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity home = home();
        HomeDeviceFragment room = page(home, 1);
        LogoCheckBox tile = tile(room, 0).findViewById(R.id.cboxDevice);
        tile.performClick();
        // The prompt is the fragment tagged open_ble.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("open_ble") != null);
        assertFalse(tile.isChecked());
        assertNull(lastFrame());

        // Bluetooth on without the advertise permission: refused
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_ADVERTISE);
        tile.performClick();
        assertFalse(tile.isChecked());
        assertNull(lastFrame());

        // a gateway that is offline: the network-not-available prompt
        Map<String, Object> gateway = house.addDevice((Integer) living.get("id"), "Gateway", "[\"0\"]", "AA:BB:CC:00:00:03");
        gateway.put("nodeType", 1);
        gateway.put("property", "{\"onlineState\":0}");
        // Bluetooth off again, so the gateway is the only way left to control.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity withGateway = home();
        LogoCheckBox offlineTile = tile(page(withGateway, 1), 0).findViewById(R.id.cboxDevice);
        // The same tab is looked up again to reach its dialog field.
        HomeDeviceFragment gatewayRoom = page(withGateway, 1);
        offlineTile.performClick();
        // The refusal shows unableControlDialog on that page.
        await(() -> gatewayRoom.unableControlDialog != null && gatewayRoom.unableControlDialog.isAdded());
        assertFalse(offlineTile.isChecked());

        // the gateway online: allowed through it
        gateway.put("property", "{\"onlineState\":1}");
        MainActivity online = home();
        LogoCheckBox onlineTile = tile(page(online, 1), 0).findViewById(R.id.cboxDevice);
        onlineTile.performClick();
        assertTrue(onlineTile.isChecked());
    }

    @Test
    public void pushedReportsMarkTheGatewayOfflineAndOlderOnesAreDropped() throws Exception {
        // The gateway is third in Living, after Bulb and Fan, so it is row 2.
        Map<String, Object> gateway = house.addDevice((Integer) living.get("id"), "Gateway", "[\"0\"]", "AA:BB:CC:00:00:03");
        gateway.put("nodeType", 1);
        gateway.put("property", "{\"onlineState\":1}");
        RemovedHouses subscriber = new RemovedHouses();
        List<HouseRemovedEvent> removed = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            HomeDeviceFragment room = page(home(), 1);
            // the start renews the session's token and opens the push socket with it
            String token = ArgSessionManager.sharedInstance().getAuthorization().getAccessToken();
            // Waits for the app's push socket under that token.
            assertTrue(cloud.awaitSocket(token, 10000));
            assertEquals(View.GONE, tile(room, 2).findViewById(R.id.tvDevOffline).getVisibility());

            // Offline with lastTime 5 is applied.
            cloud.push(token, onlineReport(gateway, "off", "5"));
            await(() -> offlineShown(room, 2));
            // An online report with the older lastTime 4 must be ignored.
            cloud.push(token, onlineReport(gateway, "on", "4"));
            // A house delete push follows; once its event arrives, the older report has been
            // handled too.
            cloud.push(token, new JSONObject().put("body", new JSONObject().put("method", "thing.service.house.delete.app")
                    .put("houseId", house.houseId).toString()).toString());
            await(() -> !removed.isEmpty());
            assertEquals(house.houseId, removed.get(0).getHouseId());
            // Lets whatever the pushes posted to the main thread run before checking.
            ShadowLooper.idleMainLooper();
            assertFalse(AppState.getInstance().getGateway().isOnline());
            assertTrue(offlineShown(room, 2));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class RemovedHouses {
        /**
         * Copy-on-write because events may be added from the posting thread while the test thread
         * reads.
         */
        public final List<HouseRemovedEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(HouseRemovedEvent event) {
            events.add(event);
        }
    }

    /**
     * Builds the pushed message: body is a JSON string holding the method, the device's uuid and
     * onlineState, itself a JSON string with value and lastTime, for example off and 5.
     */
    private static String onlineReport(Map<String, Object> device, String value, String lastTime) throws Exception {
        String onlineState = new JSONObject().put("value", value).put("lastTime", lastTime).toString();
        return new JSONObject().put("body", new JSONObject().put("method", "thing.service.device.property.report")
                .put("uuid", device.get("deviceId")).put("onlineState", onlineState).toString()).toString();
    }

    private static boolean offlineShown(HomeDeviceFragment page, int position) {
        // False when the row is not bound, for instance when scrolled out.
        RecyclerView.ViewHolder holder = page.binding.rvHomeDevice.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.tvDevOffline).getVisibility() == View.VISIBLE;
    }

    /** The manufacturer data advertised last under the app's company id, or null. */
    private static byte[] lastFrame() {
        android.bluetooth.le.AdvertiseData data = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser())
                .getLastAdvertisingData();
        // Null when nothing was advertised, or when the data has no entry for that id.
        return data == null ? null : data.getManufacturerSpecificData().get(0x09F9);
    }

    /** The launcher's way in: the splash, with the stored session, opens home once its rooms are in. */
    private MainActivity home() throws InterruptedException {
        // The splash starts MainActivity itself; that intent is taken from the app and used to
        // build home.
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started()).setup().get();
        // Two tabs means the All tab plus the one room, so the rooms have loaded.
        await(() -> home.binding.tabLayout.getTabCount() == 2);
        return home;
    }

    /** The tab's page, made current. */
    public static HomeDeviceFragment page(MainActivity home, int tab) throws InterruptedException {
        // No smooth scroll, so the page switches at once.
        home.binding.viewPager.setCurrentItem(tab, false);
        HomeDeviceFragment[] page = new HomeDeviceFragment[1];
        await(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // The All tab's page has roomId -2; tab n shows room n-1 of roomList.
                if (fragment instanceof HomeDeviceFragment && fragment.isResumed()
                        && ((HomeDeviceFragment) fragment).roomId == (tab == 0 ? -2 : AppState.getInstance().roomList.get(tab - 1).getRoomId())) {
                    page[0] = (HomeDeviceFragment) fragment;
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    private static View tile(HomeDeviceFragment page, int position) throws InterruptedException {
        RecyclerView list = page.binding.rvHomeDevice;
        // Waits until the row at position is bound.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            // Drains started intents until MainActivity's; others, and those without a component,
            // are dropped.
            while ((next[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(MainActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        assertNotNull(next[0]);
        return next[0];
    }

    /** Runs the main looper until the condition holds; the cloud answers on other threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of running the main looper's due tasks, checking, then sleeping 50 ms,
        // about 20 s in all.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }
}
