/*
 * Finds the views of activity_switch_family in one mapBindings pass and passes them to the base
 * binding. The root itself is one of these views, so no separate root field is kept. The layout
 * binds no data. The binding cycle tracks one dirty bit under this object's lock: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_switch_family: the root (its background is read as a bitmap), the own and
 * joined family lists and the manage button. No variables.
 */
public class ActivitySwitchFamilyBindingImpl extends ActivitySwitchFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.rv_family_myself_list, 2);
        sViewsWithIds.put(R.id.tv_family_joined_label, 3);
        sViewsWithIds.put(R.id.rv_family_joined_list, 4);
        // This id is written in camel case while the others use underscores, so code referring to
        // it must use R.id.btnFamilyManage.
        sViewsWithIds.put(R.id.btnFamilyManage, 5);
    }

    public ActivitySwitchFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and becomes clSwitchFamilyRoot. The remaining
        // arguments follow the superclass order, starting with the button from slot 5.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            , (ExToolbar) bindings[1]
            , (TextView) bindings[3]
            );
        // The tag is cleared through the superclass field, because the root is that field's view.
        this.clSwitchFamilyRoot.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing all bits is the whole pass; nothing in the layout reads a value, so no view
            // is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
