/*
 * Checks for a mainland mobile number; the whole string must match, so spaces or a country code
 * make it fail.
 */
package com.quavanor.huizhaoquan.util;

public class PhoneUtils {

    /** A mainland mobile number: 11 digits starting with 1 and then 3 to 9. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
