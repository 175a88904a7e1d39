// Stand-in for the chat SDK's EMConversation: the messages of one chat, held in memory in time order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /** Adds a message in time order, or puts it in the place of the message with its id. */
    synchronized void insertMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) {
            i--;
        }
        messages.add(i, message);
    }

    /**
     * Returns every message held, where the SDK returns only the messages loaded into memory,
     * which loadMoreMsgFromDB adds to.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead) {
                    message.setUnread(false);
                }
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void removeMessage(String messageId) {
        messages.remove(getMessage(messageId, false));
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Up to pageSize messages older than the one with startMsgId (the newest ones when it is null), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // Reads only the list held in memory, where the SDK reads its local database; nothing is
        // stored here, so only messages already inserted into this conversation can be returned.
        int end = messages.size();
        if (startMsgId != null) {
            end = messages.indexOf(getMessage(startMsgId, false));
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        // Matches against the in-memory list rather than the SDK's local database.
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getBody() instanceof EMTextMessageBody
                    && ((EMTextMessageBody) message.getBody()).getMessage().contains(keywords)) {
                found.add(message);
            }
        }
        return around(found, timeStamp, maxCount, from, direction);
    }

    public synchronized List<EMMessage> searchMsgFromDB(EMMessage.Type type, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getType() == type) {
                found.add(message);
            }
        }
        return around(found, timeStamp, maxCount, from, direction);
    }

    public synchronized List<EMMessage> searchMsgFromDB(long startTimeStamp, long endTimeStamp, int maxCount) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getMsgTime() >= startTimeStamp && message.getMsgTime() <= endTimeStamp && found.size() < maxCount) {
                found.add(message);
            }
        }
        return found;
    }

    /** Of the messages found, those from the given user (any when null) before (UP) or after (DOWN) timeStamp
     *  (-1: from the newest), the maxCount nearest to it, oldest first. */
    private static List<EMMessage> around(List<EMMessage> found, long timeStamp, int maxCount, String from,
                                          EMSearchDirection direction) {
        List<EMMessage> kept = new ArrayList<>();
        for (EMMessage message : found) {
            boolean inRange = timeStamp < 0 || (direction == EMSearchDirection.UP
                    ? message.getMsgTime() <= timeStamp : message.getMsgTime() >= timeStamp);
            if (inRange && (from == null || from.equals(message.getFrom()))) {
                kept.add(message);
            }
        }
        return direction == EMSearchDirection.UP
                ? new ArrayList<>(kept.subList(Math.max(0, kept.size() - maxCount), kept.size()))
                : new ArrayList<>(kept.subList(0, Math.min(maxCount, kept.size())));
    }
}
