/*
 * Binds the mesh device-selection screen to its toolbar, three RecyclerViews and two buttons by
 * ID. mapBindings fills a seven-slot array with the root first, and the private constructor hands
 * the slots to the parent in its parameter order. One dirty flag records a pending pass, and
 * executeBindings just clears it because no data is bound.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_mesh_select_list: the select, success and failed lists and the rescan and
 * add buttons. No variables.
 */
public class FragmentMeshSelectListBindingImpl extends FragmentMeshSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six IDs take slots 1 to 6, and the root takes slot 0, which gives the size of 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar2, 1);
        sViewsWithIds.put(R.id.rv_select_list, 2);
        sViewsWithIds.put(R.id.rv_success_list, 3);
        sViewsWithIds.put(R.id.rv_failed_list, 4);
        sViewsWithIds.put(R.id.btn_rescan, 5);
        sViewsWithIds.put(R.id.btn_add_device, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMeshSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMeshSelectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This follows the parent's order, not the slots: the add button from slot 6 comes first,
        // the rescan button from slot 5 second, and the failed list from slot 4 third. The toolbar
        // from slot 1 goes last.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ExToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so a pass is pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the flag, so setting it to 0 finishes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
