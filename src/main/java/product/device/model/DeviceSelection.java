package product.device.model;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeviceSelection {
    public String message;
    public ArgDevice device;
    /**
     * Stays 0 unless set; create copies the caller's error code.
     */
    public int errorCode = 0;
    public int step;
    public int status;


    public DeviceSelection(int step, int status) {
        this.step = step;
        this.status = status;
    }

    /**
     * Builds a status 3 (failed) selection, which is neither running nor done, with the given
     * message and error code.
     */
    public static DeviceSelection create(int step, int errorCode, String message) {
        DeviceSelection selection = new DeviceSelection(step, 3);
        selection.message = message;
        selection.errorCode = errorCode;
        return selection;
    }

    public boolean isRunning() {
        return status == 1;
    }

    public boolean isDone() {
        return status == 2;
    }
}
