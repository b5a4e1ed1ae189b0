package com.dorrovo.argracesdk.ble.mesh;

import android.content.Context;

/**
 * The SDK's BLE-mesh controller, bound to the application at start.
 */
public class BleMeshController {

    private static final BleMeshController INSTANCE = new BleMeshController();

    private Context context;

    public static BleMeshController getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
