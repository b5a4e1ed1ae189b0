package ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

import android.os.CountDownTimer;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.provision.listener.FailedBannerDismissListener;
import app.provision.listener.ProgressCompleteListener;
import app.provision.listener.RetryDeviceClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The lights that could not be added: each row retries its light and shows the retry's progress;
 * the first row carries a tip until dismissed.
 */
public class ProvisionFailedAdapter extends MeshListAdapter {

    /** Retry reaches the screen through it. */
    public interface OnDetailClickListener {
    }

    /** A finished retry reaches the screen through it. */
    public interface OnRetryClickListener {
    }

    public OnDetailClickListener detailListener;
    public OnRetryClickListener retryListener;
    /** Retry progress in percent, by row index. */
    public final SparseIntArray progressMap = new SparseIntArray();
    /** The row whose retry the count-down follows, -1 for none. */
    public int selectedPosition = -1;
    public CountDownTimer countDownTimer;
    public boolean failedBannerDismissed;

    public ProvisionFailedAdapter() {
        super(R.layout.item_provision_failed);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        int position = indexOf(holder);
        showDevice(holder, item);
        View banner = holder.getView(R.id.banner);
        banner.setVisibility(position == 0 && !failedBannerDismissed ? View.VISIBLE : View.GONE);
        holder.getView(R.id.banner_close).setOnClickListener(new FailedBannerDismissListener(this, banner));
        holder.getView(R.id.retry).setOnClickListener(new RetryDeviceClickListener(this, position));
        YGProgressBar progress = holder.getView(R.id.progress);
        progress.setOnProgressChangeListener(new ProgressCompleteListener(this, position));
        showProgress(holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BleDeviceModel item, @NonNull List<?> payloads) {
        if (payloads.contains("aaa")) {
            showProgress(holder, indexOf(holder));
        } else {
            convert(holder, item);
        }
    }

    private void showProgress(BaseViewHolder holder, int position) {
        boolean retrying = progressMap.indexOfKey(position) >= 0;
        holder.setGone(R.id.progress, !retrying);
        holder.setGone(R.id.retry, retrying);
        if (retrying) {
            holder.<YGProgressBar>getView(R.id.progress).setProgress(progressMap.get(position));
        }
    }
}
