// Stand-in for the chat SDK's EMGroupManager: the listeners told of group changes, such as a new announcement.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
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
        if (!EMClient.getInstance().isConnected()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onAnnouncementChanged(groupId, announcement);
        }
    }
}
