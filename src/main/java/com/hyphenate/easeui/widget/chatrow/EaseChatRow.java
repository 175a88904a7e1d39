package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

/**
 * One message of the chat list. When the list first binds a row, the row inflates its layout (onInflateView) and finds
 * its views (onFindViewById); each binding then fills them (onSetUpView). A row may be bound again to another message
 * of its kind.
 */
public abstract class EaseChatRow extends LinearLayout {

    /** Told when a row's bubble is tapped. */
    public interface MessageListItemClickListener {
        void onBubbleClick(EMMessage message, int position);
    }

    private EaseMessageDetailBean detailBean;
    private boolean inflated;
    private final BaseAdapter adapter;
    private final LayoutInflater inflater;
    protected int position;
    protected MessageListItemClickListener itemClickListener;
    protected TextView timeStampView;
    protected ImageView userAvatarView;

    public EaseChatRow(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context);
        this.detailBean = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    public EMMessage getMessage() {
        return detailBean.getMessage();
    }

    public EaseMessageDetailBean getDetailBean() {
        return detailBean;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public ImageView getUserAvatarView() {
        return userAvatarView;
    }

    /** Binds the row to a message: the time (shown when five minutes lie between it and the message before),
     *  then the row's own content, and a tap on its bubble. */
    public void setUpView(EaseMessageDetailBean bean, EMMessage previous, int position,
                          MessageListItemClickListener itemClickListener) {
        this.detailBean = bean;
        if (!inflated) {
            inflated = true;
            onInflateView();
            onFindViewById();
        }
        this.position = position;
        this.itemClickListener = itemClickListener;
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        EMMessage message = getMessage();
        if (timeStampView != null) {
            boolean show = previous == null || Math.abs(message.getMsgTime() - previous.getMsgTime()) > 5 * DateUtils.MINUTE_IN_MILLIS;
            timeStampView.setVisibility(show ? VISIBLE : GONE);
            timeStampView.setText(DateUtils.formatDateTime(getContext(), message.getMsgTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        }
        onSetUpView(message, position);
        setClickListener();
    }

    /** Sent messages show whether they went out. */
    protected void handleTextMessage() {
        View statusView = findViewById(R.id.msg_status);
        if (statusView != null) {
            statusView.setVisibility(getMessage().direct() == EMMessage.Direct.SEND
                    && getMessage().status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
    }

    /** A tap on the bubble (the row where it has none) goes to onBubbleClick and to the list's listener. */
    protected void setClickListener() {
        View bubble = findViewById(R.id.bubble);
        (bubble != null ? bubble : this).setOnClickListener(v -> {
            onBubbleClick();
            if (itemClickListener != null) {
                itemClickListener.onBubbleClick(getMessage(), position);
            }
        });
    }

    /** Whether the message was sent in a service group: such messages name the group's student. */
    protected boolean checkMessageIsServiceGroup(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat && message.ext().containsKey("studentUserId");
    }

    /** Opens the coach's page of the customer with the given user id (the app's CustomerDetailActivity). */
    public static void toCustomerManageWithId(int userId, Activity activity) {
        ARouter.getInstance().build("/ixdelix/CustomerDetailActivity").withInt("user_id", userId).navigation(activity);
    }

    protected void onInflateView() {
    }

    protected void onFindViewById() {
    }

    protected void onSetUpView(EMMessage message, int position) {
        onSetUpView();
    }

    protected void onSetUpView() {
    }

    protected abstract void onUpdateView();

    protected abstract void onBubbleClick();
}
