/*
 * One chat group member: a boxed Long userId, names, IM id, image, manager and shield flags, plus
 * status values. With no toString override, it prints as default object text.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts;

public class GroupMemberBean {

    public Long userId;
    public String groupLabel;

    public String groupNickName;

    public String nickName;
    public String imId;
    public String openTime;

    public String imagePic;

    public  boolean isManager;

    public boolean isShieldMsg; //是否屏蔽消息

    public boolean isShieldOfflineMsg;


    public int is_dealer;
    public int is_vqualified;
    public String bannedStatus;
    public int chatIdentity;

}
