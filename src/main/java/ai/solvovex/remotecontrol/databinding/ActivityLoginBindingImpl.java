/*
 * Binds the login screen's views to four inputs (user name, password, an isCN flag and an
 * observable isCodeLogin flag) and writes their values into view text and visibility. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. isCN chooses between the mboundView11 panel and the other-login row, and isCodeLogin
 * swaps the title and toggle texts and hides the password views. A change made directly on the
 * ObservableBoolean arrives through onFieldChange and marks the same bit its setter does.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.util.AppDataUtils;

import com.mobile.auth.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array; slots 13 to 29 are views found by id, while
     * slots 0 to 12 are views carrying binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Panel whose visibility follows isCN; the base class has no field for it, so it is held
     * privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.tv_login_selected_country, 14);
        sViewsWithIds.put(R.id.ll_username_rules, 15);
        sViewsWithIds.put(R.id.iv_username_tips, 16);
        sViewsWithIds.put(R.id.iv_username_right, 17);
        sViewsWithIds.put(R.id.tv_username_rule, 18);
        sViewsWithIds.put(R.id.fl_Password, 19);
        sViewsWithIds.put(R.id.iv_clear_password, 20);
        sViewsWithIds.put(R.id.ll_password_rules, 21);
        sViewsWithIds.put(R.id.iv_password_tips, 22);
        sViewsWithIds.put(R.id.iv_password_right, 23);
        sViewsWithIds.put(R.id.tv_password_rule, 24);
        sViewsWithIds.put(R.id.ctv_service_privacy, 25);
        sViewsWithIds.put(R.id.btnLogin, 26);
        sViewsWithIds.put(R.id.guideline3, 27);
        sViewsWithIds.put(R.id.tv_login_other_way, 28);
        sViewsWithIds.put(R.id.sign_in_button, 29);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 30 slots, indexes 0 to 29, and fills them from the root's view tree before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only isCodeLogin, registered as field 0,
        // is watched. Each cast must match the view type found at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[26]
            , (ClearableEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.CheckedTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (PasswordEditText) bindings[4]
            , (android.widget.ImageView) bindings[29]
            , (ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that marked these views for lookup during mapBindings.
        this.cetUserName.setTag(null);
        this.layoutLoginOtherWay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.passwordGroup.setTag(null);
        this.petPassword.setTag(null);
        this.tbToolbar.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvLoginTitle.setTag(null);
        this.tvMoreWaysLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterLeft.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // pass, which refreshes every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x10, which every mask tested in executeBindings (0x11, 0x12, 0x14, 0x15,
        // 0x18) includes, so the next pass refreshes all views. It assigns rather than ORs,
        // replacing the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter, observable change or invalidateAll until executeBindings takes the
        // flags.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and an unknown id returns false with no side effect.
        if (10 == variableId) {
            setUserName((String) variable);
        }
        else if (4 == variableId) {
            setIsCN((Boolean) variable);
        }
        else if (8 == variableId) {
            setPassword((String) variable);
        }
        else if (6 == variableId) {
            setIsCodeLogin((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable String UserName) {
        // The field is written before the lock is taken; the lock guards only the dirty bits. Bit
        // 0x2 refreshes cetUserName alone.
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsCN(@Nullable Boolean IsCN) {
        // Bit 0x4 drives the CN visibility block and tvCodeLogin's visibility; a null value is
        // read as false later.
        this.mIsCN = IsCN;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable String Password) {
        // Bit 0x8 refreshes petPassword alone.
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsCodeLogin(@Nullable androidx.databinding.ObservableBoolean IsCodeLogin) {
        // Moves the listener in slot 0 to the new observable, so later set calls on it reach
        // onFieldChange. With null, nothing is watched and the flag reads as false.
        updateRegistration(0, IsCodeLogin);
        this.mIsCodeLogin = IsCodeLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsCodeLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsCodeLogin(androidx.databinding.ObservableBoolean IsCodeLogin, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean reports when set. Returning
        // true lets the base class schedule a rebind, and bit 0x1 is the same bit that
        // setIsCodeLogin uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter running during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so the whole pass works from one consistent set of values.
        java.lang.String userName = mUserName;
        java.lang.Boolean isCN = mIsCN;
        java.lang.String password = mPassword;
        androidx.databinding.ObservableBoolean isCodeLogin = mIsCodeLogin;
        // 0x15 combines the code-login bit, the CN bit and the full-refresh bit, because
        // tvCodeLogin's visibility depends on both flags.
        long isCNDirty = dirtyFlags & 0x15L;
        boolean isCNValue;
        boolean notCN;
        if (isCNDirty != 0) {
            // safeUnbox reads a null isCN as false. 0x100 records that isCN is true, which later
            // forces a fresh read of isCodeLogin.
            isCNValue = safeUnbox(isCN);
            if (isCNDirty != 0) {
                if (isCNValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // notCN is applied only under 0x14. When only isCodeLogin changed, it stays false but
            // is never written to a view.
            if ((dirtyFlags & 0x14L) != 0) {
                notCN = safeUnbox(java.lang.Boolean.valueOf(!isCNValue));
            } else {
                notCN = false;
            }
        } else {
            isCNValue = false;
            notCN = false;
        }
        long isCodeLoginDirty = dirtyFlags & 0x11L;
        boolean isCodeLoginValue;
        java.lang.String loginTitleText;
        java.lang.String codeLoginText;
        boolean notCodeLogin;
        if (isCodeLoginDirty != 0) {
            if (isCodeLogin != null) {
                // A null observable counts as password mode.
                isCodeLoginValue = isCodeLogin.get();
            } else {
                isCodeLoginValue = false;
            }
            if (isCodeLoginDirty != 0) {
                if (isCodeLoginValue) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            notCodeLogin = !isCodeLoginValue;
            android.content.res.Resources titleResources = tvLoginTitle.getResources();
            // The title names the current mode and tvCodeLogin offers the other one. In code mode
            // the title is login_by_code and the toggle reads login_by_password; in password mode
            // it is the reverse.
            loginTitleText = isCodeLoginValue ? titleResources.getString(R.string.login_by_code) : titleResources.getString(R.string.login_by_password);
            codeLoginText = isCodeLoginValue ? tvCodeLogin.getResources().getString(R.string.login_by_password)
                    : tvCodeLogin.getResources().getString(R.string.login_by_code);
        } else {
            // Without a code-login change these stay at their defaults, but they are written only
            // under 0x11, so no view receives them.
            codeLoginText = null;
            loginTitleText = null;
            isCodeLoginValue = false;
            notCodeLogin = false;
        }
        // the code login visibility in the CN case also depends on isCodeLogin
        if ((dirtyFlags & 0x100L) != 0) {
            if (isCodeLogin != null) {
                isCodeLoginValue = isCodeLogin.get();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isCodeLoginValue) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            notCodeLogin = !isCodeLoginValue;
        }
        long codeLoginVisibleDirty = dirtyFlags & 0x15L;
        // tvCodeLogin shows only in CN mode without code login. isCN true with isCodeLogin false
        // gives true; isCN false gives false whatever isCodeLogin holds.
        boolean codeLoginVisible = codeLoginVisibleDirty != 0 ? (isCNValue ? notCodeLogin : false) : false;

        if ((dirtyFlags & 0x12L) != 0) {
            // Written only when the user name or a full refresh is pending, so typing in the field
            // is not overwritten by unrelated changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetUserName, userName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // CN shows mboundView11 and hides the other-login row and tvRegisterLeft; non-CN does
            // the reverse.
            AppDataUtils.setVisible(this.layoutLoginOtherWay, notCN);
            AppDataUtils.setVisible(this.mboundView11, isCNValue);
            AppDataUtils.setVisible(this.tvRegisterLeft, notCN);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Code mode hides the password group and the forget-password and register links and
            // shows the toolbar and more-ways link; password mode does the reverse.
            AppDataUtils.setVisible(this.passwordGroup, notCodeLogin);
            AppDataUtils.setVisible(this.tbToolbar, isCodeLoginValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeLogin, codeLoginText);
            AppDataUtils.setVisible(this.tvForgetPassword, notCodeLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTitle, loginTitleText);
            AppDataUtils.setVisible(this.tvMoreWaysLogin, isCodeLoginValue);
            AppDataUtils.setVisible(this.tvRegister, notCodeLogin);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.petPassword, password);
        }
        if (codeLoginVisibleDirty != 0) {
            // Runs after the text update above, so tvCodeLogin can get new text and a new
            // visibility in the same pass.
            AppDataUtils.setVisible(this.tvCodeLogin, codeLoginVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
