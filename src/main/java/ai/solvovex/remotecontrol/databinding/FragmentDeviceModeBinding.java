/*
 * Declares final fields for a device-mode screen's guide image, guide text, checkbox label and
 * next button. The subclass passes in the views it found, and the constructor stores each one
 * once.
 */
package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_device_mode: the guide image and text, the checkbox line and the next
 * button. No variables.
 */
public abstract class FragmentDeviceModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button nextButton;

  /**
   * Parameters are alphabetical by field name, so checkboxText comes first whatever slot a
   * subclass reads it from.
   */
  public FragmentDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxText, TextView guideContent, ImageView icon, Button nextButton) {
    // ViewDataBinding keeps the root and prepares observer storage before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxText = checkboxText;
    this.guideContent = guideContent;
    this.icon = icon;
    this.nextButton = nextButton;
  }
}
