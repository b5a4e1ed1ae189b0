package app.ui.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSystemSettings;

import java.util.Locale;

/**
 * The app's stored choices (country, phone code, service region) and helpers around them.
 */
public class AppDataUtils {

    private static final String STORE = "APP_DATA";

    private static SPUtils store() {
        return SPUtils.getInstance(STORE);
    }

    public static String getCountryCode() {
        return store().getString("COUNTRY_CODE", "");
    }

    public static void saveCountryCode(String countryCode) {
        store().put("COUNTRY_CODE", countryCode);
    }

    public static void saveCountryJson(String json) {
        store().put("COUNTRY_JSON", json);
    }

    /** The service region ("CN", "EUR", "US", ...) chosen with the country. */
    public static void saveRegion(String region) {
        store().put("SERVICE_TYPE", region);
    }

    /** The stored service region, empty until a country was chosen or found from the SIM. */
    public static String getServiceType() {
        return store().getString("SERVICE_TYPE", "");
    }

    /** "CN" is served from CN, "EUR" from DE, every other region from US. */
    public static ArgSystemSettings.ServiceLocation getServiceLocation(String region) {
        if (TextUtils.equals(region, "CN")) {
            return ArgSystemSettings.ServiceLocation.CN;
        }
        if (TextUtils.equals(region, "EUR")) {
            return ArgSystemSettings.ServiceLocation.DE;
        }
        return ArgSystemSettings.ServiceLocation.US;
    }

    public static ArgSystemSettings.ServiceLocation toServiceLocation(String region) {
        return getServiceLocation(region);
    }

    public static Locale getSystemLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when the touch lands outside the focused text field, so the keyboard should go. */
    public static boolean shouldHideKeyboard(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight();
    }

    /** Binding adapter of the layouts' "visible" attribute: shown when true, gone when false. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The location-service prompt of the guide screen, shared until it is dismissed. */
    public static ai.solvovex.remotecontrol.widget.dialog.CommonDialog<String> locationDialog;
}
