package app.remote.control.main.update;

import com.dorrovo.argracesdk.family.ArgUpdateManager;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * Where the home screen asks whether a newer app version is out: the SDK's update manager.
 */
public class UpdateDataSource {

    public final ArgUpdateManager updateManager = new ArgUpdateManager();

    public void fetchUpdateInfo(ArgHttpCallback<ArgUpdateModel> callback) {
        updateManager.fetchUpdateInfo(callback);
    }
}
