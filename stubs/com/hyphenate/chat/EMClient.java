// Stand-in for the chat SDK's EMClient (served only as a native build without callManager): the client and its
// server in memory. Accounts are made at their first login; a message sent to a user who isn't logged in waits for
// that user's next login, as does a group's message for each of its members. The server outlives the client's starts.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private Context context;
    private String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private EMGroupManager groupManager;
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    // The server: each account's password, the messages that wait for their receiver, and each group's members.
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, List<EMMessage>> mailboxes = new HashMap<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();

    private EMClient() {
        groupManager = new EMGroupManager(groups);
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the client afresh, as a new process does; the server keeps its accounts, waiting messages and groups. */
    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        currentUser = null;
        chatManager = new EMChatManager();
        groupManager = new EMGroupManager(groups);
        connectionListeners.clear();
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void login(String userName, String password, EMCallBack callback) {
        List<EMMessage> waiting;
        synchronized (this) {
            if (currentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser);
                return;
            }
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                callback.onError(EMError.INVALID_USER_NAME, "user name or password is empty");
                return;
            }
            String known = accounts.get(userName);
            if (known != null && !known.equals(password)) {
                callback.onError(EMError.USER_AUTHENTICATION_FAILED, "wrong password");
                return;
            }
            accounts.put(userName, password);
            currentUser = userName;
            if (context != null) {
                PathUtil.getInstance().initDirs(context, userName);
            }
            waiting = mailboxes.remove(userName);
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        if (waiting != null) {
            for (EMMessage message : waiting) {
                chatManager.receive(message);
            }
        }
    }

    public void logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
            chatManager.clearConversations();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    /** The server's part of a send: a one-to-one message reaches its receiver, a group message each other member of
     *  the group, now if logged in here, else later. */
    void relay(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            for (String member : groupManager.members(message.getTo())) {
                if (!member.equals(message.getFrom())) {
                    deliver(member, message);
                }
            }
        } else if (message.getChatType() == EMMessage.ChatType.Chat && message.getTo() != null) {
            deliver(message.getTo(), message);
        }
    }

    /** The server's side that the app's backend calls: its notice of a group change reaches each member of the group,
     *  the one who made the change too. */
    public void notifyGroup(EMMessage message) {
        for (String member : groupManager.members(message.getTo())) {
            deliver(member, message);
        }
    }

    private void deliver(String receiver, EMMessage message) {
        EMMessage received = message.receivedCopy();
        synchronized (this) {
            if (!receiver.equals(currentUser)) {
                mailboxes.computeIfAbsent(receiver, user -> new ArrayList<>()).add(received);
                return;
            }
        }
        chatManager.receive(received);
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
