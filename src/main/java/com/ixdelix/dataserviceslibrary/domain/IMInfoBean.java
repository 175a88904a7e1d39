/*
 * Holds the IM user name and password as a Serializable bean whose toString never prints the
 * password text.
 */
package com.ixdelix.dataserviceslibrary.domain;

import java.io.Serializable;

public class IMInfoBean implements Serializable {

    private String imUserName;
    private String imPasswd;

    public String getImPasswd() {
        return imPasswd;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImPasswd(String imPasswd) {
        this.imPasswd = imPasswd;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    /**
     * Prints *** when a password is set and null when it is not, so the output shows only whether
     * one exists.
     */
    @Override
    public String toString() {
        return "IMInfoBean{" +
                "imUserName='" + imUserName + '\'' +
                ", imPasswd='" + (imPasswd == null ? null : "***") + '\'' +
                '}';
    }

}
