/*
 * Holds one int resource id per attribute that a ruler view can take from layout XML, covering
 * line colors, widths and heights, text style, value range, unit and model. Each id is a constant,
 * and the same values appear in R$styleable.RulerView, so an attribute id can be matched to its
 * index there.
 */
package com.cytaro.rulerview;

public final class R$attr {

    public static final int baseLineColor = 0x7f040060;
    public static final int baseLineMargin = 0x7f040061;
    public static final int baseLineWidth = 0x7f040062;
    public static final int circularRadius = 0x7f04010b;
    public static final int defaultValue = 0x7f0401b5;
    public static final int lineSpaceWidth = 0x7f04036d;
    public static final int maxLineColor = 0x7f0403aa;
    public static final int maxLineHeight = 0x7f0403ab;
    public static final int maxLineWidth = 0x7f0403ac;
    public static final int maxTextColor = 0x7f0403ad;
    public static final int maxTextSize = 0x7f0403ae;
    public static final int maxValue = 0x7f0403af;
    public static final int middleLineColor = 0x7f0403e7;
    public static final int middleLineHeight = 0x7f0403e8;
    public static final int middleLineWidth = 0x7f0403e9;
    public static final int minLineColor = 0x7f0403ec;
    public static final int minLineHeight = 0x7f0403ed;
    public static final int minLineWidth = 0x7f0403ee;
    public static final int minValue = 0x7f0403f0;
    public static final int model = 0x7f0403fe;
    public static final int selectedLineColor = 0x7f04054b;
    public static final int selectedLineHeight = 0x7f04054c;
    public static final int selectedLineRound = 0x7f04054d;
    public static final int selectedLineWidth = 0x7f04054e;
    public static final int selectedTextColor = 0x7f040550;
    public static final int textMargin = 0x7f04064f;
    public static final int unit = 0x7f0406d1;

    /**
     * The private empty constructor keeps the class a holder of static constants, so code outside
     * it cannot create instances.
     */
    private R$attr()
    {
    }
}
