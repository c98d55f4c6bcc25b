/*
 * Validators that test whether a whole string fits one of several fixed regular expressions. Apart
 * from matchesUsername, each check compiles its pattern on every call, stores the pattern, matcher
 * and result in static fields shared by all of them, and then returns the stored result. Because
 * matches() needs the entire input to fit, unanchored patterns act as anchored. \d covers only
 * ASCII digits, and a null value throws NullPointerException.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtil {

    /**
     * One to ten characters from the CJK range, an optional single dot, then one to ten more, so a
     * name needs at least two characters.
     */
    private static final String USER_NAME = "^[\u4e00-\u9fa5]{1,10}[.]{0,1}[\u4e00-\u9fa5]{1,10}$";
    private static final String IDENTITY_CARD_NO_15 = "\\d{15}";
    /**
     * Either 18 digits, or 17 digits ending in x or X; 17 digits plus "X" passes, while 16 digits
     * plus "X" fails.
     */
    private static final String IDENTITY_CARD_NO_18 = "\\d{18}|(\\d{17}+[xX])";
    private static final String OFFICER_CERTIFICATE = "\\d{6,8}";
    /**
     * One or more digits; the empty string fails.
     */
    private static final String BUSINESS_LICENSE = "^[0-9]+$";
    private static final String POS_ID = "^[0-9a-zA-Z\\-]+$";
    /**
     * A leading 1–9 and at least one more digit: "10" passes, while "5" and "05" fail.
     */
    private static final String ADJUST_MONEY = "[1-9][0-9]+";
    /**
     * One or two digits, so "0" and "99" pass and "100" fails.
     */
    private static final String STAGING = "\\d{1,2}";
    private static final String NUM = "^[0-9]+$";
    private static final String SHORT_NUM = "\\d{4,6}";

    private static Pattern pattern = null;
    private static Matcher matcher = null;
    private static boolean isMatch = false;

    public static boolean matchesUsername(String value) {
        return Pattern.compile(USER_NAME).matcher(value).matches();
    }

    public static boolean matchesIDCardF(String value) {
        pattern = Pattern.compile(IDENTITY_CARD_NO_15);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesIDCardE(String value) {
        pattern = Pattern.compile(IDENTITY_CARD_NO_18);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesDrivingLicense(String value) {
        // The 18-character check runs only when the 15-digit check fails.
        return matchesIDCardF(value) || matchesIDCardE(value);
    }

    public static boolean matchesOfficerCertifi(String value) {
        pattern = Pattern.compile(OFFICER_CERTIFICATE);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesBusinessLicense(String value) {
        pattern = Pattern.compile(BUSINESS_LICENSE);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesStaging(String value) {
        pattern = Pattern.compile(STAGING);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesPOS(String value) {
        pattern = Pattern.compile(POS_ID);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesAdjust(String value) {
        pattern = Pattern.compile(ADJUST_MONEY);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesShortNum(String value) {
        pattern = Pattern.compile(SHORT_NUM);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }

    public static boolean matchesNum(String value) {
        pattern = Pattern.compile(NUM);
        matcher = pattern.matcher(value);
        isMatch = matcher.matches();
        return isMatch;
    }
}
