package com.dorrovo.argracesdk.utils;

/**
 * Number parsing for values the cloud sends as text.
 */
public class NumberUtils {

    /** The decimal int in text, or 0 when text is null, blank or not a number. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
