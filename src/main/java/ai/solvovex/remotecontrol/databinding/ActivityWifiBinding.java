/*
 * Gives typed access to the twelve views of the activity_wifi layout and three bindable values
 * that the layout reads: whether the next button is enabled, the Wi-Fi name and the Wi-Fi
 * password. Instances come from the inflate and bind overloads. Those without a component forward
 * DataBindingUtil's default component to the ones that take it, which pass R.layout.activity_wifi
 * to ViewDataBinding. The three setters are abstract. The subclass implements them by storing the
 * value, marking it dirty and requesting a rebind. The getters only return the stored fields.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.CustomIconEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWifiBinding extends ViewDataBinding {

    /**
     * The value is a boxed Boolean so that it can be null. The subclass unboxes it with safeUnbox,
     * where null becomes false and the next button is disabled.
     */
    @Bindable
    public Boolean mNextBtnEnable;

    /**
     * Only setWifiName writes this field. The binding installs no listener on wifiInput, so text
     * the user types is not copied back here.
     */
    @Bindable
    public String mWifiName;

    /**
     * As with the name, only setWifiPassword writes this field. Text the user types into
     * wifiPasswordEdit is not reflected here.
     */
    @Bindable
    public String mWifiPassword;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView wifiIcon;

    @NonNull
    public final CustomIconEditText wifiInput;

    @NonNull
    public final PasswordEditText wifiPasswordEdit;

    @NonNull
    public final AppCompatImageView wifiPasswordIcon;

    /**
     * All twelve views arrive already resolved by the subclass. The parameter order is what the
     * subclass's casts rely on.
     */
    public ActivityWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline,
                                  Guideline guideline1, Button nextButton, NestedScrollView scrollView, TextView summary,
                                  ExToolbar tbToolbar, TextView text1, TextView title, AppCompatImageView wifiIcon,
                                  CustomIconEditText wifiInput, PasswordEditText wifiPasswordEdit, AppCompatImageView wifiPasswordIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.summary = summary;
        this.tbToolbar = tbToolbar;
        this.text1 = text1;
        this.title = title;
        this.wifiIcon = wifiIcon;
        this.wifiInput = wifiInput;
        this.wifiPasswordEdit = wifiPasswordEdit;
        this.wifiPasswordIcon = wifiPasswordIcon;
    }

    /**
     * The implementation must mark the enabled state dirty and request a rebind so that nextButton
     * is updated.
     */
    public abstract void setNextBtnEnable(@Nullable Boolean nextBtnEnable);

    @Nullable
    public Boolean getNextBtnEnable() {
        return mNextBtnEnable;
    }

    /**
     * The implementation must mark the name dirty so that it is written into wifiInput on the next
     * pass.
     */
    public abstract void setWifiName(@Nullable String wifiName);

    @Nullable
    public String getWifiName() {
        return mWifiName;
    }

    /**
     * The implementation must mark the password dirty so that it is written into wifiPasswordEdit
     * on the next pass.
     */
    public abstract void setWifiPassword(@Nullable String wifiPassword);

    @Nullable
    public String getWifiPassword() {
        return mWifiPassword;
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifiBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_wifi layout for the cast further down
        // to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_wifi under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root view to its own
        // hierarchy.
        return ViewDataBinding.<ActivityWifiBinding>inflateInternal(inflater, R.layout.activity_wifi, null, false, component);
    }

    @Deprecated
    public static ActivityWifiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails when view was inflated from a different layout.
        return (ActivityWifiBinding)bind(component, view, R.layout.activity_wifi);
    }
}
