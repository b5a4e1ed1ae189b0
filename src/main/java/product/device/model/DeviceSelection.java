package product.device.model;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceSelection {
    public String name;
    public ArgDevice device;
    /**
     * Stays 0 unless set; create copies the caller's state.
     */
    public int state = 0;
    public int deviceId;
    public int mode;


    public DeviceSelection(int deviceId, int mode) {
        this.deviceId = deviceId;
        this.mode = mode;
    }

    /**
     * Builds a mode 3 selection, which is neither mode one nor mode two, with the given name and
     * state.
     */
    public static DeviceSelection create(int deviceId, int deviceState, String deviceName) {
        DeviceSelection selection = new DeviceSelection(deviceId, 3);
        selection.name = deviceName;
        selection.state = deviceState;
        return selection;
    }

    public boolean isModeOne() {
        return mode == 1;
    }

    public boolean isModeTwo() {
        return mode == 2;
    }
}
