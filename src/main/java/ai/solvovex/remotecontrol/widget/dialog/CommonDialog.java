/*
 * A configurable confirmation and text-entry dialog fragment whose layout and buttons are chosen
 * by the integer type when its view is created. Callers build it through a constructor and may set
 * an init listener, which runs after the layout is inflated. The chained setters look up children
 * through contentView, so they only take effect from that listener or later; before inflation they
 * find nothing and return quietly. Button clicks route through onClick: confirm passes the current
 * value to the result callback and dismisses, while cancel dismisses and, for type 6 or when
 * forced, reports "0". In the editor type, the text field writes each edit back into value.
 */
package ai.solvovex.remotecontrol.widget.dialog;

import ai.solvovex.remotecontrol.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import app.ui.dialog.FragmentHostDialog;

/**
 * T is the type of value handed back on confirm; the callback is raw-typed, so the cancel path can
 * hand it a String whatever T is.
 */
public class CommonDialog<T> extends DialogFragment implements View.OnClickListener {

    /**
     * Result payload: preset by the constructor, shown in the editor or type 11 subtitle when it
     * is a String, and passed to the callback on confirm.
     */
    public T value;
    public ResultCallback callback;
    /**
     * Called once at the end of onCreateView, after the layout and click handlers are set up, so
     * it is where the setters below can take effect.
     */
    public OnInitListener initListener;
    public String title = null;
    /**
     * Selects the layout in onCreateView: 1, 2, 3 or 4, 5, 6, 7 or 11; any other value inflates
     * nothing and the view comes back null.
     */
    public int type;
    /**
     * Null until onCreateView inflates a layout, which is why findChildView and every setter check
     * it.
     */
    public View contentView = null;
    /**
     * When true, cancel also sends "0" to the callback for types other than 6.
     */
    public boolean forceCancelCallback = false;
    /**
     * Called after the fragment's own dismiss handling in onDismiss.
     */
    public android.content.DialogInterface.OnDismissListener dismissListener;
    /** Set by an init listener: the dialog then shows its confirm button alone. */
    public boolean singleButton;

    /** For the framework, which recreates a showing dialog after a rotation or a restart. */
    public CommonDialog() {
    }

    public CommonDialog(String title, T value, int type, Context context,
                        ResultCallback callback) {
        this.value = value;
        this.title = title;
        this.type = type;
        this.callback = callback;
    }

    /**
     * Leaves value null, so a confirm hands the callback null.
     */
    public CommonDialog(String title, int type, Context context,
            ResultCallback callback) {
        this.title = title;
        this.type = type;
        this.callback = callback;
    }

    public interface ResultCallback<K> {
        void onResult(K result);
    }

