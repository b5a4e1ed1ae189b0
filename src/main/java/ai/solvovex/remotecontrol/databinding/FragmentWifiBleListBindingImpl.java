/*
 * Concrete binding for fragment_wifi_ble_list. The public constructor maps the inflated tree into
 * three slots (0 the root LinearLayout, 1 the included fragment_ble_list binding, 2 the toolbar)
 * and passes slots 1 and 2 to the base class. The included binding is registered as a contained
 * child and observed as local field 0. Invalidation, pending-binding checks, the lifecycle owner
 * and execution are all forwarded to it. The class has no variables of its own, so its only
 * binding work is running the child.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWifiBleListBindingImpl extends FragmentWifiBleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; setIncludes(0, ...) records that the root at index 0 holds one
        // include, fragment_ble_list, stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_ble_list"},
            new int[] {1},
            new int[] {R.layout.fragment_ble_list});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.tb_toolbar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWifiBleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed field (the included
        // binding) handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ai.solvovex.remotecontrol.databinding.FragmentBleListBinding) bindings[1]
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[2]
            );
        // Registers bleList as a child so that its changes reach this binding and rebinds
        // propagate to it.
        setContainedBinding(this.bleList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root that was used while mapping views to slots.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the 'all invalid' bit; it replaces the initial all-ones value,
                // and the child is invalidated too so it rebinds as well.
                mDirtyFlags = 0x2L;
        }
        bleList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's own flags are nonzero or if the included binding
            // still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bleList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every variableId is answered with true and
            // nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that its lifecycle-aware observation matches this
        // binding's.
        bleList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bleList binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBleList((ai.solvovex.remotecontrol.databinding.FragmentBleListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleList(ai.solvovex.remotecontrol.databinding.FragmentBleListBinding BleList, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 (0x1) and returns true to request a rebind; a change to a single
                    // property (fieldId not 0) returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during execution
            // sets them again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work; this binding has nothing else to set.
        executeBindingsOn(bleList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleList
        flag 1 (0x2L): null
    flag mapping end*/
}
