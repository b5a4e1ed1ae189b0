package app.device.repository;

/**
 * The device cloud calls' repository: its observers (DeviceUpdateObserver, UpgradeListObserver)
 * carry it with each request.
 */
public class DeviceApiRepository {

    private static final DeviceApiRepository INSTANCE = new DeviceApiRepository();

    public static DeviceApiRepository getInstance() {
        return INSTANCE;
    }
}
