package app.core.base.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import app.util.UserSession;

import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.time.Duration;
import java.util.Arrays;

/** Beacon frames on air: what the test screen's sliders and the third-party lights send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleWriterTest {

    private ShadowBluetoothLeAdvertiser advertiser;

    @Before
    public void setUp() {
        ArgApplication.context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        advertiser = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
    }

    private byte[] onAir(int companyId) {
        return advertiser.getLastAdvertisingData().getManufacturerSpecificData().get(companyId);
    }

    /** What TestActivity.sendCommand does with a slider position. */
    private byte[] slide(int progress) {
        byte[] sent = UserSession.getInstance().send(4, 0, 0, new byte[]{(byte) progress, (byte) (255 - progress), 33});
        BleWriter.Holder.INSTANCE.broadcast((sent[0] & 0xFF) + ((sent[1] & 0xFF) << 8), Arrays.copyOfRange(sent, 2, sent.length));
        return onAir(0x09F9);
    }

    @Test
    public void sliderPositionsAdvertiseChangingFramesUnderTheCompanyId() {
        UserSession.getInstance().pid = 0x1A;
        byte[] first = slide(10);
        byte[] second = slide(60);
        assertEquals(0x1A, first[1]);
        assertEquals(10, first[9]);
        assertEquals(60, second[9]);
        assertNotEquals(Arrays.toString(first), Arrays.toString(second));

        // with Bluetooth off nothing more goes on air
        int requests = advertiser.getAdvertisementRequestCount();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(BeaconAdvertisingManager.getInstance().isBluetoothEnable());
        BleWriter.Holder.INSTANCE.broadcast(0x09F9, new byte[18]);
        assertEquals(requests, advertiser.getAdvertisementRequestCount());
    }

    @Test
    public void groupBroadcastTakesTurnsBetweenTheTwoFrames() {
        byte[] arg = {1, 2, 3};
        byte[] third = {4, 5};
        ThirdBleWriter.Holder.INSTANCE.broadcastGroup(0x09F9, 0x1234, arg, third, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(arg, onAir(0x09F9));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(third, onAir(0x1234));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(arg, onAir(0x09F9));
    }
}
