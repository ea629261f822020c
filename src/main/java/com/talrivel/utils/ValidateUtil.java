package com.talrivel.utils;

import android.text.TextUtils;

/**
 * Masks of user data.
 */
public class ValidateUtil {

    /**
     * Masks the middle four digits of a phone number: 13812345678 becomes 138****5678. Shorter
     * text is returned as it is.
     */
    public static String hideStar(String text) {
        if (TextUtils.isEmpty(text) || text.length() < 11) {
            return text;
        }
        return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
    }
}
