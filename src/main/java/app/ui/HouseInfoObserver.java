package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.MainViewModel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.core.ui.account.session.SessionStore;
import app.core.base.family.AppState;
import app.core.ui.viewmodel.HouseDataConsumer;
import app.core.ui.viewmodel.HouseDataErrorConsumer;
import app.core.ui.viewmodel.HouseDataSource;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import io.reactivex.internal.operators.observable.ObservableCreate;

public final class HouseInfoObserver implements Observer {

    public final MainActivity activity;

    public HouseInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity activity = this.activity;
        ArgHouseInfo item = (ArgHouseInfo) o;

        // A null name leaves the drawer label as it was, while the title is set either way.
        String houseName = item.getName();
        if (houseName != null) {
            activity.binding.tvFamilyName.setText(houseName);
        }
        activity.binding.tvTitle.setText(item.getName());

        MainViewModel viewModel = activity.viewModel;
        String houseId = AppState.getInstance().getHouseId();
        // House data is reloaded only when the selected house differs from the one stored in the
        // session.
        if (!TextUtils.equals(houseId, SessionStore.instance.session.houseId)) {
            HouseDataSource source = new HouseDataSource(viewModel);
            h.a.q.b disposable = new ObservableCreate<>(source).r(h.a.v.a.b)
                    .p(new HouseDataConsumer(houseId), HouseDataErrorConsumer.instance, h.a.s.b.a.c, h.a.s.b.a.d);
            // Kept in the view model's composite disposable with the others.
            viewModel.compositeDisposable.add(disposable);
        }
    }
}
