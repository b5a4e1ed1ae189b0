/*
 * Abstract binding for the connect-progress layout. It holds final references to that layout's
 * views, which a concrete subclass supplies through the constructor, plus one bindable String for
 * button text. Every static inflate and bind helper ends in ViewDataBinding with
 * R.layout.activity_device_connect_progress, so the object returned is the implementation chosen
 * for that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.DrawableTextView;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGDeviceConnectStateView;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach views directly through these public final fields; each is set once in the
 * constructor and never reassigned.
 */
public abstract class ActivityDeviceConnectProgressBinding extends ViewDataBinding {
  public final Button changeButton;

  public final TextView configDeviceTip0;

  public final TextView configDeviceTip1;

  public final TextView configDeviceTip2;

  public final DrawableTextView configDeviceTip3;

  public final LinearLayout configurationErrorTips;

  public final ConstraintLayout configurationMessage;

  public final LinearLayout configurationState;

  public final LinearLayout loadingBox;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  public final View messageCenter;

  /**
   * In the subclass, this is the one view whose content comes from a bound value: its text follows
   * btnText.
   */
  public final Button nextButton;

  public final YGProgressBar progressBar;

  public final TextView progressStateMessage;

  public final TextView progressText;

  public final YGDeviceConnectStateView step0;

  public final YGDeviceConnectStateView step1;

  public final YGDeviceConnectStateView step2;

  public final TextView summary;

  public final ExToolbar tbToolbar;

  public final TextView title;

  /**
   * Change this only through setBtnText; that setter flags it dirty and asks for a rebind, while a
   * direct write to the field leaves the button text stale.
   */
  @Bindable
  public String mBtnText;

  /**
   * The parameter order must match the subclass's super call, which passes views cast from fixed
   * bindings array indexes; reordering one side means reordering the other.
   */
  public ActivityDeviceConnectProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeButton, TextView configDeviceTip0,
      TextView configDeviceTip1, TextView configDeviceTip2, DrawableTextView configDeviceTip3,
      LinearLayout configurationErrorTips, ConstraintLayout configurationMessage,
      LinearLayout configurationState, LinearLayout loadingBox, View messageCenter,
      Button nextButton, YGProgressBar progressBar, TextView progressStateMessage,
      TextView progressText, YGDeviceConnectStateView step0, YGDeviceConnectStateView step1,
      YGDeviceConnectStateView step2, TextView summary, ExToolbar tbToolbar, TextView title) {
    // _localFieldCount sets the number of observable-field slots; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.configDeviceTip0 = configDeviceTip0;
    this.configDeviceTip1 = configDeviceTip1;
    this.configDeviceTip2 = configDeviceTip2;
    this.configDeviceTip3 = configDeviceTip3;
    this.configurationErrorTips = configurationErrorTips;
    this.configurationMessage = configurationMessage;
    this.configurationState = configurationState;
    this.loadingBox = loadingBox;
    this.messageCenter = messageCenter;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressStateMessage = progressStateMessage;
    this.progressText = progressText;
    this.step0 = step0;
    this.step1 = step1;
    this.step2 = step2;
    this.summary = summary;
    this.tbToolbar = tbToolbar;
    this.title = title;
  }

  /**
   * Implementations store the text, mark it dirty and request a rebind, so the button updates on
   * the next binding pass.
   */
  public abstract void setBtnText(@Nullable String btnText);

  @Nullable
  public String getBtnText() {
    return mBtnText;
  }

  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here through the explicit
    // generic argument.
    return ViewDataBinding.<ActivityDeviceConnectProgressBinding>inflateInternal(inflater, R.layout.activity_device_connect_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityDeviceConnectProgressBinding>inflateInternal(inflater, R.layout.activity_device_connect_progress, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must be the root of an
   * activity_device_connect_progress layout.
   */
  public static ActivityDeviceConnectProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, which relies on the view belonging to this
    // layout.
    return (ActivityDeviceConnectProgressBinding)bind(component, view, R.layout.activity_device_connect_progress);
  }
}
