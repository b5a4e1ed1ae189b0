package app.ui.view.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import ai.solvovex.remotecontrol.widget.VerificationCodeView;

/**
 * Shows the typed code in the view's six boxes, checks the box of the next digit, and tells the
 * view's listener whether the code is complete.
 */
public class CodeTextWatcher implements TextWatcher {

    private final VerificationCodeView view;

    public CodeTextWatcher(VerificationCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String code = editable.toString();
        int boxes = view.codeBoxes.length;
        for (int i = 0; i < boxes; i++) {
            view.codeBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            view.codeBoxes[i].setChecked(i == Math.min(code.length(), boxes - 1));
        }
        if (view.inputCompleteListener != null) {
            if (code.length() == boxes) {
                view.inputCompleteListener.inputComplete(code);
            } else {
                view.inputCompleteListener.invalidContent();
            }
        }
    }
}
