/*
 * Six-box code entry view. It inflates a layout holding one EditText and six CheckedTextView
 * boxes, then attaches a CodeTextWatcher that is given this view. Through this view the watcher
 * can reach the public fields editText, codeBoxes and inputCompleteListener. Callers read or
 * prefill the text with getCode and setCode and register an InputCompleteListener, whose two
 * methods report complete or invalid content.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.ui.view.watcher.CodeTextWatcher;

public class VerificationCodeView extends RelativeLayout {

  public static final int DEFAULT_INDEX = 0;

  public EditText                        editText;
  public CheckedTextView[]               codeBoxes;
  public VerificationCodeView.InputCompleteListener inputCompleteListener;

  public VerificationCodeView(Context context) {
    this(context, null);
  }

  public VerificationCodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.edit_text_verification_code, this);
    // The array length of 6 matches the six box ids looked up below, so valid indices are 0 to 5.
    codeBoxes = new CheckedTextView[6];
    codeBoxes[0] = findViewById(R.id.tvFirst);
    codeBoxes[1] = findViewById(R.id.tvSecond);
    codeBoxes[2] = findViewById(R.id.tvThird);
    codeBoxes[3] = findViewById(R.id.tvFourth);
    codeBoxes[4] = findViewById(R.id.tvFifth);
    codeBoxes[5] = findViewById(R.id.tvSixth);
    editText = (EditText) findViewById(R.id.edt_number_verification);
    // The boxes and editText are assigned before the watcher is built, so any field it reads
    // through this view is already set.
    editText.addTextChangedListener(new CodeTextWatcher(this));
    // Only the box at DEFAULT_INDEX, which is 0, starts checked.
    codeBoxes[DEFAULT_INDEX].setChecked(true);
  }

  public String getCode() {
    // Returns the whole text of editText.
    return editText.getText().toString();
  }

  public void setCode(CharSequence code) {
    // Null or empty input is ignored, so this method can prefill the field but never clear it.
    if (!TextUtils.isEmpty(code)) {
      editText.setText(code);
    }
  }

  public void setInputCompleteListener(VerificationCodeView.InputCompleteListener inputCompleteListener) {
    this.inputCompleteListener = inputCompleteListener;
  }

  public interface InputCompleteListener{
    void inputComplete(String content);

    void invalidContent();
  }
}
