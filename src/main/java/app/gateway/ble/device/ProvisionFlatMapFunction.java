/*
 * Serves as a flatMap step: each item the previous stage emits is replaced by a new Observable
 * built on an EditDeviceSubscribe for the same view model and device, and the next stage
 * subscribes to that Observable.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * A device configured over BLE goes on to its registration in the house.
 */
public final class ProvisionFlatMapFunction implements Function<Object, ObservableSource<Object>> {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    public ProvisionFlatMapFunction(Akeeta_BleDeviceViewModel viewModel, BleDeviceModel device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public ObservableSource<Object> apply(Object configResult) {
        // The configuration result is never read; only its arrival matters. Observable.create
        // defers the work until something subscribes, so nothing runs here yet.
        return Observable.create(new EditDeviceSubscribe(viewModel, device));
    }
}
