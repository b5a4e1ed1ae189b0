/*
 * Wraps one BluetoothGatt for BleManager. connect opens it, the stack's callbacks are posted to
 * the shared main-thread handler, and the link counts as connected only after service discovery
 * succeeds. A disconnection before that is treated as a failed attempt and retried up to the
 * manager's count. notify and write become Operations in a FIFO queue; next starts one, and
 * complete, driven by the matching write callback, the timeout or a refusal, reports it and starts
 * the following one.
 */
package com.dorrovo.argracesdk.ble.gatt.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleWriteCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The GATT link to one device: connecting with retries, notifications by characteristic, and the
 * requests that need the device's answer (descriptor and characteristic writes), which go out one
 * at a time. Every stack callback is handled on the main thread.
 */
public class BleBluetooth extends BluetoothGattCallback {

    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it asks the device to send notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Statuses of a request that never reached the device, beside the GATT ones. */
    private static final int REFUSED = -1;
    private static final int TIMED_OUT = -2;

    private final BleManager manager;

    private final Handler handler;

    public final BleDevice device;

    public BluetoothGatt gatt;

    private BleGattCallback connectCallback;

    private boolean autoConnect;

    /**
     * Concurrent map because onCharacteristicChanged reads it on the stack's thread while notify
     * writes it on the caller's.
     */
    private final Map<UUID, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();

    /**
     * Touched only on the handler's thread; enqueue reposts itself there when called elsewhere.
     */
    private final ArrayDeque<Operation> queue = new ArrayDeque<>();

    /**
     * The request awaiting its answer; null when idle, which is how enqueue knows to start the
     * queue.
     */
    private Operation current;

    /**
     * One instance so complete can cancel it with removeCallbacks; firing it completes the current
     * request with TIMED_OUT.
     */
    private final Runnable timeout = () -> complete(TIMED_OUT);

    /**
     * True only between successful service discovery and the next disconnection.
     */
    private boolean connected;

    /**
     * Set by disconnect so the next disconnection is reported as requested and not retried; never
     * reset within this link.
     */
    private boolean activeDisconnect;

    private int retries;

    public BleBluetooth(BleManager manager, Handler handler, BleDevice device) {
        this.manager = manager;
        this.handler = handler;
        this.device = device;
    }

    public void addConnectGattCallback(BleGattCallback callback) {
        connectCallback = callback;
    }

    public void addNotifyCallback(String characteristicUuid, BleNotifyCallback callback) {
        notifyCallbacks.put(UUID.fromString(characteristicUuid), callback);
    }

    public BluetoothGatt connect(BleGattCallback callback, boolean autoConnect) {
        this.connectCallback = callback;
        this.autoConnect = autoConnect;
        callback.onStartConnect();
        gatt = device.getDevice().connectGatt(manager.getContext(), autoConnect, this);
        return gatt;
    }

