/*
 * Wraps the device time-zone request as an Observable source. On each subscription it sends the
 * device's id and the phone's default time-zone ID to the device repository. A
 * DeviceEmitterCallback holding the view model, the emitter and the device receives the result and
 * can signal the emitter.
 */
package app.device.gatewayconfig;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import java.util.TimeZone;

public final class TimeZoneSubscriber implements ObservableOnSubscribe {
    public final ArgDevice device;
    public final Akeeta_DeviceConnectProgressViewModel viewModel;

    public TimeZoneSubscriber(Akeeta_DeviceConnectProgressViewModel akeeta_DeviceConnectProgressViewModel, ArgDevice argDevice) {
        this.viewModel = akeeta_DeviceConnectProgressViewModel;
        this.device = argDevice;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Akeeta_DeviceConnectProgressViewModel akeeta_DeviceConnectProgressViewModel = this.viewModel;
        ArgDevice argDevice = this.device;
        // The default zone ID, a region name such as "Europe/Berlin", is read at subscribe time,
        // so a later change of the system zone is picked up by the next subscription.
        akeeta_DeviceConnectProgressViewModel.deviceRepository.deviceTimerZoneSetting(argDevice.getDeviceId(), TimeZone.getDefault().getID(), new BaseDataSource.SimpleArgHttpCallback<>(new DeviceEmitterCallback(akeeta_DeviceConnectProgressViewModel, emitter, argDevice)));
    }
}
