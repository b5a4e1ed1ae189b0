package helper;

import java.util.HashMap;

/**
 * Builds the form fields of cloud requests.
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    public static HashMap<String, String> newParamMap(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
