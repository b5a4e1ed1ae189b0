/*
 * Observer for the current house. On each change it shows the house name in the family-name and
 * title views. When AppState's current house id differs from the one in UserSession, it then
 * starts a background load of house data. The load runs as an Rx stream on the io scheduler, and
 * its Disposable goes into the view model's disposables.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.MainViewModel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.core.base.family.AppState;
import app.core.ui.viewmodel.HouseDataConsumer;
import app.core.ui.viewmodel.HouseDataSource;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class HouseInfoObserver implements Observer {

    public final MainActivity activity;

    public HouseInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity activity = this.activity;
        ArgHouseInfo item = (ArgHouseInfo) o;

        String houseName = item.getName();
        // When the name is null, the family-name view keeps its old text, while the title below is
        // set either way.
        if (houseName != null) {
            activity.binding.tvFamilyName.setText(houseName);
        }
        activity.binding.tvTitle.setText(item.getName());

        MainViewModel viewModel = activity.viewModel;
        String houseId = AppState.getInstance().getCurrentHouseId();
        // TextUtils.equals treats two nulls as equal, so no load starts when neither id is set,
        // but a null on only one side does start a load.
        if (!TextUtils.equals(houseId, UserSession.getInstance().houseId)) {
            HouseDataSource source = new HouseDataSource(viewModel);
            Disposable disposable = Observable.create(source).subscribeOn(Schedulers.io())
                    .subscribe(new HouseDataConsumer(houseId), ErrorLogConsumer.INSTANCE);
            viewModel.disposables.add(disposable);
        }
    }
}
