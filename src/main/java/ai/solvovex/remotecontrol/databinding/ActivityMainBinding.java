/*
 * Holds typed references to the views of the activity_main layout and provides the ways to create
 * or attach such a binding. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_main, while bind attaches to a tree that was already inflated. Variants
 * without a component argument use DataBindingUtil's default component. Subclasses pass in the
 * views through the constructor, which only stores them.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.CircleImageView;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDrawerContent;

  @NonNull
  public final ConstraintLayout clFamily;

  @NonNull
  public final ConstraintLayout clFamilySetting;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clUserHeader;

  /**
   * In ActivityMainBindingImpl this is the root view, taken from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final YGListItemView itemAbout;

  @NonNull
  public final YGListItemView itemAgreement;

  @NonNull
  public final YGListItemView itemChildrenPrivacy;

  @NonNull
  public final TextView itemFamilySetting;

  @NonNull
  public final YGListItemView itemInviteMember;

  @NonNull
  public final YGListItemView itemPrivacy;

  @NonNull
  public final YGListItemView itemSetting;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBleConnect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreRoom;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatImageView userHeaderArrow;

  @NonNull
  public final AppCompatImageView userQr;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view is stored as given. _localFieldCount tells the base class how many observables may
   * be registered, and ActivityMainBindingImpl passes 0.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clDrawerContent, ConstraintLayout clFamily,
      ConstraintLayout clFamilySetting, ConstraintLayout clHeader, ConstraintLayout clUserHeader,
      DrawerLayout drawerLayout, YGListItemView itemAbout, YGListItemView itemAgreement,
      YGListItemView itemChildrenPrivacy, TextView itemFamilySetting,
      YGListItemView itemInviteMember, YGListItemView itemPrivacy, YGListItemView itemSetting,
      ImageView ivAdd, CircleImageView ivAvatar, ImageView ivBleConnect, ImageView ivMore,
      ImageView ivMoreRoom, SwipeRefreshLayout refreshLayout, TabLayout tabLayout,
      TextView tvFamilyName, TextView tvPhoneNumber, TextView tvTitle, TextView tvUserName,
      AppCompatImageView userHeaderArrow, AppCompatImageView userQr, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clDrawerContent = clDrawerContent;
    this.clFamily = clFamily;
    this.clFamilySetting = clFamilySetting;
    this.clHeader = clHeader;
    this.clUserHeader = clUserHeader;
    this.drawerLayout = drawerLayout;
    this.itemAbout = itemAbout;
    this.itemAgreement = itemAgreement;
    this.itemChildrenPrivacy = itemChildrenPrivacy;
    this.itemFamilySetting = itemFamilySetting;
    this.itemInviteMember = itemInviteMember;
    this.itemPrivacy = itemPrivacy;
    this.itemSetting = itemSetting;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBleConnect = ivBleConnect;
    this.ivMore = ivMore;
    this.ivMoreRoom = ivMoreRoom;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvFamilyName = tvFamilyName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.userHeaderArrow = userHeaderArrow;
    this.userQr = userQr;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated tree is added to root;
    // otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the binding for it, passing the component
    // on for binding adapters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent, so the root receives no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a tree that is already inflated; the view must be the root of an activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the cast relies on that layout matching
    // this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
