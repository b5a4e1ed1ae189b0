/*
 * Gives typed access to the toolbar and four list-item views of the activity_user_center layout,
 * plus one bindable ArgUser slot that the layout shows. Callers get an instance from inflate or
 * bind. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those hand R.layout.activity_user_center to ViewDataBinding. A
 * concrete subclass implements setUserInfo, which stores the user and schedules a view update.
 * getUserInfo only returns the stored field.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.ArgUser;

public abstract class ActivityUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final YGListItemView userAccount;

    @NonNull
    public final YGListItemView userAvatar;

    @NonNull
    public final YGListItemView userNick;

    @NonNull
    public final YGListItemView userQr;

    /**
     * Only the subclass's setUserInfo should write this field, because that setter also marks it
     * dirty and requests a rebind. A direct assignment is picked up only when some other change
     * causes a rebind.
     */
    @Bindable
    public ArgUser mUserInfo;

    /**
     * The views arrive already resolved from the inflated hierarchy by the subclass, and
     * _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, ExToolbar tbToolbar,
                                        YGListItemView userAccount, YGListItemView userAvatar, YGListItemView userNick, YGListItemView userQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbToolbar = tbToolbar;
        this.userAccount = userAccount;
        this.userAvatar = userAvatar;
        this.userNick = userNick;
        this.userQr = userQr;
    }

    /**
     * The implementation must store the value and request a rebind so that the account and nick
     * items are refreshed. Null is allowed.
     */
    public abstract void setUserInfo(@Nullable ArgUser userInfo);

    @Nullable
    public ArgUser getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the activity_user_center layout under root, attaching it only when attachToRoot
        // is true, and returns the binding for its root view.
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
    }

    @Deprecated
    public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when view is the root of an inflated activity_user_center layout.
        return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
    }
}
