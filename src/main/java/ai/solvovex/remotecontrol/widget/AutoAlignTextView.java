/*
 * Switches its text gravity after each layout: a single line is centred, while wrapped text is
 * aligned to the start.
 */
package ai.solvovex.remotecontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AutoAlignTextView extends AppCompatTextView {

    public AutoAlignTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The line count is only known after layout has wrapped the text, which is why the check
        // runs here.
        int lineCount = getLineCount();

        // Zero lines, as with empty text, also counts as a single line and is centred.
        if (lineCount <= 1) {
            setGravity(Gravity.CENTER);
        } else {
            setGravity(Gravity.START);
        }
    }
}
