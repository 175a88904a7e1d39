/*
 * Lenient float parse: anything unparsable, including null (read as "null"), gives 0.
 */
package com.ixdelix.bleoperator.util;

public class NumberUtil {

    public static float toFloat(Object value) {
        try {
            return Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0F;
        }
    }
}
