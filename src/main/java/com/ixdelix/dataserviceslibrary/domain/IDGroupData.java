/*
 * Records one user's link to one group: an _id, the user and group IDs, manager and muting flags,
 * a label, a nickname, an open time and a banned status. equals and hashCode depend only on
 * ixdelixID and GroupID. The _id and every setting are ignored when records are compared or stored
 * in hash collections. Unlike GroupContactsInfoData it is not Parcelable, so it moves between
 * components only as a live object.
 */
package com.ixdelix.dataserviceslibrary.domain;

public class IDGroupData {
    /**
     * Not part of equals or hashCode, so two records with different _id values but the same user
     * and group are equal.
     */
    private Long _id;
    private Long ixdelixID;
    private String GroupID;
    private boolean isManager;
    private boolean isShieldMsg;
    private boolean isShieldOfflineMsg;
    private String is_msg_no_sound;
    private String groupLabel;
    private String userGroupNickName;
    private String openTime;
    private String bannedStatus;

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true, and anything of another exact class returns false. Next,
        // ixdelixIdDiffers is computed, with two nulls counting as equal. If the IDs differ the
        // result is false; otherwise GroupID decides, again with two nulls counting as equal.
        if(this == obj) {
            return true;
        } else if(obj != null && IDGroupData.class == obj.getClass()) {
            IDGroupData other = (IDGroupData)obj;
            Long ownIxdelixID = this.ixdelixID;
            boolean ixdelixIdDiffers;
            if(ownIxdelixID != null) {
                // XOR with true negates the equals result, so matching IDs give false here.
                ixdelixIdDiffers = ownIxdelixID.equals(other.ixdelixID) ^ true;
            } else {
                ixdelixIdDiffers = other.ixdelixID != null;
            }

            return !ixdelixIdDiffers?(this.GroupID != null?this.GroupID.equals(other.GroupID):other.GroupID == null):false;
        } else {
            return false;
        }
    }

    public String getBannedStatus() {
        return this.bannedStatus;
    }

    public Long getIxdelixID() {
        return this.ixdelixID;
    }

    public String getGroupID() {
        return this.GroupID;
    }

    public String getGroupLabel() {
        return this.groupLabel;
    }

    public boolean getIsManager() {
        return this.isManager;
    }

    public boolean getIsShieldMsg() {
        return this.isShieldMsg;
    }

    public boolean getIsShieldOfflineMsg() {
        return this.isShieldOfflineMsg;
    }

    public String getIs_msg_no_sound() {
        return this.is_msg_no_sound;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public String getUserGroupNickName() {
        return this.userGroupNickName;
    }

    public Long get_id() {
        return this._id;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the user ID hash plus the group ID hash, with 0 for a null part. User
        // 7 with a null GroupID gives 7 * 31 + 0 = 217.
        Long ownIxdelixID = this.ixdelixID;
        int partHash;
        if(ownIxdelixID != null) {
            partHash = ownIxdelixID.hashCode();
        } else {
            partHash = 0;
        }

        int result = partHash * 31;
        String groupId = this.GroupID;
        if(groupId != null) {
            partHash = groupId.hashCode();
        } else {
            partHash = 0;
        }

        return result + partHash;
    }

    public void setBannedStatus(String bannedStatus) {
        this.bannedStatus = bannedStatus;
    }

    public void setIxdelixID(Long ixdelixID) {
        this.ixdelixID = ixdelixID;
    }

    public void setGroupID(String groupID) {
        this.GroupID = groupID;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsShieldMsg(boolean isShieldMsg) {
        this.isShieldMsg = isShieldMsg;
    }

    public void setIsShieldOfflineMsg(boolean isShieldOfflineMsg) {
        this.isShieldOfflineMsg = isShieldOfflineMsg;
    }

    public void setIs_msg_no_sound(String is_msg_no_sound) {
        this.is_msg_no_sound = is_msg_no_sound;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setUserGroupNickName(String userGroupNickName) {
        this.userGroupNickName = userGroupNickName;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public IDGroupData() {
    }

    /**
     * Parameters follow the field order, with _id first.
     */
    public IDGroupData(Long id, Long ixdelixID, String groupID, boolean isManager, boolean isShieldMsg, boolean isShieldOfflineMsg, String is_msg_no_sound, String groupLabel, String userGroupNickName, String openTime, String bannedStatus) {
        this._id = id;
        this.ixdelixID = ixdelixID;
        this.GroupID = groupID;
        this.isManager = isManager;
        this.isShieldMsg = isShieldMsg;
        this.isShieldOfflineMsg = isShieldOfflineMsg;
        this.is_msg_no_sound = is_msg_no_sound;
        this.groupLabel = groupLabel;
        this.userGroupNickName = userGroupNickName;
        this.openTime = openTime;
        this.bannedStatus = bannedStatus;
    }
}
