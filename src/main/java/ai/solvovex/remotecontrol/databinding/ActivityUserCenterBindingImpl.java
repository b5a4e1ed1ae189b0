/*
 * Shows an ArgUser's account name and nick name in two list-item views of the user-center layout.
 * A bit mask of dirty flags decides when those views are rewritten. setUserInfo and invalidateAll
 * set bits under the object's lock and request a rebind. executeBindings later takes a copy of the
 * mask and clears it in one locked step, reads the user, and sets both detail texts when bit 0x1
 * or bit 0x2 is set. The constructor maps six views from the root, clears the tags on the root and
 * on the two written items, and calls invalidateAll so the first pass fills both items.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id and stored at the given slot of the bindings array.
        // Slots 3, 4 and 5 become the toolbar, avatar and QR items, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_qr, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array of views from root, and the private constructor casts
        // each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters: slot 3 is the toolbar, 2 the
        // account item, 4 the avatar, 1 the nick item and 5 the QR item.
        super(bindingComponent, root, 0
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[3]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[2]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[4]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[1]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAccount.setTag(null);
        this.userNick.setTag(null);
        setRootTag(root);
        // If setUserInfo is never called, this first pass still runs with a null user. The account
        // detail is then null and the nick detail is the default_nick_name string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag in the mapping below. It replaces the mask rather than
                // adding to it, and it passes the 0x3 tests in executeBindings just as a user
                // change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setter call or invalidateAll until the next executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and its value must be an ArgUser or null, otherwise the cast
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setUserInfo((com.dorrovo.argracesdk.ArgUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dorrovo.argracesdk.ArgUser UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is the userInfo flag. Because bits are ORed in, repeated calls keep it set
            // until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit and gets a later pass of its own, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoNickName = null;
        java.lang.String nickDefaultValue = null;
        com.dorrovo.argracesdk.ArgUser userInfo = mUserInfo;
        boolean userInfoNickNameNull = false;
        java.lang.String userInfoAccountName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, both names stay null.
                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.accountName
                    userInfoAccountName = userInfo.getAccountName();
                }


                // read android.text.TextUtils.isEmpty(userInfo.nickName)
                userInfoNickNameNull = android.text.TextUtils.isEmpty(userInfoNickName);
                // Bit 0x8 or 0x4 is added to the local copy to record which branch was taken,
                // following the flag mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userInfoNickNameNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // an empty nick name is shown as a fallback string resource
                nickDefaultValue = userInfoNickNameNull ? userNick.getResources().getString(R.string.default_nick_name) : userInfoNickName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when there is no user or the user has no account name.
            this.userAccount.setDetail(userInfoAccountName);
            this.userNick.setDetail(nickDefaultValue);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the mask with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(userInfo.nickName) is false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(userInfo.nickName) is true
    flag mapping end*/
}
