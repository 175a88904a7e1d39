/*
 * Reacts to the looked-up display info of a member just added to a group chat. It builds a group
 * text message quoting the member's show name and stores it in the local Hyphenate chat database
 * without sending it. It then hands that message to the owner's chat message listeners and reports
 * the addition to its group change listeners. onSubscribe and onError are empty, so a failed
 * lookup produces no message and no callbacks.
 */
package com.ixdelix.app.util;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SingleUserInfoBean;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

class AddGroupMemberObserver implements SingleObserver<ContactBasicUser> {
    final SingleUserInfoBean userInfo;
    final String nickname;
    final String chatId;
    final ImManager owner;

    AddGroupMemberObserver(ImManager owner, String chatId, SingleUserInfoBean userInfo, String nickname) {
        this.owner = owner;
        this.chatId = chatId;
        this.userInfo = userInfo;
        this.nickname = nickname;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ContactBasicUser contactBasicUser) {
        EMMessage cmd = EMMessage.createTxtSendMessage("\"" + contactBasicUser.getShowName(true, true) + "", chatId);
        cmd.setChatType(EMMessage.ChatType.GroupChat);
        cmd.setAttribute("type", "group_add_menber");
        // The sender id comes from the user info passed in, not from the looked-up contact, so the
        // saved message is attributed to that user.
        cmd.setFrom(userInfo.imInfo.imId);//设置消息的来源id
        // A fresh random id is given to each saved message, so every call adds a new entry rather
        // than replacing one.
        cmd.setMsgId(UUID.randomUUID().toString());//消息ID
        cmd.setMsgTime(System.currentTimeMillis());//消息发送时间
        cmd.setUnread(false);
        cmd.setTo(chatId);//设置消息要发送到的id
        EMClient.getInstance().chatManager().saveMessage(cmd);//保存消息到本地

        // Chat listeners are read under the ImManager class lock, but group listeners are read
        // under the owner instance lock; code that changes either list must hold the matching lock
        // for these loops to be guarded.
        synchronized (ImManager.class) {
            for (ImManager.ChatMessageListener chatMessageListener : owner.chatMessageListeners) {
                chatMessageListener.onChatMessage(cmd);
            }
        }
        synchronized (owner) {
            for (ImManager.GroupChangeListener groupChangeListener : owner.groupChangeListeners) {
                groupChangeListener.onUserAdd(chatId, nickname);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
