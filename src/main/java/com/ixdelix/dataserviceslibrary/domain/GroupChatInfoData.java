/*
 * Keeps one group chat's settings as an Android Parcelable value, and bases equals and hashCode on
 * the group ID alone. getByChatId and getMembers hold no state here. Each call queries the
 * DataServiceManager singleton again, so members are looked up fresh every time. The group-type
 * string drives the isServiceGroup family of checks, and getSendGroupBean combines that check with
 * the member lookup. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, or an object will not come back intact from a parcel.
 */
package com.ixdelix.dataserviceslibrary.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

import java.util.List;

public class GroupChatInfoData implements Parcelable {
    private String groupName;
    /**
     * Boxed Long so the owner can be absent; it is parcelled with writeValue and readValue so that
     * a null survives the round trip.
     */
    private Long groupOwnerID;
    private String groupID;
    private String groupDesc;
    private String groupNotice;
    private boolean isOpenGroup;
    private boolean isAllowInvites;
    private int maxUser;
    private String groupImagePic;
    private int maxManager;
    private String activityId;
    /**
     * Compared against the literals "4" to "7" by the is*Group methods, which call equals on it,
     * so it must be set before any of them runs.
     */
    private String groupType;
    private int invitePermissions;
    private String openType;
    private String remindNumber;
    private String isOpenToPay;
    private String chatEndTime;
    private String bannedStatus;

    /**
     * Static lookup that delegates to the DataServiceManager singleton's getGroupChat; nothing is
     * cached in this class.
     */
    public static GroupChatInfoData getByChatId(String chatId) {
        return DataServiceManager.Companion.getInstance().getGroupChat(chatId);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same reference, then requires the exact same class, so a subclass
        // instance never equals a GroupChatInfoData. Only groupID is compared, and two null IDs
        // count as equal: two objects with groupID "g1" but different names are equal.
        if (this == obj) {
            return true;
        } else if (obj != null && GroupChatInfoData.class == obj.getClass()) {
            GroupChatInfoData other = (GroupChatInfoData)obj;
            return this.groupID != null ? this.groupID.equals(other.groupID) : other.groupID == null;
        } else {
            return false;
        }
    }

    public String getActivityId() {
        return this.activityId;
    }

    public String getBannedStatus() {
        return this.bannedStatus;
    }

    public String getChatEndTime() {
        return this.chatEndTime;
    }

