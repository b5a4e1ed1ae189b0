/*
 * A full bind draws a row from its BleDeviceModel: MeshListAdapter supplies the picture, name and
 * address, and this class adds the banner, the connect text and a fresh room chip list. Each click
 * listener gets this adapter and the row index. The payload path only swaps the connect button for
 * the loading spinner. Any full bind undoes that swap, so a row leaves its loading state when the
 * screen asks for a plain rebind.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.ui.fragment.Akeeta_SelectRoomAdapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.provision.listener.ConnectToggleClickListener;
import app.provision.listener.EditDeviceNameClickListener;
import app.provision.listener.RoomItemClickListener;
import app.provision.listener.SplashCommandClickListener;
import app.provision.listener.SuccessBannerDismissListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The added lights: each row renames, blinks, connects or disconnects its light and moves it to
 * one of the room chips (the last chip adds a room). The first row carries a tip until dismissed.
 */
public class ProvisionSuccessAdapter extends MeshListAdapter {

    /** Connect and blink reach the screen through it. */
    public interface ItemClickListener {
    }

    /** Rename reaches the screen through it. */
    public interface OnSuccessActionListener {
    }

    /** A room chip reaches the screen through it. */
    public interface OnSuccessItemListener {
    }

    /**
     * These stay null until the screen assigns them; convert passes this adapter to every listener
     * it builds, so the listeners can reach these fields.
     */
    public ItemClickListener itemClickListener;
    public OnSuccessActionListener successListener;
    public OnSuccessItemListener selectListener;
    /** Each row's room chips, by row index. */
    public final SparseArray<RecyclerView> recyclerViews = new SparseArray<>();
    /**
     * Once set, row 0 hides its banner on every later bind, not just the view that was closed.
     */
    public boolean successBannerDismissed;

    /**
     * Starts with no data and adds no header itself; indexOf subtracts whatever header count the
     * screen adds.
     */
    public ProvisionSuccessAdapter() {
        super(R.layout.item_provision_success);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        // The header is not counted: with one header, adapter position 1 gives index 0, so the
        // banner, the listeners and recyclerViews all use the device's place in the data.
        int position = indexOf(holder);
        showDevice(holder, item);
        View banner = holder.getView(R.id.banner);
        // Rows other than row 0 are set to GONE explicitly because a recycled view may still carry
        // a visible banner.
        banner.setVisibility(position == 0 && !successBannerDismissed ? View.VISIBLE : View.GONE);
        holder.getView(R.id.banner_close).setOnClickListener(new SuccessBannerDismissListener(this, banner));
        holder.getView(R.id.edit).setOnClickListener(new EditDeviceNameClickListener(this, position));
        holder.getView(R.id.splash).setOnClickListener(new SplashCommandClickListener(this, position));
        // The label comes from item.connected, so the screen must update that flag and rebind
        // before the label changes.
        holder.setText(R.id.connect, item.connected ? R.string.provision_disconnect : R.string.provision_connect);
        // These two lines reverse the payload path: the spinner is hidden and the connect button
        // shown again.
        holder.setGone(R.id.loading, true);
        holder.setVisible(R.id.connect, true);
        holder.getView(R.id.connect).setOnClickListener(new ConnectToggleClickListener(this, position));
        RecyclerView rooms = holder.getView(R.id.rv_rooms);
        rooms.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A new chip adapter is built on each bind from item.rooms, and item.roomIndex picks the
        // highlighted chip, so a room change shows only after the model is updated and the row is
        // rebound.
        Akeeta_SelectRoomAdapter roomAdapter = new Akeeta_SelectRoomAdapter(item.rooms);
        roomAdapter.selectedPosition = item.roomIndex;
        roomAdapter.setOnItemClickListener(new RoomItemClickListener(this, position));
        rooms.setAdapter(roomAdapter);
        // This overwrites any earlier entry for the index, so the map holds the chip list bound
        // last for each row.
        recyclerViews.put(position, rooms);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BleDeviceModel item, @NonNull List<?> payloads) {
        // The payload path leaves the text, listeners and chips as they were and changes only the
        // two views' visibility.
        if (payloads.contains("show_loading_progress")) {
            holder.setVisible(R.id.connect, false);
            holder.setGone(R.id.loading, false);
        } else {
            convert(holder, item);
        }
    }
}
