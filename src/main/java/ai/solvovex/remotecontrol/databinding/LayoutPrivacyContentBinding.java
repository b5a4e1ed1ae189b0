/*
 * Typed holder for layout_privacy_content. It exposes the scroll container, the content text view
 * and the link text view as final, non-null fields that the constructor fills once. Each static
 * bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_privacy_content and casts the result. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated forms take one explicitly.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPrivacyContentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final AppCompatTextView tvPrivacyLink;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount tells the base how
   * many observable fields to track.
   */
  public LayoutPrivacyContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, TextView tvPrivacyContent,
      AppCompatTextView tvPrivacyLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyLink = tvPrivacyLink;
  }

  public static LayoutPrivacyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_privacy_content.
    return (LayoutPrivacyContentBinding)bind(component, view, R.layout.layout_privacy_content);
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return (LayoutPrivacyContentBinding)inflateInternal(inflater, R.layout.layout_privacy_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that carries no parent layout params.
    return (LayoutPrivacyContentBinding)inflateInternal(inflater, R.layout.layout_privacy_content, null, false, component);
  }
}
