/*
 * Drives the connect-progress screen from each DeviceSelection the view model emits. A selection
 * carries a step (0, 1 or 2), a status and, on failure, an error code and message. The observer
 * arms or cancels the activity's timeout and hides both buttons. It then either shows a failure
 * (status 3) with tips chosen by error code, or updates the three step views and the progress
 * animation for the current step. The state it shares lives on the activity: wifiFailed, which the
 * done button reads, and the handler that holds timeoutRunnable.
 */
package app.device.gatewayconfig;

import org.greenrobot.eventbus.EventBus;
import ai.solvovex.remotecontrol.R;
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

    public ConnectStateObserver(Akeeta_DeviceConnectProgressActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Throws if the activity is null; a null selection is ignored, leaving the screen as it
        // was.
        Objects.requireNonNull(activity);
        DeviceSelection deviceSelection = (DeviceSelection) obj;
        if (deviceSelection != null) {
            // The timeout is armed when step 1 begins running: 25000 ms for connectMode 2,
            // 15000 ms otherwise. It is cancelled below once step 2 is done.
            if (deviceSelection.isRunning() && deviceSelection.step == 1) {
                // Each running step-1 emission posts another delayed timeout, and
                // Handler.removeCallbacks below drops every pending post of that runnable at once.
                activity.handler.postDelayed(activity.timeoutRunnable, (long) (activity.connectMode == 2 ? 25000 : 15000));
            } else if (deviceSelection.isDone() && deviceSelection.step == 2) {
                activity.handler.removeCallbacks(activity.timeoutRunnable);
                // isVisible keeps dismiss from being called on a dialog that was never shown or is
                // already closed.
                Fragment dialogFragment = activity.wifiDialog;
                if (dialogFragment != null && dialogFragment.isVisible()) {
                    activity.wifiDialog.dismiss();
                }
            }
            // Both buttons are hidden on every emission, and only a finished step 2 shows
            // nextButton again, so a failure leaves no button visible.
            activity.binding.nextButton.setVisibility(View.GONE);
            activity.binding.changeButton.setVisibility(View.GONE);
            if (deviceSelection.status == 3) {
                // Marks the run failed so that ConnectDoneClickListener sends the user back to the
                // Wi-Fi step instead of onward.
                activity.wifiFailed = true;
                ToastUtil.showMessageToast(deviceSelection.message, 0);
                // Tip 0 shows only when the activity's tip string is nonempty. Tips 1 and 2 always
                // show here, and tip 3 stays hidden unless the error-code branch below swaps it
                // in.
                activity.binding.configDeviceTip0.setVisibility(TextUtils.isEmpty(activity.tip) ? View.GONE : View.VISIBLE);
                activity.binding.configDeviceTip1.setVisibility(View.VISIBLE);
                activity.binding.configDeviceTip2.setVisibility(View.VISIBLE);
                activity.binding.configDeviceTip3.setVisibility(View.GONE);
                int errorCode = deviceSelection.errorCode;
                // A failure at step 0 with a nonzero error code swaps the general tips for one specific
                // message in tip 3. States 112 and 128 and any unlisted state share the same text.
                if (deviceSelection.step == 0 && errorCode != 0) {
                    activity.binding.configDeviceTip0.setVisibility(View.GONE);
                    activity.binding.configDeviceTip1.setVisibility(View.GONE);
                    activity.binding.configDeviceTip2.setVisibility(View.GONE);
                    activity.binding.configDeviceTip3.setVisibility(View.VISIBLE);
                    if (errorCode == 112 || errorCode == 128) {
                        activity.binding.configDeviceTip3.setText(activity.getString(R.string.config_fail_tip_default));
                    } else if (errorCode == 80 || errorCode == 96) {
                        activity.binding.configDeviceTip3.setText(activity.getString(R.string.config_fail_tip_80));
                    } else if (errorCode == 16 || errorCode == 32 || errorCode == 48 || errorCode == 64) {
                        // For code 32 the reason is config_fail_reason_32; for 16, 48 or 64 it is
                        // config_fail_reason_other. Either string is then formatted into
                        // config_fail_with_reason.
                        String string = activity.getString(errorCode == 32 ? R.string.config_fail_reason_32 : R.string.config_fail_reason_other);
                        activity.binding.configDeviceTip3.setText(activity.getString(R.string.config_fail_with_reason, string));
                    } else {
                        activity.binding.configDeviceTip3.setText(activity.getString(R.string.config_fail_tip_default));
                    }
                }
                activity.binding.progressStateMessage.setText(R.string.config_failed_state);
                // On failure the state icon starts the rotate animation and the progress animation
                // stops. The return leaves the step views at their last states.
                activity.binding.configurationState.startAnimation(activity.rotateAnimation);
                activity.binding.title.setText(R.string.config_failed_title);
                activity.stopProgress();
                return;
            }
            int step = deviceSelection.step;
            // Earlier steps are marked 2, the current step takes the selection's status, and later
            // steps are reset to 0.
            if (step != 0) {
                // The last two animateProgress arguments chain from step to step: step 0 ends at
                // 60 (30 in mode 2), and step 1 begins there.
                if (step == 1) {
                    // The step-1 animation starts only while the step is running; other statuses
                    // only update the step views.
                    if (deviceSelection.isRunning()) {
                        int connectMode = activity.connectMode;
                        if (connectMode == 1) {
                            activity.animateProgress(60000, 60, 98);
                        } else if (connectMode == 2) {
                            activity.animateProgress(200000, 30, 95);
                        } else {
                            activity.animateProgress(60000, 60, 95);
                        }
                    }
                    YGDeviceConnectStateView step0View = activity.binding.step0;
                    step0View.setState(2);
                    step0View.setCurrent(false);
                    YGDeviceConnectStateView step1View = activity.binding.step1;
                    step1View.setState(deviceSelection.status);
                    step1View.setCurrent(true);
                    YGDeviceConnectStateView step2View = activity.binding.step2;
                    step2View.setState(0);
                    step2View.setCurrent(false);
                } else if (step == 2) {
                    // Any step-1 animation is stopped first. A running step 2 then restarts it
                    // with 10000, 95, 98, and a finished step 2 sets the bar to 100 directly.
                    activity.stopProgress();
                    if (deviceSelection.isRunning()) {
                        activity.animateProgress(10000, 95, 98);
                    } else if (deviceSelection.isDone()) {
                        // Success clears wifiFailed, shows nextButton labelled finish and hides
                        // the toolbar's back icon, so the done button is the way forward. It also
                        // posts DeviceUpdateEvent on the default EventBus.
                        activity.wifiFailed = false;
                        activity.binding.progressBar.setProgress(100);
                        activity.binding.nextButton.setText(R.string.finish);
                        activity.binding.nextButton.setVisibility(View.VISIBLE);
                        activity.binding.title.setText(R.string.config_success_title);
                        activity.binding.tbToolbar.hideBackIcon();
                        EventBus.getDefault().post(DeviceUpdateEvent.create());
                    }
                    YGDeviceConnectStateView step0View = activity.binding.step0;
                    step0View.setState(2);
                    step0View.setCurrent(false);
                    YGDeviceConnectStateView step1View = activity.binding.step1;
                    step1View.setState(2);
                    step1View.setCurrent(false);
                    YGDeviceConnectStateView step2View = activity.binding.step2;
                    step2View.setState(deviceSelection.status);
                    step2View.setCurrent(true);
                }
            } else {
                // Step 0 animates on every emission, whatever its status, while step 1 animates
                // only while running.
                if (activity.connectMode == 2) {
                    activity.animateProgress(90000, 0, 30);
                } else {
                    activity.animateProgress(90000, 0, 60);
                }
                YGDeviceConnectStateView step0View = activity.binding.step0;
                step0View.setState(deviceSelection.status);
                step0View.setCurrent(true);
                YGDeviceConnectStateView step1View = activity.binding.step1;
                step1View.setState(0);
                step1View.setCurrent(false);
                YGDeviceConnectStateView step2View = activity.binding.step2;
                step2View.setState(0);
                step2View.setCurrent(false);
            }
        }
    }
}
