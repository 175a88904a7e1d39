/*
 * Searches the stored messages of one group conversation as the user types and opens the chat at a
 * chosen result. Each text change with a non-empty query and a known group id asks the
 * conversation for up to 100 matching messages and passes them, with the query, to
 * ChatHistorySearchAdapter. Clearing the query hides the results and shows the default panel
 * again. Tapping a result counts the messages from that one up to now and opens the group chat at
 * that count through the data provider.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.adapter.ChatHistorySearchAdapter;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.List;

public class ChatHistorySearchActivity extends BaseActivity implements ChatHistorySearchAdapter.ChatHistorySearchOnClick, View.OnClickListener {
    public static final int SINGLE = 0;
    public static final int GROUP = 1;

    private int type;
    private RecyclerView mRecyclerView;
    private LinearLayout mLl;
    private EditText mEditText;
    private EMConversation conversation;
    private ChatHistorySearchAdapter mAdapter;
    private String mGroupID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history_search);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        init();
    }

    private void init() {
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tv_search_photo).setOnClickListener(this);
        // The group id arrives under the "userID" extra that start puts in.
        mGroupID = getIntent().getStringExtra("userID");
        mRecyclerView = findViewById(top.dratavan.stethomodule.R.id.list);
        mLl = findViewById(R.id.ll);
        mEditText = findViewById(R.id.edittext);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching needs both non-empty text and a non-empty group id; otherwise the
                // results are cleared.
                if (s.length() > 0 && mGroupID != null && mGroupID.length() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLl.setVisibility(View.GONE);
                    // The conversation is kept in a field because onChatHistorySearchOnClick
                    // reuses the last one searched; the final true asks the SDK to create the
                    // conversation if none exists locally.
                    conversation = EMClient.getInstance().chatManager().getConversation(mGroupID, com.ixdelix.dataserviceslibrary.common.utils.CommonUtils.toConversationType(2), true);
                    // Finds at most 100 messages containing the text, starting at the current time
                    // and moving toward older messages.
                    List<EMMessage> list = conversation.searchMsgFromDB(s.toString(), System.currentTimeMillis(), 100, null, EMConversation.EMSearchDirection.UP);
                    refresh(list, s.toString());
                } else {
                    // Before the first search there is no adapter, so clearing the text at that
                    // point changes nothing on screen.
                    if (mAdapter != null) {
                        mAdapter.clean();
                        mRecyclerView.setVisibility(View.GONE);
                        mLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refresh(List<EMMessage> list, String search) {
        // A new adapter is built on the first search, or if the list has no adapter; later
        // searches reuse it with the new results and query.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new ChatHistorySearchAdapter(mGroupID, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setOnclick(this);
        mAdapter.update(list, search);
    }

    /**
     * 跳转到这个界面
     *
     * @param activity
     * @param userID
     */
    public static void start(Activity activity, String userID, int type) {
        Intent intent = new Intent(activity, ChatHistorySearchActivity.class);
        intent.putExtra("userID", userID);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void onChatHistorySearchOnClick(View v) {
        if (v != null && v.getTag() != null) {
            EMMessage message = (EMMessage) v.getTag();
            // The position is the number of messages from the tapped message's time up to now, for
            // example 7 when seven messages fall in that range; it stays -1 only if the query
            // returns null.
            List<EMMessage> list = conversation.searchMsgFromDB(message.getMsgTime(), System.currentTimeMillis(), Integer.MAX_VALUE);
            int position = -1;
            if (list != null) {
                position = list.size();
            }
            IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();
            if (ixdelixProvider != null) {
                // Opens mGroupID as a group chat at that position; nothing happens if no data
                // provider is registered.
                ixdelixProvider.goChatActivity(EMMessage.ChatType.GroupChat, mGroupID, null, position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Photo search opens PhotoSelectorActivity for the same group id, and the left title
            // image closes the screen.
            case R.id.tv_search_photo:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("groupId", mGroupID);
                startActivity(intent);
                break;
            case R.id.tittle_bar_left_image:
                finish();
                break;
        }

    }
}
