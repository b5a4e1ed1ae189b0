/*
 * Holds typed references to the nine views of the activity_me_qr layout and offers inflate and
 * bind entry points for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_me_qr, and bind attaches to an already inflated tree. Variants without a
 * component use DataBindingUtil's default one.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMeQrBinding extends ViewDataBinding {
  @NonNull
  public final View dividerDashedLine;

  @NonNull
  public final AppCompatImageView qrContent;

  @NonNull
  public final AppCompatImageView scanGuide0;

  @NonNull
  public final AppCompatImageView scanGuide1;

  @NonNull
  public final TextView scanQrTip;

  @NonNull
  public final TextView shareDeviceTips;

  @NonNull
  public final TextView shareStep0;

  @NonNull
  public final TextView shareStep1;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Stores each view as a subclass passes it. dividerDashedLine is typed only as View, so no
   * widget-specific calls are available on it.
   */
  public ActivityMeQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerDashedLine, AppCompatImageView qrContent, AppCompatImageView scanGuide0,
      AppCompatImageView scanGuide1, TextView scanQrTip, TextView shareDeviceTips,
      TextView shareStep0, TextView shareStep1, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDashedLine = dividerDashedLine;
    this.qrContent = qrContent;
    this.scanGuide0 = scanGuide0;
    this.scanGuide1 = scanGuide1;
    this.scanQrTip = scanQrTip;
    this.shareDeviceTips = shareDeviceTips;
    this.shareStep0 = shareStep0;
    this.shareStep1 = shareStep1;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument inflate; attachToRoot decides whether
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree that has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding, passing the component on for
    // binding adapters.
    return ViewDataBinding.<ActivityMeQrBinding>inflateInternal(inflater, R.layout.activity_me_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMeQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeQrBinding>inflateInternal(inflater, R.layout.activity_me_qr, null, false, component);
  }

  /**
   * Expects the root of an activity_me_qr tree; the cast in the two-argument form relies on that
   * layout.
   */
  public static ActivityMeQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeQrBinding)bind(component, view, R.layout.activity_me_qr);
  }
}
