/*
 * Bottom sheet that lists Bluetooth devices and keeps each row's connected flag in step with the
 * shared BleConnectionManager. The dialog registers itself as a connection listener while attached
 * to a window and removes itself on detach. Connection callbacks are posted onto the root view, so
 * adapter changes run on the UI thread. Row taps go to BleChildClickListener. The confirm and
 * delete buttons go to their own listeners, which dismiss the dialog and then notify the optional
 * BleDialogListener.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;
import ai.solvovex.remotecontrol.main.ui.home.tabs.BleDeviceAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import ble.connection.BleConnectionManager;

public class BleDeviceDialog extends Dialog implements BleConnectionManager.ConnectionListener {
    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    public BleDeviceAdapter adapter;
    /**
     * Set by the caller before show. onCreate hands it to the adapter; a null list leaves the
     * adapter empty.
     */
    public List<BleDeviceInfo> devices;
    /**
     * Optional; each use in these files checks it for null first.
     */
    public BleDialogListener listener;
    public RecyclerView recyclerView;
    /**
     * Inflated in onCreate; the connection callbacks post through it.
     */
    public View rootView;

    @Override // android.app.Dialog
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BleConnectionManager manager = BleConnectionManager.InstanceHolder.instance;
        // The contains check keeps a single registration if the dialog is attached again without a
        // detach in between.
        if (!manager.connectionListeners.contains(this)) {
            manager.connectionListeners.add(this);
        }
    }

    @Override // ble.connection.BleConnectionManager.ConnectionListener
    public void onConnected(final String mac) {
        // Callbacks may arrive off the UI thread, so the adapter update is posted to the view's
        // message queue.
        this.rootView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // If the dialog was hidden by the time the runnable runs, the event is ignored.
                if (BleDeviceDialog.this.isShowing()) {
                    BleDeviceAdapter bleDeviceAdapter = BleDeviceDialog.this.adapter;
                    if (bleDeviceAdapter == null || bleDeviceAdapter.getItemCount() <= 0) {
                        return;
                    }
                    for (int i = 0; i < BleDeviceDialog.this.adapter.getItemCount(); i++) {
                        BleDeviceInfo item = (BleDeviceInfo) BleDeviceDialog.this.adapter.getItem(i);
                        // Only the first row with a matching MAC that is not yet connected is
                        // flipped and refreshed. A row already marked connected is left untouched.
                        if (TextUtils.equals(item.getMac(), mac) && !item.isConnect()) {
                            item.setConnect(true);
                            BleDeviceDialog.this.adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Transparent background and zero decor padding let the sheet fill the width.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        // Inflated with no parent; the sizing comes from the window attributes set above.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ble_device, null);
        this.rootView = inflate;
        setContentView(inflate);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_device);
        BleDeviceAdapter bleDeviceAdapter = new BleDeviceAdapter();
        this.adapter = bleDeviceAdapter;
        List<BleDeviceInfo> list = this.devices;
        // The devices field is read only here, so it must be set before show.
        if (list != null) {
            bleDeviceAdapter.setNewInstance(list);
        }
        BleDeviceAdapter bleDeviceAdapter2 = this.adapter;
        int[] viewIds = {R.id.tv_connect};
        Objects.requireNonNull(bleDeviceAdapter2);
        // Register the child views whose clicks go to the child click listener
        for (int i = 0; i < 1; i++) {
            int viewId = viewIds[i];
            bleDeviceAdapter2.addChildClickViewIds(viewId);
        }
        // Each listener keeps a back reference to this dialog, so it reads the adapter and
        // listener at click time.
        this.adapter.setOnItemChildClickListener(new BleChildClickListener(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.rootView.findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(this));
        this.rootView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this));
    }

    @Override // android.app.Dialog
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here stops the manager from posting into a dialog whose window is gone.
        BleConnectionManager.InstanceHolder.instance.connectionListeners.remove(this);
    }

    @Override // ble.connection.BleConnectionManager.ConnectionListener
    public void onDisconnected(final String mac) {
        this.rootView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (BleDeviceDialog.this.isShowing()) {
                    BleDeviceAdapter bleDeviceAdapter = BleDeviceDialog.this.adapter;
                    if (bleDeviceAdapter == null || bleDeviceAdapter.getItemCount() <= 0) {
                        return;
                    }
                    for (int i = 0; i < BleDeviceDialog.this.adapter.getItemCount(); i++) {
                        BleDeviceInfo item = (BleDeviceInfo) BleDeviceDialog.this.adapter.getItem(i);
                        // Unlike onConnected, the matching row is rebound whether or not its flag
                        // had to change.
                        if (TextUtils.equals(item.getMac(), mac)) {
                            if (item.isConnect()) {
                                item.setConnect(false);
                            }
                            BleDeviceDialog.this.adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    public BleDeviceDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Callback contract for the dialog's owner. Confirm and delete arrive after the dialog
     * dismisses. onOpenBle arrives when a connect tap finds Bluetooth turned off.
     */
    public interface BleDialogListener {
        void onConfirm();

        void onDelete();

        void onOpenBle();
    }
}
