package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file with its editor, for the app's named stores (HOME_CONFIG,
 * SP_NAME_REMOTE_CONTROL_DATA, LOGIN_USER_CONFIG, ...).
 */
public class PreferenceHelper {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    /** The app's general store, Solvovex_SP (e.g. SP_KEY_AGREE_PRIVACY). */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context, "Solvovex_SP");
    }

    public PreferenceHelper(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** 0 when the key is absent. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /** Removes every value of this file. */
    public void clear() {
        editor.clear().apply();
    }

    /** Keeps the password of a Wi-Fi network under its name. */
    public void saveWifi(String ssid, String password) {
        editor.putString(ssid, password).apply();
    }
}
