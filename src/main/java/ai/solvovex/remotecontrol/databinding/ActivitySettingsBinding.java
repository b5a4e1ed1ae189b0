/*
 * Exposes the logout Button, four YGListItemView rows and the ExToolbar of layout
 * activity_settings as final fields, with static factories that inflate that layout or bind an
 * existing view of it. The short inflate and bind forms add DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms. Those pass R.layout.activity_settings to inflateInternal
 * or ViewDataBinding.bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final YGListItemView changePwd;

  @NonNull
  public final YGListItemView deleteAccount;

  @NonNull
  public final YGListItemView selectLanguage;

  @NonNull
  public final YGListItemView showLightParams;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The four YGListItemView arguments share a type, so swapping two of them in a caller still
   * compiles but stores the wrong rows; only position tells them apart.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, YGListItemView changePwd, YGListItemView deleteAccount,
      YGListItemView selectLanguage, YGListItemView showLightParams, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.changePwd = changePwd;
    this.deleteAccount = deleteAccount;
    this.selectLanguage = selectLanguage;
    this.showLightParams = showLightParams;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id R.layout.activity_settings is shared with the other inflate and bind overloads. Keep them
    // identical.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Uses the default component, just as the short inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the binding built for activity_settings is an ActivitySettingsBinding.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