    public String getGroupDesc() {
        return this.groupDesc;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getGroupImagePic() {
        return this.groupImagePic;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupNotice() {
        return this.groupNotice;
    }

    public Long getGroupOwnerID() {
        return this.groupOwnerID;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public int getInvitePermissions() {
        return this.invitePermissions;
    }

    public boolean getIsAllowInvites() {
        return this.isAllowInvites;
    }

    public boolean getIsOpenGroup() {
        return this.isOpenGroup;
    }

    public String getIsOpenToPay() {
        return this.isOpenToPay;
    }

    public int getMaxManager() {
        return this.maxManager;
    }

    public int getMaxUser() {
        return this.maxUser;
    }

    /**
     * Queries the manager on every call with this.groupID as it stands; a null ID is passed
     * through unchanged.
     */
    public List<GroupContactsInfoData> getMembers() {
        return DataServiceManager.Companion.getInstance().getGroupContacts(this.groupID);
    }

    public String getOpenType() {
        return this.openType;
    }

    public String getRemindNumber() {
        return this.remindNumber;
    }

    /**
     * Returns null for any group outside the service types. Otherwise it fetches the members once
     * and hands the list together with this object to SendGroupBean's fromMembers.
     */
    public SendGroupBean getSendGroupBean() {
        if (!this.isServiceGroup()) {
            return null;
        } else {
            List<GroupContactsInfoData> members = this.getMembers();
            return SendGroupBean.Companion.fromMembers(members, this);
        }
    }

    @Override
    public int hashCode() {
        int hash;
        // Uses the groupID's hash, or 0 when it is null, which matches equals because both depend
        // only on groupID.
        if (this.groupID != null) {
            hash = this.groupID.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    /**
     * True exactly for the type strings "4", "5", "6" and "7". getGroupType() is dereferenced up
     * to four times, so a null type throws NullPointerException.
     */
    public boolean isServiceGroup() {
        return this.getGroupType().equals("4") || this.getGroupType().equals("5") || this.getGroupType().equals("6") || this.getGroupType().equals("7");
    }

    /**
     * Covers only "6", one of the four service types.
     */
    public boolean isSlimServiceGroup() {
        return this.getGroupType().equals("6");
    }

    /**
     * Covers the other three service types, so for any service group exactly one of
     * isSlimServiceGroup and isTangServiceGroup is true.
     */
    public boolean isTangServiceGroup() {
        return this.getGroupType().equals("4") || this.getGroupType().equals("5") || this.getGroupType().equals("7");
    }

    /**
     * Narrows isTangServiceGroup to "4" alone.
     */
    public boolean isThreeTangServiceGroup() {
        return this.getGroupType().equals("4");
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBannedStatus(String bannedStatus) {
        this.bannedStatus = bannedStatus;
    }

    public void setChatEndTime(String chatEndTime) {
        this.chatEndTime = chatEndTime;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupImagePic(String groupImagePic) {
        this.groupImagePic = groupImagePic;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public void setGroupOwnerID(Long groupOwnerID) {
        this.groupOwnerID = groupOwnerID;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setInvitePermissions(int invitePermissions) {
        this.invitePermissions = invitePermissions;
    }

    public void setIsAllowInvites(boolean isAllowInvites) {
        this.isAllowInvites = isAllowInvites;
    }

    public void setIsOpenGroup(boolean isOpenGroup) {
        this.isOpenGroup = isOpenGroup;
    }

    public void setIsOpenToPay(String isOpenToPay) {
        this.isOpenToPay = isOpenToPay;
    }

    public void setMaxManager(int maxManager) {
        this.maxManager = maxManager;
    }

    public void setMaxUser(int maxUser) {
        this.maxUser = maxUser;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setRemindNumber(String remindNumber) {
        this.remindNumber = remindNumber;
    }

    /**
     * Leaves references null, booleans false and ints 0. isServiceGroup throws on such an instance
     * until setGroupType is called.
     */
    public GroupChatInfoData() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order: openType comes after
        // groupType, and invitePermissions is written last. The constructor below must read in
        // exactly this sequence, and a new field must go into both at the same position.
        dest.writeString(this.groupName);
        // writeValue writes a type marker before the value, so a null owner ID can be written,
        // unlike with writeLong.
        dest.writeValue(this.groupOwnerID);
        dest.writeString(this.groupID);
        dest.writeString(this.groupDesc);
        dest.writeString(this.groupNotice);
        // Each boolean takes one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isOpenGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAllowInvites ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxUser);
        dest.writeString(this.groupImagePic);
        dest.writeInt(this.maxManager);
        dest.writeString(this.activityId);
        dest.writeString(this.groupType);
        dest.writeString(this.openType);
        dest.writeString(this.remindNumber);
        dest.writeString(this.isOpenToPay);
        dest.writeString(this.chatEndTime);
        dest.writeString(this.bannedStatus);
        dest.writeInt(this.invitePermissions);
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR; it mirrors writeToParcel step
     * by step.
     */
    protected GroupChatInfoData(Parcel in) {
        this.groupName = in.readString();
        // Reads the tagged value written by writeValue and casts it back to Long; a written null
        // comes back as null.
        this.groupOwnerID = (Long) in.readValue(Long.class.getClassLoader());
        this.groupID = in.readString();
        this.groupDesc = in.readString();
        this.groupNotice = in.readString();
        this.isOpenGroup = in.readByte() != 0;
        this.isAllowInvites = in.readByte() != 0;
        this.maxUser = in.readInt();
        this.groupImagePic = in.readString();
        this.maxManager = in.readInt();
        this.activityId = in.readString();
        this.groupType = in.readString();
        this.openType = in.readString();
        this.remindNumber = in.readString();
        this.isOpenToPay = in.readString();
        this.chatEndTime = in.readString();
        this.bannedStatus = in.readString();
        this.invitePermissions = in.readInt();
    }

    /**
     * Android looks up this static field to unmarshal instances; newArray lets it allocate typed
     * arrays.
     */
    public static final Creator<GroupChatInfoData> CREATOR = new Creator<GroupChatInfoData>() {
        @Override
        public GroupChatInfoData createFromParcel(Parcel source) {
            return new GroupChatInfoData(source);
        }

        @Override
        public GroupChatInfoData[] newArray(int size) {
            return new GroupChatInfoData[size];
        }
    };

    /**
     * Parameters follow the parcel order rather than the declaration order, and many adjacent ones
     * are Strings, so callers must match positions by hand.
     */
    public GroupChatInfoData(String groupName, Long groupOwnerID, String groupID, String groupDesc, String groupNotice, boolean isOpenGroup, boolean isAllowInvites, int maxUser, String groupImagePic, int maxManager, String activityId, String groupType, String openType, String remindNumber, String isOpenToPay, String chatEndTime, String bannedStatus, int invitePermissions) {
        this.groupName = groupName;
        this.groupOwnerID = groupOwnerID;
        this.groupID = groupID;
        this.groupDesc = groupDesc;
        this.groupNotice = groupNotice;
        this.isOpenGroup = isOpenGroup;
        this.isAllowInvites = isAllowInvites;
        this.maxUser = maxUser;
        this.groupImagePic = groupImagePic;
        this.maxManager = maxManager;
        this.activityId = activityId;
        this.groupType = groupType;
        this.openType = openType;
        this.remindNumber = remindNumber;
        this.isOpenToPay = isOpenToPay;
        this.chatEndTime = chatEndTime;
        this.bannedStatus = bannedStatus;
        this.invitePermissions = invitePermissions;
    }
}
