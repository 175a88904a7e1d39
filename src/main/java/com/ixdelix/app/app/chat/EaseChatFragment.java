/*
 * Base fragment for a chat screen. onActivityCreated reads "chatType", "userId" and
 * "message_point", then initView finds the views under rootView, which must already be set, and
 * wires the input menu. setUpView then opens or creates the conversation, marks it read and
 * initialises the message list. Every outgoing message goes through sendMessage, which lets the
 * helper add attributes, sets the group or room type and scrolls the list to its end. Incoming
 * messages arrive through the chat-manager listener, registered in onResume and removed in onStop,
 * or through onMessageReceived2 and onChatMessage. They are posted to the main-looper handler
 * before the list is touched.
 */
package com.ixdelix.app.app.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseQuickRespList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderCallback;
import com.hyphenate.easeui.widget.VoiceTranTextFragmentLayout;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.IxdeLixEaseChatRowApply;
import com.hyphenate.util.PathUtil;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.chat.helper.EaseAtMessageHelper;
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils;
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.ixdelix.dataserviceslibrary.huanxin.domain.EaseEmojicon;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's base: the title bar, the messages of the conversation with toChatUsername (arguments "userId",
 * "chatType": 1 one-to-one, 2 group, "title_name"), the input menu with its actions and quick replies, and sending.
 * The subclass inflates the view (with ids title_bar, message_list, input_menu, voice_layout) and adds through
 * EaseChatFragmentHelper.
 */
