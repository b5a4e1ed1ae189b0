/*
 * Writes three values into the Wi-Fi layout: an enabled flag into nextButton, the name into
 * wifiInput and the password into wifiPasswordEdit. Each setter ORs its own bit into mDirtyFlags
 * under the lock, notifies its property id and requests a rebind. executeBindings takes a copy of
 * the mask and clears it, then updates a view only when that view's bit is set, or when the shared
 * bit 0x8 from invalidateAll is set. The constructor maps thirteen views, casts them into the
 * superclass fields and calls invalidateAll, so the first pass writes all three values.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWifiBindingImpl extends ActivityWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 12 are found by id, including the three framework ids title, summary and
        // text1. Slots 1 to 3 hold wifiInput, wifiPasswordEdit and nextButton, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(android.R.id.title, 6);
        sViewsWithIds.put(android.R.id.summary, 7);
        sViewsWithIds.put(android.R.id.text1, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.wifi_icon, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.wifi_password_icon, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor. For example, slot 3 becomes
        // nextButton and slots 1 and 2 become the two text fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (ai.solvovex.remotecontrol.widget.CustomIconEditText) bindings[1]
            , (ai.solvovex.remotecontrol.widget.PasswordEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.wifiInput.setTag(null);
        this.wifiPasswordEdit.setTag(null);
        setRootTag(root);
        // Forces the first pass to write all three values even if no setter is called. The button
        // then starts disabled and both fields receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag. Each of the masks 0xc, 0xa and 0x9 used in
                // executeBindings includes it, so a full invalidation rewrites all three views.
                mDirtyFlags = 0x8L;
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
        // Ids 12, 11 and 7 route to the password, name and enable setters. A value of the wrong
        // type throws ClassCastException in the cast, and any other id returns false.
        if (12 == variableId) {
            setWifiPassword((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setNextBtnEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextBtnEnable(@Nullable java.lang.Boolean NextBtnEnable) {
        this.mNextBtnEnable = NextBtnEnable;
        synchronized(this) {
            // 0x4 is this value's bit in the flag mapping below. setWifiName uses 0x2 and
            // setWifiPassword uses 0x1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setWifiName(@Nullable java.lang.String WifiName) {
        this.mWifiName = WifiName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setWifiPassword(@Nullable java.lang.String WifiPassword) {
        this.mWifiPassword = WifiPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock lets a setter that runs during this pass set a new
            // bit for a later pass instead of losing its change.
            mDirtyFlags = 0;
        }
        java.lang.String wifiPassword = mWifiPassword;
        java.lang.String wifiName = mWifiName;
        java.lang.Boolean nextBtnEnable = mNextBtnEnable;
        boolean nextBtnEnableJavaLangObjectNullBoolean = false;

        // 0xc is the nextBtnEnable bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(nextBtnEnable)
                nextBtnEnableJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(nextBtnEnable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.nextButton.setEnabled(nextBtnEnableJavaLangObjectNullBoolean);
        }
        // For example, after only setWifiName the mask is 0x2. 0x2 & 0xc is 0, so the button is
        // skipped. 0x2 & 0xa is non-zero, so the name is written. 0x2 & 0x9 is 0, so the password
        // is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiInput, wifiName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 combines the password bit 0x1 with the full-refresh bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPasswordEdit, wifiPassword);
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll replaces the mask with 0x8 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiPassword
        flag 1 (0x2L): wifiName
        flag 2 (0x4L): nextBtnEnable
        flag 3 (0x8L): null
    flag mapping end*/
}
