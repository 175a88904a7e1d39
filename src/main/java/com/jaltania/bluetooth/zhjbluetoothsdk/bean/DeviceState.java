/*
 * Holds the device's display and format settings as public mutable ints. Brightness starts at 100,
 * screen-off time at 5 and theme at 1. Language, unit, time format and the wrist-raise switch
 * start at 0.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class DeviceState {

    public int screenLight = 100;//亮度
    public int screenTime = 5;//灭屏时间
    public int theme = 1;//主题
    public int language;//语言
    public int unit;//单位
    public int timeFormat;//时间格式
    public int upHander;//抬腕亮屏开关

    @Override
    public String toString() {
        return "DeviceState{" +
                "screenLight=" + screenLight +
                ", screenTime=" + screenTime +
                ", theme=" + theme +
                ", language=" + language +
                ", unit=" + unit +
                ", timeFormat=" + timeFormat +
                ", upHander=" + upHander +
                '}';
    }
}
