/*
 * RxJava mapping step that turns each ArgDevice emitted upstream into a new Observable whose
 * source is a TimeZoneSubscriber built from the connect-progress view model and that device, so it
 * fits flatMap-style chaining.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class DeviceCreateMapper implements Function {
    public final Akeeta_DeviceConnectProgressViewModel viewModel;

    @Override
    public final Object apply(Object x) {
        Akeeta_DeviceConnectProgressViewModel viewModel = this.viewModel;
        ArgDevice device = (ArgDevice)x;
        // Fails at once with a NullPointerException if the view model is null, before any
        // Observable is built.
        Objects.requireNonNull(viewModel);
        // Observable.create runs the given source once per subscription, so nothing happens for
        // this device until the returned Observable is subscribed.
        return Observable.create(new app.device.gatewayconfig.TimeZoneSubscriber(viewModel, device));
    }

    public DeviceCreateMapper(Akeeta_DeviceConnectProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
