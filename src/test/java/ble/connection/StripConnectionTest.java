/*
 * Tests BleConnectionManager against FakeStrip devices on Robolectric's Bluetooth shadows. Setup
 * clears queued main-looper work, grants the Bluetooth permissions, enables the adapter and
 * installs a fresh manager with one listener that records events. roomWithStrips puts a room of
 * numbered strips into AppState, which both the auto-connect scan and the device sheet read. The
 * helpers idle the main looper after acting, so connection callbacks have run before any
 * assertion. Teardown destroys BleManager and clears the room list, because AppState is a shared
 * singleton.
 */
package ble.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.R;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.family.AppState;
import app.ui.dialog.BleDeviceDialog;

import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.FakeStrip;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** BLE light strips of the house: auto-connect when the rooms load, and the device sheet. */
@RunWith(RobolectricTestRunner.class)
public class StripConnectionTest {

    /**
     * Connect and disconnect callbacks, as "connected <mac>" or "disconnected <mac>", in the order
     * they arrived.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Strip at index i has the MAC ending in i + 1, matching the room's device list order.
     */
    private final List<FakeStrip> strips = new ArrayList<>();
    private BleConnectionManager manager;

    @Before
    public void setUp() {
        // the start queues StartupHelper.mainTask, whose nested Looper.loop() never returns under
        // Robolectric's paused looper: drop what the start queued before idling
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().init(app);
        // Each test gets its own manager in the holder, with only the listener below attached.
        manager = BleConnectionManager.InstanceHolder.instance = new BleConnectionManager();
        manager.connectionListeners.add(new BleConnectionManager.ConnectionListener() {
            public void onConnected(String mac) {
                events.add("connected " + mac);
            }

            public void onDisconnected(String mac) {
                events.add("disconnected " + mac);
            }
        });
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        // Runs the work that destroy() queued before the next test resets the looper.
        shadowOf(Looper.getMainLooper()).idle();
        AppState.getInstance().roomList = null;
    }

    /** A room holding the strips 1..count, as the home screen loads it; the strips are in range. */
    private void roomWithStrips(int count) {
        ArgRoomInfo room = new ArgRoomInfo();
        room.setName("Living");
        List<ArgDeviceInfo> devices = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            ArgDeviceInfo device = new ArgDeviceInfo();
            // The suffix is "0" followed by the number, so strips 1..7 get MACs ending :01 to :07.
            device.setMac("AA:BB:CC:DD:EE:0" + i);
            device.setType("[\"101\"]");
            devices.add(device);
            // Each fake strip answers at the same MAC as its device entry, so connecting the entry
            // reaches it.
            strips.add(new FakeStrip(device.getMac(), "AK00000000000" + i));
        }
        room.setUserDeviceVoList(devices);
        AppState.getInstance().roomList = List.of(room);
    }

    private void connect(int count) {
        for (int i = 0; i < count; i++) {
            // Connects the first count strips directly, without a scan.
            manager.connectDevice(new BleDevice(strips.get(i).device, 0, null, 0), false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BleDeviceDialog showSheet(BleDeviceDialog.BleDialogListener listener) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BleDeviceDialog dialog = new BleDeviceDialog(activity);
        dialog.listener = listener;
        // The sheet lists what AppState derives from the loaded rooms; a null listener is allowed
        // when a test does not need its callbacks.
        dialog.devices = AppState.getInstance().getDevices();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void tapConnect(BleDeviceDialog dialog, int position) {
        RecyclerView list = dialog.recyclerView;
        list.measure(0, 0);
        // The list creates view holders only after layout; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedRoomsConnectBothSavedStripsThatTheScanFinds() {
        roomWithStrips(2);
        for (FakeStrip strip : strips) {
            // Every strip is made visible to the scan with an RSSI of -60.
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(strip.device, null, -60, 0));
        }
        // what RoomListObserver.autoConnectDevice does once the rooms are loaded
        manager.pendingConnectCount = BleManager.getInstance().getMaxConnectCount();
        manager.startScan(false, new AutoConnectScanListener(manager));
        shadowOf(Looper.getMainLooper()).idle();

        // Compared as a set, because the two strips may connect in either order.
        assertEquals(Set.of("connected AA:BB:CC:DD:EE:01", "connected AA:BB:CC:DD:EE:02"), new HashSet<>(events));
        assertEquals(2, AppState.getInstance().getConnectedBleDevices().size());
        for (FakeStrip strip : strips) {
            // the user's key went first, the clock after the strip accepted it
            assertEquals(4, strip.frames.get(0)[4]);
            // The second frame, the clock, has 3 at byte 6.
            assertEquals(3, strip.frames.get(1)[6]);
        }
    }

    @Test
    public void sheetShowsBothStripsAndOneDisconnectedOnTap() {
        roomWithStrips(2);
        connect(2);
        BleDeviceDialog dialog = showSheet(null);
        assertEquals(2, dialog.adapter.getItemCount());
        assertTrue(dialog.adapter.getData().get(0).isConnect());
        assertEquals("Living", dialog.adapter.getData().get(1).getRoomName());

        // Tapping a connected strip's button disconnects that strip alone; the other stays
        // connected.
        tapConnect(dialog, 0);
        assertFalse(dialog.adapter.getData().get(0).isConnect());
        assertTrue(dialog.adapter.getData().get(1).isConnect());
        assertFalse(BleManager.getInstance().isConnected("AA:BB:CC:DD:EE:01"));
    }

    @Test
    public void connectTapRefusesASeventhStripAndAsksForBluetoothWhenOff() {
        roomWithStrips(7);
        // Six strips are connected; the test expects a tap on the seventh to be refused.
        connect(6);
        List<String> asked = new ArrayList<>();
        BleDeviceDialog dialog = showSheet(new BleDeviceDialog.BleDialogListener() {
            public void onConfirm() {
            }

            public void onDelete() {
            }

            public void onOpenBle() {
                asked.add("open Bluetooth");
            }
        });

        tapConnect(dialog, 6);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ble_over_limit_tips), toast.getText().toString());
        // The refused tap must not add a connection; the count stays at six.
        assertEquals(6, BleManager.getInstance().getAllConnectedDevice().size());

        // With Bluetooth off, the same tap must call onOpenBle once instead of connecting.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapConnect(dialog, 6);
        assertEquals(List.of("open Bluetooth"), asked);
    }
}
