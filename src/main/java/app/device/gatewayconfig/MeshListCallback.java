/*
 * Shows the mesh hosts loaded for the light selection fragment. An empty result hides the list.
 * Otherwise the hosts are sorted with MeshFirstComparator, handed to the selection adapter, and
 * their count is shown in the header. A null result or a failure changes nothing.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import android.view.View;

import app.callback.BaseCallback;
import app.provision.listener.MeshFirstComparator;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MeshListCallback extends BaseCallback {

    public final Akeeta_BleLightListSelectFragment fragment;

    public MeshListCallback(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {
        List bindHosts = (List)data;
        Akeeta_BleLightListSelectFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A null result leaves the list's visibility as it was.
        if (bindHosts != null) {
            fragment.binding.rvSelectList.setVisibility(bindHosts.isEmpty() ? View.GONE : View.VISIBLE);
            if (!bindHosts.isEmpty()) {
                Objects.requireNonNull(fragment.selectMeshAdapter);
                if (!bindHosts.isEmpty())
                    Collections.sort(bindHosts, MeshFirstComparator.INSTANCE);
                fragment.selectMeshAdapter.setList(bindHosts);
                // For example, five hosts give the scan_device_list string formatted with 5.
                fragment.setHeaderText(fragment.selectMeshAdapter, fragment.getString(R.string.scan_device_list, bindHosts.size()));
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {}
}
