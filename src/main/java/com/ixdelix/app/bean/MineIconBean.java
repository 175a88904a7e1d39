/*
 * Holds one icon entry: a drawable resource id and its label text.
 */
package com.ixdelix.app.bean;

public class MineIconBean {
    public int iconDrawRes;
    public String iconText;

    public MineIconBean(int res, String text) {
        iconDrawRes = res;
        iconText = text;
    }

}
