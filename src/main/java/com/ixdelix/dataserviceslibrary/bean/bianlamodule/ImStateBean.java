/*
 * Carries one imState value for an IM connection or contact event; the value is fixed at
 * construction and read through getMsg.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

/**
 * im的连接，断连等回馈的状态bean
 */

public class ImStateBean {
    private imState msg;

    public ImStateBean(imState msg) {
        this.msg = msg;
    }

    /**
     * A nested enum, so other code refers to it as ImStateBean.imState.
     */
    public enum imState {
        IM_CONNECTED, IM_DISCONNECTED, CONTACT_ERROR, CONTACT_SUCCESS, IM_ERROR
    }

    public imState getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ImStateBean{" +
                "msg=" + msg +
                '}';
    }
}
