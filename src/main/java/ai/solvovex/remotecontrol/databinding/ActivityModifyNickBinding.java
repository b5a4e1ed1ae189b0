/*
 * Holds the ExToolbar and ClearableEditText of layout activity_modify_nick as final fields and
 * gives static factories that inflate that layout or bind an existing view of it. The four inflate
 * overloads converge on inflateInternal and the two bind overloads on ViewDataBinding.bind, all
 * with the same layout id. Those without a component use DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityModifyNickBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final ClearableEditText userNick;

  /**
   * Fields are assigned once here, from the views the subclass found in the layout.
   */
  public ActivityModifyNickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExToolbar tbToolbar, ClearableEditText userNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
    this.userNick = userNick;
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root comes back detached.
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, R.layout.activity_modify_nick, null, false, component);
  }

  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityModifyNickBinding>inflateInternal(inflater, R.layout.activity_modify_nick, root, attachToRoot, component);
  }

  public static ActivityModifyNickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyNickBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyNickBinding)bind(component, view, R.layout.activity_modify_nick);
  }
}
