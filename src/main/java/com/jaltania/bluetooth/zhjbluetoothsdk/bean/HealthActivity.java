/*
 * Carries one activity record: its start time, both as separate year-to-second fields and as a
 * long date, the activity type, and summary totals such as steps, duration, calories and distance.
 * It also holds heart-rate statistics for the session and bookkeeping fields for the owning user,
 * device MAC address, remark and upload state. Every field is private and reached through a getter
 * and setter that store or return the value unchanged, with no range checks. Serializable lets
 * whole records pass through Java object serialization.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class HealthActivity implements Serializable{
    /**
     * Kept fixed so serialized records stay readable after the class changes. Altering it makes
     * data serialized earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 111L;


    /*
    * 数据来源哪里
    * */
    public static final int DATA_FROM_APP = 1;
    public static final int DATA_FROM_DEVICE = 2;
    /**
     * Because of this default, a record built without calling setDataFrom counts as device data.
     */
    private int dataFrom = DATA_FROM_DEVICE;//默认是手表上的数据

    private String userId;
    private String remark;
    private String macAddress;
    /**
     * Exposed as getIsUploaded and setIsUploaded rather than the usual boolean isUploaded
     * accessor, so code that maps properties by name must use those names. It starts false for a
     * new record.
     */
    private boolean isUploaded;

    private int year;
    private int month;
    private int day;
    private int hour;    //Hour of day
    private int minute;  //Minute in hour
    private int second;  //seconds in minute
    private int type;    //活动类型
    private int step;    //步数
    private int durations;  //持续时间
    private int calories;   //卡洛里
    private int distance;    //行走距离
    private int avg_hr_value;  //平均心率值(运动)
    private int max_hr_value;  //最大心率值(运动)
    /**
     * Unlike the other metrics this is a String, so its number format and unit are whatever the
     * caller stored.
     */
    private String avgSpeed;          //平均速度（运动）
    private int limit_mins;           //极限时间（运动）
    private int burn_fat_mins;        //近阈时间（运动）
    private int aerobic_mins;         //有氧时间（运动）
    private int hr_data_interval_minute; //心率数据采样间隔（运动）
    /**
     * Held as raw JSON text that this class never parses. Its shape is fixed by whoever writes it,
     * and hr_data_interval_minute gives the spacing between its samples.
     */
    private String hr_data_vlaue_json;
    /**
     * Stored beside the year-to-second fields. Nothing here keeps the two in step, so a caller
     * that sets one must also set the other.
     */
    private long date;       //时间

    public int getAerobic_mins() {
        return aerobic_mins;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public int getAvg_hr_value() {
        return avg_hr_value;
    }

    public int getBurn_fat_mins() {
        return burn_fat_mins;
    }

    public int getCalories() {
        return calories;
    }

    public int getDataFrom() {
        return dataFrom;
    }

    public long getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getDistance() {
        return distance;
    }

    public int getDurations() {
        return durations;
    }

    public int getHour() {
        return hour;
    }

    public int getHr_data_interval_minute() {
        return hr_data_interval_minute;
    }

    public String getHr_data_vlaue_json() {
        return hr_data_vlaue_json;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public int getLimit_mins() {
        return limit_mins;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getMax_hr_value() {
        return max_hr_value;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public String getRemark() {
        return remark;
    }

    public int getSecond() {
        return second;
    }

    public int getStep() {
        return step;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getYear() {
        return year;
    }

    public void setAerobic_mins(int aerobic_mins) {
        this.aerobic_mins = aerobic_mins;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvg_hr_value(int avg_hr_value) {
        this.avg_hr_value = avg_hr_value;
    }

    public void setBurn_fat_mins(int burn_fat_mins) {
        this.burn_fat_mins = burn_fat_mins;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDurations(int durations) {
        this.durations = durations;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setHr_data_interval_minute(int hr_data_interval_minute) {
        this.hr_data_interval_minute = hr_data_interval_minute;
    }

    public void setHr_data_vlaue_json(String hr_data_vlaue_json) {
        this.hr_data_vlaue_json = hr_data_vlaue_json;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setLimit_mins(int limit_mins) {
        this.limit_mins = limit_mins;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMax_hr_value(int max_hr_value) {
        this.max_hr_value = max_hr_value;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Prints only the time fields, type and summary metrics. User, MAC address, remark, upload
     * flag, data source, speed, zone minutes and the heart-rate series are left out of log output.
     */
    @Override
    public String toString() {
        return "HealthActivity{" +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", type=" + type +
                ", step=" + step +
                ", durations=" + durations +
                ", calories=" + calories +
                ", distance=" + distance +
                ", avg_hr_value=" + avg_hr_value +
                ", max_hr_value=" + max_hr_value +
                ", date=" + date +
                '}';
    }
}
