/*
 * Gives typed access to three views of the dialog_google_login_tips layout: a ConstraintLayout
 * container, a cancel TextView and a title TextView. The binding declares no bindable variables.
 * The inflate and bind overloads without a component forward DataBindingUtil's default component
 * to the ones that take it. Those pass R.layout.dialog_google_login_tips to ViewDataBinding, which
 * inflates the layout or wraps an existing root.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGoogleLoginTipsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutGoogleLogin;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive already resolved by the subclass from the inflated hierarchy, in the order
     * layout, cancel and title.
     */
    public DialogGoogleLoginTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout layoutGoogleLogin, TextView tvCancel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGoogleLogin = layoutGoogleLogin;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogGoogleLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoogleLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGoogleLoginTipsBinding bind(@NonNull View view) {
        // The view must be the root of this dialog's layout for the cast further down to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGoogleLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog layout under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<DialogGoogleLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_google_login_tips, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogGoogleLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // The returned root has no parent, so the caller, such as a dialog, must set it as its
        // content.
        return ViewDataBinding.<DialogGoogleLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_google_login_tips, null, false, component);
    }

    @Deprecated
    public static DialogGoogleLoginTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails when view was inflated from another layout.
        return (DialogGoogleLoginTipsBinding)bind(component, view, R.layout.dialog_google_login_tips);
    }
}
