/*
 * Binds the account step of registration to its twelve views by ID, with no data expressions.
 * mapBindings fills a thirteen-slot array from the root, and the private constructor casts each
 * slot into the parent's alphabetically ordered fields. A single dirty flag marks whether a pass
 * is pending, and executeBindings only clears it.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_register_input_account: country, account and password fields with their
 * rule lines, the privacy check and the next button. No variables.
 */
public class FragmentRegisterInputAccountBindingImpl extends FragmentRegisterInputAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve IDs take slots 1 to 12, and slot 0 holds the root, giving the size of 13 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_selected_country, 1);
        sViewsWithIds.put(R.id.cet_user_name, 2);
        sViewsWithIds.put(R.id.ll_username_rules, 3);
        sViewsWithIds.put(R.id.iv_username_tips, 4);
        sViewsWithIds.put(R.id.iv_username_right, 5);
        sViewsWithIds.put(R.id.tv_username_rule, 6);
        sViewsWithIds.put(R.id.pet_password, 7);
        sViewsWithIds.put(R.id.iv_password_tips, 8);
        sViewsWithIds.put(R.id.iv_password_right, 9);
        sViewsWithIds.put(R.id.tv_password_rule, 10);
        sViewsWithIds.put(R.id.ctv_service_privacy, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRegisterInputAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterInputAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are mapped to the parent's order as follows. The button comes from slot 12,
        // the account field from slot 2 and the privacy check from slot 11. ivPasswordRight reads
        // slot 9 and ivPasswordTips slot 8, then ivUsernameRight slot 5 and ivUsernameTips slot 4.
        // The password rule comes from slot 10, the country text from slot 1 and the username rule
        // from slot 6. Slot 3 holds the account rule row, whose LinearLayout is the only one
        // passed up; the password rule icons sit in the layout without a separate row being mapped
        // here.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (ClearableEditText) bindings[2]
            , (CheckedTextView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (PasswordEditText) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the mapping tag from the root, and setRootTag then ties the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and asks for a rebind, so the first frame sees a pending pass.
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
        // No local fields were registered (count 0), so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
