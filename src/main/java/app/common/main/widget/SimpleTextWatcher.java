package app.common.main.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that ignores every change; a subclass overrides the callbacks it needs.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
