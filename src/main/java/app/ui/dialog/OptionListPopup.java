/*
 * Dimming popup that shows a vertical list of text options. setOptions inflates the fixed
 * option-list layout, adds one button per string with its list position as tag, and puts a divider
 * between buttons. A tap parses the tag and reports that position to optionListener.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.ui.util.AppDataUtils;

import java.util.List;

public class OptionListPopup extends DimmingPopupWindow implements View.OnClickListener {
    /**
     * Optional; with none set, taps are ignored.
     */
    public OptionSelectListener optionListener;

    public interface OptionSelectListener {
        void onOptionSelected(int index);
    }

    @Override // app.ui.dialog.DimmingPopupWindow
    public final void inflateContent(Context context, @LayoutRes int layoutResId) {
        // Always uses the option-list layout, whatever id is passed.
        super.inflateContent(context, R.layout.popup_option_list);
    }

    public OptionListPopup() {
        super(-1, -2);
        // Replaces the dialog animation style set by the superclass constructor.
        setAnimationStyle(R.style.PopupAnimFade);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        // Falls back to 0 when the tag does not parse as an integer: a tag of 2 reports 2, and a
        // tag of "x" reports 0.
        int index = 0;
        if (this.optionListener != null) {
            String text = tag.toString();
            if (text != null) {
                try {
                    index = Integer.parseInt(text.trim());
                } catch (Exception ignored) {
                }
            }
            // The popup stays open after a selection; the listener decides whether to dismiss it.
            this.optionListener.onOptionSelected(index);
        }
    }

    public OptionListPopup setOptions(Context context, List<String> list) {
        // An empty list leaves the popup without content.
        if (list.isEmpty()) {
            return this;
        }
        super.inflateContent(context, R.layout.popup_option_list);
        View findViewById = findViewById(R.id.iv_popup_guide_ir_download_close);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PopupDismissListener(this));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_option_list_buttons);
        LayoutInflater from = LayoutInflater.from(context);
        // Dividers are 1 dp tall, converted to pixels for this context.
        int dividerHeight = AppDataUtils.dp2px(context, 1.0f);
        int color = context.getResources().getColor(R.color.divide_line);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dividerHeight);
        for (int i = 0; i < list.size(); i++) {
            // Inflating into a parent appends the button and returns the parent, so the new button
            // is read back as the last child.
            from.inflate(i == 0 ? R.layout.option_list_first_button : R.layout.option_list_mid_button, linearLayout);
            View childAt = linearLayout.getChildAt(linearLayout.getChildCount() - 1);
            // The tag is the option's list position, not its child index, since dividers sit
            // between buttons. Three options give five children, and the third option has tag 2 at
            // child index 4.
            childAt.setTag(Integer.valueOf(i));
            childAt.setOnClickListener(this);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setText(list.get(i));
            }
            // Divider between options, none after the last one
            if (list.size() > 1 && i < list.size() - 1) {
                View view = new View(context);
                view.setBackgroundColor(color);
                linearLayout.addView(view, layoutParams);
            }
        }
        return this;
    }
}
