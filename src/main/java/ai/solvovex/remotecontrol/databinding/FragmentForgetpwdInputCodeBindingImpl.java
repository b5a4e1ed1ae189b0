/*
 * Binds the code-entry step of the password reset screens to its four views by ID. The public
 * constructor asks mapBindings for a five-slot array, with the root in slot 0, and casts each slot
 * to the parent's field types. One dirty flag tracks pending passes, and executeBindings only
 * clears it because nothing is bound from data.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.VerificationCodeView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_input_code: the send result, the code view, resend and next. No
 * variables.
 */
public class FragmentForgetpwdInputCodeBindingImpl extends FragmentForgetpwdInputCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are four IDs with slots 1 to 4, and slot 0 is kept for the root, which gives the
        // array size of 5 used below.
        sViewsWithIds.put(R.id.tv_forget_pwd_send_result, 1);
        sViewsWithIds.put(R.id.vcv_forget_pwd_code, 2);
        sViewsWithIds.put(R.id.tv_forgetPwd_send_again, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentForgetpwdInputCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgetpwdInputCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 4 but goes first, because the parent takes its views in
        // field-name order. For example, the resend text in slot 3 comes before the send-result
        // text in slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (VerificationCodeView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's mapping tag, and setRootTag then links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and requests a rebind, so the first frame
        // sees a pending pass.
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
        // With zero local fields nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on data here, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
