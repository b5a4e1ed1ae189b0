/*
 * Index bar of the letters A to Z and #: each letter gets an equal slice of the view's height, the
 * touched slice is drawn highlighted, and the listener hears each newly touched letter while the
 * finger moves, then the last one when it lifts.
 */
package ai.solvovex.remotecontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index beside a list: touching or sliding over a letter reports it as selected, lifting
 * the finger reports it as released.
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnLetterSelectedListener listener;

    /**
     * -1 while no letter is held; otherwise the index of the highlighted letter.
     */
    private int selected = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListenner(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.rgb(0x15, 0x65, 0xC0) : Color.DKGRAY);
            // The baseline sits three quarters into each cell, which puts the text roughly in the
            // middle of its slice.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height to a slice: on a 540 px bar each of the 27 letters gets 20 px, so
        // y 105 gives index 5, F; touches above or below the bar clamp to A or #.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears a letter only when the slice changes, not on every move.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onLetterSelected(true, LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel with no letter held leaves selected at -1 and reports nothing.
                if (listener != null && selected >= 0) {
                    listener.onLetterSelected(false, LETTERS[selected]);
                }
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(boolean isSelected, String letter);
    }
}
