package app.ui.dialog;

import ai.solvovex.remotecontrol.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The one-time notice after the privacy prompt is agreed: Confirm tells the listener's activity
 * (PositiveClickListener), Cancel only closes it (DismissClickListener).
 */
public class ConfirmDialog extends Dialog {

    /** Marker of what Confirm reports to; PositiveClickListener casts it back to its holder. */
    public interface ConfirmDialogListener {
    }

    public ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_policy_link);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.privacy_agreed_tip);
        findViewById(R.id.confirm).setOnClickListener(new PositiveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
    }
}
