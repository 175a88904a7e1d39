/*
 * Parses and rounds numeric strings: formatDecimal rounds half-up to a given scale with BigDecimal
 * and returns the double's string form, and formatOneDecimal and roundFloat reuse it for one
 * decimal place.
 */
package com.ixdelix.commonlibrary.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {


    public  static  String formatOneDecimal( String val)
    {
        return formatDecimal(val, 1);
    }

    public  static   float parseFloat(String num) {
        try {

            if (num != null && num.length() > 0)
                return Float.valueOf(num);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        // Null, empty or unparseable input logs the error and yields 0.
        return 0;
    }


    public  static  float  roundFloat(float  val)
    {
        return  Float.valueOf(formatOneDecimal(val+""));
    }

    /**
     * scale of the division
     * @param divisor
     * @param scale
     * @return
     */
    public static String formatDecimal(String divisor, int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        divisor = TextUtils.isEmpty(divisor) ? "0" : divisor;

        BigDecimal one = new BigDecimal(divisor);
        BigDecimal another = new BigDecimal("1");
        // Dividing by one only applies the scale; e.g. "2.25" at scale 1 gives "2.3", "3" gives
        // "3.0", and empty gives "0.0".
        return (one.divide(another, scale, BigDecimal.ROUND_HALF_UP).doubleValue()+"");
    }
}
