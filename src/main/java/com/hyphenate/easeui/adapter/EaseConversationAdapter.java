/*
 * Fills recycled ease_row_chat_history rows from EMConversation items. A group conversation takes
 * its name from DataServiceManager's group data and a fixed group icon. A single chat takes the
 * contact's show name and avatar through ImageLoader, and falls back to the conversation id when
 * no contact is found. The last message supplies the secondary text, through the optional helper,
 * and a relative time, and the unread badge is capped at "99+".
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

import java.util.List;

/** The rows of the conversation list: who (the contact or the group), the last message, its time and the unread count. */
public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {

    /** A row's views; o is the conversation it shows. */
    public static class ViewHolder {
        public Object o;
        ImageView avatar;
        TextView name;
        TextView message;
        TextView time;
        TextView unread;
    }

    /**
     * Set through setHelper; while it is null, the message line stays empty even when a last
     * message exists.
     */
    private EaseConversationList.EaseConversationListHelper helper;

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        super(context, 0, conversations);
    }

    public void setHelper(EaseConversationList.EaseConversationListHelper helper) {
        this.helper = helper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up only when the row is first inflated; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.message = convertView.findViewById(R.id.message);
            holder.time = convertView.findViewById(R.id.time);
            holder.unread = convertView.findViewById(R.id.unread_msg_number);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        EMConversation conversation = getItem(position);
        holder.o = conversation;
        String id = conversation.conversationId();
        if (conversation.isGroup()) {
            GroupChatInfoData group = DataServiceManager.Companion.getInstance().getGroupChat(id);
            // Falls back to the raw conversation id when the group is unknown or has no name.
            holder.name.setText(group != null && group.getGroupName() != null ? group.getGroupName() : id);
            holder.avatar.setImageResource(R.drawable.ease_groups_icon);
        } else {
            // When no contact is found, the name shows the id and loadImage gets a null address
            // together with the default avatar resource.
            ContactBasicUser user = ImageLoader.getContactUser(id, null);
            holder.name.setText(user != null ? user.getShowName() : id);
            ImageLoader.loadImage(getContext(), user != null ? user.getAvatar() : null, holder.avatar,
                    R.drawable.ic_ease_default_avatar);
        }
        EMMessage last = conversation.getLastMessage();
        // An empty string is shown both when there is no last message and when no helper is set.
        holder.message.setText(last == null ? "" : helper != null ? helper.onSetItemSecondaryText(last) : "");
        // Relative to the current time, for example "5 minutes ago"; the text is empty when there
        // is no last message.
        holder.time.setText(last == null ? "" : DateUtils.getRelativeTimeSpanString(last.getMsgTime()));
        int unread = conversation.getUnreadMsgCount();
        // INVISIBLE rather than GONE keeps the badge's space, so the row's layout does not shift
        // when the count drops to 0.
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        // For example, 150 shows "99+" and 7 shows "7"; the text is set even when the badge is
        // hidden.
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        return convertView;
    }
}
