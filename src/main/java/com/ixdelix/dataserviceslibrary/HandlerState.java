/*
 * Deprecated serializable holder for a handler result: a state code from the constants below, a
 * message type and a payload. State starts at -1, which matches none of the constants.
 */
package com.ixdelix.dataserviceslibrary;

import java.io.Serializable;

@Deprecated
public class HandlerState implements Serializable {
    private static final long serialVersionUID = 148L;

    public static final int STATIC_SUCCESS = 0x0;
    public static final int STATIC_FAILD = 0x1;
    public static final int STATIC_NEWOR_ERROR = 0x2;
    public static final int STATIC_BACK_OFF = 0x3;

    public int state = -1;// 结果
    public int type;// 消息类型
    public Object obj = null;
}
