/*
 * Plays a BLE light strip through Robolectric's shadows for the manager tests. When the app
 * connects, the interceptor builds service FFF0, enables notifications on FFF1, wraps the app's
 * GATT callback in Device and reports the connection. Device forwards every event to the app and
 * also collects the packets written to FFF2 into frames. Each complete frame is kept in frames and
 * may trigger a reply through notifyApp. The reply is built from acceptKey for a key frame and
 * from replies for any other frame.
 */
package com.dorrovo.argracesdk.ble.gatt;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A light strip in range, played by Robolectric's Bluetooth shadows: it connects at once, offers
 * service FFF0 (notify FFF1, write FFF2), keeps the frames written to it, and answers a key frame
 * with a plain scripted reply (type 4, result acceptKey).
 */
public class FakeStrip {

    /**
     * The UUIDs that BleManagerTest passes as strings to notify and writeInQueue.
     */
    static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    static final UUID RX = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    static final UUID TX = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;
    /**
     * Complete frames in write order, each trimmed to its header plus declared payload.
     */
    public final List<byte[]> frames = new ArrayList<>();
    public boolean acceptKey = true;
    /**
     * Set only once the app connects; notifyApp dereferences it, so it must not be called before
     * then.
     */
    public BluetoothGatt gatt;
    /** Answers any other frame the app writes (null: no answer), e.g. a configuration frame. */
    public java.util.function.Function<byte[], byte[]> replies;

    public FakeStrip(String mac, String name) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt = g;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            // 0x2902 is the standard Client Characteristic Configuration descriptor, which the app
            // writes to turn notifications on.
            rx.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
            service.addCharacteristic(rx);
            service.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
            shadowOf(g).addDiscoverableService(service);
            shadowOf(g).allowCharacteristicNotification(rx);
            // Wrapping the app's own callback lets the strip see every characteristic write before
            // passing it on.
            shadowOf(g).setGattCallback(new Device(shadowOf(g).getGattCallback(), rx));
            shadowOf(g).notifyConnection(mac);
        });
    }

    /** Sends a notification on FFF1, as the strip would. */
    @SuppressWarnings("deprecation")
    public void notifyApp(byte[] data) {
        BluetoothGattCharacteristic rx = gatt.getService(SERVICE).getCharacteristic(RX);
        rx.setValue(data);
        ((Device) shadowOf(gatt).getGattCallback()).app.onCharacteristicChanged(gatt, rx);
    }

    /** The strip's side: joins written packets into frames and replies to the key frame. */
    private class Device extends BluetoothGattCallback {
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic rx;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        Device(BluetoothGattCallback app, BluetoothGattCharacteristic rx) {
            this.app = app;
            this.rx = rx;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The app hears of the write first, so its write-success event comes before any reply
            // the frame triggers.
            app.onCharacteristicWrite(g, characteristic, status);
            buffer.write(characteristic.getValue(), 0, characteristic.getValue().length);
            byte[] data = buffer.toByteArray();
            // A frame has a 6-byte header whose byte 5 is the payload length; with a 16-byte
            // payload, a 20-byte first packet waits, and the 2-byte second brings the buffer to 22
            // and completes it.
            if (data.length >= 6 && data.length >= 6 + data[5]) {
                frames.add(Arrays.copyOf(data, 6 + data[5]));
                buffer.reset();
                // Type 4 is the key frame, answered with result 1 or 0 from acceptKey; other
                // frames go to replies when it is set.
                if (data[4] == 4) {
                    notifyApp(new byte[]{0, 0, 0, 0, 4, 1, (byte) (acceptKey ? 1 : 0)});
                } else if (replies != null) {
                    byte[] reply = replies.apply(frames.get(frames.size() - 1));
                    if (reply != null) {
                        notifyApp(reply);
                    }
                }
            }
        }
    }
}
