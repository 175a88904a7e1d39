/*
 * Filters contacts, group chats and selectable users by a keyword. Each filter collects the
 * searchable strings of every item and lets StepSummary.search pick the ones matching the key. It
 * then keeps each item whose own string equals a returned string. searchContacts and
 * searchGroupChats load every row from the local database session and run the matching filter on
 * it.
 */
package com.ixdelix.app.util;

import android.text.TextUtils;

import com.ixdelix.app.view.contactselect.SelectEaseUser;
import com.ixdelix.commonlibrary.util.pinyin.StepSummary;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ContactSearchUtil {

    public static ArrayList<ContactsInfoData> searchContacts(String key) {

        // The cast holds because filterContacts builds its result as an ArrayList.
        return (ArrayList<ContactsInfoData>) filterContacts(DataServiceManager.Companion.getInstance().getSession().getContactsInfoDataDao().loadAll(), key);
    }

    public static ArrayList<GroupChatInfoData> searchGroupChats(String key) {

        return (ArrayList<GroupChatInfoData>) filterGroupChats(DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().loadAll(), key);
    }

    /**
     * 根据关键字筛选环信联系人
     */
    public static List<SelectEaseUser> filterEaseUsers(List<SelectEaseUser> users, String key) {
        ArrayList<String> nicknames = new ArrayList<>();
        for (SelectEaseUser user : users) {
            nicknames.add(user.getNickname());
        }
        ArrayList<String> availableStr = StepSummary.search(key, nicknames);
        List<SelectEaseUser> filterUsers = new ArrayList<>();
        // Matching is by string equality, so users sharing a nickname are kept or dropped
        // together; this list is not deduplicated afterwards, unlike the contact filter.
        for (SelectEaseUser user : users) {
            for (String name : availableStr) {
                if (name.equals(user.getNickname())) {
                    filterUsers.add(user);
                }
            }
        }
        return filterUsers;
    }

    public static List<ContactsInfoData> filterContacts(List<ContactsInfoData> users, String key) {
        ArrayList<String> allstrs = new ArrayList<>();
        for (ContactsInfoData user : users) {
            // Remark and nickname are only searched when non-empty, so a contact may contribute
            // one to three strings.
            if (!TextUtils.isEmpty(user.getRemark())) {
                allstrs.add(user.getRemark());
            }

            if (!TextUtils.isEmpty(user.getNickName())) {
                allstrs.add(user.getNickName());
            }

            if (!TextUtils.isEmpty(user.getIxdelixID() + "")) {
                allstrs.add(user.getIxdelixID() + "");
            }
        }

        ArrayList<String> availableStrs = StepSummary.search(key, allstrs);
        List<ContactsInfoData> filterUsers = new ArrayList<>();
        // A contact is added once for each field equal to a returned value, so a contact whose
        // remark and nickname both match appears twice at this point.
        for (ContactsInfoData user : users) {
            for (String value : availableStrs) {
                if (value.equals(user.getIxdelixID().toString())) {
                    filterUsers.add(user);
                }

                if (value.equals(user.getRemark())) {
                    filterUsers.add(user);
                }

                if (value.equals(user.getNickName())) {
                    filterUsers.add(user);
                }
            }

        }

        // The HashSet removes those repeats using ContactsInfoData's equality, but it also drops
        // the list order, so results come back in hash order rather than database order.
        HashSet h = new HashSet(filterUsers);
        filterUsers.clear();
        filterUsers.addAll(h);

        return filterUsers;
    }

    public static List<GroupChatInfoData> filterGroupChats(List<GroupChatInfoData> groups, String key) {
        ArrayList<String> allstrs = new ArrayList<>();
        // Every group name is collected, and the result below is not deduplicated, so a group
        // whose name is returned more than once is added that many times.
        for (GroupChatInfoData user : groups) {
            allstrs.add(user.getGroupName());
        }

        ArrayList<String> availableStrs = StepSummary.search(key, allstrs);
        List<GroupChatInfoData> filterUsers = new ArrayList<>();
        for (GroupChatInfoData user : groups) {
            for (String value : availableStrs) {
                if (value.equals(user.getGroupName())) {
                    filterUsers.add(user);
                }
            }
        }

        return filterUsers;
    }
}
