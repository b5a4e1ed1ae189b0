/*
 * Gives every list row the same bottom gap of space pixels and no other offset, the last row
 * included.
 */
package ai.solvovex.remotecontrol.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space below every row of a list.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public SimpleItemDecoration(int space) {
        this.space = space;
    }

    public static SimpleItemDecoration create(int space) {
        return new SimpleItemDecoration(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Setting the whole rect clears any offset passed in; only the bottom is non-zero.
        outRect.set(0, 0, 0, space);
    }
}
