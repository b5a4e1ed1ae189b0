/*
 * Retries provisioning of one failed device when its row is clicked. If no row is selected yet,
 * the first retry records the position as selectedPosition and restarts the adapter's 30 s
 * countdown, which feeds the progress bar. The device is then added to pendingDevices and run
 * through an Rx chain on the io scheduler. That chain configures the device, maps the result
 * through ProvisionFlatMapFunction and delivers an ArgDeviceInfo to ProvisionResultConsumer, with
 * ProvisionFinallyAction run at the end.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;

import android.os.CountDownTimer;
import android.view.View;

import app.device.gatewayconfig.ProvisionFailedDetailListener;
import app.gateway.ble.device.LogErrorConsumer;
import app.gateway.ble.device.ProvisionFinallyAction;
import app.gateway.ble.device.ProvisionFlatMapFunction;
import app.gateway.ble.device.ProvisionResultConsumer;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RetryDeviceClickListener implements View.OnClickListener {
    public final ProvisionFailedAdapter adapter;
    public final int position;

    public RetryDeviceClickListener(ProvisionFailedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProvisionFailedAdapter adapter = this.adapter;
        int position = this.position;
        ProvisionFailedAdapter.OnDetailClickListener detailListener = adapter.detailListener;
        if (detailListener != null) {
            Akeeta_BleLightListSelectFragment fragment = ((ProvisionFailedDetailListener) detailListener).fragment;
            ProvisionFailedAdapter provisionFailedAdapter = fragment.provisionFailedAdapter;
            // A selectedPosition of -1 means no row is tracked; while another row is tracked, a
            // click skips the timer but still starts a retry for this device.
            if (provisionFailedAdapter.selectedPosition == -1) {
                provisionFailedAdapter.selectedPosition = position;
                CountDownTimer countDownTimer = provisionFailedAdapter.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // A timer cancelled above is kept and reused, so start() runs it again from the
                // full 30000 ms.
                if (provisionFailedAdapter.countDownTimer == null) {
                    provisionFailedAdapter.countDownTimer = new ProvisionCountdownTimer(provisionFailedAdapter, 30000L, 500L, 30000.0d);
                }
                provisionFailedAdapter.countDownTimer.start();
            }
            Akeeta_BleDeviceViewModel viewModel = fragment.viewModel;
            BleDeviceModel bleDeviceModel = viewModel.configuredDevices.get(position);
            // pendingDevices blocks a second concurrent retry of the same device; contains()
            // relies on BleDeviceModel equality.
            if (viewModel.pendingDevices.contains(bleDeviceModel)) {
                LogUtils.d("正在尝试重试中。。。");
                return;
            }
            viewModel.pendingDevices.add(bleDeviceModel);
            // Upstream errors and the 3-minute timeout both become an empty ArgDeviceInfo, so
            // ProvisionResultConsumer also receives failed attempts.
            Observable observable = Observable.just(bleDeviceModel)
                    .flatMap(device -> viewModel.createConfigObservable((BleDeviceModel) device))
                    .flatMap(new ProvisionFlatMapFunction(viewModel, bleDeviceModel))
                    .timeout(3L, TimeUnit.MINUTES)
                    .onErrorReturnItem(new ArgDeviceInfo())
                    .subscribeOn(Schedulers.io());
            ProvisionFinallyAction provisionFinallyAction = new ProvisionFinallyAction(viewModel, bleDeviceModel);
            // doFinally runs ProvisionFinallyAction once the stream completes, errors or is
            // disposed.
            Disposable disposable = new ObservableDoFinally<>(observable, provisionFinallyAction)
                    .subscribe(new ProvisionResultConsumer(viewModel, bleDeviceModel), LogErrorConsumer.INSTANCE);
            // Keeping the Disposable in the view model's set lets this retry be cancelled together
            // with the model's other subscriptions.
            viewModel.disposables.add(disposable);
        }
    }
}