    /**
     * Returns null before the view exists or when the chosen layout lacks that id; the setters
     * below rely on this to do nothing in those cases.
     */
    public final View findChildView(@IdRes int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * Like the other setters, returns this for chaining and only has an effect once contentView
     * exists, for example from the init listener.
     */
    public CommonDialog setCancelText(@StringRes int text) {
        View view = findChildView(R.id.cancel);
        if (view != null) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public CommonDialog setConfirmText(@StringRes int text) {
        View view = findChildView(R.id.confirm);
        if (view != null) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public CommonDialog setConfirmTextColor(int color) {
        View view = findChildView(R.id.confirm);
        if (view != null) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    /**
     * Unlike the other setters, it also forces the subtitle visible before filling it.
     */
    public CommonDialog setTipText(String text) {
        View view = findChildView(R.id.subTitle);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Replaces any existing filters on the field with one length limit; for example 20 stops input
     * at 20 characters.
     */
    public CommonDialog setMaxLength(int maxLength) {
        View view = findChildView(R.id.editText);
        if (view != null) {
            ((EditText)view).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return this;
    }

    public CommonDialog setTitleText(@StringRes int text) {
        View view = findChildView(R.id.title);
        if (view != null) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Applies a text style resource to the title view through the compat helper.
     */
    public CommonDialog setTitleAppearance(@StyleRes int resId) {
        this.title = title;
        View view = findChildView(R.id.title);
        if (view != null) {
            TextViewCompat.setTextAppearance(((TextView) view), resId);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Confirm hands over value as it stands now, which in type 2 is the latest edited text,
        // then dismisses.
        if (v.getId() == R.id.confirm) {
            @Nullable T res = value;
            if (callback != null) {
                callback.onResult(res);
            }
            dismiss();
        } else if (v.getId() == R.id.cancel) {
            // Dismisses first and reports after, so the callback runs with the dismissal already
            // requested.
            dismiss();
            // Type 6 and forced dialogs report a cancel as "0"
            if (type == 6 || forceCancelCallback) {
                if (callback != null) {
                    callback.onResult("0");
                }
            }
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the window as a FragmentHostDialog with this fragment's theme and the fragment
        // itself.
        Dialog dialog = new FragmentHostDialog(requireContext(), getTheme(), this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the window's content is set, which is why it comes first here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Type 1: title from the title field only when non-empty, with both buttons wired.
        if (type == 1) {
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = contentView.findViewById(R.id.title);
                titleView.setText(title);
            }
            contentView.findViewById(R.id.cancel).setOnClickListener(this);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
        } else if (type == 2) {
            contentView = inflater.inflate(R.layout.dialog_view_editor, container, false);
            EditText editorView = contentView.findViewById(R.id.editText);
            TextView titleView = contentView.findViewById(R.id.title);
            TextView confirmView = contentView.findViewById(R.id.confirm);
            titleView.setText(title);
            // Pre-fills only when value is a String and puts the cursor at the end; for example
            // "abc" places it at position 3.
            if (value != null && value instanceof String) {
                editorView.setText((String) value);
                editorView.setSelection(((String) value).length());
            }
            editorView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes back only when value started as a String, so a non-String value is
                    // never replaced by text.
                    if (value instanceof String) {
                        value = (T)editable.toString();
                    }
                }
            });
            confirmView.setOnClickListener(this);
            contentView.findViewById(R.id.cancel).setOnClickListener(this);
        } else if (type == 3 || type == 4) {
            // Types 3 and 4: a single OK button, with cancel hidden.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.cancel).setVisibility(View.GONE);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
            TextView tb = contentView.findViewById(R.id.confirm);
            tb.setText(R.string.ok);
            TextView titleView = (TextView) contentView.findViewById(R.id.title);
            titleView.setText(title);
        } else if (type == 5) {
            // Type 5: delete and cancel buttons.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
            TextView tb = contentView.findViewById(R.id.confirm);
            tb.setText(R.string.delete);
            TextView cancelView = (TextView) contentView.findViewById(R.id.cancel);
            cancelView.setText(R.string.cancel);
            TextView titleView = (TextView) contentView.findViewById(R.id.title);
            titleView.setText(title);
            contentView.findViewById(R.id.cancel).setOnClickListener(this);
        } else if (type == 6) {
            // Type 6: retry plus cancel, where cancel reports "0" through onClick.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
            contentView.findViewById(R.id.cancel).setOnClickListener(this);
            TextView tb = contentView.findViewById(R.id.confirm);
            tb.setText(R.string.retry);
            TextView titleView = (TextView) contentView.findViewById(R.id.title);
            titleView.setText(title);
        } else if (type == 7) {
            // Type 7: only the confirm button, labelled with the force-upgrade string; cancel and
            // dis are hidden.
            contentView = inflater.inflate(R.layout.dialog_common, container, false);
            contentView.findViewById(R.id.cancel).setVisibility(View.GONE);
            contentView.findViewById(R.id.dis).setVisibility(View.GONE);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
            TextView tb = contentView.findViewById(R.id.confirm);
            tb.setText(R.string.app_force_upgrade_title);
            TextView titleView = (TextView) contentView.findViewById(R.id.title);
            titleView.setText(title);
        } else if (type == 11) {
            // Type 11: its own layout with only confirm wired; a String value fills the subtitle.
            contentView = inflater.inflate(R.layout.feedback_confirm_layout, container, false);
            contentView.findViewById(R.id.confirm).setOnClickListener(this);
            if (value instanceof String) {
                TextView contentTV = (TextView) contentView.findViewById(R.id.subTitle);
                contentTV.setText((String)value);
            }
        }
        // Clears the window background so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // Runs after inflation so its setter calls can find the views.
        if(initListener != null) {
            initListener.onInit();
        }
        // Checked after the init listener so the listener can set singleButton.
        if (singleButton && findChildView(R.id.cancel) != null) {
            findChildView(R.id.cancel).setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from confirm, cancel or a cancelable touch outside.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface OnInitListener {
        void onInit();
    }
}
