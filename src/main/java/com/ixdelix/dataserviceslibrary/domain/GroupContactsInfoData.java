/*
 * Describes one user's membership in one group chat: IDs, display name and avatar URL, manager and
 * owner flags, muting flags, and label, remark and status strings, all as an Android Parcelable.
 * equals and hashCode use only the pair of ixdelixID and groupId. The same user in two groups
 * therefore yields two distinct members. GroupChatInfoData.getMembers returns lists of this type.
 * writeToParcel and the Parcel constructor share a fixed field order.
 */
package com.ixdelix.dataserviceslibrary.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GroupContactsInfoData implements Parcelable{
    private String huanxinID;
    /**
     * Boxed Long that may be null; together with groupId it forms the member's identity.
     */
    private Long ixdelixID;
    private String nickUrl;
    private String nickName;
    /**
     * An int read as a flag by isDealer, where any nonzero value means true.
     */
    private int dealer;
    private int vqualified;
    private boolean isManager;
    private boolean isOwner;
    private boolean isShieldMsg;
    private boolean isShieldOfflineMsg;
    private String groupLabel;
    private String groupNickName;
    private String isMsgNoSound;
    private String groupId;
    private String openTime;
    private String bannedStatus;
    private int chatIdentity;
    /**
     * Starts as "" for the no-arg constructor, but the full constructor and the parcel can still
     * set it to null.
     */
    private String remark = "";

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so a subclass instance can compare equal. Objects.equals treats two
        // nulls as equal. User 42 in "g1" and user 42 in "g2" are different members.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupContactsInfoData)) {
            return false;
        }
        GroupContactsInfoData other = (GroupContactsInfoData) obj;
        return Objects.equals(this.ixdelixID, other.ixdelixID) && Objects.equals(this.groupId, other.groupId);
    }

    public String getBannedStatus() {
        return bannedStatus;
    }

    public Long getIxdelixID() {
        return ixdelixID;
    }

    public int getChatIdentity() {
        return chatIdentity;
    }

    public int getDealer() {
        return dealer;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getHuanxinID() {
        return huanxinID;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public String getIsMsgNoSound() {
        return isMsgNoSound;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public boolean getIsShieldMsg() {
        return isShieldMsg;
    }

    public boolean getIsShieldOfflineMsg() {
        return isShieldOfflineMsg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickUrl() {
        return nickUrl;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getVqualified() {
        return vqualified;
    }

    @Override
    public int hashCode() {
        // Concatenating a Long with a String produces a String, and a null part becomes "null".
        // User 42 in "g1" hashes as "42g1", and both fields null hash as "nullnull". Equal objects
        // build the same string, so this stays consistent with equals.
        int hash = (this.ixdelixID + this.groupId).hashCode();
        return hash;
    }

    /**
     * 0 gives false, and any other value, including negatives, gives true; dealer 2 counts as a
     * dealer.
     */
    public boolean isDealer() {
        return this.dealer != 0;
    }

    public void setBannedStatus(String bannedStatus) {
        this.bannedStatus = bannedStatus;
    }

    public void setIxdelixID(Long ixdelixID) {
        this.ixdelixID = ixdelixID;
    }

    public void setChatIdentity(int chatIdentity) {
        this.chatIdentity = chatIdentity;
    }

    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setHuanxinID(String huanxinID) {
        this.huanxinID = huanxinID;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsMsgNoSound(String isMsgNoSound) {
        this.isMsgNoSound = isMsgNoSound;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShieldMsg(boolean isShieldMsg) {
        this.isShieldMsg = isShieldMsg;
    }

    public void setIsShieldOfflineMsg(boolean isShieldOfflineMsg) {
        this.isShieldOfflineMsg = isShieldOfflineMsg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNickUrl(String nickUrl) {
        this.nickUrl = nickUrl;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVqualified(int vqualified) {
        this.vqualified = vqualified;
    }

    /**
     * Everything keeps its default except remark, which is "".
     */
    public GroupContactsInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.huanxinID);
        // Tagged write, so a null user ID survives the parcel.
        dest.writeValue(this.ixdelixID);
        dest.writeString(this.nickUrl);
        dest.writeString(this.nickName);
        dest.writeInt(this.dealer);
        dest.writeInt(this.vqualified);
        // The four booleans are written as single bytes in a fixed order that the reader repeats.
        dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShieldMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShieldOfflineMsg ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupLabel);
        dest.writeString(this.groupNickName);
        dest.writeString(this.isMsgNoSound);
        dest.writeString(this.groupId);
        dest.writeString(this.openTime);
        dest.writeInt(this.chatIdentity);
        dest.writeString(this.bannedStatus);
        dest.writeString(this.remark);
    }

    /**
     * Reads back in the exact sequence written; a remark written as null is read back as null, not
     * "".
     */
    protected GroupContactsInfoData(Parcel in) {
        this.huanxinID = in.readString();
        // Casts the tagged value back to Long; null stays null.
        this.ixdelixID = (Long) in.readValue(Long.class.getClassLoader());
        this.nickUrl = in.readString();
        this.nickName = in.readString();
        this.dealer = in.readInt();
        this.vqualified = in.readInt();
        this.isManager = in.readByte() != 0;
        this.isOwner = in.readByte() != 0;
        this.isShieldMsg = in.readByte() != 0;
        this.isShieldOfflineMsg = in.readByte() != 0;
        this.groupLabel = in.readString();
        this.groupNickName = in.readString();
        this.isMsgNoSound = in.readString();
        this.groupId = in.readString();
        this.openTime = in.readString();
        this.chatIdentity = in.readInt();
        this.bannedStatus = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android unmarshals members through this static field; newArray builds typed arrays for lists
     * and arrays of members.
     */
    public static final Creator<GroupContactsInfoData> CREATOR = new Creator<GroupContactsInfoData>() {
        @Override
        public GroupContactsInfoData createFromParcel(Parcel source) {
            return new GroupContactsInfoData(source);
        }

        @Override
        public GroupContactsInfoData[] newArray(int size) {
            return new GroupContactsInfoData[size];
        }
    };

    /**
     * Parameter order matches neither the declaration order nor the parcel order exactly, so
     * callers must check positions.
     */
    public GroupContactsInfoData(String huanxinID, Long ixdelixID, String nickUrl, String nickName, int dealer, int vqualified, boolean isManager, boolean isOwner, boolean isShieldMsg, boolean isShieldOfflineMsg, String groupLabel, String groupNickName, String isMsgNoSound, String groupId, String openTime, String bannedStatus, int chatIdentity, String remark) {
        this.huanxinID = huanxinID;
        this.ixdelixID = ixdelixID;
        this.nickUrl = nickUrl;
        this.nickName = nickName;
        this.dealer = dealer;
        this.vqualified = vqualified;
        this.isManager = isManager;
        this.isOwner = isOwner;
        this.isShieldMsg = isShieldMsg;
        this.isShieldOfflineMsg = isShieldOfflineMsg;
        this.groupLabel = groupLabel;
        this.groupNickName = groupNickName;
        this.isMsgNoSound = isMsgNoSound;
        this.groupId = groupId;
        this.openTime = openTime;
        this.bannedStatus = bannedStatus;
        this.chatIdentity = chatIdentity;
        this.remark = remark;
    }
}
