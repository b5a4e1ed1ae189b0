package app.core.base.family;

import ai.solvovex.remotecontrol.MainApplication;

import android.provider.Settings;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Makes the listed house the current one (as AppState.getHouseInfo picks it) and asks the cloud
 * for the remote control this phone (its Android ID) has there.
 */
public class HouseSelectFunction implements Function<List<ArgHouseInfo>, ObservableSource<ArgRemoteControlInfo>> {

    public final AppState appState;

    public HouseSelectFunction(AppState appState) {
        this.appState = appState;
    }

    @Override
    public ObservableSource<ArgRemoteControlInfo> apply(List<ArgHouseInfo> houses) throws Exception {
        appState.houses = houses;
        ArgHouseInfo house = appState.selectHouse(houses);
        String androidId = Settings.Secure.getString(MainApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return appState.houseRepository.fetchRemoteControlInfo(house.getHouseId(), androidId);
    }
}
