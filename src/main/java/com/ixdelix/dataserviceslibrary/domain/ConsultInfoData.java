/*
 * Holds one consultation entry: two ids, an IM id, type and status codes, the other party's
 * profile, and the last message with its time strings. It implements Parcelable so Android can
 * pass it between components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Getters and setters
 * expose the public fields, and a full constructor sets all fifteen at once.
 */
package com.ixdelix.dataserviceslibrary.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 咨询信息
 */

public class ConsultInfoData implements Parcelable {

    /**
     * Boxed Longs, so both ids may be null; they are parcelled with writeValue, which records a
     * type marker and so keeps a null intact.
     */
    public Long consultId;
    public Long userId;
    public String imId;
    public int consultType;
    public int status;
    public String imageUrl;
    public String nickName;
    public String sex;
    public int age;
    public String region;
    public String lastMsg;
    /**
     * Times are kept as received strings; this class does no parsing or format check on them.
     */
    public String lastMsgTime;
    public String currentTime;
    public String overDueTime; // 过期时间
    public String starLevel; // 星级
    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
     * of the requested size.
     */
    public static final Creator<ConsultInfoData> CREATOR = new Creator<ConsultInfoData>() {
        @Override
        public ConsultInfoData createFromParcel(Parcel source) {
            return new ConsultInfoData(source);
        }

        @Override
        public ConsultInfoData[] newArray(int size) {
            return new ConsultInfoData[size];
        }
    };

    public int getAge() {
        return age;
    }

    public Long getConsultId() {
        return consultId;
    }

    public int getConsultType() {
        return consultType;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getImId() {
        return imId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOverDueTime() {
        return overDueTime;
    }

    public String getRegion() {
        return region;
    }

    public String getSex() {
        return sex;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public int getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOverDueTime(String overDueTime) {
        this.overDueTime = overDueTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Empty constructor leaves the ids and strings null and the ints zero, for code that fills the
     * fields afterwards.
     */
    public ConsultInfoData() {
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.consultId);
        dest.writeValue(this.userId);
        dest.writeString(this.imId);
        dest.writeInt(this.consultType);
        dest.writeInt(this.status);
        dest.writeString(this.imageUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.region);
        dest.writeString(this.lastMsg);
        dest.writeString(this.lastMsgTime);
        dest.writeString(this.currentTime);
        dest.writeString(this.overDueTime);
        dest.writeString(this.starLevel);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the Long ids come back through readValue
     * with Long's class loader and can be null.
     */
    protected ConsultInfoData(Parcel in) {
        this.consultId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.imId = in.readString();
        this.consultType = in.readInt();
        this.status = in.readInt();
        this.imageUrl = in.readString();
        this.nickName = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.region = in.readString();
        this.lastMsg = in.readString();
        this.lastMsgTime = in.readString();
        this.currentTime = in.readString();
        this.overDueTime = in.readString();
        this.starLevel = in.readString();
    }

    /**
     * Sets every field at once in declaration order; no argument is checked, so nulls pass
     * straight through.
     */
    public ConsultInfoData(Long consultId, Long userId, String imId, int consultType, int status, String imageUrl, String nickName, String sex, int age, String region, String lastMsg, String lastMsgTime, String currentTime, String overDueTime, String starLevel) {
        this.consultId = consultId;
        this.userId = userId;
        this.imId = imId;
        this.consultType = consultType;
        this.status = status;
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sex = sex;
        this.age = age;
        this.region = region;
        this.lastMsg = lastMsg;
        this.lastMsgTime = lastMsgTime;
        this.currentTime = currentTime;
        this.overDueTime = overDueTime;
        this.starLevel = starLevel;
    }
}
