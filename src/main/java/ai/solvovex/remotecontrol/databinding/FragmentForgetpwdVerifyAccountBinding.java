/*
 * Exposes the account text and the next button of the verify-account step as public final fields,
 * set once by the subclass that maps the layout.
 */
package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_verify_account: the account line and the next button. No
 * variables.
 */
public abstract class FragmentForgetpwdVerifyAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvAccount;

  public FragmentForgetpwdVerifyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvAccount = tvAccount;
  }
}
