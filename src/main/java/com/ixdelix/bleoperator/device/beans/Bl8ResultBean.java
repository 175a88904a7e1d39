/*
 * Groups the three parts of one result: the computed measures, the raw device reading and a
 * UserInfoBean. Each part is set and read as a plain reference with no checks, so any part can be
 * null.
 */
package com.ixdelix.bleoperator.device.beans;

import java.io.Serializable;

public class Bl8ResultBean implements Serializable {
    private CalculateRes8InfoBean calculateInfo;
    private Bl8OriginBean deviceInfo;
    private UserInfoBean userInfo;

    public CalculateRes8InfoBean getCalculateInfo() {
        return calculateInfo;
    }

    public Bl8OriginBean getDeviceInfo() {
        return deviceInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setCalculateInfo(CalculateRes8InfoBean calculateInfo) {
        this.calculateInfo = calculateInfo;
    }

    public void setDeviceInfo(Bl8OriginBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
