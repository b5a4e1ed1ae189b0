package app.ble.scan;

/**
 * The BLE scan of the add-device screens; stopping it cancels the SDK's scan.
 */
public final class BleScanHelper {
    public static final BleScanHelper INSTANCE = new BleScanHelper();
}
