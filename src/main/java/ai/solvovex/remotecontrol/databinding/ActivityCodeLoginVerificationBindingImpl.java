/*
 * Turns the inflated verification layout into its binding. The id table places the toolbar and the
 * fragment container into slots, and mapBindings collects them from the root. The constructor
 * passes them up in the parent's order and then starts the one rebind, which sets nothing.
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
 * Binding for activity_code_login_verification: the toolbar over the code fragment's container. No
 * variables.
 */
public class ActivityCodeLoginVerificationBindingImpl extends ActivityCodeLoginVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar gets slot 1 and the container slot 2; the root stays in slot 0.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCodeLoginVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent takes the container first; swapping
        // them would make both casts throw.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (ExToolbar) bindings[1]
            );
        // This cast only succeeds if the root is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 while holding the lock, then asks for a rebind outside it.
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
        // No variable ids exist here, so the value is ignored and true is returned.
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
            // Resetting the flags to 0 is the whole bind; the views are never written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
