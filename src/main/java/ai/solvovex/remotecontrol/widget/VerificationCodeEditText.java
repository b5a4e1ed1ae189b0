/*
 * Keeps the caret fixed at the end of the text and drops a touch-down that comes too soon after
 * the previous one.
 */
package ai.solvovex.remotecontrol.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText {

  public VerificationCodeEditText(Context context) {
    super(context);
  }

  public VerificationCodeEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    Editable text = getText();
    int length = 0;
    if (text != null) {
      length = text.length();
    }
    // Every selection change, including one made by tapping inside the text, is moved to the end,
    // so input can only be added or removed at the last character.
    setSelection(length);
  }

  /**
   * Time of the last touch-down; a second touch-down within 500 ms is swallowed.
   */
  public long lastTouchTime = 0L;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      long time = System.currentTimeMillis();
      // A zero timestamp lets the first touch through. The time is updated even when a touch is
      // swallowed: with taps at 1000, 1300 and 1600 ms, the second and third are both consumed
      // because each comes 300 ms after the one before.
      if (lastTouchTime > 0 && (time - lastTouchTime < 500)) {
        lastTouchTime = time;
        return true;
      }
      lastTouchTime = time;
    }
    return super.onTouchEvent(event);
  }
}
