/*
 * Wires the device-mode layout to its binding and accepts one variable. mapBindings fills slots
 * from the root and two ids, the constructor passes the container and toolbar up, and setVariable
 * routes id 7 to setNextBtnEnable. The dirty bits follow the flag map below, with bit 1 standing
 * for the whole layout.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for activity_device_mode. fcl_content is on no view (the screen replaces its fragments
 * into fl_container), so fclContent stays null. nextBtnEnable (BR id 7) is stored; no view of the
 * layout reads it.
 */
public class ActivityDeviceModeBindingImpl extends ActivityDeviceModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.fcl_content, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDeviceModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes before slot 1 to fit the parent's parameter order; a null slot passes
        // through the cast unchanged.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (ExToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is set rather than bit 0, because bit 0 belongs to nextBtnEnable;
                // this leaves the variable's bit clear.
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
        if (7 == variableId) {
            // The cast throws ClassCastException for a non-Boolean value, but null is accepted.
            setNextBtnEnable((Boolean) variable);
        }
        else {
            // Any other id reports false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextBtnEnable(@Nullable Boolean NextBtnEnable) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mNextBtnEnable = NextBtnEnable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits; nothing is read from mNextBtnEnable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextBtnEnable
        flag 1 (0x2L): null
    flag mapping end*/
}
