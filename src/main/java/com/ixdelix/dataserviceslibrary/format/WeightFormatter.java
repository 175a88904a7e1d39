/*
 * Turns weights and other numbers into display strings and parses text into numbers. Weights are
 * held in kg; whenever WeightStepStore.getWeightStep() returns 1, the display unit is 斤,
 * scaleForUnit doubles the value before formatting, getUnit returns the matching label, and
 * halveIfNeeded undoes the doubling. Rounding goes through a BigDecimal built from a number's
 * decimal text in half-up mode, so 1.25 rounds to 1.3 without binary error. The parse helpers
 * return 0 instead of throwing.
 */
package com.ixdelix.dataserviceslibrary.format;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.extension.CommonExtKt;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.dataserviceslibrary.WeightStepStore;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

/**
 * 体重、数字格式化公用类
 *
 */

public class WeightFormatter {

    /**
     * 体重单位显示自适应： 如果体重单位是斤，则显示体重两倍
     *
     * @param weight 体重（kg）
     * @return 自适应单位后的体重
     */
    public static String formatWeight(float weight) {
        // Example: 31.25 kg shows as "62.5" when the step is 1, and otherwise rounds to "31.3".
        return formatFloat(scaleForUnit(weight));
    }

    /**
     * 获取绝对值
     */
    public static String formatAbsWeight(float value) {
        return formatFloat(Math.abs(scaleForUnit(value)));
    }

    public static String formatWeightString(String str) {
        // The text is parsed with Kotlin's toFloatOrNull, with "0" and 0.0 passed as the fallbacks
        // to the default helpers, then doubled if needed and rounded like formatWeight.
        return formatWeight(CommonExtKt.getFloatOrDefault(StringsKt.toFloatOrNull(CommonExtKt.orDefault(str, "0")), 0.0F));
    }

    public static String formatAbsWeightString(String str) {
        try {
            // Step 1 doubles the value and may drop a trailing ".0" ("60"), while the other branch
            // always keeps one decimal ("30.0"); null or unparsable text is caught and gives
            // "0.0".
            return WeightStepStore.getWeightStep() == 1 ? formatWeight(Math.abs(Float.valueOf(str))) : formatWithScale(Math.abs(Float.valueOf(str)),1);
        }catch (Exception e){
            return "0.0";
        }
    }

    public static String formatStringWithUnit(String str) {
        return formatWeightString(str) + getUnit();
    }

    public static String roundStringOneDecimal(String value) {
        return roundString(value, 1);
    }

    public static String formatFloat(float weight) {
        return formatDecimal(weight);
    }

    public static int parseInt(String value){
        try {
            // Null or empty text returns 0 without logging; text that is not a whole number, such
            // as "2.5", is logged and also returns 0.
            if (value != null && value.length() > 0)return Integer.valueOf(value);
        }catch (Exception e){
            LogUtils.error(e.getMessage());
        }

        return 0;
    }

    public static long parseLong(String value){
        try {
            if (value != null && value.length() > 0)return Long.valueOf(value);
        }catch (Exception e){
            LogUtils.error(e.getMessage());
        }

        return 0;
    }

    /**
     * Rounds half up to one decimal and drops a zero fraction: 1.25 gives "1.3" and 60.04 gives
     * "60". BigDecimal accepts the exponent form a double's text may take, but NaN or infinity
     * makes it throw NumberFormatException.
     */
    public static String formatDecimal(double value) {
        BigDecimal p = new BigDecimal("" + value);
        float doubleFloat = p.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        if (doubleFloat - ((int) doubleFloat) == 0)
            return "" + (int) doubleFloat;

        return "" + doubleFloat;
    }

    @Deprecated
    public static String halveIfNeeded(String value) {
        if (!StringUtils.isNullOrEmpty(value)) {
            int weightStep = WeightStepStore.getWeightStep();
            // This is the inverse of scaleForUnit for step 1, so "62.5" becomes "31.25";
            // non-numeric text throws NumberFormatException.
            if (weightStep == 1)
                return String.valueOf(Float.valueOf(value) / 2);
        }
        return value;
    }


    public static float scaleForUnit(float value) {
        int weightStep = WeightStepStore.getWeightStep();
        if (weightStep == 1) {
            value *= 2;
        }
        return value;
    }

    @SuppressLint("DefaultLocale")
    public static String formatRounded(float value) {
        // Unlike formatWeight, this neither scales for the unit nor trims zeros, so 60 gives
        // "60.0".
        return formatWithScale(value, 1);
    }

    public static float roundFloat(float value) {
        // The value makes a round trip through text: 1.25f becomes "1.25", rounds to "1.3" and
        // parses back as 1.3f.
        String valueText = "" + value;
        String roundedText = roundStringOneDecimal(valueText);
        return Float.valueOf(roundedText);
    }

    public static float parseFloat(String value){
        try {
            if (value != null && value.length() > 0)return Float.valueOf(value);
        }catch (Exception e){
            LogUtils.error(e.getMessage());
        }

        return 0;
    }

    public static String formatWithScale(float value,int scale) {
        return formatFloatScale(value, scale);
    }

    public static String formatFloatWithUnit(float value) {
        return formatWeight(value) + getUnit();
    }

    public static String getUnit() {
        int weightStep = WeightStepStore.getWeightStep();
        return weightStep == 1 ? "斤" : "kg";
    }

    public static String stripMinus(String numStr) {
        // Removes every minus sign in the string, not only a leading one; null stays null.
        return numStr != null ? numStr.replace("-", "") : null;
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，
     * 以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2) {
        int scale = 10;
        return divideWithScale(v1, v2, scale);
    }

    public static double divideWithScale(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Double.toString keeps short decimals such as 0.1 exact; divide(1, 3) gives 0.3333333333,
        // and a zero divisor makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 将数值字符串按指定精度四舍五入，空字符串按0处理。
     *
     * @param v1    数值字符串
     * @param scale 表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static String roundString(String v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        if (TextUtils.isEmpty(v1)) v1 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 at the given scale is plain half-up rounding; going through double drops
        // trailing zeros but keeps one decimal, so ("2.5", 2) gives "2.5" and null or empty text
        // gives "0.0".
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
    }
    private static String formatFloatScale(float value,int scale) {
        BigDecimal p = new BigDecimal("" + value);
        // Float.toString always shows at least one decimal, so scale 0 on 2.5 gives "3.0" and
        // scale 2 on 1.5 gives "1.5".
        float doubleFloat = p.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        return "" + doubleFloat;
    }

    /**
     * 精确减法
     */
    public static Double subtract(float v1, float v2) {
        // The operands go through Float.toString, so 0.3f minus 0.1f is worked out as 0.3 − 0.1 =
        // 0.2 exactly instead of carrying float error.
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        return b1.subtract(b2).doubleValue();
    }

}
