/*
 * Robolectric tests drive the BLE scan screen from start to finish. FakeStrip lights and a mesh
 * bulb are advertised through the shadow LE scanner, the app writes its configuration to them, and
 * a local CloudServer model records what gets registered. setUp rebuilds the shared singletons the
 * screens read: the main looper queue, ARouter, the Bluetooth adapter, BleManager, the session
 * token, and the AppState house and rooms. tearDown clears them again, so each test starts from
 * its own setUp. Each test opens the screen with openScan, then waits and clicks through await,
 * selection, drawFrames and answer, and finally checks both the views and the cloud model's house.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.databinding.FragmentMeshSelectListBinding;
import ai.solvovex.remotecontrol.databinding.FragmentWifiBleListBinding;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.family.AppState;
import app.widget.ProgressPopupWindow;
import app.util.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouterRegister;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.FakeStrip;
import com.dorrovo.argracesdk.ble.mesh.BleMeshController;
import com.dorrovo.argracesdk.ble.mesh.provisioning.Provisioner;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CloudModel;
import standin.CloudServer;

/** Adding BLE lights in a batch and a BLE-mesh device from the BLE scan screen. */
@RunWith(RobolectricTestRunner.class)
public class BleLightProvisioningTest {

    private Application app;
    private CloudServer cloud;
    private CloudModel.House house;
    /**
     * Cloud rooms kept as maps; room() copies their name and id entries. Living comes before Bed
     * in AppState.roomList, which fixes the chip order the tests click.
     */
    private Map<String, Object> living;
    private Map<String, Object> bed;
    /**
     * Kept from sign-in so the batch test can check that each light was sent exactly this token.
     */
    private String accessToken;

    @Before
    public void setUp() throws Exception {
        // Drops main-thread messages left over from an earlier test, so no stale callback runs
        // against this test's screens.
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        app = RuntimeEnvironment.getApplication();
        // ARouter only tears itself down in debug mode, so openDebug comes before destroy. Routes
        // are registered before init so "/device/ble_scan" resolves on this Application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouterRegister.register();
        ARouter.init(app);
        // With these granted, the scan screen scans at once. The adapter is switched on because
        // otherwise the screen asks to turn Bluetooth on, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // BleManager is initialised on this Application after the adapter is on, and destroyed
        // again in tearDown.
        BleManager.getInstance().init(app);

        // Requests the screens make land in cloud.model. The tests seed accounts, houses, products
        // and routes there and read registered devices back from it.
        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount("13800000000", "pw");
        ArgAuthorization authorization = new ArgAuthorization();
        accessToken = cloud.model.signIn("13800000000");
        authorization.setAccessToken(accessToken);
        // The session carries the signed-in token; each light's first frame must contain the same
        // value.
        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        house = cloud.model.addHouse("13800000000", "Home");
        living = house.addRoom("Living");
        bed = house.addRoom("Bed");
        ArgHouseInfo current = new ArgHouseInfo();
        current.setHouseId(house.houseId);
        // Screens read the current house and its room list from AppState rather than from the
        // cloud, so both are set by hand here.
        AppState.getInstance().currentHouse = current;
        AppState.getInstance().roomList = List.of(room(living), room(bed));
        // as the home screen keeps it for the house it shows
        UserSession.getInstance().houseId = house.houseId;
    }

