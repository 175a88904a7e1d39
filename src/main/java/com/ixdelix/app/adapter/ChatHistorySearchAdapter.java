/*
 * Shows chat messages found by a keyword search, one row per EMMessage with the sender's avatar
 * and name and the message text with its first keyword match colored. update copies in new results
 * and the keyword and redraws; clean empties the list. Sender details come from a
 * DataServiceManager lookup by sender id within mGroupID. One fixed sender id gets its own name
 * and picture, and other unknown senders get a blank name. Row taps hand the row view to the
 * registered ChatHistorySearchOnClick, with the message stored as the view's tag.
 */
package com.ixdelix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.dataserviceslibrary.chat.utils.EmojiFormatter;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatHistorySearchAdapter extends RecyclerView.Adapter<ChatHistorySearchAdapter.ChatHistorySearchHold>  {
    /**
     * Owned by the adapter; update copies results into it, so the caller's list stays separate.
     */
    private List<EMMessage> mList = new ArrayList<>();
    private ChatHistorySearchOnClick mChatHistorySearchOnClick;
    /**
     * Keyword from the last update; it must be non-null before any row is bound because indexOf is
     * called with it.
     */
    private String mKeywords;
    private String mGroupID;
    private Context mContext;


    public ChatHistorySearchAdapter(String groupID, Context context) {
        mGroupID = groupID;
        mContext = context;
    }


    public void update(List<EMMessage> mList1, String keywords) {
        mList.clear();
        mList.addAll(mList1);
        mKeywords = keywords;
        notifyDataSetChanged();
    }

    public void clean() {
        mList.clear();
        notifyDataSetChanged();

    }


    @Override
    public ChatHistorySearchHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatHistorySearchHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_history_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatHistorySearchHold holder, int position) {
        EMMessage bean = mList.get(position);
        GroupContactsInfoData groupContactsInfoData = DataServiceManager.Companion.getInstance().getGroupContactByHuanxinId(bean.getFrom(), mGroupID);
        // Storing the message as the tag lets the click handler recover it from the View passed to
        // onChatHistorySearchOnClick.
        holder.item.setTag(bean);
        if (groupContactsInfoData != null) {
            holder.name.setText(groupContactsInfoData.getNickName());
            String nickUrl = groupContactsInfoData.getNickUrl();
            // A null avatar url is loaded as an empty string; the placeholder shows while loading
            // and the error drawable on failure.
            GlideOptionsKt.applyOptions(Glide.with(holder.avatar.getContext())
                    .load(nickUrl != null ? nickUrl : ""),
                    new RequestOptions()
                            .placeholder(com.hyphenate.easeui.R.drawable.common_default_male)
                            .error(com.hyphenate.easeui.R.drawable.common_default_female))
                    .into(holder.avatar);
        }else {
            // Messages from this sender id get the fixed name and assistant drawable; any other
            // unmatched sender gets an empty name and the default avatar.
            if ("ixdelix_1574830".equals(bean.getFrom())){
                holder.name.setText( "健康助手");
                Glide.with(mContext).load(R.drawable.common_defalut_assisant).into(holder.avatar);
            } else {
                holder.name.setText("");
                Glide.with(mContext).load(com.hyphenate.easeui.R.drawable.common_default_male).into(holder.avatar);
            }
        }
        // The body is cast to EMTextMessageBody, so every search result must be a text message.
        EMTextMessageBody txtBody = (EMTextMessageBody)bean.getBody();
        if (txtBody != null && txtBody.getMessage() != null && txtBody.getMessage().length() > 0) {
            holder.message.setText(null);
            Spannable span = EmojiFormatter.format(mContext, txtBody.getMessage());
            String msg = txtBody.getMessage();
            // Only the first match is colored: for "hello hi" and keyword "hi", index is 6 and the
            // span covers 6 to 8, which passes the length check.
            int index = msg.indexOf(mKeywords);
            if (index >= 0 && index + mKeywords.length() <= msg.length()) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#2BD1B0")), index, index + mKeywords.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.message.setText(span);
            } else {
                // With no match the plain text is shown, without the emoji formatting built above.
                holder.message.setText(msg);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }


    public class ChatHistorySearchHold extends RecyclerView.ViewHolder {
        private EaseImageView avatar;
        private TextView name;
        private TextView message;
        private View item;

        public ChatHistorySearchHold( View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            message = itemView.findViewById(R.id.message);

            item=itemView;
            // Set once per holder, the listener reads mChatHistorySearchOnClick at click time, so
            // a listener set later still applies.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChatHistorySearchOnClick != null) {
                        mChatHistorySearchOnClick.onChatHistorySearchOnClick(v);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnclick(ChatHistorySearchOnClick chatHistorySearchOnClick) {
        mChatHistorySearchOnClick = chatHistorySearchOnClick;
    }

    public interface ChatHistorySearchOnClick {
        void onChatHistorySearchOnClick(View v);
    }
}
