/*
 * Declares the device-about binding's view fields and its one bindable value, an ArgDeviceInfo.
 * The concrete subclass fills the views through the constructor and implements setDetail.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

/**
 * Binding for activity_device_about: the device id row, the toolbar and the detail variable (BR id
 * 3) that fills the rows.
 */
public abstract class ActivityDeviceAboutBinding extends ViewDataBinding {
  @NonNull
  public final YGListItemView deviceuuid;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Protected, so subclasses can read and write it; it stays null until something sets it.
   */
  @Bindable
  protected ArgDeviceInfo mDetail;

  public ActivityDeviceAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YGListItemView deviceuuid, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceuuid = deviceuuid;
    this.tbToolbar = tbToolbar;
  }

  /**
   * Each concrete binding must implement this, and the value may be null.
   */
  public abstract void setDetail(@Nullable ArgDeviceInfo detail);
}
