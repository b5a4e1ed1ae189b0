package helper;

/**
 * Small builders for log texts and request parameters.
 */
public class ParamUtils {

    /** The text followed by the number: ("progress : ", 3) gives "progress : 3". */
    public static String concat(String text, int value) {
        return text + value;
    }
}
