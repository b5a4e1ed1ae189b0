/*
 * Binds the new-password step of the password reset screens to its views by ID, with no
 * expressions. mapBindings fills an eight-slot array from the root down, and the private
 * constructor casts each slot into the parent's fields. A single dirty flag tells the framework
 * whether a pass is pending, and executeBindings only resets it.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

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
 * Binding for fragment_forgetpwd_modify_password: the new password field, its rule line and the
 * finish button. No variables.
 */
public class FragmentForgetpwdModifyPasswordBindingImpl extends FragmentForgetpwdModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven IDs take slots 1 to 7, and the root takes slot 0, which is why 8 is passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_forget_pwd_title, 1);
        sViewsWithIds.put(R.id.petPassword, 2);
        sViewsWithIds.put(R.id.ll_password_rules, 3);
        sViewsWithIds.put(R.id.iv_password_tips, 4);
        sViewsWithIds.put(R.id.iv_password_right, 5);
        sViewsWithIds.put(R.id.tv_password_rule, 6);
        sViewsWithIds.put(R.id.btnFinish, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentForgetpwdModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentForgetpwdModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, ivPasswordRight is second and
        // reads slot 5 (iv_password_right), and ivPasswordTips is third and reads slot 4. The
        // finish button in slot 7 leads the list.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (PasswordEditText) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, and setRootTag then attaches this binding to the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0x1 dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // The parent received a local field count of 0, so no observed field exists to change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the flag, so resetting it to 0 completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
