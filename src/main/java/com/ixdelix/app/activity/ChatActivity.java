/*
 * Opens a one-to-one or group conversation in this activity, which hosts a ChatFragment. Callers
 * get an intent from getChatIntent, which builds it from a received message, or they call
 * startChat with an id they already know. Both put the extras "chatType", "userId", "title_name"
 * and "message_point". initChat reads those extras and passes them to the fragment in a Bundle
 * with the same keys. While the page is open, ImManager holds the conversation id as its session
 * key, and onDestroy resets it. The back key goes to the fragment, and an EventBus "go2coach"
 * message closes the page.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ixdelix.app.app.chat.chatpage.ChatFragment;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.event.EventMessage;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils;
import com.ixdelix.loginmodule.ui.login.NewLoginActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.yalantis.ucrop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊/群聊
 *
 * @see ChatFragment
 */
public class ChatActivity extends BaseActivity {

    private ChatFragment mFragment;  //聊天片段

    /**
     * When the user is logged out, this returns the login screen's intent instead of a chat
     * intent. Otherwise it starts an IM login if the client is disconnected, but does not wait for
     * it. The id depends on the chat type: group messages use the recipient, which is the group,
     * and one-to-one messages use the sender. For example, a Chat message from "u42" yields
     * chatType 1 and userId "u42".
     */
    public static Intent getChatIntent(Context mContext, EMMessage emMessage) {
        if (!UserConfigProvider.getInstance().isLoggedIn()) {
            return new Intent(mContext, NewLoginActivity.class);
        }

        if (!UserConfigProvider.getInstance().isLoggedIn()) {
            return null;
        }

        if (!EMClient.getInstance().isConnected()) {
            ProviderManager.INSTANCE.getIxdelixProvider().loginIM(false);
        }

        int chatType;
        String conversationId;
        if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
            conversationId = emMessage.getTo();
            chatType = 2;
        } else if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
            conversationId = emMessage.getFrom();
            chatType = 1;
        } else {
            conversationId = emMessage.getTo();
            chatType = 2;
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("userId", conversationId);
        return intent;
    }

    private void initChat(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 1);
        String chatId = intent.getStringExtra("userId");
        // Missing extras fall back to chatType 1 and message_point -1, and a missing title stays
        // null.
        int point = intent.getIntExtra("message_point", -1);
        String name = intent.getStringExtra("title_name");

        // Stays -1 for one-to-one chats. For groups it is the number of locally stored IDGroupData
        // rows whose GroupID equals chatId.
        long user_count = -1;
        if (chatType == 2) {
            // 群聊
            user_count = DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao().queryBuilder().where(IDGroupDataDao.Properties.GroupID.eq(chatId)).count();
        }

        if (ContactUtils.isSystemUser(chatId)){
            _chat(chatId, chatType, name, user_count, point);
        } else {
            _chat(chatId, chatType, name, user_count, point);

        }
    }

    private void _chat(String conversationId, int chatType, String title, long user_count, int point) {
        // The session key is set before the id is validated, so an empty id is stored briefly,
        // until the finish path ends in onDestroy and clears it.
        ImManager.getInstance().setSessionKey(conversationId);
        if (conversationId == null || conversationId.length() == 0) {
            ToastUtils.show("无法继续发消息，请稍后重试");
            finish();
        } else {
            mFragment = new ChatFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("chatType", chatType);
            bundle.putString("userId", conversationId); //传递chatId  来自EMMessage    A 联系人对应的chatID.
            bundle.putString("title_name", title);
            bundle.putLong("user_count", user_count);
            bundle.putInt("message_point", point);
            mFragment.setArguments(bundle);
            // replace, not add, so a second initChat call from onNewIntent swaps the fragment
            // instead of stacking a new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
        }
    }
    /**
     * @param chatType      聊天类型
     * @param chatId        聊天ID（单聊 为好友ID 。 群聊为 群聊ID）
     * @param title         聊天标题
     */
    public static void startChat(Context context, int chatType, String chatId, String title, int messagePoint) {
        // Blank or null ids only write a log line, and the caller gets no other signal.
        if (chatId == null || chatId.trim().length() == 0) {
            LogUtils.info("chatID is error ! ChatID : " + chatId);
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("title_name", title);
        intent.putExtra("userId", chatId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("message_point", messagePoint);
        // Clears any activities above an existing ChatActivity in the task. Whether that instance
        // receives onNewIntent depends on its launch mode.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ixdelix.app.R.layout.activity_chat);
        // This registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        ChatUiHelper.getInstance().getConfig().init();


        // Unlike getChatIntent, this path checks the provider for null before calling loginIM.
        IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();
        if (ixdelixProvider != null) {
            ixdelixProvider.loginIM(true);
        }
        //获取初始信息
        initChat(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the session key that _chat set for this conversation.
        ImManager.getInstance().setSessionKey(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(EventMessage event) {
        if (event.data instanceof String) {
            if (((String) event.data).equals("go2coach")) {
                finish();
            }
        }
    }

    /**
     * 按返回键消耗聊天内容获取事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Once the fragment exists, the back key is always consumed here and passed to
            // handleBackPress, so the activity does not finish on its own.
            if (mFragment != null) {
                mFragment.handleBackPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the onCreate path, so the new intent's extras replace the current fragment.
        initChat(intent);
    }

}
