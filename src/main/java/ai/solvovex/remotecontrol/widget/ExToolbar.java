/*
 * Builds a Toolbar whose visible content is a custom horizontal row: a fixed-width left text, a
 * weighted title, then a fixed-width option text and option icon. Each constructor lets Toolbar
 * initialise and then calls initFromAttributes, which reads the ExToolbar attributes, builds the
 * row, sets visibility through applyViews and clears the built-in title and subtitle. Depending on
 * the modes, it also clears the navigation icon and the menu. Title text, appearance and colour
 * set before the row exists are queued in pendingAttributes and applied once by applyViews.
 * navigationMode and optionType decide which of the left text, navigation icon, option text,
 * option icon and menu show.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;

import app.ui.util.AppDataUtils;

import java.util.HashMap;
import java.util.Map;

public class ExToolbar extends Toolbar {
    public TextView leftTextView;
    public TextView optionTextView;
    public ImageView optionIconView;
    public CharSequence leftText;
    public CharSequence optionText;
    // 1: 跟随导航图标, 2: 显示文字, 其他: 隐藏
    public int navigationMode = 0;
    // 1: 菜单, 2: 图标, 3: 文字, 其他: 隐藏
    public int optionType = 0;
    /**
     * Kept so that applyViews can attach it to leftTextView even when it was set before the row
     * was built.
     */
    public OnClickListener navigationClickListener;
    /**
     * Lazily created queue keyed by "title", "titleTextAppearance" and "titleTextColor", and
     * nulled once applyViews applies it. It has no initializer, so a map created while the Toolbar
     * constructor runs is not overwritten, unlike navigationMode and optionType, whose = 0
     * initializers run after super() returns.
     */
    public Map<String, Object> pendingAttributes;
    public TextView titleView;
    public ProgressBar progressView;

    public final TextView createTextView(Context context, int appearanceId) {
        // A non-zero appearanceId is passed as the default style resource of the four-argument
        // constructor; 0 falls back to the plain constructor.
        TextView textView = appearanceId != 0 ? new TextView(context, null, 0, appearanceId) : new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public void disableOptions() {
        if (optionTextView != null) {
            optionTextView.setEnabled(false);
        }
        if (optionIconView != null) {
            optionIconView.setEnabled(false);
        }
    }

    public void enableOptions() {
        if (optionTextView != null) {
            optionTextView.setEnabled(true);
        }
        if (optionIconView != null) {
            optionIconView.setEnabled(true);
        }
    }

    /** Spins beside the option, which is disabled, while a save runs. */
    public void showProgress() {
        // Created on first use and inserted at index 2 of the row, between the title and
        // optionTextView; this needs initFromAttributes to have built the row.
        if (progressView == null) {
            progressView = new ProgressBar(getContext());
            ((LinearLayout) optionTextView.getParent()).addView(progressView, 2);
        }
        progressView.setVisibility(VISIBLE);
        disableOptions();
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(GONE);
        }
        // Re-enables the options even if showProgress never ran.
        enableOptions();
    }

    public final void ensurePendingAttributes() {
        if(null == pendingAttributes) {
            pendingAttributes = new HashMap<>();
        }
    }

    public void updateNavigationVisibility() {
        if (navigationMode == 2) {
            if (leftTextView != null) {
                leftTextView.setVisibility(INVISIBLE);
            }
        }
        // Clearing the icon goes through the overridden setNavigationIcon, which then makes
        // leftTextView INVISIBLE.
        if (navigationMode == 1 && leftTextView != null) {
            setNavigationIcon(null);
        }
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExToolbar);
        leftText = a.getText(R.styleable.ExToolbar_leftText);
        optionText = a.getText(R.styleable.ExToolbar_optionText);
        navigationMode = a.getInteger(R.styleable.ExToolbar_navigationMode, 0);
        optionType = a.getInteger(R.styleable.ExToolbar_optionType, 0);
        Drawable optionIcon = a.getDrawable(R.styleable.ExToolbar_optionIcon);
        int leftAppearance = a.getResourceId(R.styleable.ExToolbar_leftTextAppearance, 0);
        int titleAppearance = a.getResourceId(R.styleable.ExToolbar_titleTextAppearance, 0);
        int optionTextAppearance = a.getResourceId(R.styleable.ExToolbar_optionTextAppearance, 0);
        int optionIconAppearance = a.getResourceId(R.styleable.ExToolbar_optionIconAppearance, 0);
        a.recycle();

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // leftTextView, optionTextView and optionIconView share this one LayoutParams object, so
        // changing it for one changes all three. The title takes the remaining width through
        // weight 1.
        int lrSize = AppDataUtils.dp2px(context, 10.0F);
        int btSize = AppDataUtils.dp2px(context, 100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(btSize, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        titleParams.weight = 1;

        leftTextView = createTextView(context, leftAppearance);
        leftTextView.setPadding(lrSize, 0, lrSize, 0);
        container.addView(leftTextView, layoutParams);

        // 标题
        titleView = createTextView(context, titleAppearance);
        container.addView(titleView, titleParams);

        optionTextView = createTextView(context, optionTextAppearance);
        optionTextView.setPadding(lrSize, 0, lrSize, 0);
        container.addView(optionTextView, layoutParams);

        optionIconView = new ImageView(context, null, 0, optionIconAppearance);
        optionIconView.setScaleType(ImageView.ScaleType.CENTER);

        int paddingStart = optionIconView.getPaddingStart();
        int paddingTop = optionIconView.getPaddingTop();
        int paddingEnd = optionIconView.getPaddingEnd();
        int paddingBottom = optionIconView.getPaddingBottom();
        // Only a missing start or end padding is filled in. For example, start 0 and end 8 become
        // the 20-dp value and 8, and top and bottom stay as styled.
        if (paddingStart == 0 || paddingEnd == 0) {
            int padding = AppDataUtils.dp2px(context, 20.0F);
            paddingStart = paddingStart == 0 ? padding : paddingStart;
            paddingEnd = paddingEnd == 0 ? padding : paddingEnd;
            optionIconView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        container.addView(optionIconView, layoutParams);

        // -1 is MATCH_PARENT for both width and height.
        addView(container, -1, -1);
        applyViews(context, optionIcon);

        // The super calls bypass the overrides here, so the built-in title and subtitle are
        // cleared while titleView keeps what applyViews gave it.
        super.setTitle(null);
        super.setSubtitle(null);
        // At construction only mode 1 keeps the Toolbar's own navigation icon, and only option
        // type 1 keeps its menu items. The super call leaves the leftTextView visibility chosen by
        // applyViews untouched.
        if (navigationMode != 1) {
            super.setNavigationIcon(null);
        }
        if (optionType != 1) {
            Menu menu = super.getMenu();
            if (menu != null) {
                menu.clear();
            }
        }
    }

    public final void applyViews(Context context, Drawable optionIcon) {
        leftTextView.setOnClickListener(navigationClickListener);
        // In mode 1 the left text is GONE while a navigation icon is shown and INVISIBLE
        // otherwise. INVISIBLE keeps its fixed-width slot, so the title's position does not
        // change.
        if (navigationMode == 1) {
            leftTextView.setVisibility(getNavigationIcon() != null ? GONE : INVISIBLE);
        } else if (navigationMode == 2) {
            leftTextView.setVisibility(VISIBLE);
        } else {
            leftTextView.setVisibility(INVISIBLE);
        }
        // Resets the text to the leftText field on every call, including the calls from
        // setOptionType.
        leftTextView.setText(leftText);

        // Type 1 leaves options to the menu. Types 2 and 3 close the overflow menu and show the
        // icon or the text, and any other type keeps an invisible text slot.
        if (optionType == 1) {
            optionTextView.setVisibility(GONE);
            optionIconView.setVisibility(GONE);
        } else if (optionType == 2) {
            super.hideOverflowMenu();
            optionTextView.setVisibility(GONE);
            optionIconView.setVisibility(VISIBLE);
        } else if (optionType == 3) {
            super.hideOverflowMenu();
            optionTextView.setVisibility(VISIBLE);
            optionIconView.setVisibility(GONE);
        } else {
            optionTextView.setVisibility(INVISIBLE);
            optionIconView.setVisibility(GONE);
        }
        optionTextView.setText(optionText);
        optionIconView.setImageDrawable(optionIcon);

        // 处理前置设置的单独属性
        if(pendingAttributes != null && !pendingAttributes.isEmpty()) {
            Object titleTextAppearanceObj = pendingAttributes.get("titleTextAppearance");
            if(null != titleTextAppearanceObj) {
                String titleTextAppearanceValue = titleTextAppearanceObj.toString();
                int appearance = 0;
                if(null != titleTextAppearanceValue) {
                    try {
                        // The appearance was stored as a boxed Integer and is read back through
                        // its string form. If parsing fails, appearance stays 0 and is still
                        // applied.
                        appearance = Integer.parseInt(titleTextAppearanceValue.trim());
                    } catch (Exception ignore) {}
                }
                titleView.setTextAppearance(context, appearance);
            }

            // Colour is applied after the appearance, so a queued colour overrides any colour the
            // appearance sets.
            Object titleColorObj = pendingAttributes.get("titleTextColor");
            if(null != titleColorObj && titleColorObj instanceof ColorStateList) {
                titleView.setTextColor((ColorStateList) titleColorObj);
            }

            Object _title = pendingAttributes.get("title");
            // A title queued as null is stored as a null value and skipped here.
            if(null != _title) {
                titleView.setText(_title.toString());
            }

            // Dropping the map lets later setters write straight to titleView and stops later
            // applyViews calls from applying old values again.
            pendingAttributes.clear();
            pendingAttributes = null;
        }
    }

    @Override
    public CharSequence getTitle() {
        // Until the row exists, the Toolbar's own title is returned.
        if(titleView != null) {
            return titleView.getText();
        }

        return super.getTitle();
    }

    public void showOptionViews() {
        // Only ever shows views; it never hides one for another option type.
        if (optionType == 3) {
            if(optionTextView != null) {
                optionTextView.setVisibility(VISIBLE);
            }
        }
        if(optionType == 2) {
            if(optionIconView != null) {
                optionIconView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        super.setNavigationIcon(icon);
        // Calls that arrive before the row is built, while leftTextView is still null, only reach
        // the Toolbar. The visibility rule is the same as in applyViews.
        if (leftTextView != null) {
            if (navigationMode == 1) {
                leftTextView.setVisibility(getNavigationIcon() != null ? GONE : INVISIBLE);
            } else if (navigationMode == 2) {
                leftTextView.setVisibility(VISIBLE);
            } else {
                leftTextView.setVisibility(INVISIBLE);
            }
        }
    }

    /** No way back once the screen's work is done. */
    public void hideBackIcon() {
        setNavigationIcon(null);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        // The left text and the navigation icon then run the same listener.
        this.navigationClickListener = listener;
        if (leftTextView != null) {
            leftTextView.setOnClickListener(listener);
        }
    }

    public void setOptionOnClickListener(OnClickListener listener) {
        if (optionTextView != null) {
            optionTextView.setOnClickListener(listener);
        }
        if (optionIconView != null) {
            optionIconView.setOnClickListener(listener);
        }
    }

    public void setOptionText(@StringRes int resId) {
        // Goes through the CharSequence overload, so it also has an effect only when optionType is
        // 3.
        setOptionText(getContext().getText(resId));
    }

    public void setOptionTextColor(int color) {
        // color is resolved as a colour resource id, not a colour value; below API 23 the call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            optionTextView.setTextColor(getContext().getColor(color));
        }
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
        // Reuses the current icon drawable so that applying the views again does not clear it.
        applyViews(getContext(), optionIconView.getDrawable());
    }

    @Override
    public void setTitle(CharSequence title) {
        if(null != titleView) {
            titleView.setText(title);
        }
        else {
            // Before the row exists, the title is queued and later set by applyViews.
            ensurePendingAttributes();
            pendingAttributes.put("title", title);
        }
    }

    public void setOptionText(CharSequence letter) {
        if (optionType == 3) {
            if(optionTextView != null) {
                optionTextView.setText(letter);
            }
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getText(resId));
    }

    /**
     * Subtitles are ignored, because the custom row has no view for them.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {

    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if(null != titleView) {
            titleView.setTextAppearance(context, resId);
        }
        else {
            ensurePendingAttributes();
            // resId is autoboxed to Integer and parsed back in applyViews.
            pendingAttributes.put("titleTextAppearance", resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        // Wraps the colour in a single-state ColorStateList so both overloads share the queueing
        // path.
        setTitleTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setTitleTextColor(@NonNull ColorStateList colors) {
        if(null != titleView) {
            titleView.setTextColor(colors);
        }
        else {
            ensurePendingAttributes();
            pendingAttributes.put("titleTextColor", colors);
        }
    }

    public ExToolbar(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Toolbar initialises first, then the custom row is built.
     */
    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * defStyleAttr reaches only Toolbar; initFromAttributes reads the ExToolbar attributes without
     * it.
     */
    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

}
