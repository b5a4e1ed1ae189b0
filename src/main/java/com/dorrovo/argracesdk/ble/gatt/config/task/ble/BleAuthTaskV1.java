/*
 * Runs one configuration of a device over GATT as a chain of callbacks: find a device (given, or
 * the first one in pairing mode that a scan reports), connect, enable notifications, write the
 * config frame, then gather notified packets until a whole answer frame has arrived. The device
 * and stopped fields are shared by every callback, so stopConfig can end the chain at the
 * scan-finished and connect-success steps. Calling startConfig again resets stopped and replaces
 * the device.
 */
package com.dorrovo.argracesdk.ble.gatt.config.task.ble;

import android.bluetooth.BluetoothGatt;

import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleScanCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleWriteCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.Callback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Configures a device in pairing mode over GATT (service FFF0, write FFF2, notify FFF1): it sends
 * one frame of type TYPE_CONFIG whose payload is the JSON {token[, ssid, password]}, and the device
 * answers with a frame of the same type whose payload is the JSON of a DeviceResultModel.
 */
public class BleAuthTaskV1 {

    /**
     * Type byte of both the outgoing frame and the expected answer; an answer whose byte 4 differs
     * is dropped.
     */
    public static final int TYPE_CONFIG = 5;
    static final String SERVICE = "0000FFF0-0000-1000-8000-00805F9B34FB";
    static final String NOTIFY = "0000FFF1-0000-1000-8000-00805F9B34FB";
    static final String WRITE = "0000FFF2-0000-1000-8000-00805F9B34FB";

    /**
     * Target device, set from the params or from the first matching scan result; stopConfig
     * disconnects it.
     */
    private BleDevice device;
    private boolean stopped;

    public void startConfig(BleConfigParams params, Callback callback) {
        // Cleared so that a task stopped earlier can be started again.
        stopped = false;
        device = params.device;
        if (device != null) {
            connect(params, callback);
            return;
        }
        callback.onStepNotify("scan");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    callback.onFailed(BleException.ERROR_CODE_OTHER, "scan not started");
                }
            }

            @Override
            public void onScanning(BleDevice found) {
                // a device in pairing mode advertises the brand's name pattern and is not in use
                if (device == null && found.getName() != null && found.getName().toUpperCase().matches("AK.{12}")
                        && !BleManager.getInstance().isConnected(found)) {
                    device = found;
                    // Connecting waits for onScanFinished, so it happens once whether the scan
                    // ends here or by itself.
                    BleManager.getInstance().cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // After stopConfig, the finished scan starts nothing and reports nothing.
                if (stopped) {
                    return;
                }
                if (device == null) {
                    callback.onFailed(BleException.ERROR_CODE_OTHER, "no device in pairing mode");
                } else {
                    connect(params, callback);
                }
            }
        });
    }

    public void stopConfig() {
        stopped = true;
        BleManager.getInstance().cancelScan();
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
    }

    private void connect(BleConfigParams params, Callback callback) {
        callback.onStepNotify("connect " + device.getMac());
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                callback.onFailed(exception.getCode(), exception.getDescription());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // A stop during connecting ends the chain here, so no config is sent.
                if (!stopped) {
                    listen(params, callback);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });
    }

    private void listen(BleConfigParams params, Callback callback) {
        BleManager.getInstance().notify(device, SERVICE, NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                callback.onStepNotify("send config");
                // Payload JSON, e.g. {"token":"t","ssid":"home","password":"p"}; ssid and password
                // are added only when ssid is set.
                JsonObject config = new JsonObject();
                config.addProperty("token", params.token);
                if (params.ssid != null) {
                    config.addProperty("ssid", params.ssid);
                    config.addProperty("password", params.password);
                }
                // The frame is built and written only after notifications are on, so the device's
                // answer cannot arrive before the listener is ready.
                byte[] frame = GattControlManager.getInstance().dataWithGattCmd(TYPE_CONFIG,
                        config.toString().getBytes(StandardCharsets.UTF_8));
                BleManager.getInstance().writeInQueue(device, SERVICE, WRITE, frame, new BleWriteCallback() {
                    // Per-packet progress is ignored; success is decided only by the answer frame.
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        callback.onFailed(exception.getCode(), exception.getDescription());
                    }
                });
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onFailed(exception.getCode(), exception.getDescription());
            }

            // Bytes of an answer frame received so far, because one frame may come split across
            // several notifications.
            private byte[] pending = new byte[0];

            @Override
            public void onCharacteristicChanged(byte[] packet) {
                byte[] data = Arrays.copyOf(pending, pending.length + packet.length);
                System.arraycopy(packet, 0, data, pending.length, packet.length);
                // Byte 4 is the frame type: once 5 bytes are in and it is not TYPE_CONFIG,
                // everything buffered is dropped.
                if (data.length >= 5 && data[4] != TYPE_CONFIG) {
                    pending = new byte[0];
                    return;
                }
                // Byte 5 is the payload length (0-255 after & 0xFF), and the payload starts at
                // byte 6. For example, length 32 needs 38 bytes: a 20-byte packet is held, the
                // next 20 make 40, the frame completes, and bytes 38-39 are discarded.
                if (data.length < 6 || data.length < 6 + (data[5] & 0xFF)) {
                    pending = data;
                    return;
                }
                pending = new byte[0];
                String json = new String(Arrays.copyOfRange(data, 6, 6 + (data[5] & 0xFF)), StandardCharsets.UTF_8);
                // Disconnects before reporting, then parses the payload into a DeviceResultModel
                // with Gson.
                BleManager.getInstance().disconnect(device);
                callback.onSuccess(new Gson().fromJson(json, DeviceResultModel.class));
            }
        });
    }
}
