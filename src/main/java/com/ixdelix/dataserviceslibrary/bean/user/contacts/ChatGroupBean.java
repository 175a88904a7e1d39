/*
 * Group chat record holding ids, name, image, notice, activity link, member limits and join
 * policy, several status values kept as Strings, the member list and chatIdentity. toString prints
 * all of them.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts;

import java.util.List;

public class ChatGroupBean {

    /**
     * Boxed Long, so it may be null; toString then prints null.
     */
    public Long ownerUserId;

    public String groupId;

    public String groupName;


    public String groupImagePic;

    public String groupNotice;


    public String activityId;

    public  boolean isActivity;

    public String  groupType;

    public String descript;

    public int maxUsers;

    public int maxManager;

    public String openType;//R_ONLINE:群成员自由进(默认) APPLY:群成员申请后进 P_NO_JOIN:一上线就解散

    public String remindNumber;

    public String isOpenToPay;

    public String bannedStatus;

    public List<GroupMemberBean> members;
    /**
     * Starts as a fixed literal timestamp instead of null, so a null check cannot tell whether it
     * was set.
     */
    public String chatEndTime = "2019-10-25 16:56:17";

    /**
     * 0,1,2,3 具体权限，需要看数据字典，待确定
     */
    public String invitePermissions;

    /**
     * 0 普通成员，1 组长，2 店长，3 店长历史聊天信息
     */
    public int chatIdentity;


    /**
     * Lists all nineteen fields, with ownerUserId after groupNotice. String fields are quoted
     * except invitePermissions, and members prints through List.toString. A new field has to be
     * added here by hand.
     */
    @Override
    public String toString() {
        return "ChatGroupBean{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupImagePic='" + groupImagePic + '\'' +
                ", groupNotice='" + groupNotice + '\'' +
                ", ownerUserId=" + ownerUserId +
                ", activityId='" + activityId + '\'' +
                ", isActivity=" + isActivity +
                ", groupType='" + groupType + '\'' +
                ", descript='" + descript + '\'' +
                ", maxUsers=" + maxUsers +
                ", maxManager=" + maxManager +
                ", openType='" + openType + '\'' +
                ", remindNumber='" + remindNumber + '\'' +
                ", isOpenToPay='" + isOpenToPay + '\'' +
                ", bannedStatus='" + bannedStatus + '\'' +
                ", members=" + members +
                ", chatEndTime='" + chatEndTime + '\'' +
                ", invitePermissions=" + invitePermissions +
                ", chatIdentity=" + chatIdentity +
                '}';
    }
}
