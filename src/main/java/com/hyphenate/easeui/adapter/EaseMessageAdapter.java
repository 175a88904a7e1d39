/*
 * Backs the chat message list. refresh() reloads the conversation's messages on the main thread
 * and notifies the list. getItemViewType sorts each message into a view-type slot so that ListView
 * recycles a row only for a message of the same kind, and getView reuses or builds an EaseChatRow.
 * It binds the row with the message, the sender's contact and the previous message, then calls the
 * optional hook. The slots run from the custom provider's types, through a received/sent pair for
 * each card type, to the two plain kinds. The provider changes the type count, so it should be set
 * before the adapter is given to the list.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.*;
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The messages of one conversation, oldest first, each in the row of its kind: the kind comes from the message's
 *  "type" attribute (the app's own cards), else from its body (text, picture, location, voice). */
public class EaseMessageAdapter extends BaseAdapter {

    /** Told after each row is bound, so that the chat screen can add to it. */
    public interface EaseMessageAdapterOnGetView {
        /**
         * Called after setUpView with the bound row and its position, as the last step of getView.
         */
        void messageGetView(EMMessage message, View v, int position);
    }

    // The card kinds, by the "type" attribute that senders and the server give their messages.
    private static final List<String> CARD_TYPES = Arrays.asList(
            "ixdelix_sender_healthEvaluate", "ixdelix_sender_healthTest", "ixdelix_sender_healthPlan",
            "ixdelix_sender_task", "ixdelix_sender_collection", "ixdelix_sender_myProducts",
            "ixdelix_service_notify", "ixdelix_commonAlert", "ixdelix_commonMessageAlert",
            "ixdelix_serverGroup_commonAlert", "has_banned_words_message", "binala_notify", "group_retract_alert",
            "group_gag_state", "invite_student", "apply_cocah", "ixdelix_commonInfo", "ixdelix_coachInfo",
            "customer_ketone", "customer_time", "customer_log", "reduce_course", "bbs_activity", "bbs_comment",
            "bbs_reply", "bbs_attention", "bbs_praise", "bbs_recommend", "bbs_banned", "bbs_imagePicOrNicknameDelete",
            "bbs_good", "ixdelix_sport_rank", "ixdelix_sport_praise", "ixdelix_sender_urlLink", "invite_friends",
            "ixdelix_user_verify");
    // Plain kinds follow the cards, sent and received apart: text, picture.
    private static final int PLAIN_KINDS = 2;

    private final Context context;
    private final EMConversation conversation;
    /**
     * Set only for group conversations; passed with each sender id to ImageLoader.getContactUser.
     */
    private final String groupId;
    /**
     * Starts empty, so the list shows nothing until refresh() first runs.
     */
    private List<EMMessage> messages = new ArrayList<>();
    /**
     * Its getCustomChatRowType claims a message by returning a value above 0, and getItemViewType
     * uses that value minus 1. Claimed values must therefore stay within
     * getCustomChatRowTypeCount, or they collide with the built-in slots.
     */
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatRow.MessageListItemClickListener itemClickListener;
    private EaseMessageAdapterOnGetView onGetView;
    /**
     * Handed to an apply row only when that row is constructed; rows built earlier keep whatever
     * value was set at that time.
     */
    private IxdeLixEaseChatRowApply.IxdelixApplyOnclick applyOnclick;

    public EaseMessageAdapter(Context context, EMConversation conversation) {
        this.context = context;
        this.conversation = conversation;
        this.groupId = conversation.isGroup() ? conversation.conversationId() : null;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        this.customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatRow.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMessageAdapterOnGetView(EaseMessageAdapterOnGetView onGetView) {
        this.onGetView = onGetView;
    }

    public void setApplyOnclick(IxdeLixEaseChatRowApply.IxdelixApplyOnclick applyOnclick) {
        this.applyOnclick = applyOnclick;
    }

    /** Reloads the conversation's messages (commands never stand in it), on the main thread: the chat client's listeners
     *  call it on the client's own. */
    public void refresh() {
        // The list may only be changed and notified on the main thread, so a call from any other
        // thread posts itself there and returns; the reload then happens on a later turn of the
        // main loop.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::refresh);
            return;
        }
        // Swapping the list and notifying in the same main-thread step keeps getCount and getView
        // in step with the change the list is told about.
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever earlier messages are inserted in front.
        return position;
    }

