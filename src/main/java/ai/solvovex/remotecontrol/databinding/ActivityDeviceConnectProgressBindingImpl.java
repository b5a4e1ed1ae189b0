/*
 * Concrete binding for the connect-progress screen. The constructor resolves 21 views with
 * mapBindings, hands the twenty at indexes 1 to 20 to the base class, keeps the root at index 0
 * locally, and calls invalidateAll. The only data-bound value is btnText: setBtnText stores it,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later copies the text into nextButton.
 * The dirty bits are read and cleared together inside synchronized(this), so a setter call made
 * while binding runs is not lost.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceConnectProgressBindingImpl extends ActivityDeviceConnectProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to array indexes 2 to 20; the root (0) and nextButton (1) are missing because
        // they are found through binding tags, which is why only those two have their tags
        // cleared.
        sViewsWithIds.put(R.id.tb_toolbar, 2);
        // title and summary use framework ids from android.R, not the app's R.
        sViewsWithIds.put(android.R.id.title, 3);
        sViewsWithIds.put(android.R.id.summary, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.loading_box, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.progress_state_message, 8);
        sViewsWithIds.put(R.id.configuration_message, 9);
        sViewsWithIds.put(R.id.message_center, 10);
        sViewsWithIds.put(R.id.configuration_state, 11);
        sViewsWithIds.put(R.id.step_0, 12);
        sViewsWithIds.put(R.id.step_1, 13);
        sViewsWithIds.put(R.id.step_2, 14);
        sViewsWithIds.put(R.id.configuration_error_tips, 15);
        sViewsWithIds.put(R.id.config_device_tip_0, 16);
        sViewsWithIds.put(R.id.config_device_tip_1, 17);
        sViewsWithIds.put(R.id.config_device_tip_2, 18);
        sViewsWithIds.put(R.id.config_device_tip_3, 19);
        sViewsWithIds.put(R.id.change_button, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceConnectProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, covering indexes 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConnectProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters; for example, bindings[1]
        // becomes nextButton and bindings[20] becomes changeButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (ai.solvovex.remotecontrol.widget.DrawableTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[1]
            , (ai.solvovex.remotecontrol.widget.dialog.YGProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (ai.solvovex.remotecontrol.widget.YGDeviceConnectStateView) bindings[12]
            , (ai.solvovex.remotecontrol.widget.YGDeviceConnectStateView) bindings[13]
            , (ai.solvovex.remotecontrol.widget.YGDeviceConnectStateView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass set nextButton's text even when btnText was never
                // set, in which case it is null.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is btnText; any other id returns false, and a value that is not a String
        // makes the cast throw.
        if (1 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnText(@Nullable java.lang.String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never an observed field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnText = mBtnText;

        // Example: after setBtnText("Next"), dirtyFlags is 0x1, so the text is written; on a later
        // pass with nothing pending, 0 & 0x3 is 0 and the button is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view untouched when the new text equals the current text,
            // which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, btnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnText
        flag 1 (0x2L): null
    flag mapping end*/
}
