/*
 * Builds the concrete test-screen binding. The public constructor has mapBindings walk the
 * inflated tree into an 11-slot array. The private constructor casts those slots into the parent's
 * fields, tags the root, then calls invalidateAll, which marks one dirty bit and schedules a
 * rebind. executeBindings only clears that bit, so hasPendingBindings turns false after the first
 * pass. Every read and write of mDirtyFlags happens under a lock on this binding.
 */
package ai.solvovex.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.solvovex.remotecontrol.R;

/**
 * Binding for a layout that declares no variables: views are looked up once in the constructor and
 * no values are ever pushed into them.
 */
public class ActivityTestBindingImpl extends ActivityTestBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve beyond the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is that view's slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 must stay below the array size of 11 given to mapBindings, so adding an id
        // here also means raising that count.
        sViewsWithIds.put(R.id.et_forward_count, 1);
        sViewsWithIds.put(R.id.et_pid, 2);
        sViewsWithIds.put(R.id.et_seq, 3);
        sViewsWithIds.put(R.id.et_number, 4);
        sViewsWithIds.put(R.id.match_code, 5);
        sViewsWithIds.put(R.id.clear_code, 6);
        sViewsWithIds.put(R.id.seek_cw, 7);
        sViewsWithIds.put(R.id.seek_brightness, 8);
        sViewsWithIds.put(R.id.switch_open, 9);
        sViewsWithIds.put(R.id.switch_fan, 10);
    }
    /**
     * The root view from slot 0, used in the constructor to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 11 is the root slot plus the ten ids in sViewsWithIds; a slot stays null if its id is not
     * found in the inflated views.
     */
    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as the local field count means no observable objects are watched, which is why
     * onFieldChange never has work. Worked ordering: clearCode is the first parameter but is read
     * from slot 6, and switchFan comes before switchOpen although its slot is 10.
     */
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ActivityTestBinding, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (Button) bindings[5]
            , (SeekBar) bindings[8]
            , (SeekBar) bindings[7]
            , (Switch) bindings[10]
            , (Switch) bindings[9]
            );
        // The cast throws a ClassCastException if the layout's root is no longer a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in slot 0, so that string does
        // not stay on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The field's all-ones initializer ran right after super() returned; this replaces it with
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the whole flag word with 0x1, the one bit this binding uses, then requests a
     * rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        // The lock makes the 64-bit write atomic and visible to the thread that later reads it,
        // which a plain long write need not be.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only executeBindings sets the flags to zero, so this stays true from construction until the
     * first pass has run.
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
     * Accepts any id and value and returns true without storing anything, since there are no
     * layout variables to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a change to react to; false tells the
     * base class not to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions or views to update, so the pass only zeroes the flags, which ends
     * the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
