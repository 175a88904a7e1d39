/*
 * Holds int ids whose names are the eight RuleModel constant names in lower case, one per ruler
 * layout: top, bottom, left and right, each plain or circular.
 */
package com.cytaro.rulerview;

public final class R$id {

    public static final int horizontal_bottom = 0x7f0a0530;
    public static final int horizontal_circular_bottom = 0x7f0a0531;
    public static final int horizontal_circular_top = 0x7f0a0532;
    public static final int horizontal_top = 0x7f0a0534;
    public static final int vertical_circular_left = 0x7f0a0fa4;
    public static final int vertical_circular_right = 0x7f0a0fa5;
    public static final int vertical_left = 0x7f0a0fa6;
    public static final int vertical_right = 0x7f0a0fa8;

    private R$id()
    {
    }
}