    public void disconnect() {
        activeDisconnect = true;
        // The flag is set first because onDisconnected reads it when the stack reports the state
        // change.
        gatt.disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        handler.post(() -> {
            // A successful connection only starts discovery; the link is not usable until
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closing releases this attempt's client; a retry opens a fresh one with
                // connectGatt and assigns it to gatt.
                g.close();
                onDisconnected(status);
            }
        });
    }

    /**
     * A link that never got its services is a failed attempt, repeated as often as BleManager's
     * reconnect count allows; a link that worked reports the disconnection.
     */
    private void onDisconnected(int status) {
        // Queued and in-flight requests are dropped without their done being called, so their
        // callbacks get no result.
        queue.clear();
        current = null;
        handler.removeCallbacks(timeout);
        if (connected) {
            connected = false;
            manager.removeConnection(this);
            connectCallback.onDisConnected(activeDisconnect, device, gatt, status);
        } else if (!activeDisconnect && retries < manager.getReConnectCount()) {
            retries++;
            handler.postDelayed(() -> gatt = device.getDevice().connectGatt(manager.getContext(), autoConnect, this),
                    manager.getReConnectInterval());
        } else {
            manager.removeConnection(this);
            connectCallback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "connect failed, status " + status));
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        handler.post(() -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                connectCallback.onConnectSuccess(device, g, status);
            } else {
                // A failed discovery disconnects, which arrives as STATE_DISCONNECTED with
                // connected still false, so it counts as a failed attempt and may be retried.
                g.disconnect();
            }
        });
    }

    private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    /** Turns notifications on: the local switch, then the device's client configuration descriptor. */
    public void notify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // The local switch only routes notifications to this object; the device still needs its
        // descriptor written, which the queued operation does.
        if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "notify characteristic not available"));
            return;
        }
        // Registered before the descriptor write so notifications arriving right after it are
        // delivered; a failed write leaves the entry in place.
        notifyCallbacks.put(characteristic.getUuid(), callback);
        enqueue(new Operation() {
            @Override
            @SuppressWarnings("deprecation")
            boolean start() {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }

            @Override
            void done(int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(error(status));
                }
            }
        });
    }

    /** Queues data for the characteristic; it goes out in packets, each answered before the next. */
    public void write(String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        // Example: 45 bytes become packets of 20, 20 and 5, each a separate queued operation.
        List<byte[]> packets = new SplitWriter.DefaultSplitWriterFactory().create(data).packets;
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = packets.get(i);
            int number = i + 1;
            enqueue(new Operation() {
                @Override
                @SuppressWarnings("deprecation")
                boolean start() {
                    BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
                    // The characteristic is looked up when the packet's turn comes; a missing one,
                    // a rejected value or a refused write completes with REFUSED, and later
                    // packets still go out after such a failure.
                    return characteristic != null && characteristic.setValue(packet) && gatt.writeCharacteristic(characteristic);
                }

                @Override
                void done(int status) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteSuccess(number, packets.size(), packet);
                    } else {
                        callback.onWriteFailure(error(status));
                    }
                }
            });
        }
    }

    /** Drops the requests not yet sent, those still on their way from other threads too. */
    public void clearQueue() {
        handler.post(queue::clear);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        handler.post(() -> complete(status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        handler.post(() -> complete(status));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        // Read on the stack's thread before posting, so the posted callback gets the bytes of this
        // notification.
        byte[] value = characteristic.getValue();
        BleNotifyCallback callback = notifyCallbacks.get(characteristic.getUuid());
        if (callback != null) {
            handler.post(() -> callback.onCharacteristicChanged(value));
        }
    }

    /** The queue is the main thread's: a request from another thread (the rhythm's timer) joins it there. */
    private void enqueue(Operation operation) {
        // Callers on the main thread enqueue directly and others are reposted, keeping the queue
        // on one thread.
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> enqueue(operation));
            return;
        }
        queue.add(operation);
        if (current == null) {
            next();
        }
    }

    /** Starts the next request; the device has the operate timeout to answer it. */
    private void next() {
        current = queue.poll();
        if (current != null) {
            if (current.start()) {
                handler.postDelayed(timeout, manager.getOperateTimeout());
            } else {
                // A refused start completes at once, which reports it and moves on to the next
                // request.
                complete(REFUSED);
            }
        }
    }

    private void complete(int status) {
        Operation operation = current;
        // An answer with no request in flight, such as one arriving after onDisconnected cleared
        // the queue, is ignored.
        if (operation == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        current = null;
        operation.done(status);
        next();
    }

    /**
     * TIMED_OUT maps to a timeout error, REFUSED to ERROR_CODE_OTHER, and any stack status, e.g.
     * 5, to ERROR_CODE_GATT with the number in the message.
     */
    private static BleException error(int status) {
        if (status == TIMED_OUT) {
            return new BleException(BleException.ERROR_CODE_TIMEOUT, "no answer within the operate timeout");
        }
        if (status == REFUSED) {
            return new BleException(BleException.ERROR_CODE_OTHER, "request refused: no such characteristic or link busy");
        }
        return new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status);
    }

    /** A request that needs the device's answer before the next one may go. */
    private abstract static class Operation {

        /** False when the stack refused to send it. */
        abstract boolean start();

        /**
         * Called once with the answer's status, TIMED_OUT or REFUSED, unless a disconnection drops
         * the request first.
         */
        abstract void done(int status);
    }
}
