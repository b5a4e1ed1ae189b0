/*
 * Handles provisioning results for the light selection fragment. onStart shows the activity's
 * loading view when the host is a BoneActivity, and both outcomes hide it again through
 * hideLoading2. A success carries a Pair of Integers: the first picks a row's nested RecyclerView
 * in the ProvisionSuccessAdapter, and the second becomes that row's selected room position.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneActivity;
import ai.solvovex.remotecontrol.base.BoneFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;
import ai.solvovex.remotecontrol.gateway.ui.fragment.Akeeta_SelectRoomAdapter;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BaseCallback;

public class LightSelectProvisionCallback extends BaseCallback {
    public final Akeeta_BleLightListSelectFragment fragment;

    public LightSelectProvisionCallback(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override
    public void onStart() {
        Fragment fragment = this.fragment;
        // Skips the loading view when the fragment is detached or hosted by another activity type.
        if (fragment.getActivity() != null && (fragment.getActivity() instanceof BoneActivity)) {
            ((BoneActivity) fragment.getActivity()).showLoading(false);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        BoneFragment boneFragment = this.fragment;
        boneFragment.hideLoading2();
        // Code -1 gets a fixed resource message instead of the message passed in.
        if (i != -1) {
            ToastUtil.showMessageToast(str, 0);
        } else {
            ToastUtil.showResToast(R.string.link_device_error);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Pair pair = (Pair) obj;
        BoneFragment boneFragment = this.fragment;
        boneFragment.hideLoading2();
        ProvisionSuccessAdapter provisionSuccessAdapter = this.fragment.provisionSuccessAdapter;
        int intValue = ((Integer) pair.first).intValue();
        int intValue2 = ((Integer) pair.second).intValue();
        // The nested list is looked up by row index, and a missing entry or an adapter of another
        // type leaves the selection unchanged; e.g. the pair (2, 0) selects room 0 in row 2's
        // list.
        RecyclerView recyclerView = provisionSuccessAdapter.recyclerViews.get(intValue);
        if (recyclerView != null && (recyclerView.getAdapter() instanceof Akeeta_SelectRoomAdapter)) {
            Akeeta_SelectRoomAdapter deviceSelectRoomAdapter = (Akeeta_SelectRoomAdapter) recyclerView.getAdapter();
            deviceSelectRoomAdapter.selectedPosition = intValue2;
            deviceSelectRoomAdapter.notifyDataSetChanged();
        }
    }
}
