package app.ui.shared.main;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.main.MainViewModel;

import android.provider.Settings;

import app.core.base.family.HouseRepository;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Shows the house on the home screen and asks the cloud for the remote control this phone (its
 * Android ID) has in it; its address becomes the session's mac.
 */
public class RemoteControlInfoFunction implements Function<ArgHouseInfo, ObservableSource<ArgRemoteControlInfo>> {

    public final MainViewModel viewModel;

    public RemoteControlInfoFunction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<ArgRemoteControlInfo> apply(ArgHouseInfo house) {
        viewModel.houseInfo.postValue(house);
        String androidId = Settings.Secure.getString(MainApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new HouseRepository().fetchRemoteControlInfo(house.getHouseId(), androidId)
                .doOnNext(info -> UserSession.getInstance().mac = info.getMac());
    }
}
