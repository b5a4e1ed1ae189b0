/*
 * Finds the eleven named views of activity_family_settings in one mapBindings pass, hands them to
 * the base binding and keeps the outer LinearLayout. Unlike the screens without variables, it has
 * two dirty bits: bit 0 for isChina and bit 1 for a full rebind, which invalidateAll sets.
 * setVariable routes id 5 to setIsChina, which stores the value without setting bit 0.
 * executeBindings only clears the bits, so changing isChina leaves every view as it was. Each bit
 * access in these methods holds this object's lock.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_family_settings: the name and rooms rows, the member list and the invite,
 * delete and leave buttons. The isChina variable (BR id 5) is stored; no view of the layout reads
 * it.
 */
public class ActivityFamilySettingsBindingImpl extends ActivityFamilySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.cl_family_name_root, 2);
        sViewsWithIds.put(R.id.tv_family_name, 3);
        sViewsWithIds.put(R.id.iv_family_name_right_arrow, 4);
        sViewsWithIds.put(R.id.cl_family_rooms_root, 5);
        sViewsWithIds.put(R.id.tv_family_rooms, 6);
        sViewsWithIds.put(R.id.iv_family_rooms_right_arrow, 7);
        sViewsWithIds.put(R.id.rv_family_members_list, 8);
        sViewsWithIds.put(R.id.btn_family_invite_member, 9);
        sViewsWithIds.put(R.id.btn_family_delete, 10);
        // Slots run from 1 to 11 in the order of these puts; with the root at 0, this gives the
        // twelve entries the constructor asks for.
        sViewsWithIds.put(R.id.btn_family_leave, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFamilySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFamilySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ExToolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the full-rebind bit. Bit 0 stays clear, but
                // hasPendingBindings still reports true because any set bit counts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; null passes through and
            // is stored as is.
            setIsChina((Boolean) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChina(@Nullable Boolean IsChina) {
        // Only the field changes here. No dirty bit or change notification follows, so a pending
        // or later executeBindings does nothing with the new value.
        this.mIsChina = IsChina;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChina
        flag 1 (0x2L): null
    flag mapping end*/
}
