/*
 * Holds a left and a right pair, each an int with its text. All four are set at once by the
 * constructor and stay public for direct reads.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class CustomerGuideDataBean {

    public int leftDraw;
    public String leftText;
    public int rightDraw;
    public String rightText;


    public CustomerGuideDataBean(int leftDraw, String leftText, int rightDraw, String rightText) {
        this.leftDraw = leftDraw;
        this.leftText = leftText;
        this.rightDraw = rightDraw;
        this.rightText = rightText;
    }
}
