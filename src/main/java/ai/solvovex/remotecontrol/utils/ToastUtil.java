/*
 * Shows short custom-layout toasts through the application instance, so callers need no Activity
 * context. showIconToast adds a status icon chosen by ToastType above the message. showResToast
 * resolves a string resource and hands it to showMessageToast, which shows plain text at screen
 * centre.
 */
package ai.solvovex.remotecontrol.utils;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    public enum ToastType {
        SUCCESS,
        FAIL,
        HINT
    }

    /**
     * Inflates a fresh view for each call. A null type sets no image, so the layout's own default
     * for iv_icon stays.
     */
    public static void showIconToast(ToastType type, String msg) {
        MainApplication context = MainApplication.instance;
        View toastView = LayoutInflater.from(context).inflate(R.layout.device_network_switch_dialog, null);

        ImageView imageView = toastView.findViewById(R.id.iv_icon);

        if (null == type) {
            // no icon for a missing type
        }
        else if (type == ToastType.SUCCESS) {
            imageView.setImageResource(R.drawable.svg_success_icon);
        }
        else if (type == ToastType.FAIL) {
            imageView.setImageResource(R.drawable.svg_fail_icon);
        }
        else if (type == ToastType.HINT) {
            imageView.setImageResource(R.drawable.svg_hint_icon);
        }

        TextView toastMsgKey = toastView.findViewById(R.id.tv_info);
        toastMsgKey.setText(msg);

        Toast toast = new Toast(context);
        // Centred, then shifted 70 pixels down from the centre.
        toast.setGravity(Gravity.CENTER, 0, 70);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Always uses the short duration.
     */
    public static void showResToast(@StringRes int resId) {
        showMessageToast(MainApplication.instance.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * The length is passed straight to setDuration, so callers pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showMessageToast(String message, int length) {
        Toast toast = new Toast(MainApplication.instance);
        View view = LayoutInflater.from(MainApplication.instance).inflate(R.layout.toast_layout, null);
        TextView mTextView = view.findViewById(R.id.toast_text);

        mTextView.setText(message);

        toast.setView(view);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(length);
        toast.show();
    }
}
