package app.device.gatewayconfig;

import org.greenrobot.eventbus.EventBus;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceConnectProgressBinding;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;
import ai.solvovex.remotecontrol.widget.YGDeviceConnectStateView;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import product.device.model.DeviceSelection;

import java.util.Objects;

public final class ConnectStateObserver implements Observer {
    public final Akeeta_DeviceConnectProgressActivity activity;

    public ConnectStateObserver(Akeeta_DeviceConnectProgressActivity activity2) {
        this.activity = activity2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_DeviceConnectProgressActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        DeviceSelection deviceSelection = (DeviceSelection) obj;
        if (deviceSelection != null) {
            // The timeout is armed when step 1 begins running: 25000 ms for connectMode 2,
            // 15000 ms otherwise. It is cancelled below once step 2 is done.
            if (deviceSelection.isRunning() && deviceSelection.step == 1) {
                activity2.handler.postDelayed(activity2.timeoutRunnable, (long) (activity2.connectMode == 2 ? 25000 : 15000));
            } else if (deviceSelection.isDone() && deviceSelection.step == 2) {
                activity2.handler.removeCallbacks(activity2.timeoutRunnable);
                Fragment dialogFragment = activity2.wifiDialog;
                // The dialog is dismissed only when it exists and is showing.
                if (dialogFragment != null && dialogFragment.isVisible()) {
                    activity2.wifiDialog.dismiss();
                }
            }
            ((ActivityDeviceConnectProgressBinding) activity2.binding).nextButton.setVisibility(View.GONE);
            ((ActivityDeviceConnectProgressBinding) activity2.binding).changeButton.setVisibility(View.GONE);
            if (deviceSelection.status == 3) {
                // The finish button reads this flag to return to the WiFi step instead of
                // completing.
                activity2.wifiFailed = true;
                ToastUtil.showMessageToast(deviceSelection.message, 0);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip0.setVisibility(TextUtils.isEmpty(activity2.tip) ? View.GONE : View.VISIBLE);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip1.setVisibility(View.VISIBLE);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip2.setVisibility(View.VISIBLE);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setVisibility(View.GONE);
                int i = deviceSelection.errorCode;
                // A failure at step 0 with a nonzero error code swaps the general tips for one specific
                // message in tip 3. States 112 and 128 and any unlisted state share the same text.
                if (deviceSelection.step == 0 && i != 0) {
                    ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip0.setVisibility(View.GONE);
                    ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip1.setVisibility(View.GONE);
                    ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip2.setVisibility(View.GONE);
                    ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setVisibility(View.VISIBLE);
                    if (i == 112 || i == 128) {
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setText(activity2.getString(R.string.config_fail_tip_default));
                    } else if (i == 80 || i == 96) {
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setText(activity2.getString(R.string.config_fail_tip_80));
                    } else if (i == 16 || i == 32 || i == 48 || i == 64) {
                        // State 32 puts a different string into the formatted message than 16, 48
                        // and 64 do.
                        String string = activity2.getString(i == 32 ? R.string.config_fail_reason_32 : R.string.config_fail_reason_other);
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setText(activity2.getString(R.string.config_fail_with_reason, string));
                    } else {
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).configDeviceTip3.setText(activity2.getString(R.string.config_fail_tip_default));
                    }
                }
                ((ActivityDeviceConnectProgressBinding) activity2.binding).progressStateMessage.setText(R.string.config_failed_state);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).configurationState.startAnimation(activity2.rotateAnimation);
                ((ActivityDeviceConnectProgressBinding) activity2.binding).title.setText(R.string.config_failed_title);
                // Returns right after stopping, so a failure leaves the step views as they were.
                activity2.stopProgress();
                return;
            }
            int i2 = deviceSelection.step;
            // Earlier steps are marked 2, the current step takes the selection's status, and later
            // steps are reset to 0.
            if (i2 != 0) {
                if (i2 == 1) {
                    if (deviceSelection.isRunning()) {
                        // Each connectMode gets its own animateProgress arguments for step 1.
                        int i3 = activity2.connectMode;
                        if (i3 == 1) {
                            activity2.animateProgress(60000, 60, 98);
                        } else if (i3 == 2) {
                            activity2.animateProgress(200000, 30, 95);
                        } else {
                            activity2.animateProgress(60000, 60, 95);
                        }
                    }
                    YGDeviceConnectStateView yGDeviceConnectStateView = ((ActivityDeviceConnectProgressBinding) activity2.binding).step0;
                    yGDeviceConnectStateView.setState(2);
                    yGDeviceConnectStateView.setCurrent(false);
                    YGDeviceConnectStateView yGDeviceConnectStateView2 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step1;
                    yGDeviceConnectStateView2.setState(deviceSelection.status);
                    yGDeviceConnectStateView2.setCurrent(true);
                    YGDeviceConnectStateView yGDeviceConnectStateView3 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step2;
                    yGDeviceConnectStateView3.setState(0);
                    yGDeviceConnectStateView3.setCurrent(false);
                } else if (i2 == 2) {
                    // The running progress is stopped before step 2's own animation starts or the
                    // bar is set to 100.
                    activity2.stopProgress();
                    if (deviceSelection.isRunning()) {
                        activity2.animateProgress(10000, 95, 98);
                    } else if (deviceSelection.isDone()) {
                        // Success clears the failure flag, so the finish button completes the flow
                        // instead of returning to WiFi.
                        activity2.wifiFailed = false;
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).progressBar.setProgress(100);
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).nextButton.setText(R.string.finish);
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).nextButton.setVisibility(View.VISIBLE);
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).title.setText(R.string.config_success_title);
                        ((ActivityDeviceConnectProgressBinding) activity2.binding).tbToolbar.hideBackIcon();
                        EventBus.getDefault().post(DeviceUpdateEvent.create());
                    }
                    YGDeviceConnectStateView yGDeviceConnectStateView4 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step0;
                    yGDeviceConnectStateView4.setState(2);
                    yGDeviceConnectStateView4.setCurrent(false);
                    YGDeviceConnectStateView yGDeviceConnectStateView5 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step1;
                    yGDeviceConnectStateView5.setState(2);
                    yGDeviceConnectStateView5.setCurrent(false);
                    YGDeviceConnectStateView yGDeviceConnectStateView6 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step2;
                    yGDeviceConnectStateView6.setState(deviceSelection.status);
                    yGDeviceConnectStateView6.setCurrent(true);
                }
            } else {
                // Step 0 uses 0 to 30 for connectMode 2 and 0 to 60 otherwise.
                if (activity2.connectMode == 2) {
                    activity2.animateProgress(90000, 0, 30);
                } else {
                    activity2.animateProgress(90000, 0, 60);
                }
                YGDeviceConnectStateView yGDeviceConnectStateView7 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step0;
                yGDeviceConnectStateView7.setState(deviceSelection.status);
                yGDeviceConnectStateView7.setCurrent(true);
                YGDeviceConnectStateView yGDeviceConnectStateView8 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step1;
                yGDeviceConnectStateView8.setState(0);
                yGDeviceConnectStateView8.setCurrent(false);
                YGDeviceConnectStateView yGDeviceConnectStateView9 = ((ActivityDeviceConnectProgressBinding) activity2.binding).step2;
                yGDeviceConnectStateView9.setState(0);
                yGDeviceConnectStateView9.setCurrent(false);
            }
        }
    }
}
