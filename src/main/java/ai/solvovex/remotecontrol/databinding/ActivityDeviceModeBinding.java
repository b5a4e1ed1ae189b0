/*
 * Abstract binding for the device-mode layout. It exposes a fragment container and a toolbar as
 * public final fields and holds one bindable Boolean, nextBtnEnable, whose setter a subclass
 * implements. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.activity_device_mode, using DataBindingUtil's default component when none is given.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityDeviceModeBinding extends ViewDataBinding {
  /**
   * Hosts fragments for this screen; the field is fixed once the binding is built.
   */
  public final FragmentContainerView fclContent;

  public final ExToolbar tbToolbar;

  @Bindable
  public Boolean mNextBtnEnable;

  /**
   * The subclass must pass the views in this order: container first, then toolbar.
   */
  public ActivityDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fclContent, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fclContent = fclContent;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Implementations store the flag, and they are expected to mark it for rebinding.
   */
  public abstract void setNextBtnEnable(@Nullable Boolean nextBtnEnable);

  @Nullable
  public Boolean getNextBtnEnable() {
    return mNextBtnEnable;
  }

  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceModeBinding>inflateInternal(inflater, R.layout.activity_device_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceModeBinding>inflateInternal(inflater, R.layout.activity_device_mode, null, false, component);
  }

  public static ActivityDeviceModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_device_mode layout.
    return (ActivityDeviceModeBinding)bind(component, view, R.layout.activity_device_mode);
  }
}
