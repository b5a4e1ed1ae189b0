/*
 * Robolectric tests follow a Wi-Fi device from the Wi-Fi screen through the pairing guide to BLE
 * configuration, registration, room choice and its home tile. setUp gives the phone a connected
 * network named Lab with location on. It seeds a local CloudServer with an account, a house with
 * one room and a two-step guide for template 12, and mirrors the house and room into AppState. A
 * FakeStrip plays the device: the app writes its configuration frame, and the strip's reply
 * callback checks the network name and, if told, reports the device online to the cloud model.
 * Tests wait with await and assert on screens, prefs and the cloud's house.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainLooperWait;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModeBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_SelectRoomActivity;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeControlTest;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.react.ReactActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.base.family.AppState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouterRegister;
import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.FakeStrip;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CloudModel;
import standin.CloudServer;

/** Adding a Wi-Fi device: Wi-Fi screen, pairing guide, BLE configuration and registration. */
@RunWith(RobolectricTestRunner.class)
public class WifiDevicePairingTest {

    private Application app;
    private CloudServer cloud;
    private CloudModel.House house;
    private Map<String, Object> room;
    /** The answer of a device that never comes online, held back until the test sends it. */
    private byte[] heldReply;

    @Before
    public void setUp() throws Exception {
        // Clears main-thread messages left by an earlier test.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        app = RuntimeEnvironment.getApplication();
        // ARouter keeps the Application of the first test that started it: start it on this one
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouterRegister.register();
        ARouter.init(app);
        // Permissions, adapter and BleManager are set as in the BLE tests. The GPS provider is
        // also turned on, because the Wi-Fi screen asks for location otherwise, as the last test
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().init(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The phone appears connected to network Lab with id 1. The Wi-Fi screen shows this name,
        // and the strip's callback expects it.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Lab");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);

        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount("13800000000", "pw");
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setAccessToken(cloud.model.signIn("13800000000"));
        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        house = cloud.model.addHouse("13800000000", "Home");
        room = house.addRoom("Living");
        ArgHouseInfo current = new ArgHouseInfo();
        current.setHouseId(house.houseId);
        AppState.getInstance().currentHouse = current;
        ArgRoomInfo living = new ArgRoomInfo();
        living.setName("Living");
        living.setRoomId((Integer) room.get("id"));
        AppState.getInstance().roomList = List.of(living);
        // The guide for template 12: its guideText becomes the checkbox label, and its step texts,
        // joined by a newline, become the guide content.
        cloud.model.guides.put(12, List.of(Map.of("type", "0", "guideText", "The light blinks fast", "guidePic", "",
                "helpData", List.of(Map.of("stepText", "Plug it in"), Map.of("stepText", "Hold the button 5 s")))));
        // Empties the templateInfo store, so each test begins without anything stored there by an
        // earlier test.
        SPUtils.getInstance("templateInfo").clear();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes setUp's singletons so the next test starts from its own setUp.
        BleManager.getInstance().destroy();
        AppState.getInstance().currentHouse = null;
        AppState.getInstance().roomList = null;
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.shutdown();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Follows the last ARouter navigation into the screen it started. */
    private <T extends Activity> T follow(Class<T> screen) {
        // Robolectric only records the start. Checking the class first makes a wrong target fail
        // here; then the activity is built and run through setup.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Up to 200 rounds of 50 ms real sleep and 50 ms of main-looper time, about 10 s, before the
     * final assert fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles so the tagged dialog is attached, clicks the given button, then idles again so its
     * handler runs.
     */
    private static void answer(FragmentActivity screen, String tag, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog<?> dialog = (CommonDialog<?>) screen.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.contentView.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Akeeta_WifiActivity openWifiScreen(int mode) {
        // templateId 12 is the guide seeded in setUp; idling lets the screen read the network and
        // show any dialog.
        ARouter.getInstance().build("/device/wifiSetting").withInt("templateId", 12).withInt("mode", mode).navigation();
        Akeeta_WifiActivity screen = follow(Akeeta_WifiActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private Akeeta_DeviceModeFragment guideStep(Akeeta_DeviceModeActivity guide) throws InterruptedException {
        Akeeta_DeviceModeFragment step = (Akeeta_DeviceModeFragment) guide.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The guide arrives asynchronously, so non-empty content is the sign that it has loaded.
        await(() -> ((FragmentDeviceModeBinding) step.binding).guideContent.length() > 0);
        return step;
    }

    /** A device in pairing mode in range: it takes the token and network, then reports online if told. */
    private FakeStrip deviceInPairingMode(boolean comesOnline) {
        FakeStrip device = new FakeStrip("AA:BB:CC:00:00:01", "AK0000000000A1");
        device.replies = frame -> {
            // The payload after the 6-byte header is the JSON configuration; asserting its ssid
            // here checks that the app sent the phone's network.
            JsonObject config = JsonParser.parseString(new String(Arrays.copyOfRange(frame, 6, frame.length), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals("Lab", config.get("ssid").getAsString());
            if (comesOnline) {
                // With comesOnline, the token from the frame registers the device as online under
                // product hubKey before the reply goes back.
                cloud.model.deviceOnline(config.get("token").getAsString(), "AA:BB:CC:00:00:01", "hubKey");
            }
            byte[] reply = answer("{\"code\":\"0\"}");
            // Otherwise the reply is stored and null returned, so the app gets no answer until the
            // test sends one.
            if (!comesOnline) {
                heldReply = reply;
                return null;
            }
            return reply;
        };
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device.device, null, -50, 0));
        return device;
    }

    /** The device's answer to the configuration frame (type 5), carrying the JSON. */
    private static byte[] answer(String json) {
        // A 6-byte header with bytes 0-3 zero, byte 4 the type and byte 5 the payload length, then
        // the JSON. {"code":"0"} is 12 bytes, so the reply is 18 bytes in all.
        byte[] answer = json.getBytes(StandardCharsets.UTF_8);
        byte[] reply = new byte[6 + answer.length];
        reply[4] = 5;
        reply[5] = (byte) answer.length;
        System.arraycopy(answer, 0, reply, 6, answer.length);
        return reply;
    }

    private Akeeta_DeviceConnectProgressActivity openProgress() {
        // Opens the progress screen as the guide would, with network, password, device name and
        // room already chosen.
        ARouter.getInstance().build("/device/progress").withInt("mode", 1).withString("wifiName", "Lab")
                .withString("password", "secret").withString("deviceName", "Plug").withInt("roomId", (Integer) room.get("id")).navigation();
        return follow(Akeeta_DeviceConnectProgressActivity.class);
    }

    @Test
    public void wifiScreenShowsTheNetworkAndPasswordLeadsToTheGuideThenPairing() throws Exception {
        Akeeta_WifiActivity wifiScreen = openWifiScreen(1);
        // The name is read from the shadow WifiInfo set in setUp.
        assertEquals("Lab", wifiScreen.binding.getWifiName());

        wifiScreen.binding.wifiPasswordEdit.setText("secret");
        wifiScreen.binding.nextButton.performClick();
        answer(wifiScreen, "wifi_connection", R.id.cancel); // "Continue" with the phone's network
        // The password is kept under the network's name in WIFI_PASSWORD.
        assertEquals("secret", app.getSharedPreferences("WIFI_PASSWORD", 0).getString("Lab", null));

        Akeeta_DeviceModeActivity guide = follow(Akeeta_DeviceModeActivity.class);
        Akeeta_DeviceModeFragment step = guideStep(guide);
        FragmentDeviceModeBinding binding = (FragmentDeviceModeBinding) step.binding;
        assertEquals("Plug it in\nHold the button 5 s", binding.guideContent.getText().toString());
        assertEquals("The light blinks fast", binding.checkboxText.getText().toString());

        // Ticking the checkbox enables Next.
        binding.checkboxText.performClick();
        assertTrue(binding.nextButton.isEnabled());
        binding.nextButton.performClick();
        // The progress screen is only checked for the network and password it receives; it is not
        // started.
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals(Akeeta_DeviceConnectProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("Lab", progress.getStringExtra("wifiName"));
        assertEquals("secret", progress.getStringExtra("password"));
    }

    @Test
    public void pairingRegistersTheDeviceAndDoneLeadsToTheRoomPickerAndItsHomeTile() throws Exception {
        // Product hubKey is the one the device reports online as; its type ["0"] is what the home
        // tile later carries.
        cloud.model.products.put("hubKey", Map.of("productName", "Hub", "type", "[\"0\"]"));
        // Home loads the house named in HOME_CONFIG; two tabs means All plus the Living room.
        app.getSharedPreferences("HOME_CONFIG", 0).edit().putString("CURRENT_HOUSE_ID", house.houseId).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> home.binding.tabLayout.getTabCount() == 2);
        deviceInPairingMode(true);
        Akeeta_DeviceConnectProgressActivity screen = openProgress();
        // isDone covers the whole path: configuration frame, online report and registration.
        await(() -> screen.viewModel.resultLiveData.getValue().isDone());

        assertEquals(app.getString(R.string.config_success_title), screen.binding.title.getText().toString());
        assertEquals(1, house.devices.size());
        Map<String, Object> device = house.devices.values().iterator().next();
        assertEquals("Plug", device.get("name"));
        assertEquals("AA:BB:CC:00:00:01", device.get("mac"));
        // Registration also sent a time zone.
        assertNotNull(device.get("timeZone"));

        // Next leads to the room picker.
        screen.binding.nextButton.performClick();
        Akeeta_SelectRoomActivity picker = follow(Akeeta_SelectRoomActivity.class);
        // The picker's content is a bare ListView; clicking row 0, Living, picks it and the picker
        // then finishes.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(picker::isFinishing);
        // the home screen reads its rooms and their devices from the house on the cloud
        assertEquals(String.valueOf(room.get("id")), String.valueOf(device.get("roomId")));

        // Done reloaded home: the hub, of its product's type, has its tile in its room and the All tab lists that room
        await(() -> AppState.getInstance().roomList.get(0).getUserDeviceVoList().size() == 1);
        HomeDeviceFragment roomTab = HomeControlTest.page(home, 1);
        HomeDeviceFragment allTab = HomeControlTest.page(home, 0);
        assertEquals("[\"0\"]", roomTab.deviceAdapter.getData().get(0).getType());
        assertEquals(1, allTab.groupAdapter.getData().get(0).getUserDeviceVoList().size());

        // its tile opens the device's page (the panel bundle is on disk)
        File bundle = new File(app.getFilesDir(), "bundles/remoteControl/index.android.bundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "pages".getBytes());
        roomTab.binding.rvHomeDevice.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the ReactActivity start that the tile click posts.
        Intent page = MainLooperWait.started(app, ReactActivity.class);
        assertEquals("devicePanel", page.getStringExtra("moduleName"));
        // The page gets the registered device's id.
        assertEquals(device.get("deviceId"), page.getBundleExtra("jsProperties").getString("deviceId"));
    }

    @Test
    public void pairingThatNeverComesOnlineFailsAfterTheTimeout() throws Exception {
        FakeStrip device = deviceInPairingMode(false);
        Akeeta_DeviceConnectProgressActivity screen = openProgress();
        // Lowered right after opening, so the wait for the online report ends within await's
        // limit.
        screen.viewModel.connectTimeout = 1500;
        // The device answers but is never reported online, so the wait runs out. Status 3 is the
        // state whose title is config_failed_title.
        device.notifyApp(heldReply);
        await(() -> screen.viewModel.resultLiveData.getValue().status == 3);

        assertEquals(app.getString(R.string.config_failed_title), screen.binding.title.getText().toString());
        assertTrue(house.devices.isEmpty());
    }

    @Test
    public void aDeviceThatCannotServeThisRegionFailsWithoutRegistering() throws Exception {
        FakeStrip device = deviceInPairingMode(false);
        Akeeta_DeviceConnectProgressActivity screen = openProgress();
        // A refusal with code 1 and wifiCloud 3, sent in place of the held reply.
        device.notifyApp(answer("{\"code\":\"1\",\"wifiCloud\":\"3\"}"));
        await(() -> screen.viewModel.resultLiveData.getValue().status == 3);

        // That refusal ends as error code 16, with nothing registered.
        assertEquals(16, screen.viewModel.resultLiveData.getValue().errorCode);
        assertTrue(house.devices.isEmpty());
    }

    @Test
    public void guideIsCachedAndWifiChecksAskFirst() throws Exception {
        // a second visit within a day reads the cached guide, the cloud is not asked again
        Intent toGuide = new Intent(app, Akeeta_DeviceModeActivity.class).putExtra("templateId", 12).putExtra("mode", 1);
        guideStep(Robolectric.buildActivity(Akeeta_DeviceModeActivity.class, toGuide).setup().get());
        // With the cloud's guides gone, the second visit's text can only come from what the first
        // visit stored.
        cloud.model.guides.clear();
        Akeeta_DeviceModeFragment again = guideStep(Robolectric.buildActivity(Akeeta_DeviceModeActivity.class, toGuide).setup().get());
        assertEquals("Plug it in\nHold the button 5 s", ((FragmentDeviceModeBinding) again.binding).guideContent.getText().toString());

        // an empty password asks before going on
        Akeeta_WifiActivity wifiScreen = openWifiScreen(1);
        // With the password left empty, Next shows the wifi_connection dialog. Cancel on it
        // continues with the phone's network, as in the first test, and a second dialog under the
        // same tag then asks about the empty password.
        wifiScreen.binding.nextButton.performClick();
        answer(wifiScreen, "wifi_connection", R.id.cancel);
        CommonDialog<?> confirm = (CommonDialog<?>) wifiScreen.getSupportFragmentManager().findFragmentByTag("wifi_connection");
        assertEquals(app.getString(R.string.wifi_empty_password_title), ((TextView) confirm.contentView.findViewById(R.id.title)).getText().toString());
        // Cancelling that dialog goes nowhere: no activity is started.
        answer(wifiScreen, "wifi_connection", R.id.cancel);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // with location off the screen asks to turn it on instead of reading the network
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Akeeta_WifiActivity noLocation = openWifiScreen(1);
        assertNotNull(noLocation.getSupportFragmentManager().findFragmentByTag("open_location"));
        // No network name is read.
        assertEquals(null, noLocation.binding.getWifiName());
    }
}
