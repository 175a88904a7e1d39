/*
 * Details of one chat group: id, name, description, image, notice, owner id, type, activity id and
 * member list, plus counts of admins and members not shown in the group.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.bean.user.contacts.GroupMemberBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class GroupMsgBean extends BaseBean {

    public ChatGroupsBean chatGroups;

    public static class ChatGroupsBean {
        public String groupId;
        public String groupName;
        public String descript;
        public String groupImagePic;
        public String activityId;
        public String groupType;
        /**
         * A boxed Long, so it can be null when no owner is given, unlike the primitive counts
         * below.
         */
        public Long ownerUserId;
        public String groupNotice;
        public List<GroupMemberBean> members;
        //不在群显示的管理员数
        public int maxManager;
        //不在群显示的成员数
        public int maxUsers;
    }
}
