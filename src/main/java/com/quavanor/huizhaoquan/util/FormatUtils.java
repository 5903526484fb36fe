/*
 * Turns count strings into short display text.
 */
package com.quavanor.huizhaoquan.util;

public class FormatUtils {

    /** A count for display: "12345" becomes "1.2万"; text that is not a number is shown as it is. */
    public static String formatCount(String count) {
        if (count == null || count.isEmpty()) {
            return "0";
        }
        try {
            // "1.5" gives "1" by truncation, "15000" gives "1.5万", and 99960 rounds up to "10.0万";
            // null or empty input gives "0".
            double value = Double.parseDouble(count);
            if (value >= 10000) {
                return String.format(java.util.Locale.CHINA, "%.1f万", value / 10000);
            }
            return String.valueOf((long) value);
        } catch (NumberFormatException e) {
            return count;
        }
    }
}