    private int customCount() {
        return customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        // For example, with no provider this is 2 * (36 + 2) + 1 = 77, while getItemViewType
        // returns at most 75 (a sent image), so every type stays below the count.
        return customCount() + 2 * (CARD_TYPES.size() + PLAIN_KINDS) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        // The provider is asked first, so a custom type wins over a matching "type" attribute.
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return customRowProvider.getCustomChatRowType(message) - 1;
        }
        // A missing attribute defaults to "", which matches no card, so indexOf gives -1.
        int card = CARD_TYPES.indexOf(message.getStringAttribute("type", ""));
        // Non-card messages map to kind 36 for an image and 37 for anything else; any body that is
        // not an image, voice and location included, takes the text kind.
        int kind = card >= 0 ? card : CARD_TYPES.size() + (message.getType() == EMMessage.Type.IMAGE ? 1 : 0);
        // Examples with no provider: a received "ixdelix_sender_task" (index 3) gives 2 * 3 + 0 =
        // 6, and a sent plain image gives 2 * (36 + 1) + 1 = 75.
        return customCount() + 2 * kind + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // Looked up on every bind; an unknown sender gets a ContactBasicUser built from the sender
        // id, so the bean always has a user.
        ContactBasicUser user = ImageLoader.getContactUser(message.getFrom(), groupId);
        EaseMessageDetailBean bean = new EaseMessageDetailBean(user != null ? user : new ContactBasicUser(message.getFrom()), message);
        // ListView passes back only a view of the same getItemViewType, so any EaseChatRow it
        // offers is reused as it is, and a new row is built only when none is offered.
        EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : createChatRow(bean, position);
        // Every bind, whether the row is new or recycled, passes the previous message (null at
        // position 0) and the current click listener.
        row.setUpView(bean, position > 0 ? getItem(position - 1) : null, position, itemClickListener);
        if (onGetView != null) {
            onGetView.messageGetView(message, row, position);
        }
        return row;
    }

    /**
     * Runs only when no row can be reused. Its branch order matches getItemViewType (provider,
     * then the "type" attribute, then image or text), which keeps each type slot tied to a single
     * row class.
     */
    private EaseChatRow createChatRow(EaseMessageDetailBean bean, int position) {
        EMMessage message = bean.getMessage();
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return customRowProvider.getCustomChatRow(bean, position, this);
        }
        switch (message.getStringAttribute("type", "")) {
            case "ixdelix_sender_healthEvaluate":
                return new IxdeLixHealthTestRowNew(context, bean, position, this, null);
            case "ixdelix_sender_healthTest":
                return new IxdeLixHealthTestRow(context, bean, position, this, null);
            case "ixdelix_sender_healthPlan":
                return new IxdeLixCaseRow(context, bean, position, this, null);
            case "ixdelix_sender_task":
                return new IxdeLixTaskChatRow(context, bean, position, this);
            case "ixdelix_sender_collection":
                return new EaseIxdelixCollectRow(context, bean, position, this);
            case "ixdelix_sender_myProducts":
                return new IxdelixBabyRow(context, bean, position, this);
            case "ixdelix_service_notify":
                return new IxdelixEaseServiceNotifyRow(context, bean, position, this);
            case "ixdelix_commonAlert":
            // Two card types share one row class but keep separate view-type slots.
            case "ixdelix_commonMessageAlert":
                return new IxdeLixCommonChatRow(context, bean, position, this);
            case "ixdelix_serverGroup_commonAlert":
                return new EaseRowCommonMessage(context, bean, position, this, null);
            case "has_banned_words_message":
                return new IxdeLixHasBannerWords(context, bean, position, this);
            case "binala_notify":
                return new IxdeLixNewNoticeRow(context, bean, position, this);
            case "group_retract_alert":
                return new IxdelixEaseChatRowConsultTip(context, bean, position, this);
            case "group_gag_state":
                return new IxdelixEaseChatRowGag(context, bean, position, this);
            case "invite_student":
            case "apply_cocah":
                // Only these two types receive applyOnclick, so it should be set before such rows
                // are first built.
                return new IxdeLixEaseChatRowApply(context, bean, position, this, applyOnclick);
            case "ixdelix_commonInfo":
                return new IxdelixEaseChatRowConsultCommonInfo(context, bean, position, this);
            case "ixdelix_coachInfo":
                return new IxdelixEaseChatRowConsultCoachInfo(context, bean, position, this);
            case "customer_ketone":
                return new IxdeLixEaseChatRowKetoneWarn(context, bean, position, this);
            case "customer_time":
                return new IxdeLixEaseChatRowNoWeigh(context, bean, position, this);
            case "customer_log":
                return new IxdeLixEaseChatRowWeighInfo(context, bean, position, this);
            case "reduce_course":
                return new IxdeLixEaseChatRowReduceCourse(context, bean, position, this);
            case "bbs_activity":
                return new IxdeLixEaseChatRowJionActivity(context, bean, position, this);
            case "bbs_comment":
                return new IxdeLixEaseChatRowDiscuss(context, bean, position, this);
            case "bbs_reply":
                return new IxdeLixEaseChatRowRediscuss(context, bean, position, this);
            case "bbs_attention":
                return new IxdeLixEaseChatRowFollow(context, bean, position, this);
            case "bbs_praise":
                return new IxdeLixEaseChatRowLiked(context, bean, position, this);
            case "bbs_recommend":
                return new IxdeLixEaseChatRowRecommedFind(context, bean, position, this);
            case "bbs_banned":
                return new IxdeLixEaseChatRowTieziDelete(context, bean, position, this);
            case "bbs_imagePicOrNicknameDelete":
                return new IxdeLixEaseChatRowImagePicOrNicknameDelete(context, bean, position, this);
            case "bbs_good":
                return new IxdeLixEaseGoodLikedMsg(context, bean, position, this);
            case "ixdelix_sport_rank":
            case "ixdelix_sport_praise":
                return new IxdeLixEaseSportsRanking(context, bean, position, this);
            case "ixdelix_sender_urlLink":
                return new IxdelixArticleChatRow(context, bean, position, this);
            case "invite_friends":
                return new IxdelixEaseIntroduceMsg(context, bean, position, this);
            case "ixdelix_user_verify":
                return new IxdeLixStudentsVerifyMsg(context, bean, position, this);
            default:
                // Any unmatched or missing type falls back on the body: an image row for pictures,
                // and a text row for everything else.
                return message.getType() == EMMessage.Type.IMAGE ? new EaseChatRowImage(context, bean, position, this)
                        : new EaseChatRowText(context, bean, position, this);
        }
    }
}
