package app.ui.shared.main;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.main.MainViewModel;

import android.provider.Settings;

import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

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
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", house.getHouseId());
        params.put("mac", Settings.Secure.getString(MainApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID));
        return Observable.create(emitter -> ArgHTTPClient.userServiceClient().sServerInstance
                .fetchRemoteControlInfo("/api/device/unique/list", params).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgRemoteControlInfo>() {
                    @Override
                    public void onSuccess(ArgRemoteControlInfo info) {
                        UserSession.getInstance().mac = info.getMac();
                        emitter.onNext(info);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        emitter.tryOnError(error);
                    }
                }));
    }
}
