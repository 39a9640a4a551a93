/*
 * Checks phone numbers and account names against regular expressions; the phone checks treat input
 * that StringUtil.isEmpty reports as empty as invalid.
 */
package com.altenor.driver.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isMobile(String number) {
        // Accepts exactly 11 digits starting with 1.
        return matchesRegex("^[1]\\d{10}$", number);
    }

    public static boolean matchesRegex(String regex, String input) {
        return !StringUtil.isEmpty(input) && Pattern.matches(regex, input);
    }

    public static boolean isChinaMobile(String phone) {
        String CHINA_MOBILE_REGEX = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$";
        return matchesRegex(CHINA_MOBILE_REGEX, phone);
    }

    public static boolean isValidAccount(String phone) {
        // A letter followed by five more characters, six in all; null input throws here because
        // matcher is called directly.
        Pattern pattern = Pattern.compile("^[a-zA-Z][0-9,a-zA-Z]{5}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }
}
