package app.remote.control.main;

import ai.solvovex.remotecontrol.main.MainViewModel;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import java.util.List;

/**
 * After a house switch: the house list, fetched again, has replaced AppState.houses; a failure
 * stops the refresh spinner.
 */
public class HouseListCallback extends BaseObserver3<List<ArgHouseInfo>> {

    public final MainViewModel viewModel;

    public HouseListCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<ArgHouseInfo> houses) {
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        viewModel.loading.postValue(false);
    }
}
