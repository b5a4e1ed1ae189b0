/*
 * Exposes the RecyclerView and ExToolbar of layout activity_modify_list_view as final fields and
 * offers static factories for the binding. Each inflate overload ends in inflateInternal with that
 * layout id, and each bind overload ends in ViewDataBinding.bind with it. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityModifyListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the views are
   * stored once and never reassigned.
   */
  public ActivityModifyListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller gets a root not yet added to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyListViewBinding>inflateInternal(inflater, R.layout.activity_modify_list_view, null, false, component);
  }

  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyListViewBinding>inflateInternal(inflater, R.layout.activity_modify_list_view, root, attachToRoot, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout instead of inflating a new
   * one.
   */
  public static ActivityModifyListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyListViewBinding)bind(component, view, R.layout.activity_modify_list_view);
  }
}
