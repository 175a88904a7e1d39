/*
 * Holds only an onPositionChanged callback with an empty body, which subclasses can override.
 */
package com.ixdelix.tangba.bean;

public class PositionBean {
    public void onPositionChanged(int position) {

    }
}
