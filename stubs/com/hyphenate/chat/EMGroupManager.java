// Stand-in for the chat SDK's EMGroupManager: the listeners told of group changes, such as a new announcement, a member
// added or removed, a manager named or dismissed; a new group gets an id of its own. Its server's side keeps each group's
// members, to whom the client's server relays the group's messages.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMGroupManager {
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> members;

    /** A client's manager on the server's groups and their members. */
    EMGroupManager(Map<String, Set<String>> members) {
        this.members = members;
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
        EMGroup group = new EMGroup(UUID.randomUUID().toString().replace("-", ""), groupName);
        join(group.getGroupId(), EMClient.getInstance().getCurrentUser());
        join(group.getGroupId(), allMembers);
        return group;
    }

    /** The server's side, as the app's backend reaches it: these users join the group (a new one: its first members). */
    public void join(String groupId, String... imIds) {
        members.computeIfAbsent(groupId, id -> new CopyOnWriteArraySet<>()).addAll(Arrays.asList(imIds));
    }

    Set<String> members(String groupId) {
        return members.getOrDefault(groupId, Collections.emptySet());
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        requireLogin();
        join(groupId, newMembers);
        for (String member : newMembers) {
            for (EMGroupChangeListener listener : listeners) {
                listener.onMemberJoined(groupId, member);
            }
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        requireLogin();
        members(groupId).remove(username);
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
