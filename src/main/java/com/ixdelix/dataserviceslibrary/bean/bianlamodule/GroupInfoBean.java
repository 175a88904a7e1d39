package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.bean.user.contacts.ChatGroupBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

/**
 * Response holding a list of ChatGroupBean entries as one public field, null until set.
 */
public class GroupInfoBean extends BaseBean {
    public List<ChatGroupBean> chatGroups;
}
