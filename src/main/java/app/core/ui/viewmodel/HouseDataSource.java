/*
 * Emits the view model's current house as a single item, then completes.
 */
package app.core.ui.viewmodel;

import ai.solvovex.remotecontrol.main.MainViewModel;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the home screen's current house, once.
 */
public class HouseDataSource implements ObservableOnSubscribe<ArgHouseInfo> {

    public final MainViewModel viewModel;

    public HouseDataSource(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<ArgHouseInfo> emitter) {
        // currentHouse is read at subscribe time, not when this source is built. In RxJava 2 a
        // null here turns into an error instead of an item.
        emitter.onNext(viewModel.houseRepository.currentHouse);
        emitter.onComplete();
    }
}
