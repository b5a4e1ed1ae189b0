/*
 * Base activity that, on creation, makes the status bar transparent with content laid out behind
 * it and then asks for dark status bar icons. It also offers helpers for unit conversion, toolbar
 * setup and two dialogs. The loading dialog and the download progress dialog are each held in one
 * field. Hiding either one dismisses it with state loss allowed and clears the field, so the next
 * show builds a new instance. Subclasses can override getStatusBarColor and
 * getStatusBarDrawableHeight to change the values the status bar code reads.
 */
package ai.solvovex.remotecontrol.base;

import ai.solvovex.remotecontrol.widget.dialog.DownloadProgressDialog;
import ai.solvovex.remotecontrol.widget.dialog.ProgressDialogFragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BoneActivity extends AppCompatActivity {
    /**
     * Kept across updateDownloadProgress calls so successive values reach one dialog; null when no
     * download dialog is held, including after it closes.
     */
    private DownloadProgressDialog mProgressDialog;
    private ProgressDialogFragment loadingFragment;

    public void dismissDownloadDialog() {
        if (mProgressDialog != null) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing;
            // clearing the field makes the next progress update create a new dialog.
            mProgressDialog.dismissAllowingStateLoss();
            mProgressDialog = null;
        }
    }

    public int dp2px(float dpValue) {
        return AppDataUtils.dp2px(this, dpValue);
    }

    public int getResColor(@ColorRes int resColor) {
        return getResources().getColor(resColor);
    }

    public void hideLoading() {
        if (loadingFragment != null) {
            loadingFragment.dismissAllowingStateLoss();
            loadingFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the icon mode is set because on Android 6.0 and later
        // setStatusBarFontIconDark writes the whole system UI visibility again, so its flags are
        // the ones that remain.
        setTranslucentStatus();
        setStatusBarFontIconDark(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int px2dp(float pxValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 45px
        // at density 2.0 gives 22.5 + 0.5 = 23. The cast truncates toward zero, so -45px gives
        // -22.
        return (int) (pxValue / scale + 0.5f);
    }

    public int px2sp(float pxValue) {
        // Same rounding as px2dp, but it divides by scaledDensity, which includes the user's font
        // size setting: 42px at 3.0 gives 14 + 0.5, so 14.
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public void setStatusBarFontIconDark(boolean dark) {
        // Three independent attempts follow. The first two use reflection and fall into empty
        // catches when the vendor-specific class or field is absent, so a failure in one never
        // stops the next.
        try {
            Window     localWindow            = getWindow();
            Class      localClass             = getWindow().getClass();
            // Looks up a vendor-specific window manager class by name; on builds without it the
            // exception is swallowed below.
            Class      layoutParams           = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field      field                  = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int        darkModeFlag           = field.getInt(layoutParams);
            Class[]    arrayOfClass           = new Class[2];
            Method     method                 = null;
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            method = localClass.getMethod("setExtraFlags", arrayOfClass);
            if (dark) {
                // Passing the flag as both value and mask sets that bit; passing 0 with the same
                // mask clears it.
                method.invoke(localWindow, darkModeFlag, darkModeFlag);
            }
            else {
                method.invoke(localWindow, 0, darkModeFlag);
            }
        }
        catch (Exception exception) {

        }

        try {
            Window              window             = getWindow();
            WindowManager.LayoutParams params      = window.getAttributes();
            // getDeclaredField plus setAccessible reach fields that the public LayoutParams API
            // does not expose; the static bit is read with a null receiver.
            Field               darkFlag           = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field               meizuFlags         = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit      = darkFlag.getInt(null);
            int value    = meizuFlags.getInt(params);
            // Read-modify-write keeps the other bits of the field: a value of 0b0100 with bit
            // 0b0001 becomes 0b0101 when dark and returns to 0b0100 when not.
            if (dark) {
                value |= bit;
            }
            else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            // Edits to the params object take effect only once written back with setAttributes.
            window.setAttributes(params);
        }
        catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0
            // This value replaces the whole system UI visibility, so the LAYOUT_STABLE set by
            // setTranslucentStatus is dropped, leaving fullscreen layout plus the optional light
            // status bar flag.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public void setTranslucentStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Integer.MIN_VALUE has only the top bit set, so exactly that one window flag is added
        // before the status bar color is applied.
        window.addFlags(Integer.MIN_VALUE);
        // Transparent by default, so content laid out under the status bar shows through;
        // subclasses override getStatusBarColor to tint it.
        window.setStatusBarColor(getStatusBarColor());
    }

    public void setupToolbar(Toolbar toolbar, boolean setSupportActionBar, View.OnClickListener leftIconClickListener) {
        if (toolbar != null) {
            if (setSupportActionBar) {
                setSupportActionBar(toolbar);
            }
            // The navigation listener is attached even when the toolbar is not made the action
            // bar; a null listener is passed straight through.
            toolbar.setNavigationOnClickListener(leftIconClickListener);
        }
    }

    public void showLoading() {
        showLoading(true);
    }

    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Synchronized on the activity so that concurrent calls cannot each create a separate dialog
     * for the single field.
     */
    public synchronized void updateDownloadProgress(int progress) {
        if (mProgressDialog == null) {
            mProgressDialog = new DownloadProgressDialog();
        }

        // isAdded stops repeated updates from showing the same dialog again; if showing throws
        // anyway, the error is only logged and the progress update below still runs.
        if (!mProgressDialog.isAdded()) {
            try {
                mProgressDialog.showInActivity(this);
            } catch (Exception ex) {
                LogUtils.e(BoneActivity.class.getSimpleName(), "progress dialog已经添加");
            }
        }

        // Values of 100 or more are written as 100 and then close the dialog. For example, calls
        // with 40, 80 and 100 show and update, update, then update and dismiss, and a later call
        // starts a new dialog.
        if (progress < 100) {
            mProgressDialog.updateProgress(progress);
        } else {
            mProgressDialog.updateProgress(100);
            dismissDownloadDialog();
        }
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public int getStatusBarDrawableHeight() {
        // Pixel height of the strip that BoneCompatStatusBarActivity cuts from a bitmap for the
        // status bar area.
        return 10;
    }

    public void showLoading(boolean cancelable) {
        // Any earlier loading dialog is dismissed first, so loadingFragment never holds more than
        // one at a time.
        hideLoading();
        final int style = ProgressDialogFragment.STYLE_DEFAULT;
        Bundle bundle = new Bundle();
        // The fragment receives style 1 under the key "style"; the tag passed to show names it in
        // the fragment manager.
        bundle.putInt("style",1 );
        loadingFragment = new ProgressDialogFragment();
        loadingFragment.setArguments(bundle);
        // With cancelable false the user cannot dismiss it by pressing back or touching outside;
        // hideLoading can.
        loadingFragment.setCancelable(cancelable);
        loadingFragment.show(getSupportFragmentManager(), "loadingFragment");
    }
}
