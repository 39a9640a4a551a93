package com.altenor.driver.util;

/**
 * Empty-text check and the ID-card number check (15 digits, or 18 with the GB 11643 check digit).
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isInvalidIdNumber(String id) {
        if (id == null || !id.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return true;
        }
        if (id.length() == 15) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return Character.toUpperCase(id.charAt(17)) != "10X98765432".charAt(sum % 11);
    }
}
