/*
 * Exposes the flashlight tip TextView, the switchFlashlight LinearLayout, the ExToolbar and the
 * ZBarView scanner view of layout activity_scan_qr, and supplies static factories. Every path goes
 * through R.layout.activity_scan_qr. Inflate overloads reach inflateInternal, bind overloads reach
 * ViewDataBinding.bind, and the component-less ones supply DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView flashlightTip;

  @NonNull
  public final LinearLayout switchFlashlight;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final ZBarView zxingView;

  /**
   * Arguments arrive in alphabetical field order, and the implementation must pass its slots in
   * this same order.
   */
  public ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flashlightTip, LinearLayout switchFlashlight, ExToolbar tbToolbar,
      ZBarView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashlightTip = flashlightTip;
    this.switchFlashlight = switchFlashlight;
    this.tbToolbar = tbToolbar;
    this.zxingView = zxingView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view; the inflated view is reached through getRoot().
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  public static ActivityScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_scan_qr instead of inflating a new one.
    return (ActivityScanQrBinding)bind(component, view, R.layout.activity_scan_qr);
  }
}
