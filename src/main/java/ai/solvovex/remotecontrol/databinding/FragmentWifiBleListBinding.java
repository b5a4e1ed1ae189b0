/*
 * Typed view holder for the layout fragment_wifi_ble_list. It exposes the included BLE list
 * binding and the toolbar as final, non-null fields. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_wifi_ble_list and casts the
 * result. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones accept a component directly.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWifiBleListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentBleListBinding bleList;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Only stores views that the caller has already resolved; _localFieldCount goes to the base so
   * it knows how many observed fields to track.
   */
  public FragmentWifiBleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentBleListBinding bleList, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleList = bleList;
    this.tbToolbar = tbToolbar;
  }

  public static FragmentWifiBleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiBleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_wifi_ble_list.
    return (FragmentWifiBleListBinding)bind(component, view, R.layout.fragment_wifi_ble_list);
  }

  @Deprecated
  @NonNull
  public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWifiBleListBinding)inflateInternal(inflater, R.layout.fragment_wifi_ble_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that takes no layout params
    // from any parent.
    return (FragmentWifiBleListBinding)inflateInternal(inflater, R.layout.fragment_wifi_ble_list, null, false, component);
  }
}