    @After
    public void tearDown() throws Exception {
        // Stops any mesh scan and destroys BleManager so no scan callback outlives the test, then
        // clears the AppState and session singletons before the next setUp.
        BleMeshController.getInstance().stopScan();
        BleManager.getInstance().destroy();
        AppState.getInstance().currentHouse = null;
        AppState.getInstance().roomList = null;
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.shutdown();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Copies a cloud room into the app's room type. The cast assumes the model stores ids as
     * Integer and fails with ClassCastException otherwise.
     */
    private static ArgRoomInfo room(Map<String, Object> cloudRoom) {
        ArgRoomInfo room = new ArgRoomInfo();
        room.setName((String) cloudRoom.get("name"));
        room.setRoomId((Integer) cloudRoom.get("id"));
        return room;
    }

    /**
     * Polls a condition. Each round sleeps 30 ms of real time so background threads progress, then
     * runs 100 ms of main-looper time so posted and delayed UI work runs. After 300 rounds (about
     * 9 s real, 30 s of looper time) it asserts, so a condition that is never met fails instead of
     * hanging.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The answer of a light that took the configuration, held back until the test sends it. */
    private byte[] heldReply;

    /** A factory-new light strip in range: it takes the user's token and answers that it is set up. */
    private FakeStrip lightInRange(int n, boolean answersAtOnce) {
        // The address and the second id come from n in hex: n = 2 gives AA:BB:CC:00:00:02 and
        // AK000000000002. An n up to 255 keeps the address two hex digits wide.
        FakeStrip strip = new FakeStrip(String.format("AA:BB:CC:00:00:%02X", n), String.format("AK00000000%04X", n));
        // Called with each frame the app writes; it answers with code "0" and the strip's own MAC.
        strip.replies = frame -> {
            byte[] answer = ("{\"code\":\"0\",\"mac\":\"" + strip.device.getAddress() + "\"}").getBytes(StandardCharsets.UTF_8);
            // Reply layout: a 6-byte header whose bytes 0-3 stay zero, with byte 4 set to 5 and
            // byte 5 holding the payload length, then the JSON. Here the JSON is 38 bytes, so the
            // reply is 44 bytes, with the length in a single byte.
            byte[] reply = new byte[6 + answer.length];
            reply[4] = 5;
            reply[5] = (byte) answer.length;
            System.arraycopy(answer, 0, reply, 6, answer.length);
            // The slow light stores its reply and returns null, so the app waits for it until the
            // test sends the stored bytes itself.
            if (!answersAtOnce) {
                heldReply = reply;
                return null;
            }
            return reply;
        };
        // A scan result with no scan record and RSSI -50; the shadow scanner reports it once the
        // screen starts scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(strip.device, null, -50, 0));
        return strip;
    }

    /** The BLE scan screen as the pairing guide opens it (mode 7: lights, no Wi-Fi; mode 6: mesh). */
    private Akeeta_BleDeviceActivity openScan(int mode) {
        // Navigates as the pairing guide does, with isMesh following the mode. Robolectric only
        // records the start, so the intent is fetched and the activity is built and run through
        // setup by hand.
        ARouter.getInstance().build("/device/ble_scan").withInt("mode", mode).withBoolean("single", true)
                .withBoolean("isMesh", mode == 6).withInt("roomId", 0).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Akeeta_BleDeviceActivity.class, intent).setup().get();
    }

