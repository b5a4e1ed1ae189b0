/*
 * Binds the account step of the password reset screens to its views by ID, with no data
 * expressions to evaluate. The public constructor has mapBindings fill a seven-slot array, with
 * the root first, and passes the typed views up to the parent's public fields. From then on a
 * single dirty flag only records whether a binding pass is pending, and executeBindings just
 * clears it.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ClearableEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_input_account: the account field, its rule line and the next
 * button. No variables.
 */
public class FragmentForgetpwdInputAccountBindingImpl extends FragmentForgetpwdInputAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so six IDs need the seven slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cetUserName, 1);
        sViewsWithIds.put(R.id.ll_username_rules, 2);
        sViewsWithIds.put(R.id.iv_username_tips, 3);
        sViewsWithIds.put(R.id.iv_username_right, 4);
        sViewsWithIds.put(R.id.tv_username_rule, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentForgetpwdInputAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgetpwdInputAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: the button from slot 6
        // comes first, then the field from slot 1. Swapping two views of the same type here would
        // still compile, so the parent's signature must be checked.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ClearableEditText) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping, now that the views are found.
        // setRootTag then stores this binding on the root, so the binding can be found again from
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind, so hasPendingBindings stays true until the first
        // pass runs.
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
        // The parent was given a local field count of 0, so no observable is ever registered and
        // there is no change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads the flag, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
