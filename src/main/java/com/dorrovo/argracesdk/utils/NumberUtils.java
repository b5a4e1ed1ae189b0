package com.dorrovo.argracesdk.utils;

/**
 * Number parsing that never throws.
 */
public class NumberUtils {

    /** The decimal value of the text, or 0 when it is null or no number. */
    public static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
