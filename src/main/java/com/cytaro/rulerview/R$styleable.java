/*
 * Groups the ruler view's attribute ids into one array for styled-attribute lookup, with a named
 * index constant for each position in it. Reading a typed attribute array built from RulerView at
 * index RulerView_maxValue (13) yields the maxValue setting, because attrs[13] holds the same id
 * as R$attr.maxValue.
 */
package com.cytaro.rulerview;

public final class R$styleable {

    /**
     * Declared final with no initializer, so the static block below must assign it exactly once
     * before the class can be used.
     */
    public static final int RulerView[];
    public static final int RulerView_baseLineColor = 0;
    public static final int RulerView_baseLineMargin = 1;
    public static final int RulerView_baseLineWidth = 2;
    public static final int RulerView_circularRadius = 3;
    public static final int RulerView_defaultValue = 4;
    public static final int RulerView_direction = 5;
    public static final int RulerView_endValue = 6;
    public static final int RulerView_lineSpaceWidth = 7;
    public static final int RulerView_maxLineColor = 8;
    public static final int RulerView_maxLineHeight = 9;
    public static final int RulerView_maxLineWidth = 10;
    public static final int RulerView_maxTextColor = 11;
    public static final int RulerView_maxTextSize = 12;
    public static final int RulerView_maxValue = 13;
    public static final int RulerView_middleLineColor = 14;
    public static final int RulerView_middleLineHeight = 15;
    public static final int RulerView_middleLineWidth = 16;
    public static final int RulerView_minLineColor = 17;
    public static final int RulerView_minLineHeight = 18;
    public static final int RulerView_minLineWidth = 19;
    public static final int RulerView_minValue = 20;
    public static final int RulerView_model = 21;
    public static final int RulerView_selectedLineColor = 22;
    public static final int RulerView_selectedLineHeight = 23;
    public static final int RulerView_selectedLineRound = 24;
    public static final int RulerView_selectedLineWidth = 25;
    public static final int RulerView_selectedTextColor = 26;
    public static final int RulerView_textMargin = 27;
    public static final int RulerView_unit = 28;

    static {
        // Position i holds the id that the index constant of value i refers to, and the ids rise
        // strictly from first to last; for example RulerView_unit is 28 and attrs[28] is
        // 0x7f0406d1, equal to R$attr.unit. Inserting an attribute in the middle means renumbering
        // every later index constant.
        int attrs[] = {
                0x7f040060, 0x7f040061, 0x7f040062, 0x7f04010b, 0x7f0401b5, 0x7f0401c8, 0x7f0401fb, 0x7f04036d,
                0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403e7, 0x7f0403e8,
                0x7f0403e9, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403f0, 0x7f0403fe, 0x7f04054b, 0x7f04054c,
                0x7f04054d, 0x7f04054e, 0x7f040550, 0x7f04064f, 0x7f0406d1
        };
        RulerView = attrs;
    }

    private R$styleable()
    {
    }
}
