package ai.solvovex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer screen for the beacon protocol, started by its name as adb would. */
@RunWith(RobolectricTestRunner.class)
public class BeaconTestScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pidAndSliderAdvertiseFramesThatFollowTheSlider() throws Exception {
        // the start queues StartupHelper.mainTask, whose nested Looper.loop() never returns under
        // Robolectric's paused looper: drop what the start queued before idling
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "ai.solvovex.remotecontrol.TestActivity");
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_pid)).setText("1A");
        // what is not a number (yet) keeps the last value
        ((EditText) activity.findViewById(R.id.et_pid)).setText("1G");
        ((EditText) activity.findViewById(R.id.et_seq)).setText("-");
        ((EditText) activity.findViewById(R.id.et_forward_count)).setText("99999999999");
        SeekBar cw = activity.findViewById(R.id.seek_cw);
        cw.setProgress(10);
        byte[] first = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getManufacturerSpecificData().get(0x09F9);
        cw.setProgress(60);
        byte[] second = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getManufacturerSpecificData().get(0x09F9);
        assertEquals(0x1A, first[1]);
        // the frame carries the slider's value and its complement
        assertEquals(10, first[9]);
        assertEquals((byte) 245, first[10]);
        assertEquals(60, second[9]);
        assertEquals((byte) 195, second[10]);

        // with Bluetooth off nothing more goes on air
        int requests = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        cw.setProgress(80);
        assertEquals(requests, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
    }
}