    private static Fragment shown(Akeeta_BleDeviceActivity screen) {
        // The screen swaps its list and selection fragments in this container; this returns
        // whichever one is current.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Scans, then goes from the list of found lights to the selection. */
    private Akeeta_BleLightListSelectFragment selection(Akeeta_BleDeviceActivity screen, int lights) throws Exception {
        // Waits until every strip is in the list, so none is missing from the selection; the
        // toolbar option then switches to that selection.
        await(() -> shown(screen) instanceof Akeeta_BleDeviceListFragment
                && ((Akeeta_BleDeviceListFragment) shown(screen)).adapter.getData().size() == lights);
        ((FragmentWifiBleListBinding) ((Akeeta_BleDeviceListFragment) shown(screen)).binding).tbToolbar.optionTextView.performClick();
        await(() -> shown(screen) instanceof Akeeta_BleLightListSelectFragment);
        Akeeta_BleLightListSelectFragment select = (Akeeta_BleLightListSelectFragment) shown(screen);
        // The selection loads its own list, so its size is awaited separately.
        await(() -> select.selectMeshAdapter.getData().size() == lights);
        return select;
    }

    /** Robolectric draws no frames: the test plays the display, so the bar's animation runs. */
    private static void drawFrames(YGProgressBar bar, BooleanSupplier done) throws InterruptedException {
        // A 120 by 120 canvas and exact measure specs give the bar a size to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        bar.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        // Same bounds as await, but each round draws the bar once. That advances its animation and
        // the progress value the condition reads.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            bar.draw(canvas);
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A null holder means the position is not laid out, and assertNotNull turns that into a clear
     * failure. In the success and failed lists position 0 is a header, so the first device is at
     * position 1.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /**
     * Idles first so the dialog's fragment transaction has committed and findFragmentByTag finds
     * it. It then types the text and confirms, and idles again so the confirm handling runs.
     */
    private static void answer(Akeeta_BleDeviceActivity screen, String tag, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog<?> dialog = (CommonDialog<?>) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.contentView.findViewById(R.id.editText)).setText(text);
        dialog.contentView.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the toast_text view of the latest toast's custom layout; it throws if no toast was
     * shown.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Linear search of the house's devices by MAC; returns null when none matches.
     */
    private Map<String, Object> cloudDevice(String mac) {
        for (Map<String, Object> device : house.devices.values()) {
            if (mac.equals(device.get("mac"))) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void twoLightsAreAddedInOneBatchThenMovedRenamedAndGivenRooms() throws Exception {
        // One light answers in the same write and the other holds its reply, so the batch can be
        // checked when it is half done.
        FakeStrip quick = lightInRange(1, true);
        FakeStrip slow = lightInRange(2, false);
        Akeeta_BleDeviceActivity screen = openScan(7);
        Akeeta_BleLightListSelectFragment select = selection(screen, 2);
        FragmentMeshSelectListBinding binding = (FragmentMeshSelectListBinding) select.binding;
        // Nothing is selected yet, so Add is off; the toolbar option selects all lights and turns
        // it on.
        assertFalse(binding.btnAddDevice.isEnabled());

        select.toolbar.optionTextView.performClick();
        assertTrue(binding.btnAddDevice.isEnabled());
        binding.btnAddDevice.performClick();
        ProgressPopupWindow progress = select.countdownHelper;
        assertTrue(progress.isShowing());
        // A set heldReply means the slow light got its configuration, and one registered device
        // means the quick light has finished.
        await(() -> heldReply != null && house.devices.size() == 1);
        // With one of two done, the bar is driven to at least 50 and the message reads 1 of 2
        // while the popup stays open.
        drawFrames(progress.progressBar, () -> progress.progressBar.progress >= 50);
        assertEquals(app.getString(R.string.provision_progress, 1, 2), progress.messageView.getText().toString());
        assertTrue(progress.isShowing());
        // an answer longer than one packet comes in 20-byte notifications
        for (int i = 0; i < heldReply.length; i += 20) {
            // The 44-byte reply goes out as the slices 0-20, 20-40 and 40-44.
            slow.notifyApp(Arrays.copyOfRange(heldReply, i, Math.min(i + 20, heldReply.length)));
        }
        await(() -> house.devices.size() == 2);
        // The popup closes once the last light is registered and the bar has run out.
        drawFrames(progress.progressBar, () -> !progress.isShowing());
        assertEquals(app.getString(R.string.provision_progress, 2, 2), progress.messageView.getText().toString());

        // each light was handed the signed-in user's token, and registered with it
        for (FakeStrip light : List.of(quick, slow)) {
            // The first frame each light received; its JSON after the 6-byte header is the token
            // message.
            byte[] config = light.frames.get(0);
            assertEquals("{\"token\":\"" + accessToken + "\"}", new String(config, 6, config.length - 6, StandardCharsets.UTF_8));
        }
        // both lights are in the house under their names, in its first room
        assertEquals(2, house.devices.size());
        assertEquals("Light 1", cloudDevice("AA:BB:CC:00:00:01").get("name"));
        assertEquals("Light 2", cloudDevice("AA:BB:CC:00:00:02").get("name"));
        // Lights land in the first room of AppState.roomList, which is Living.
        assertEquals(String.valueOf(living.get("id")), String.valueOf(cloudDevice("AA:BB:CC:00:00:01").get("roomId")));
        assertEquals(View.VISIBLE, binding.rvSuccessList.getVisibility());
        assertEquals(2, select.provisionSuccessAdapter.getData().size());
        assertEquals(app.getString(R.string.provision_success_count, 2),
                ((TextView) select.provisionSuccessAdapter.getHeaderLayout().getChildAt(0)).getText().toString());
        assertEquals(View.GONE, binding.rvFailedList.getVisibility());

        // the "Bed" chip of the first light moves it there
        String first = select.viewModel.allDevices.get(0).device.getMac();
        String second = select.viewModel.allDevices.get(1).device.getMac();
        // Each success row's chip list appears in recyclerViews only once the row is bound, so the
        // first row's list is awaited before use. Chip 1 is Bed.
        await(() -> select.provisionSuccessAdapter.recyclerViews.get(0) != null);
        RecyclerView rooms = select.provisionSuccessAdapter.recyclerViews.get(0);
        await(() -> rooms.findViewHolderForAdapterPosition(1) != null);
        row(rooms, 1).performClick();
        await(() -> String.valueOf(bed.get("id")).equals(String.valueOf(cloudDevice(first).get("roomId"))));
        // The chip's selected state follows the cloud change and comes after it.
        await(() -> row(select.provisionSuccessAdapter.recyclerViews.get(0), 1).isSelected());

        // renaming the second light
        row(binding.rvSuccessList, 2).findViewById(R.id.edit).performClick();
        answer(screen, "editDeviceName", "Desk");
        await(() -> "Desk".equals(cloudDevice(second).get("name")));
        await(() -> "Desk".equals(select.viewModel.allDevices.get(1).alias));

        // a new room under a name the house has already: its toast, and no room is made
        row(select.provisionSuccessAdapter.recyclerViews.get(0), 2).performClick();
        answer(screen, "addRoom", "Living");
        assertEquals(app.getString(R.string.room_name_exists), lastToast());
        assertEquals(2, house.rooms.size());

        // a new room: every light can be put in it
        row(select.provisionSuccessAdapter.recyclerViews.get(0), 2).performClick();
        answer(screen, "addRoom", "Study");
        // Three rooms on the cloud and four chips for the second light: the three rooms plus the
        // add chip, with Study third.
        await(() -> house.rooms.size() == 3 && select.viewModel.allDevices.get(1).rooms.size() == 4);
        assertEquals("Study", select.viewModel.allDevices.get(1).rooms.get(2).getName());
    }

    @Test
    public void aLightTheCloudRefusesIsListedAsFailedAndItsRetryAddsIt() throws Exception {
        lightInRange(1, true);
        // A one-element array lets the route lambda read a flag that the test flips later.
        boolean[] refuse = {true};
        // Overrides the registration route: it fails with 500 while refusing, and otherwise stores
        // the posted fields as a house device.
        cloud.route("/api/device/equipment/edit", c -> {
            if (refuse[0]) {
                throw new CloudServer.Failure(500, "busy");
            }
            return house.putDevice(new LinkedHashMap<>(c.fields));
        });
        Akeeta_BleDeviceActivity screen = openScan(7);
        Akeeta_BleLightListSelectFragment select = selection(screen, 1);
        FragmentMeshSelectListBinding binding = (FragmentMeshSelectListBinding) select.binding;
        select.toolbar.optionTextView.performClick();
        binding.btnAddDevice.performClick();
        // Waits for the popup to close; the refused light then sits in the failed list.
        drawFrames(select.countdownHelper.progressBar, () -> !select.countdownHelper.isShowing());
        assertEquals(View.VISIBLE, binding.rvFailedList.getVisibility());
        assertEquals(View.GONE, binding.rvSuccessList.getVisibility());
        assertTrue(house.devices.isEmpty());

        refuse[0] = false;
        // Retry on the first failed row, now that the route accepts.
        row(binding.rvFailedList, 1).findViewById(R.id.retry).performClick();
        // Entry 0 of progressMap reaching 100 marks the retry done. Drawing that row's bar then
        // lets the list move the light to the success list.
        await(() -> house.devices.size() == 1 && select.provisionFailedAdapter.progressMap.get(0) == 100);
        drawFrames(row(binding.rvFailedList, 1).findViewById(R.id.progress), () -> binding.rvSuccessList.getVisibility() == View.VISIBLE);
        assertEquals(1, select.provisionSuccessAdapter.getData().size());
        assertEquals(View.GONE, binding.rvFailedList.getVisibility());
    }

    @Test
    public void selectAllStopsAtTwentyAndRoomNamesAreChecked() throws Exception {
        // 21 strips, one more than select-all takes.
        for (int i = 1; i <= 21; i++) {
            lightInRange(i, true);
        }
        Akeeta_BleDeviceActivity screen = openScan(7);
        Akeeta_BleLightListSelectFragment select = selection(screen, 21);
        select.toolbar.optionTextView.performClick();
        // Select-all checks the first 20 lights and leaves the 21st, index 20, unchecked.
        assertEquals(20, select.selectMeshAdapter.checkedCount());
        assertFalse(select.selectMeshAdapter.checkedItems.get(20));
        // at the cap, the same option clears the selection
        select.toolbar.optionTextView.performClick();
        assertEquals(0, select.selectMeshAdapter.checkedCount());
        assertFalse(((FragmentMeshSelectListBinding) select.binding).btnAddDevice.isEnabled());

        // a name the cloud already has (unknown to this phone): the cloud's refusal is shown
        select.viewModel.allDevices.add(select.selectMeshAdapter.getData().get(0));
        select.selectMeshAdapter.getData().get(0).rooms = new ArrayList<>(List.of(room(living), new ArgRoomInfo()));
        // Garage exists only on the cloud and not in AppState.roomList, so only the cloud's answer
        // can refuse it.
        house.addRoom("Garage");
        select.updateSuccessList(select.viewModel.allDevices);
        await(() -> select.provisionSuccessAdapter.recyclerViews.get(0) != null
                && select.provisionSuccessAdapter.recyclerViews.get(0).findViewHolderForAdapterPosition(1) != null);
        row(select.provisionSuccessAdapter.recyclerViews.get(0), 1).performClick();
        answer(screen, "addRoom", "Garage");
        // This toast uses a different layout, read through tv_info instead of toast_text.
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(app.getString(R.string.house_room_name_exist),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info)).getText().toString());

        // past 15 rooms no room can be added
        List<ArgRoomInfo> many = new ArrayList<>();
        // 16 rooms plus the add entry make 17 chips. The add chip is at position 16 and must be
        // scrolled into view before its holder exists.
        for (int i = 0; i < 16; i++) {
            many.add(room(living));
        }
        many.add(new ArgRoomInfo());
        select.selectMeshAdapter.getData().get(0).rooms = many;
        select.updateSuccessList(select.viewModel.allDevices);
        await(() -> {
            RecyclerView chips = select.provisionSuccessAdapter.recyclerViews.get(0);
            chips.scrollToPosition(16);
            return chips.findViewHolderForAdapterPosition(16) != null;
        });
        row(select.provisionSuccessAdapter.recyclerViews.get(0), 16).performClick();
        assertEquals(app.getString(R.string.room_limit), lastToast());
    }

    /** An unprovisioned mesh bulb: its advertisement carries the mesh provisioning service and its UUID. */
    private BluetoothDevice meshBulbInRange() throws Exception {
        BluetoothDevice bulb = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DC:23:4D:00:00:07");
        byte[] uuid = {(byte) 0xF9, 0x09, 0x01, 0x00, 0x12, 0x34, 0x56, 0x78, 1, 2, 3, 4, 5, 6, 7, 8};
        // Standard advertising structures, 29 bytes in all. First come the flags (length 2, type
        // 0x01, value 0x06), then the complete 16-bit service list (type 0x03) holding 0x1827, the
        // Mesh Provisioning Service, in little-endian order. Last is its service data (length 21,
        // type 0x16): the service UUID, the 16-byte UUID, then two zero bytes.
        byte[] record = new byte[3 + 4 + 22];
        record[0] = 2; record[1] = 0x01; record[2] = 0x06;
        record[3] = 3; record[4] = 0x03; record[5] = 0x27; record[6] = 0x18;
        record[7] = 21; record[8] = 0x16; record[9] = 0x27; record[10] = 0x18;
        System.arraycopy(uuid, 0, record, 11, 16);
        // ScanRecord.parseFromBytes is hidden from the public SDK, so it is called by reflection.
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, record);
        // RSSI -60 with the parsed record, so the screen sees the provisioning service.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(bulb, scanRecord, -60, 0));
        return bulb;
    }

    @Test
    public void meshBulbIsListedWithItsPictureAndJoinsTheHouseMesh() throws Exception {
        // The mesh product for the bulb; its name and picture are what the list is expected to
        // show.
        cloud.model.meshProducts.put("12345678", Map.of("productKey", "bulbKey", "productName", "Mesh bulb",
                "productPic", "http://127.0.0.1/bulb.png", "elementCount", 1, "nodeType", 3));
        meshBulbInRange();
        Akeeta_BleDeviceActivity screen = openScan(6);
        // The row appears before its picture does, so a set imageUrl is awaited too.
        await(() -> shown(screen) instanceof Akeeta_BleDeviceListFragment
                && !((Akeeta_BleDeviceListFragment) shown(screen)).adapter.getData().isEmpty()
                && ((Akeeta_BleDeviceListFragment) shown(screen)).adapter.getData().get(0).imageUrl != null);
        Akeeta_BleDeviceListFragment list = (Akeeta_BleDeviceListFragment) shown(screen);
        BleDeviceModel bulb = list.adapter.getData().get(0);
        assertEquals("Mesh bulb", bulb.alias);
        assertEquals("http://127.0.0.1/bulb.png", bulb.imageUrl);

        RecyclerView rows = ((FragmentWifiBleListBinding) list.binding).bleList.list;
        row(rows, 1).performClick();
        // Tapping the bulb starts the progress screen in mesh mode, which is built by hand like
        // the scan screen.
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals(6, progress.getIntExtra("mode", 0));
        Akeeta_DeviceConnectProgressActivity pairing = Robolectric.buildActivity(Akeeta_DeviceConnectProgressActivity.class, progress).setup().get();
        await(() -> pairing.viewModel.resultLiveData.getValue().isDone());

        // the bulb got the house's keys and an address of the house's mesh, and is in the house
        Map<String, Object> node = Provisioner.nodes.get(Provisioner.nodes.size() - 1);
        assertEquals(house.meshKeys.get("netKey"), node.get("netKey"));
        assertEquals(house.meshKeys.get("appKey"), node.get("appKey"));
        Map<String, Object> device = cloudDevice("DC:23:4D:00:00:07");
        // The cloud keeps the node's address as a string, hence String.valueOf.
        assertEquals(String.valueOf(node.get("address")), device.get("meshAddress"));
        assertEquals(node.get("deviceKey"), device.get("meshDevKey"));
        assertEquals("ble_mesh", device.get("protocolType"));
        assertEquals("Mesh bulb", device.get("name"));
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndDecliningClosesTheScreen() throws Exception {
        // With the adapter off, the screen shows the open_ble dialog instead of scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Akeeta_BleDeviceActivity screen = openScan(7);
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog<?> dialog = (CommonDialog<?>) screen.getSupportFragmentManager().findFragmentByTag("open_ble");
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.open_ble_msg), ((TextView) dialog.contentView.findViewById(R.id.subTitle)).getText().toString());
        dialog.contentView.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
