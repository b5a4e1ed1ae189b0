/*
 * Holds the four views of the code-entry step as public final fields, set once in the constructor
 * by whatever subclass maps the layout. Callers reach the send result, the code view, the resend
 * text and the next button through these fields.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.VerificationCodeView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_input_code: the send result, the code view, resend and next. No
 * variables.
 */
public abstract class FragmentForgetpwdInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvForgetPwdSendAgain;

  @NonNull
  public final TextView tvForgetPwdSendResult;

  @NonNull
  public final VerificationCodeView vcvForgetPwdCode;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must place each view in
   * the matching position.
   */
  public FragmentForgetpwdInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView tvForgetPwdSendAgain, TextView tvForgetPwdSendResult,
      VerificationCodeView vcvForgetPwdCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvForgetPwdSendAgain = tvForgetPwdSendAgain;
    this.tvForgetPwdSendResult = tvForgetPwdSendResult;
    this.vcvForgetPwdCode = vcvForgetPwdCode;
  }
}
