package ai.solvovex.remotecontrol.react.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * React Native module for BLE devices; its Bluetooth-enable dialog answers are handled by
 * BleDeviceEnableListener and BluetoothEnableListener.
 */
public class AkeetaBleDeviceModule extends ReactContextBaseJavaModule {

    public AkeetaBleDeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "AkeetaBleDeviceModule";
    }

    /** The activity the React page runs in, for the dialogs' listeners. */
    public Activity currentActivity() {
        return getCurrentActivity();
    }
}
