/*
 * Binds activity_settings by finding its toolbar, four YGListItemView rows and logout button in
 * one pass over the inflated tree, then passing them to the base ActivitySettingsBinding. The
 * outer LinearLayout stays a private field with its tag cleared. No layout expression reads data,
 * so the binding cycle only sets, reports and clears one dirty bit. Each access in these methods
 * holds this object's lock.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_settings: the toolbar, the four list items and the logout button. No
 * variables.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.change_pwd, 2);
        sViewsWithIds.put(R.id.select_language, 3);
        sViewsWithIds.put(R.id.show_light_params, 4);
        sViewsWithIds.put(R.id.delete_account, 5);
        // The logout button takes slot 6, after the rows change_pwd, select_language,
        // show_light_params and delete_account at slots 2 to 5.
        sViewsWithIds.put(R.id.btn_logout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The logout button comes first, then the
        // rows change_pwd, delete_account, select_language and show_light_params, and the toolbar
        // last. Since all four rows share one type, a wrong slot would pass the cast and silently
        // swap rows.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (YGListItemView) bindings[2]
            , (YGListItemView) bindings[5]
            , (YGListItemView) bindings[3]
            , (YGListItemView) bindings[4]
            , (ExToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one rebind bit, replacing the all-ones start value, and asks for the first
        // pass.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
