/*
 * Concrete device-mode binding. mapBindings fills five slots with the root and four id-mapped
 * views. The private constructor casts slots 1 to 4 into the parent's fields, tags the root and
 * sets one dirty bit. After that, invalidateAll, hasPendingBindings and executeBindings set, read
 * and clear that bit under a lock on this object.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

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
 * Binding for fragment_device_mode: the guide image and text, the checkbox line and the next
 * button. No variables.
 */
public class FragmentDeviceModeBindingImpl extends FragmentDeviceModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so no included layouts are bound.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // android.R.id.icon is the platform id, so the guide image must carry it to fill slot 1.
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.guide_content, 2);
        sViewsWithIds.put(R.id.checkbox_text, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDeviceModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids; a slot stays null if its id is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping to the alphabetical parameters: checkboxText from slot 3, guideContent 2, icon 1
        // and nextButton 4. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            );
        // Slot 0 is the root and must be a LinearLayout for this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run, the only place the flags become zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist; any id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so false: no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, since nothing is bound into the views.
     */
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
