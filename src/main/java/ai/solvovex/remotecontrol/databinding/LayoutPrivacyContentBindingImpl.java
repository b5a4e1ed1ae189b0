/*
 * Concrete binding for layout_privacy_content, with no includes and no variables. The constructor
 * maps the tree into four slots by view id (0 the root LinearLayout, 1 the scroll view, 2 the
 * content text, 3 the link text) and passes slots 1 to 3 to the base. No field is observed, and
 * executeBindings only clears the dirty flag. The binding therefore does nothing beyond giving
 * typed access to those views.
 */
package ai.solvovex.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.horcrux.svg.R;

public class LayoutPrivacyContentBindingImpl extends LayoutPrivacyContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout contains no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index; these views have ids but no expressions, so they are
        // located by id.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvPrivacyContent, 2);
        sViewsWithIds.put(R.id.tvPrivacyLink, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPrivacyContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPrivacyContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is bound, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning 'all invalid'; requestRebind schedules
                // executeBindings, which simply resets it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set although nothing is stored, because the layout
        // declares no variables.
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
            // Resetting the flag is the only work, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
