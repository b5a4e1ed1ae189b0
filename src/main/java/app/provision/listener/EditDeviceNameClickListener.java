/*
 * Opens a rename dialog for one provisioned device. The click reads the device at its index in the
 * view model's allDevices list. It prefills the dialog with the device's alias, or with the
 * device's own name when the alias is null or empty. The fragment and index are passed to
 * RenameDeviceDialogListener, which becomes the dialog's listener.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;
import android.view.View;

import app.device.gatewayconfig.ProvisionSuccessListener;
import app.device.gatewayconfig.RenameDeviceDialogListener;
import app.device.gatewayconfig.RoomNameDialogInit;

public final class EditDeviceNameClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public EditDeviceNameClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProvisionSuccessAdapter adapter = this.adapter;
        int position = this.position;
        ProvisionSuccessAdapter.OnSuccessActionListener successListener = adapter.successListener;
        if (successListener != null) {
            // The adapter's success listener must be a ProvisionSuccessListener, because the
            // dialog is built from that listener's fragment.
            Akeeta_BleLightListSelectFragment fragment = ((ProvisionSuccessListener) successListener).fragment;
            BleDeviceModel bleDeviceModel = fragment.viewModel.allDevices.get(position);
            String str = bleDeviceModel.alias;
            if (TextUtils.isEmpty(str)) {
                str = bleDeviceModel.device.getName();
            }
            CommonDialog commonDialog = new CommonDialog<>(fragment.getString(R.string.edit_device_name), str, 2, fragment.getActivity(), new RenameDeviceDialogListener(fragment, position));
            commonDialog.initListener = new RoomNameDialogInit(commonDialog);
            commonDialog.show(fragment.getActivity().getSupportFragmentManager(), "editDeviceName");
            // The shown dialog is kept in the fragment's connectDialog field, replacing any
            // earlier reference there.
            fragment.connectDialog = commonDialog;
        }
    }
}
