/*
 * A non-cancelable dialog fragment showing a round progress bar and a percent label for a
 * download. showInActivity adds it through a fragment transaction that may commit after state is
 * saved. Before that, it sets DialogFragment's private flags by reflection so the fragment treats
 * itself as shown. Once onCreateView has bound the views, updateProgress moves the bar without
 * animation and writes the percent text; calls before that are ignored.
 */
package ai.solvovex.remotecontrol.widget.dialog;

import ai.solvovex.remotecontrol.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.dialog.FragmentHostDialog;

import java.lang.reflect.Field;

public class DownloadProgressDialog extends DialogFragment {
    public TextView percentText;
    public YGProgressBar progressBar;

    /**
     * Does nothing until onCreateView has found the bar; for example 42 draws the arc at 42 of the
     * bar's max and sets the text "42%".
     */
    public void updateProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        progressBar.updateProgress(progress, false);
        percentText.setText(progress + "%");
    }

    public void showInActivity(@NonNull FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Set DialogFragment's internal shown state, since the dialog is added through a transaction
        try {
            Field field;
            // If either field is absent in the library in use, the error is printed and the add
            // still goes ahead.
            field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Added without a container, so the fragment appears only through its dialog, under this
        // tag.
        transaction.add(this, "download_dialog");
        // Allowing state loss lets this commit even after the activity has saved its state, though
        // the dialog is then not restored with it.
        transaction.commitAllowingStateLoss();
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
        // Back presses and outside touches do not close it.
        setCancelable(false);
        View contentView = inflater.inflate(R.layout.layout_download_progress, container, false);
        // The layout uses the platform progress and title ids for the bar and the percent label.
        progressBar = (YGProgressBar) contentView.findViewById(android.R.id.progress);
        percentText = (TextView) contentView.findViewById(android.R.id.title);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero dim leaves the screen behind undimmed; set after super.onStart so it applies to the
        // dialog now showing.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }
}