public class EaseChatFragment extends Fragment implements View.OnClickListener, EMMessageListener,
        EaseChatInputMenu.ChatInputMenuListener, EaseQuickRespList.EaseQuickRespMenuListener,
        EaseChatRow.MessageListItemClickListener, EaseVoiceRecorderCallback {

    /**
     * Hooks supplied from outside. Every call site in this class checks for null, so without a
     * helper the screen still works, but with no extra attributes, custom rows, quick replies,
     * bubble handling or group details.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails(String groupId);

        boolean onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onConversationUpdate();

        void onMessageRead(EMMessage message);

        ArrayList<String> getQuickRespList();
    }

    /**
     * Results with this code are read as a location from the "address", "latitude" and "longitude"
     * extras.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;

    protected View rootView;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected VoiceTranTextFragmentLayout voiceLayout;
    protected EMConversation conversation;
    protected String toChatUsername;
    protected int chatType;
    protected int currentChatType;
    protected int messagePoint = -1;
    protected ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ClipboardManager clipboard;
    /**
     * All list updates from SDK callbacks go through this main-looper handler, and pull-to-refresh
     * schedules loading more through it.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected EMMessage contextMenuMessage;
    protected File cameraFile;
    protected int pageSize = 20;
    protected boolean isLoading;
    protected boolean haveMoreData = true;
    protected List<EMMessage> moreMessages = new ArrayList<>();
    // The actions of the input menu: names, icons, ids, and what a tap on one does.
    protected int[] itemStrings = {};
    protected int[] itemDrawables = {};
    protected int[] itemIds = {};
    /**
     * One listener is shared by every registered action. It is passed as it stands when
     * registerExtendMenuItem runs in initView, so it must be set before then.
     */
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    private EaseChatFragmentHelper chatFragmentHelper;
    private IxdeLixEaseChatRowApply.IxdelixApplyOnclick applyOnclick;

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        this.chatFragmentHelper = helper;
    }

    /**
     * Works before or after the views exist: the listener is kept for setUpView and also applied
     * at once when messageList has already been found.
     */
    public void setIxdelixEaseChatRowApplyIxdelixApplyOnclick(IxdeLixEaseChatRowApply.IxdelixApplyOnclick onclick) {
        this.applyOnclick = onclick;
        if (messageList != null) {
            messageList.setApplyOnclick(onclick);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are required, and a fragment created without them throws here. chatType
        // defaults to 1.
        Bundle arguments = requireArguments();
        chatType = arguments.getInt("chatType", 1);
        currentChatType = chatType;
        toChatUsername = arguments.getString("userId");
        messagePoint = arguments.getInt("message_point", -1);
        // initView must run before setUpView, which uses the titleBar, messageList and listView
        // found there.
        initView();
        setUpView();
    }

    protected void initView() {
        titleBar = rootView.findViewById(R.id.title_bar);
        messageList = rootView.findViewById(R.id.message_list);
        inputMenu = rootView.findViewById(R.id.input_menu);
        voiceLayout = rootView.findViewById(R.id.voice_layout);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(this);
        inputMenu.setEaseQuickRespMenuListener(this);
        // voice_layout is optional; without it, pressing to speak returns false.
        if (voiceLayout != null) {
            voiceLayout.setOnVoiceRecordListener(this);
        }
        // Pull-to-refresh waits 300 ms on the main handler before LoadMoreMessagesTask, which is
        // given this fragment, runs.
        swipeRefreshLayout.setOnRefreshListener(() -> handler.postDelayed(new LoadMoreMessagesTask(this), 300));
    }

    /** Registers the actions of itemStrings/itemDrawables/itemIds with the input menu. */
    protected void registerExtendMenuItem() {
        // The three arrays are indexed together up to itemStrings.length, so itemDrawables and
        // itemIds need at least as many entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemDrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    protected void setUpView() {
        String title = requireArguments().getString("title_name");
        // The title falls back in order: the "title_name" argument, then the contact's show name
        // for chatType 1, then the raw id. For example, with no title and chatType 2, the title is
        // toChatUsername.
        ContactBasicUser user = title == null && chatType == 1 ? ImageLoader.getContactUser(toChatUsername, null) : null;
        titleBar.setTitle(title != null ? title : user != null ? user.getShowName() : toChatUsername);
        titleBar.setLeftLayoutClickListener(this);
        // chatType 1 maps to Chat, 2 to GroupChat, and any other value to ChatRoom. sendMessage
        // uses the same chatType to set each outgoing message's type.
        EMConversation.EMConversationType type = chatType == 1 ? EMConversation.EMConversationType.Chat
                : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        // The third argument asks for the conversation to be created if it does not exist, so
        // later calls such as markAllMessagesAsRead can use it.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(this);
        messageList.setApplyOnclick(applyOnclick);
        // A long press stores the message in contextMenuMessage before the helper sees it.
        // Returning true marks the press as handled.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            contextMenuMessage = messageList.getItem(position);
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(contextMenuMessage);
            }
            return true;
        });
        if (chatFragmentHelper != null) {
            inputMenu.setEaseQuickRespList(chatFragmentHelper.getQuickRespList());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening runs from onResume to onStop. The refresh picks up messages that arrived while
        // the fragment was not listening.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** The open conversation's details: a group's settings. */
    protected void toChatDetails() {
        // Details open only for group chats (chatType 2), and only when a helper is set.
        if (chatType == 2 && chatFragmentHelper != null) {
            chatFragmentHelper.onEnterToChatDetails(toChatUsername);
        }
    }

    public void onBackPressed() {
        // The activity finishes only when there is no input menu or its onBackPressed returns
        // true.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        // left_layout belongs to the title bar, whose click listener was set to this fragment in
        // setUpView.
        if (v.getId() == R.id.left_layout) {
            onBackPressed();
        }
    }

    protected void showTip(String tip) {
        Toast.makeText(requireContext(), tip, Toast.LENGTH_SHORT).show();
    }

    protected void hideSoftKeyboard() {
        Activity activity = getActivity();
        // Needs an attached activity with a focused view; otherwise nothing happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    // Sending

    protected void sendMessage(EMMessage message) {
        // A null message is dropped without a refresh.
        if (message == null) {
            return;
        }
        // The helper sees the message before its chat type is set, and the "clientType" attribute
        // is written after the helper's attributes.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // chatType 1 keeps whatever type the message was created with; 2 sets group chat and 3
        // sets chat room.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setAttribute("clientType", "android");
        EMClient.getInstance().chatManager().sendMessage(message);
        afterSendMessage();
    }

    /** After a message went out: the list shows it at the bottom. */
    protected void afterSendMessage() {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A group message that names the members mentioned with @. */
    protected void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // The mention list is put into the message as a JSON array and then cleared, so each
        // mention goes out with one message only.
        message.setAttribute("em_at_list", new JSONArray(EaseAtMessageHelper.get().getAtList()));
        EaseAtMessageHelper.get().cleanAtList();
        sendMessage(message);
    }

    /** Notes a member to mention and puts "@name " in the input box when asked; gives the name written. */
    protected String resolveMention(String huanxinId, String name, boolean insertInInput) {
        // Nothing is noted when either value is null, and null is returned.
        if (huanxinId == null || name == null) {
            return null;
        }
        EaseAtMessageHelper.get().addAtUser(huanxinId);
        if (insertInInput) {
            // append adds the mention at the end of the current text, not at the cursor, and the
            // trailing space separates it from what follows.
            inputMenu.getPrimaryMenu().getEditText().append("@" + name + " ");
        }
        return name;
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void selectPicFromCamera() {
        // The file is named after the current time in milliseconds under the SDK image path, and
        // kept in cameraFile for onActivityResult.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
        // The camera writes through a FileProvider content URI. The authority given here must
        // match a provider declared for the app, or getUriForFile throws.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(), "com.ixdelix.app.fileprovider", cameraFile));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results send nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A camera photo is sent only if the file now exists.
        if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null && cameraFile.exists()) {
            sendImageMessage(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_CODE_MAP && data != null) {
            String address = data.getStringExtra("address");
            // A location without an address is not sent; a missing coordinate defaults to 0.
            if (address != null && !address.isEmpty()) {
                sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), address);
            }
        } else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && data != null) {
            // Each selected path is sent as its own image message, in list order.
            ArrayList<String> paths = data.getStringArrayListExtra("outputList");
            if (paths != null) {
                for (String path : paths) {
                    sendImageMessage(path);
                }
            }
        }
    }

    // The input menu

    @Override
    public void onSendMessage(String content) {
        sendTextMessage(content);
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojicon) {
        sendMessage(CommonUtils.createExpressionMessage(toChatUsername, emojicon.getName(), emojicon.getIdentityCode()));
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        if (voiceLayout == null) {
            return false;
        }
        // The voice layout becomes visible on the first touch and then handles the gesture. This
        // fragment is its record listener, as set in initView.
        voiceLayout.setVisibility(View.VISIBLE);
        return voiceLayout.onPressToSpeakBtnTouch(v, event);
    }

    @Override
    public boolean onToggleMoreClicked() {
        hideSoftKeyboard();
        return true;
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        sendVoiceMessage(voiceFilePath, voiceTimeLength);
    }

    @Override
    public void onVoiceTranTextComplete(String text) {
        // Null or empty transcriptions are not sent.
        if (text != null && !text.isEmpty()) {
            sendTextMessage(text);
        }
    }

    @Override
    public void onQuickRespAddClickListener() {
    }

    @Override
    public void onQuickRespItemClickListener(String content) {
        sendTextMessage(content);
    }

    @Override
    public void onQuickRespItemEditClickListener(String content) {
        // Editing a quick reply replaces the input text with it instead of sending it.
        inputMenu.getPrimaryMenu().getEditText().setText(content);
    }

    // The message list

    @Override
    public void onBubbleClick(EMMessage message, int position) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onMessageBubbleClick(message);
        }
    }

    /** A message of this conversation arrived. */
    public void onMessageReceived(EMMessage message) {
        // This overload does not check the conversation; onMessageReceived(List) filters with
        // isOfThisChat before posting here.
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    /** The app's own delivery of a message (ImManager.MessageReceiver). */
    public void onMessageReceived2(EMMessage message) {
        // Posting keeps the list update on the main looper, whatever thread delivers the message.
        handler.post(() -> onMessageReceived(message));
    }

    /** A message of a chat changed, such as one taken back (ImManager.ChatMessageListener). */
    public void onChatMessage(EMMessage message) {
        // Refreshes without jumping to the last row, and never reads the message, so null is
        // accepted.
        handler.post(() -> {
            if (messageList != null) {
                messageList.refresh();
            }
        });
    }

    private boolean isOfThisChat(EMMessage message) {
        // A message belongs to this chat when its conversationId equals toChatUsername; a null
        // toChatUsername matches nothing.
        return toChatUsername != null && toChatUsername.equals(message.conversationId());
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (isOfThisChat(message)) {
                // The conversation is marked read for each matching message, so it stays read
                // while the screen listens, and each match posts its own refresh.
                conversation.markAllMessagesAsRead();
                handler.post(() -> onMessageReceived(message));
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        // Recalls only refresh the list; passing null is enough because onChatMessage ignores the
        // message.
        onChatMessage(null);
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        // A changed message triggers a plain refresh through the same main-thread path as a
        // recall.
        onChatMessage(message);
    }
}
