/*
 * Acts as the flatMap function in NewFamilyCallback's remote-control chain. For each remote
 * control info, it builds a new Observable that runs a HouseRequest for the created house id and
 * that remote's MAC address. The request uses the house repository from the view model's
 * familyRepository, which is an AppState.
 */
package app.family;

import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

import app.core.base.family.AppState;
import app.core.base.family.HouseRepository;
import app.data.HouseRequest;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class HouseRemoteMapper implements Function {
    public final NewFamilyCallback callback;
    public final String houseId;

    public HouseRemoteMapper(NewFamilyCallback callback, String houseId) {
        this.callback = callback;
        this.houseId = houseId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        NewFamilyCallback newFamilyCallback = this.callback;
        ArgRemoteControlInfo argRemoteControlInfo = (ArgRemoteControlInfo) obj;
        AppState appState = newFamilyCallback.viewModel.familyRepository;
        String mac = argRemoteControlInfo.getMac();
        HouseRepository houseRepository = appState.houseRepository;
        // Fails fast with a NullPointerException when the repository is missing, before any
        // Observable is built.
        Objects.requireNonNull(houseRepository);
        // onAssembly lets any registered RxJava assembly hook wrap the new Observable.
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(new HouseRequest(houseRepository, houseId, mac)));
    }
}
