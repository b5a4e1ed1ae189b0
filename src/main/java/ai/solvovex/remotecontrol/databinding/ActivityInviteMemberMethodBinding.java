/*
 * Gives typed access to the views of the invite-member-method layout: two list-item views and a
 * toolbar, held in final public fields that the constructor sets once. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree already
 * inflated from that layout. In both cases the data binding library picks the concrete subclass,
 * which finds the views and passes them to the constructor. Overloads without a component argument
 * use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInviteMemberMethodBinding extends ViewDataBinding {
  @NonNull
  public final YGListItemView accountInvite;

  @NonNull
  public final YGListItemView scanToInvite;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ActivityInviteMemberMethodBindingImpl passes 0, and the views arrive already cast to their
   * types.
   */
  public ActivityInviteMemberMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YGListItemView accountInvite, YGListItemView scanToInvite,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInvite = accountInvite;
    this.scanToInvite = scanToInvite;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivityInviteMemberMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteMemberMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteMemberMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityInviteMemberMethodBinding>inflateInternal(inflater, R.layout.activity_invite_member_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteMemberMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and false: the inflated view has no parent and gets no layout
    // params from one.
    return ViewDataBinding.<ActivityInviteMemberMethodBinding>inflateInternal(inflater, R.layout.activity_invite_member_method, null, false, component);
  }

  public static ActivityInviteMemberMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteMemberMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so view must be the root of a tree
    // inflated from activity_invite_member_method for the cast to hold.
    return (ActivityInviteMemberMethodBinding)bind(component, view, R.layout.activity_invite_member_method);
  }
}
