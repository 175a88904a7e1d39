/*
 * Holds a float value with its content and scale strings, plus public float coordinates x and y
 * and two further point pairs p1 and p2, all freely writable.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class Element {
    public String content;
    public String scale;
    public float value;
    public float x;
    public float y;
    public float p1y;
    public float p1x;
    public float p2x;
    public float p2y;


    public Element(float value, String context, String scale) {
        this.value = value;
        this.content = context;
        this.scale = scale;
        // The p1 and p2 coordinates start at Float.MAX_VALUE, while x and y start at 0.
        p2y = Float.MAX_VALUE;
        p2x = Float.MAX_VALUE;
        p1y = Float.MAX_VALUE;
        p1x = Float.MAX_VALUE;
    }

    /**
     * Same as the three-argument constructor, with content left null.
     */
    public Element(float value, String scale) {
        this.value = value;
        this.content = null;
        this.scale = scale;
        p2y = Float.MAX_VALUE;
        p2x = Float.MAX_VALUE;
        p1y = Float.MAX_VALUE;
        p1x = Float.MAX_VALUE;

    }

    /**
     * Leaves every field at its Java default: floats at 0, including p1 and p2, and strings at
     * null.
     */
    public Element() {
    }
}
