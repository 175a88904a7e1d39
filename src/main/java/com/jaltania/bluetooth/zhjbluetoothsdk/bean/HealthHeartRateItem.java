/*
 * Represents one heart-rate sample. It carries its calendar day, a time-of-day offset, ss and fz
 * values, an oxygen reading and the heart-rate value, plus the owning user, device MAC address,
 * remark and upload flag. Fields are private, with getters and setters that pass values through
 * unchanged and validate nothing. The class is Serializable and also offers a public clone for
 * copying samples.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class HealthHeartRateItem implements Serializable,Cloneable{
    /**
     * Fixed so serialized samples stay compatible. Changing it makes data written earlier fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1L;
    private String remark;
    private String userId;
    private String macAddress;
    private boolean isUploaded;

    private int year;
    private int month;
    private int day;
    private int offsetMinute;  /*几点几分*/
    private int ss;
    private int fz;
    private int oxygen;
    /**
     * The setter's parameter name differs from this field only in letter case, which is why its
     * assignment needs no this qualifier.
     */
    private int HeartRaveValue;
    /**
     * Stored beside the year, month, day and offsetMinute fields. Nothing here derives one from
     * the other, so callers must set both consistently.
     */
    private long date;

    /**
     * Widens Object.clone to public. Because the class implements Cloneable, the call succeeds and
     * copies every field: primitives by value, String references shared. Sharing is harmless since
     * Strings are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getFz() {
        return fz;
    }

    public int getHeartRaveValue() {
        return HeartRaveValue;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getMonth() {
        return month;
    }

    public int getOffsetMinute() {
        return offsetMinute;
    }

    public int getOxygen() {
        return oxygen;
    }

    public String getRemark() {
        return remark;
    }

    public int getSs() {
        return ss;
    }

    public String getUserId() {
        return userId;
    }

    public int getYear() {
        return year;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFz(int fz) {
        this.fz = fz;
    }

    public void setHeartRaveValue(int heartRaveValue) {
        HeartRaveValue = heartRaveValue;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Includes every field and quotes the String ones. A null String concatenates as the text
     * null, for example macAddress='null'.
     */
    @Override
    public String toString() {
        return "HealthHeartRateItem{" +
                "isUploaded=" + isUploaded +
                ", macAddress='" + macAddress + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", offsetMinute=" + offsetMinute +
                ", ss=" + ss +
                ", fz=" + fz +
                ", oxygen=" + oxygen +
                ", HeartRaveValue=" + HeartRaveValue +
                ", date=" + date +
                ", userId='" + userId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
