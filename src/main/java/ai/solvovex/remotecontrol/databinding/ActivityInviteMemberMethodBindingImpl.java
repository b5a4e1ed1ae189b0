/*
 * Implements the invite-member-method binding for a layout with no variables. The public
 * constructor has mapBindings scan the root into a four-slot array using the id-to-slot table. The
 * private constructor casts those slots into the parent's toolbar and two list-item fields and
 * keeps the root itself. The dirty flag is set at construction and cleared by executeBindings,
 * which writes nothing to any view, so hasPendingBindings only reports whether that pass has run.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInviteMemberMethodBindingImpl extends ActivityInviteMemberMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.scan_to_invite, 2);
        // The constructor casts bindings[3] to accountInvite, [2] to scanToInvite and [1] to
        // tbToolbar. Renumbering a slot here without changing the matching cast passes the wrong
        // view or fails the cast.
        sViewsWithIds.put(R.id.account_invite, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityInviteMemberMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: root slot 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInviteMemberMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YGListItemView) bindings[3]
            , (YGListItemView) bindings[2]
            , (ExToolbar) bindings[1]
            );
        // The root ConstraintLayout is kept here because the parent class has no field for it.
        // Clearing its plain tag removes the marker mapBindings used to find it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Nothing is stored and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means no field change ever
        // triggers a rebind.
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
}
