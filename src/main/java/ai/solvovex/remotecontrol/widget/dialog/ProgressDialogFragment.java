/*
 * Loading dialog fragment with a transparent background and no dim behind it. It reads "style" and
 * "message" from its argument bundle. The message line is hidden for style 1 or when no arguments
 * are set, and otherwise shows the given text.
 */
package ai.solvovex.remotecontrol.widget.dialog;

import ai.solvovex.remotecontrol.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.ui.dialog.FragmentHostDialog;

public class ProgressDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Value 0; any style other than 1, including this one, shows the message.
     */
    public final static int STYLE_DEFAULT;

    static {
        STYLE_DEFAULT = 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new FragmentHostDialog(requireContext(), getTheme(), this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = inflater.inflate(R.layout.loading_fragment_layout, container, false);
        TextView msgView = contentView.findViewById(android.R.id.message);
        Bundle args = getArguments();
        // Style 1 hides the message
        int style = args != null ? args.getInt("style", 1) : 1;
        if (style == 1) {
            msgView.setVisibility(View.GONE);
        } else {
            // Reached only with arguments present, since a null bundle gives style 1; a missing
            // message leaves the view empty.
            msgView.setText(args.getString("message"));
            msgView.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
