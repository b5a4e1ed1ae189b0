/*
 * Locates the main layout's views without binding any data. It maps 27 layout ids to slots 1 to
 * 27, takes the root from slot 0 and hands all 28 views to ActivityMainBinding. It declares no
 * variables and no observable fields, so its dirty flag only drives the rebind cycle.
 * invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings clears it without
 * touching a view.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.CircleImageView;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor; slot 0, the
        // root, is not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.iv_add, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.iv_more_room, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.iv_ble_connect, 10);
        sViewsWithIds.put(R.id.cl_drawer_content, 11);
        sViewsWithIds.put(R.id.cl_user_header, 12);
        sViewsWithIds.put(R.id.iv_avatar, 13);
        sViewsWithIds.put(R.id.tv_user_name, 14);
        sViewsWithIds.put(R.id.user_qr, 15);
        sViewsWithIds.put(R.id.user_header_arrow, 16);
        sViewsWithIds.put(R.id.tv_phone_number, 17);
        sViewsWithIds.put(R.id.cl_family, 18);
        sViewsWithIds.put(R.id.cl_family_setting, 19);
        sViewsWithIds.put(R.id.item_family_setting, 20);
        sViewsWithIds.put(R.id.tv_family_name, 21);
        sViewsWithIds.put(R.id.item_invite_member, 22);
        sViewsWithIds.put(R.id.item_setting, 23);
        sViewsWithIds.put(R.id.item_about, 24);
        sViewsWithIds.put(R.id.item_agreement, 25);
        sViewsWithIds.put(R.id.item_privacy, 26);
        sViewsWithIds.put(R.id.item_children_privacy, 27);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at index 0 plus the 27 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing is ever registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (YGListItemView) bindings[24]
            , (YGListItemView) bindings[25]
            , (YGListItemView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (YGListItemView) bindings[22]
            , (YGListItemView) bindings[26]
            , (YGListItemView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Only the root's tag is cleared, since every other view was found by id rather than by
        // tag.
        this.drawerLayout.setTag(null);
        // setRootTag ties the root to this binding before invalidateAll schedules the first, empty
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices to make hasPendingBindings true. The assignment replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
