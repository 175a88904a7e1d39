/*
 * Contact list response holding buddyLists of ContactNetBean and chatGroups of ChatGroupBean;
 * toString prints both, each group in full through ChatGroupBean.toString.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class ContactsListBean extends BaseBean {


    public List<ContactNetBean> buddyLists;

    /**
     * List<ChatGroupBean>
     */
    public List<ChatGroupBean> chatGroups;

    @Override
    public String toString() {
        return "ContactsListBean{" +
                "buddyLists=" + buddyLists +
                ", chatGroups=" + chatGroups +
                '}';
    }
}
