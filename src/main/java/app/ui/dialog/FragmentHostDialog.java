/*
 * Dialog owned by a DialogFragment. It reports its stop to the fragment's onDismiss and ignores
 * any cancel, dismiss or show listener set on it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class FragmentHostDialog extends Dialog {
    public DialogFragment fragment;

    public FragmentHostDialog(@NonNull Context context, int themeResId, DialogFragment dialogFragment) {
        super(context, themeResId);
        this.fragment = dialogFragment;
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        // The fragment learns of dismissal only here, since the listener setters below are empty.
        // A null fragment would throw here.
        this.fragment.onDismiss(this);
    }

    /**
     * Empty body: the listener passed in is dropped. The two setters below do the same.
     */
    @Override // android.app.Dialog
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener onCancelListener) {
    }

    @Override // android.app.Dialog
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
    }

    @Override // android.app.Dialog
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
    }
}
