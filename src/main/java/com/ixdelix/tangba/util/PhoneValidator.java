/*
 * Checks for an 11-digit number starting with 1.
 */
package com.ixdelix.tangba.util;

import java.util.regex.Pattern;

public final class PhoneValidator {
    public static boolean matchesPhone(String number) {
        return Pattern.matches("^1([0-9][0-9])\\d{8}$", number);
    }
}
