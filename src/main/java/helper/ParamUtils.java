package helper;

import java.util.HashMap;

/**
 * Small builders for log texts and request parameters.
 */
public class ParamUtils {

    /** The text followed by the number: ("progress : ", 3) gives "progress : 3". */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** The form fields of a cloud request with one field. */
    public static HashMap<String, String> newParamMap(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
