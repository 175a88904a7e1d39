// Stand-in for the chat SDK's EMGroupManager: the listeners told of group changes, such as a new announcement, a member
// added or removed, a manager named or dismissed; a new group gets an id of its own.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    /** The groups themselves come from the app's backend; the chat keeps none of its own to load. */
    public void loadAllGroups() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        requireLogin();
        for (EMGroupChangeListener listener : listeners) {
            listener.onAnnouncementChanged(groupId, announcement);
        }
    }

    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        requireLogin();
        return new EMGroup(UUID.randomUUID().toString().replace("-", ""), groupName);
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        requireLogin();
        for (String member : newMembers) {
            for (EMGroupChangeListener listener : listeners) {
                listener.onMemberJoined(groupId, member);
            }
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        requireLogin();
        for (EMGroupChangeListener listener : listeners) {
            listener.onMemberExited(groupId, username);
        }
    }

    public void addGroupAdmin(String groupId, String admin) throws HyphenateException {
        requireLogin();
        for (EMGroupChangeListener listener : listeners) {
            listener.onAdminAdded(groupId, admin);
        }
    }

    public void removeGroupAdmin(String groupId, String admin) throws HyphenateException {
        requireLogin();
        for (EMGroupChangeListener listener : listeners) {
            listener.onAdminRemoved(groupId, admin);
        }
    }

    private static void requireLogin() throws HyphenateException {
        if (!EMClient.getInstance().isConnected()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
    }
}
