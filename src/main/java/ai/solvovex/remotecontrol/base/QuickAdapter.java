/*
 * Generic RecyclerView adapter base over a public item list: subclasses pick a layout per view
 * type and fill each holder in convert. Each full bind attaches fresh click and long-click
 * listeners that pass the holder's current position to ItemClickListener and
 * ItemLongClickListener. Binds that carry payloads skip convert and call refreshPartial instead.
 */
package ai.solvovex.remotecontrol.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.base.ItemClickListener;
import app.ui.common.base.ItemLongClickListener;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter {
    /**
     * Null until the caller sets it, and getItemCount reports 0 while it is null; after changing
     * it the caller must notify the adapter.
     */
    public List<T> items = null;

    public abstract void convert(QuickViewHolder quickViewHolder, T item, int position);
    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class QuickViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;

        public View view;

        public QuickViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            SparseArray<View> viewsCache = new SparseArray<>();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        // Listeners are replaced on every bind and read the holder's current position at click time.
        quickViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so items
                // moved since binding still report correctly. NO_POSITION, during removal or a
                // pending layout, drops the click.
                int current = quickViewHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    new ItemClickListener(QuickAdapter.this, current).onClick(v);
                }
            }
        });
        quickViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int current = quickViewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    // Returning false marks the long click as not consumed.
                    return false;
                }
                return new ItemLongClickListener(QuickAdapter.this, current).onLongClick(v);
            }
        });
        // Reached on every bind without payloads, so items must be non-null and must contain this
        // position.
        final T item = items.get(position);
        convert(quickViewHolder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        int type = QuickViewHolder.TYPE_DEFAULT;
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        QuickViewHolder holder = new QuickViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        final QuickViewHolder quickViewHolder = (QuickViewHolder) holder;
        // A non-empty payload list means a partial update: convert is not called, the listeners
        // are not reattached, and refreshPartial runs instead.
        if (!payloads.isEmpty()) {
            items.get(position);
            refreshPartial();
        }
        else {
            // The default path calls the two-argument onBindViewHolder above, so an empty payload
            // list gives a full bind.
            super.onBindViewHolder(quickViewHolder, position, payloads);
        }
    }

    /**
     * Empty hook for subclasses; it is not told which holder or position changed.
     */
    public void refreshPartial() {

    }
}
