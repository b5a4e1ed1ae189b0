/*
 * Gives typed access to the views of the invited-member layout: two text inputs, a linear
 * container and a toolbar, held in final public fields filled once by the constructor. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads wrap an
 * already-inflated tree. Either way the library chooses the concrete subclass, which locates the
 * views. Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvitedMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The parameters are positional, and etNickName and etUserName share the EditText type. A caller
   * that swaps them still compiles but binds each field to the other input.
   */
  public ActivityInvitedMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickName, EditText etUserName, LinearLayout linearLayout,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.etUserName = etUserName;
    this.linearLayout = linearLayout;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view where needed.
    return ViewDataBinding.<ActivityInvitedMemberBinding>inflateInternal(inflater, R.layout.activity_invited_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInvitedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityInvitedMemberBinding>inflateInternal(inflater, R.layout.activity_invited_member, null, false, component);
  }

  public static ActivityInvitedMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitedMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from activity_invited_member for
    // this cast to succeed.
    return (ActivityInvitedMemberBinding)bind(component, view, R.layout.activity_invited_member);
  }
}
