package app.widget;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.device.gatewayconfig.CloseAllClickListener;
import app.device.gatewayconfig.ProgressDialogCallback;

/**
 * The "adding k/N" popup over the light list while a batch is added: the bar moves with each
 * finished light (and slowly on its own while one is under way). At 100 it closes, and the list
 * shows the added and the failed lights, after which closing the screen closes the whole flow.
 */
public class ProgressPopupWindow extends PopupWindow implements YGProgressBar.ProgressChangeListener {

    /** The screen the popup reports to. */
    public interface Callback {
    }

    public final Context context;
    public final TextView messageView;
    public final YGProgressBar progressBar;
    public int total;
    public int completed;
    /** Lights finished (added or not), the bar's percent, and the percent of the next light. */
    public int progress;
    public int percent;
    public int nextPercent;
    public CountDownTimer timer;
    public Callback listener;

    public ProgressPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_provision_progress, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        context = activity;
        messageView = getContentView().findViewById(R.id.message);
        progressBar = getContentView().findViewById(R.id.progress);
        progressBar.setOnProgressChangeListener(this);
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /** Dims (below 1) or restores the screen behind the popup. */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    @Override
    public void onProgressChanged(YGProgressBar bar, int value, int max) {
        if (value < max || !isShowing()) {
            return;
        }
        dismiss();
        completed = 0;
        progress = 0;
        percent = 0;
        bar.updateProgress(0, false);
        if (listener != null) {
            Akeeta_BleLightListSelectFragment fragment = ((ProgressDialogCallback) listener).fragment;
            fragment.updateSuccessList(fragment.viewModel.allDevices);
            fragment.updateFailedList(fragment.viewModel.configuredDevices);
            fragment.toolbar.setNavigationOnClickListener(new CloseAllClickListener(fragment));
        }
    }
}
