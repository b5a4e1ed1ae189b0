/*
 * Abstract binding for the device-detail layout. It holds the layout's views as public final
 * fields and two bindable values, canSelectRoom and detail. A concrete subclass supplies the views
 * through the constructor and implements both setters. The static inflate and bind methods
 * delegate to ViewDataBinding with R.layout.activity_device_detail, using the default component
 * when none is passed.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  public final Button btnRemoveDevice;

  public final YGListItemView itemDeviceAbout;

  public final YGListItemView itemDeviceInRoom;

  public final YGListItemView itemDeviceName;

  public final YGListItemView itemDeviceType;

  public final YGListItemView itemFirmwareUpdate;

  public final YGListItemView itemMcuUpdate;

  public final ExToolbar tbToolbar;

  /**
   * The subclass's setter stores this value without marking it dirty, so changing it never
   * triggers a rebind.
   */
  @Bindable
  public Boolean mCanSelectRoom;

  /**
   * Set it through setDetail so a rebind is requested; a direct write to the field is not noticed.
   */
  @Bindable
  public ArgDeviceInfo mDetail;

  /**
   * The argument order must match the subclass's super call, which takes each view from a fixed
   * bindings index.
   */
  public ActivityDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRemoveDevice, YGListItemView itemDeviceAbout,
      YGListItemView itemDeviceInRoom, YGListItemView itemDeviceName, YGListItemView itemDeviceType,
      YGListItemView itemFirmwareUpdate, YGListItemView itemMcuUpdate, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveDevice = btnRemoveDevice;
    this.itemDeviceAbout = itemDeviceAbout;
    this.itemDeviceInRoom = itemDeviceInRoom;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceType = itemDeviceType;
    this.itemFirmwareUpdate = itemFirmwareUpdate;
    this.itemMcuUpdate = itemMcuUpdate;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Implementations may only store the value; the subclass does exactly that.
   */
  public abstract void setCanSelectRoom(@Nullable Boolean canSelectRoom);

  /**
   * Implementations store the device, flag it dirty and request a rebind.
   */
  public abstract void setDetail(@Nullable ArgDeviceInfo detail);

  @Nullable
  public Boolean getCanSelectRoom() {
    return mCanSelectRoom;
  }

  @Nullable
  public ArgDeviceInfo getDetail() {
    return mDetail;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding type to create for the inflated view.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_device_detail layout for this cast to hold.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
