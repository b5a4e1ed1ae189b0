/*
 * Binds BLE device rows, showing name, room name, and connected or disconnected state and light
 * icons. It also controls a per-row loading spinner. A full bind always hides and stops the
 * spinner. A partial bind whose first payload is the string "show_loading_progress" shows the
 * spinner and starts it rotating. Any other payload leaves the row unchanged.
 */
package ai.solvovex.remotecontrol.main.ui.home.tabs;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BleDeviceAdapter extends BaseQuickAdapter<BleDeviceInfo, BaseViewHolder> {

    /**
     * Only checked for null before starting a spinner; the animation actually started is loaded
     * fresh each time.
     */
    public Animation loadingAnimation;


    public BleDeviceAdapter() {
        super(R.layout.item_ble_device, null);
        // Loaded once; each row that shows the spinner starts its own Animation instance.
        loadingAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.rotate_loading);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, BleDeviceInfo item) {
        helper.setText(R.id.tvDevName, item.getName());
        helper.setText(R.id.tvRoomName, item.getRoomName());
        helper.setImageResource(R.id.ivState, item.isConnect() ? R.drawable.ic_ble_state_connected : R.drawable.ic_ble_state_disconnected);
        helper.setImageResource(R.id.ivLight, item.isConnect() ? R.drawable.ic_ble_light_on : R.drawable.ic_ble_light_off);

        ImageView deviceListProgress = helper.getView(R.id.ivProgress);
        // A recycled or fully rebound row might still carry a spinner from an earlier payload
        // bind, so it is stopped and hidden here.
        if (deviceListProgress.getVisibility() == View.VISIBLE) {
            deviceListProgress.clearAnimation();
            deviceListProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BleDeviceInfo item, @NonNull List<?> payloads) {
        // Only the first payload is inspected, so a later "show_loading_progress" in the same
        // batch is ignored.
        if (payloads.get(0) instanceof String
                && TextUtils.equals((String) payloads.get(0), "show_loading_progress")) {
            ImageView deviceListProgress = helper.getView(R.id.ivProgress);
            deviceListProgress.setVisibility(View.VISIBLE);
            if (loadingAnimation != null) {
                deviceListProgress.startAnimation(AnimationUtils.loadAnimation(MainApplication.instance, R.anim.rotate_loading));
            }
        }
    }


}
