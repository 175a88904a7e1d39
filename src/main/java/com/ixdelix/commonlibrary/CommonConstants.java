/*
 * Holds two shared int constants: NONE as 0 and CODE taken from BR.code.
 */
package com.ixdelix.commonlibrary;

public class CommonConstants {
    public static final int NONE = 0;
    public static final int CODE = BR.code;
}
