/*
 * Exercises the BLE manager end to end against Robolectric's Bluetooth shadows, with the
 * connection, scan and retry callbacks driven by idling or advancing the main looper. Each test
 * records callback events as strings in one shared list and compares their order. setUp grants
 * permissions, enables the shadow adapter and configures the singleton manager. tearDown destroys
 * the manager and drains the looper so the next test starts clean. The first test uses FakeStrip
 * as the peer; the others call the shadow GATT callbacks directly.
 */
package com.dorrovo.argracesdk.ble.gatt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleScanCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleWriteCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleManagerTest {

    /**
     * Filled by every callback in call order; the assertions compare it whole or by index.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Without an enabled adapter, connect fails at once with ERROR_CODE_OTHER, as the last
        // test shows after disabling it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().init(app);
        // One reconnect after 1000 ms; the retry test advances the clock by exactly that interval
        // before expecting a second GATT object.
        BleManager.getInstance().setReConnectCount(1, 1000).setOperateTimeout(5000);
    }

    @After
    public void tearDown() {
        // The manager is a process-wide singleton, so it is destroyed here and the looper drained
        // so no posted callback leaks into the next test.
        BleManager.getInstance().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the four connection events are recorded; a failure is written with its exception code
     * so the retry test can tell the GATT code from the other code.
     */
    private BleGattCallback gattCallback() {
        return new BleGattCallback() {
            public void onStartConnect() {
                events.add("start");
            }

            public void onConnectFail(BleDevice device, BleException exception) {
                events.add("fail " + exception.getCode());
            }

            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                events.add("connected " + device.getMac());
            }

            public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected " + active);
            }
        };
    }

    @Test
    public void connectedStripTakesNotificationsAndQueuedWritesInPackets() {
        FakeStrip strip = new FakeStrip("AA:BB:CC:DD:EE:01", "AK0123456789AB");
        BleDevice device = new BleDevice(strip.device, -50, null, 0);
        BleManager manager = BleManager.getInstance();
        manager.connect(device, gattCallback());
        // Connection and service callbacks are posted to the main looper, so nothing reaches
        // events until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "connected AA:BB:CC:DD:EE:01"), events);
        assertTrue(manager.isConnected("AA:BB:CC:DD:EE:01"));
        assertEquals(List.of(device), manager.getAllConnectedDevice());

        manager.notify(device, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB", new BleNotifyCallback() {
            public void onNotifySuccess() {
                events.add("notify on");
            }

            public void onNotifyFailure(BleException exception) {
                events.add("notify failed");
            }

            public void onCharacteristicChanged(byte[] data) {
                // FakeStrip replies to a key frame with {0,0,0,0,4,1,1}, so byte 4 is the type (4)
                // and byte 6 the result (1 when acceptKey holds).
                events.add("reply type " + data[4] + " result " + data[6]);
            }
        });
        // the key frame is 22 bytes: two packets, then the strip's reply
        byte[] key = new byte[16];
        // An all-zero 16-byte key is enough, since only the frame's header and length are checked.
        byte[] frame = GattControlManager.getInstance().dataWithGattMatchKey(device.getMac(), key);
        manager.writeInQueue(device, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB", frame, new BleWriteCallback() {
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                events.add("packet " + current + "/" + total + " of " + justWrite.length);
            }

            public void onWriteFailure(BleException exception) {
                events.add("write failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "connected AA:BB:CC:DD:EE:01", "notify on", "packet 1/2 of 20", "packet 2/2 of 2",
                "reply type 4 result 1"), events);
        // The header the strip saw: the last three MAC bytes (CC DD EE 01), type 4 and payload
        // length 16, so the full frame is 6 + 16 = 22 bytes.
        assertArrayEquals(new byte[]{(byte) 0xCC, (byte) 0xDD, (byte) 0xEE, 0x01, 4, 16}, java.util.Arrays.copyOf(strip.frames.get(0), 6));
        assertEquals(22, strip.frames.get(0).length);

        manager.disconnect(device);
        shadowOf(Looper.getMainLooper()).idle();
        // true marks a disconnect the app asked for itself.
        assertEquals("disconnected true", events.get(events.size() - 1));
        assertFalse(manager.isConnected(device));
    }

    @Test
    public void scanReportsEachDeviceOnceThenFinishesWithAll() {
        BluetoothDevice one = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        BluetoothDevice two = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02");
        // Device one is offered twice, so the scan must drop the repeat: two found events, and a
        // finished list of 2.
        for (BluetoothDevice device : new BluetoothDevice[]{one, two, one}) {
            shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            public void onScanStarted(boolean success) {
                events.add("started " + success);
            }

            public void onScanning(BleDevice bleDevice) {
                events.add("found " + bleDevice.getMac());
            }

            public void onScanFinished(List<BleDevice> scanResultList) {
                events.add("finished " + scanResultList.size());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // the shadow scanner keeps its results unordered
        assertEquals("started true", events.get(0));
        assertEquals(java.util.Set.of("found AA:BB:CC:DD:EE:01", "found AA:BB:CC:DD:EE:02"), new java.util.HashSet<>(events.subList(1, events.size())));
        // Advances the clock ten seconds; the test expects the scan to have finished by then and
        // reported its collected devices.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Index 3 follows "started" and the two found events, which also shows the duplicate
        // produced no third one.
        assertEquals("finished 2", events.get(3));
    }

    @Test
    public void failedConnectIsRetriedThenReportedAndBluetoothOffFailsAtOnce() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:03");
        BleManager.getInstance().connect(new BleDevice(device, 0, null, 0), gattCallback());
        BluetoothGatt first = shadowOf(device).getBluetoothGatts().get(0);
        // A non-zero status with STATE_DISCONNECTED fails the first attempt; it must be retried,
        // not reported.
        shadowOf(first).getGattCallback().onConnectionStateChange(first, 133, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Only "start" after the retry interval: the first failure went into the retry, not to the
        // callback.
        assertEquals(List.of("start"), events);
        BluetoothGatt retry = shadowOf(device).getBluetoothGatts().get(1);
        assertNotNull(retry);
        shadowOf(retry).getGattCallback().onConnectionStateChange(retry, 133, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // The retry's failure uses up the single reconnect, so it is now reported with the GATT
        // error code.
        assertEquals(List.of("start", "fail " + BleException.ERROR_CODE_GATT), events);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BleManager.getInstance().connect(new BleDevice(device, 0, null, 0), gattCallback());
        // No looper idle is needed: with the adapter off, the failure is reported synchronously.
        assertEquals("fail " + BleException.ERROR_CODE_OTHER, events.get(2));
    }
}
