package app.ui.util;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_LangModel;

import app.shared.core.account.ui.login.country.model.CountryInfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /**
     * The location of the stored service region (the chosen country's, or the SIM's); without one,
     * that of the country's ISO code ("CN": CN).
     */
    public static ArgSystemSettings.ServiceLocation getServiceLocation(String countryCode) {
        String region = getServiceType();
        return toServiceLocation(!TextUtils.isEmpty(region) ? region : countryCode);
    }

    /** "CN" is served from CN, "EUR" from DE, every other region from US. */
    public static ArgSystemSettings.ServiceLocation toServiceLocation(String region) {
        if (TextUtils.equals(region, "CN")) {
            return ArgSystemSettings.ServiceLocation.CN;
        }
        if (TextUtils.equals(region, "EUR")) {
            return ArgSystemSettings.ServiceLocation.DE;
        }
        return ArgSystemSettings.ServiceLocation.US;
    }

    public static Locale getSystemLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /** Every brand's policy pages include the service agreement (H5Urls.getServiceAgreementUrl). */
    public static boolean isAgreementRequired() {
        return true;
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

    public static void savePhoneCode(String phoneCode) {
        store().put("PHONE_CODE", phoneCode);
    }

    /** The phone code of the chosen country ("+86", ...), empty until one was chosen. */
    public static String getPhoneCode() {
        return store().getString("PHONE_CODE", "");
    }

    /** The display name of the chosen country, empty until one was chosen. */
    public static String getCountryName() {
        CountryInfo country = GsonUtils.fromJson(store().getString("COUNTRY_JSON", ""), CountryInfo.class);
        return country == null ? "" : country.getDisplayName();
    }

    /** The account of the last successful login (Akeeta_LoginDataSource stores it). */
    public static String getLastUserName() {
        return SPUtils.getInstance().getString("STORAGE_KEY_LAST_LOGIN_ACCOUNT");
    }

    /** The login screen names both the User Agreement and the Privacy Policy (H5Urls has both pages). */
    public static boolean hasSecondAgreement() {
        return true;
    }

    /** The login screen offers the country picker (Akeeta_ChooseCountryActivity). */
    public static boolean isCountrySelectable() {
        return true;
    }

    /** A mainland China mobile number: 11 digits starting with 13 to 19. */
    public static boolean isValidChinaMobile(CharSequence phone) {
        return phone != null && phone.toString().matches("1[3-9]\\d{9}");
    }

    /** The password rule (password_rule): 6 to 20 characters, with letters and digits. */
    public static String getPasswordPattern() {
        return "(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}";
    }

    public static boolean isValidPassword(CharSequence password) {
        return password != null && password.toString().matches(getPasswordPattern());
    }

    public static boolean isValidEmail(CharSequence email) {
        return RegexUtils.isEmail(email);
    }

    /** The message of a string resource followed by the cloud's error code. */
    public static String formatErrorMessage(Context context, int errorCode, int resId) {
        return context.getString(resId) + " (" + errorCode + ")";
    }

    /** The app's language: the stored choice (Utils KEY_LOCALE, "language$country"), else the system's. */
    public static Locale getAppLocale(Context context) {
        String[] parts = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "").split("\\$");
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : getSystemLocale(context);
    }

    /** The activity a view's context stands for (unwrapping context wrappers); null if none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Settings offers the language picker (Akeeta_ModifyLangActivity). */
    public static boolean supportsLanguageSelection() {
        return true;
    }

    /** The languages of the "languages" array, each with its locale's own name and the cloud's language. */
    public static List<Akeeta_LangModel> getLanguages() {
        String[] names = Utils.getApp().getResources().getStringArray(R.array.languages);
        Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.US};
        List<Akeeta_LangModel> languages = new ArrayList<>();
        for (int i = 0; i < locales.length; i++) {
            languages.add(new Akeeta_LangModel(names[i], locales[i].getDisplayName(locales[i]), locales[i], i < 2
                    ? ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN : ArgSystemSettings.ArgLanguageType.ArgLanguageType_EN));
        }
        return languages;
    }

    /** Binding adapter of the layouts' "visible" attribute: shown when true, gone when false. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The message of a failed request: the screen's text for it, with the cloud's error code. */
    public static String getErrorMessage(Context context, int errorCode, int resId) {
        return context.getString(resId) + " (" + errorCode + ")";
    }

    /** A map a React page handed over, as plain Java values (JS numbers become doubles); empty for none. */
    public static HashMap<String, Object> toHashMap(ReadableMap map) {
        return map == null ? new HashMap<>() : map.toHashMap();
    }
    /** The location-service prompt of the guide screen, shared until it is dismissed. */
    public static ai.solvovex.remotecontrol.widget.dialog.CommonDialog<String> locationDialog;
}
