/*
 * Reacts to the looked-up info of a member removed from a group chat. It saves a local group text
 * message quoting the member's show name and deletes the stored group contact row through the data
 * service. It then passes the message to the owner's chat message listeners and reports the
 * removal to its group change listeners. Unlike the add case, no sender is set on the message, and
 * a failed lookup is only printed.
 */
package com.ixdelix.app.util;

import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

class DeleteGroupMemberObserver implements SingleObserver<ContactBasicUser> {
    final GroupContactsInfoData groupContact;
    final String nickname;
    final String chatId;
    final ImManager owner;

    DeleteGroupMemberObserver(ImManager owner, String chatId, GroupContactsInfoData groupContact, String nickname) {
        this.owner = owner;
        this.chatId = chatId;
        this.groupContact = groupContact;
        this.nickname = nickname;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ContactBasicUser contactBasicUser) {
        EMMessage cmd = EMMessage.createTxtSendMessage("\"" + contactBasicUser.getShowName(true, true) + "", chatId);
        cmd.setAttribute("type", "group_add_menber");
        cmd.setUnread(false);
        // Each call gets a new random message id and the current time, so repeated removals each
        // add a separate local entry.
        cmd.setMsgId(UUID.randomUUID().toString());
        cmd.setMsgTime(System.currentTimeMillis());
        cmd.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(cmd);//保存消息到本地
        // The local contact row is deleted before any listener runs, so a listener reading the
        // group's stored contacts already sees it gone.
        DataServiceManager.Companion.getInstance().deleteGroupContact(groupContact);

        synchronized (ImManager.class) {
            for (ImManager.ChatMessageListener chatMessageListener : owner.chatMessageListeners) {
                chatMessageListener.onChatMessage(cmd);
            }
        }

        // Both loops here lock on the ImManager class, so code changing either listener list must
        // hold that lock for these loops to be guarded.
        synchronized (ImManager.class) {
            for (ImManager.GroupChangeListener groupChangeListener : owner.groupChangeListeners) {
                groupChangeListener.onUserDelete(chatId, nickname);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure nothing is saved or deleted and no listener is told; the error is only
        // printed to standard output.
        System.out.println(e.toString());
    }
}
