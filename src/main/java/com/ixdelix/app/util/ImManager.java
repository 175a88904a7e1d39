/*
 * Wraps the Hyphenate IM client (EMClient) for the app. init builds push and SDK options, installs
 * notification, profile and group-info callbacks on ChatUiHelper, and registers connection,
 * message and group listeners; those callbacks use the application and main handler it sets, so
 * init comes first. loginIfActive and loginIm sign in with stored or fetched IM credentials and
 * then call syncContacts, which reloads the buddy list only when the cache time changed or the
 * contacts table is empty. SDK group events update the local greenDAO tables through
 * DataServiceManager, then fan out to registered GroupChangeListeners under the ImManager monitor,
 * which dispatchMessage and syncContacts also take.
 */
package com.ixdelix.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ixdelix.app.activity.ChatActivity;
import com.ixdelix.app.api.IxdelixApi;
import com.ixdelix.app.app.easemob.EaseMobMessageHelper;
import com.ixdelix.app.os.IxdelixApplication;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.DataApplication;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ImStateBean;
import com.ixdelix.dataserviceslibrary.bean.user.contacts.GroupMemberBean;
import com.ixdelix.dataserviceslibrary.cache.AppCacheData;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.chat.ChatUiHelper;
import com.ixdelix.dataserviceslibrary.easeui.notification.NotificationConfig;
import com.ixdelix.dataserviceslibrary.common.utils.CommonUtils;
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.GroupContactsInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean;
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ChatUiOptions;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactConvertersKt;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactsSyncHelper;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactsDbRepository;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils;
import com.ixdelix.loginmodule.ui.login.NewLoginActivity;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.R;
import com.hyphenate.push.EMPushConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide singleton reached through getInstance; the constructor is empty, so all wiring
 * happens in init.
 */
public class ImManager {
    /**
     * Created lazily in getInstance under the class lock; null until the first call.
     */
    private static ImManager instance = null;
    /**
     * Set by init and used to build launch intents and message digests; null before init runs.
     */
    private Application application;
    /**
     * ChatUiHelper singleton, assigned only when its init returns true; setupImCallbacks
     * dereferences it and is called only on that path.
     */
    private ChatUiHelper imClient;
    /**
     * Main-looper handler created in init; the connection listener posts through it so the
     * other-device handling runs on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Kept only for callers: setGroupLabels stores the array and getGroupLabels returns that same
     * reference.
     */
    private StartUpBean.GroupLabelsBean[] groupLabels;
    /**
     * Read by the message filter's isAudioEnabled; false until init's disk-executor task loads the
     * stored value, and setAudioEnabled then overwrites it in memory.
     */
    private boolean audioEnabled;
    /**
     * Each list is wrapped in synchronizedList so single add, remove and contains calls are
     * atomic; looping over one still needs a lock, which syncContacts takes on the list itself and
     * the other loops here take on the ImManager instance.
     */
    List<GroupChangeListener> groupChangeListeners = Collections
            .synchronizedList(new ArrayList<GroupChangeListener>());
    /**
     * Each entry gets onAllContactChanged after a successful buddy-list download, and the list is
     * also handed to MyEmMessageListener.
     */
    private List<ContactChangeListener> contactChangeListeners = Collections
            .synchronizedList(new ArrayList<ContactChangeListener>());
    /**
     * Fed only by dispatchMessage, once per dispatched message.
     */
    private List<MessageReceiver> messageReceivers = Collections
            .synchronizedList(new ArrayList<MessageReceiver>());
    /**
     * Each entry gets onAgreeApply with an empty string on every dispatchMessage call, before any
     * MessageReceiver runs.
     */
    private List<AgreeApplyListener> applyListeners = Collections
            .synchronizedList(new ArrayList<AgreeApplyListener>());
    /**
     * Only handed to MyEmMessageListener; nothing in this class loops over it.
     */
    private List<ConsultListener> consultListeners = Collections
            .synchronizedList(new ArrayList<ConsultListener>());
    /**
     * Package-private and handed to MyEmMessageListener; this class itself only adds and removes
     * entries.
     */
    List<ChatMessageListener> chatMessageListeners = Collections
            .synchronizedList(new ArrayList<ChatMessageListener>());
    /**
     * Only handed to MyEmMessageListener; this class adds and removes entries but never calls
     * them.
     */
    private List<StateListener> stateListeners = Collections
            .synchronizedList(new ArrayList<StateListener>());
    /**
     * These DAOs are fetched from the DataServiceManager session while the singleton is being
     * built, so the first getInstance call needs that session to exist.
     */
    private final GroupChatInfoDataDao groupChatInfoDao = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao();
    private final GroupContactsInfoDataDao groupContactsInfoDao = DataServiceManager.Companion.getInstance().getSession().getGroupContactsInfoDataDao();
    private final IDGroupDataDao idGroupDao = DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao();
    /**
     * Captured at construction, then refreshed from UserConfigProvider on every findIdGroup call
     * so a later change of user is seen there.
     */
    private String ixdelixId = UserConfigProvider.getInstanceOrCreate().getUserId();

    private ImManager() {

    }

    /**
     * Installs the ChatUiHelper callbacks: a message filter that silences muted groups, the
     * notification title, text and launch-intent provider, and user-profile and group-info
     * providers that read local data.
     */
    private void setupImCallbacks() {
        ChatUiOptions chatUiOptions = new ChatUiOptions();
        chatUiOptions.setMode(1);
        imClient.setUiOptions(chatUiOptions);
        imClient.setMessageFilter(new ChatUiHelper.MessageFilter() {
            // Returns false only for a group message whose IDGroupData row for the current user
            // has is_msg_no_sound equal to "1"; null messages, single chats and groups with no row
            // are allowed. The sound and vibrate checks below apply exactly the same rule.
            @Override
            public boolean isNotifyAllowed(EMMessage message) {
                if (message == null) {
                    return true;
                }
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    IDGroupData idGroupData = findIdGroup(message
                            .getTo());
                    if (idGroupData != null) {
                        return !"1".equals(idGroupData.getIs_msg_no_sound());
                    }
                }
                return true;
            }

            @Override
            public boolean isSoundAllowed(EMMessage message) {
                if (message == null) {
                    return true;
                }
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    IDGroupData idGroupData = findIdGroup(message
                            .getTo());
                    if (idGroupData != null) {
                        return !"1".equals(idGroupData.getIs_msg_no_sound());
                    }
                }
                return true;
            }

            @Override
            public boolean isVibrateAllowed(EMMessage message) {
                if (message == null) {
                    return true;
                }
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    IDGroupData idGroupData = findIdGroup(message
                            .getTo());
                    if (idGroupData != null) {
                        return !"1".equals(idGroupData.getIs_msg_no_sound());
                    }
                }
                return true;
            }

            // Returns the live audioEnabled field, so setAudioEnabled takes effect on the next
            // message without reinstalling the filter.
            @Override
            public boolean isAudioEnabled() {
                return audioEnabled;
            }
        });
        imClient
                .getNotificationConfig()
                .setNotificationProvider(new NotificationConfig.NotificationProvider() {
                    // A single chat's title is the remark, else the nickname, else the numeric ID
                    // as text; e.g. remark "" and nickname "Ann" gives "Ann". A group chat uses
                    // the stored group name. Unknown contacts, unknown groups and other chat types
                    // give null.
                    @Override
                    public String getTitle(EMMessage emMessage) {
                        String fromUser = null;
                        if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
                            ContactsInfoData contactsInfoData = DataServiceManager.Companion.getInstance().getContactByHuanxinId(emMessage.getFrom());
                            if (contactsInfoData != null) {
                                fromUser = TextUtils.isEmpty(contactsInfoData.getRemark()) ? (TextUtils.isEmpty(contactsInfoData.getNickName()) ? contactsInfoData.getIxdelixID() + "" : contactsInfoData.getNickName()) : contactsInfoData.getRemark();
                            }
                        } else if (emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                            GroupChatInfoData groupChatInfoData = DataServiceManager.Companion.getInstance().getGroupChat(emMessage.getTo());
                            if (groupChatInfoData != null) {
                                fromUser = groupChatInfoData.getGroupName();
                            }
                        }
                        return fromUser;
                    }

                    // With no stored user info the tap opens the login screen. In the main process
                    // it wakes the screen when the app is not in the foreground and opens
                    // ChatActivity; outside the main process it returns null.
                    @Override
                    public Intent getLaunchIntent(EMMessage message) {

                        if (UserConfigProvider.getInstanceOrCreate()
                                .hasNoUserInfo()) {
                            return new Intent(application, NewLoginActivity.class);
                        } else {
                            if (App.getApplicationInstance().isMainProcess()) {
                                if (!App.getApplicationInstance().isForeground()) {
                                    App.wakeUpScreen();
                                }
                                // 1 = single chat, 2 = group chat
                                int chatType = 2;
                                // Group messages are keyed by their recipient, which is the group
                                // id, and single chats by their sender; any other chat type keeps
                                // chatType 2 and uses the recipient.
                                String userId;
                                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                                    userId = message.getTo();
                                } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                                    chatType = 1;
                                    userId = message.getFrom();
                                } else {
                                    userId = message.getTo();
                                }
                                Intent intent = new Intent(application,
                                        ChatActivity.class);
                                intent.putExtra("chatType", chatType);
                                intent.putExtra("userId", userId);
                                return intent;
                            }
                        }
                        return null;
                    }

                    // Always the same fixed text, a generic new-message notice, whatever the
                    // message holds.
                    @Override
                    public String getDisplayedText(EMMessage emMessage) {
                        return "您收到了一条新的消息";
                    }

                    // With one sender the line is a digest built from the message itself; with
                    // several it is a count line, e.g. fromUsersNum 3 and messageNum 5 format to
                    // "3个联系人发来5条消息".
                    @Override
                    public String getLatestText(EMMessage emMessage,
                                                                 int fromUsersNum, int messageNum) {
                        if (fromUsersNum == 1) {
                            final String notiText = EaseMobMessageHelper.INSTANCE
                                    .getSimpleDisplayStr(
                                            emMessage,
                                            CommonUtils.getMessageDigestWithName(
                                                    emMessage, application));
                            return notiText;
                        } else {
                            return String.format(Locale.CHINA,
                                    "%1$d个联系人发来%2$d条消息", fromUsersNum,
                                    messageNum);
                        }
                    }

                    // Small and large icons are fixed drawables from the easeui resources, the
                    // same for every message.
                    @Override
                    public int getSmallIcon(EMMessage emMessage) {
                        return R.drawable.umeng_push_notification_default_small_icon;
                    }

                    @Override
                    public int getLargeIcon(EMMessage emMessage) {
                        return R.drawable.umeng_push_notification_default_large_icon;
                    }
                });
        // Resolves a display profile by IM name: system accounts get a basic user built locally, a
        // non-null groupID selects that member's record for the group, and otherwise the contact
        // is looked up by IM id.
        imClient.setUserProfileProvider((imUserName, groupID) -> {
            if (ContactUtils.isSystemUser(imUserName)) {
                return ContactUtils.createBasicUser(imUserName);
            } else if (groupID != null) {
                return ContactApi.INSTANCE.getGroupContactLocal(imUserName, groupID);
            } else {
                return ContactApi.INSTANCE.getContactByImIdSafe(imUserName);
            }
        });
        imClient.setGroupInfoProvider(new ChatUiHelper.GroupInfoProvider() {
            // Prefers the stored group picture as the only URL. Without one it takes up to the
            // first 9 IDGroupData rows for the group and adds each member's nickUrl; e.g. 12 rows
            // where 2 of the first 9 lack a record or nickUrl give 7 URLs. The lock is the
            // provider object, so this and getGroupName run one at a time.
            @Override
            public ArrayList<String> getGroupAvatarUrls(String groupId) {
                synchronized (this) {
                    ArrayList<String> urlList = new ArrayList<>();
                    GroupChatInfoData groupChatInfoData = groupChatInfoDao.queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(groupId)).unique();
                    if (groupChatInfoData != null && groupChatInfoData.getGroupImagePic() != null) {
                        urlList.add(groupChatInfoData.getGroupImagePic());
                    } else {
                        List<IDGroupData> list = idGroupDao.queryBuilder().where(IDGroupDataDao.Properties.GroupID.eq(groupId)).list();
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < Math.min(list.size(), 9); i++) {
                                // This local shadows the ixdelixId field and holds the member's
                                // ID, not the current user's.
                                Long ixdelixId = list.get(i).getIxdelixID();
                                // The member record is matched on IxdelixID alone with limit(1),
                                // so that user's row from any group can supply the avatar.
                                GroupContactsInfoData groupContactsInfoData = groupContactsInfoDao.queryBuilder()
                                        .where(GroupContactsInfoDataDao.Properties.IxdelixID.eq(ixdelixId)).limit(1).unique();
                                if (groupContactsInfoData != null) {
                                    String nickUrl = groupContactsInfoData.getNickUrl();
                                    if (nickUrl != null) {
                                        urlList.add(nickUrl);
                                    }
                                }
                            }
                        }
                    }
                    return urlList;
                }
            }

            // Returns "" when the group is not stored locally; a stored group with a null name
            // still returns null.
            @Override
            public String getGroupName(String groupId) {
                synchronized (this) {
                    GroupChatInfoData groupChatInfoData = groupChatInfoDao.queryBuilder()
                            .where(GroupChatInfoDataDao.Properties.GroupID.eq(groupId)).unique();
                    if (groupChatInfoData == null) {
                        return "";
                    }
                    return groupChatInfoData.getGroupName();
                }
            }
        });
    }


    /**
     * Signs in to the IM server. Stored credentials with non-empty name and password are used
     * directly; otherwise they are fetched from ContactsDbRepository and handled on the main
     * thread. Both paths load all conversations and groups and sync contacts after a successful
     * login.
     */
    private void loginIm() {
        final IMInfoBean imInfoBean = UserConfigProvider
                .getInstanceOrCreate().getUserImInfo();

        if (imInfoBean != null && imInfoBean.getImPasswd() != null
                && imInfoBean.getImPasswd().length() != 0
                && imInfoBean.getImUserName() != null
                && imInfoBean.getImUserName().length() != 0) {
            String imName = imInfoBean.getImUserName();
            String imPassword = imInfoBean.getImPasswd();
            EMClient.getInstance().login(imName, imPassword,
                    new EMCallBack() {

                        // Contacts are synced before loading conversations here, while the
                        // fetched-credentials path below syncs after loading them.
                        @Override
                        public void onSuccess() {
                            LogUtils.info("IM Login Success");
                            ImManager.getInstance().syncContacts();
                            EMClient.getInstance().chatManager()
                                    .loadAllConversations();
                            EMClient.getInstance().groupManager()
                                    .loadAllGroups();
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        // The temp cache time is set to "-1" before syncContacts compares it with
                        // isCacheTimeDifferent; on this path contacts are synced after every login
                        // error.
                        @Override
                        public void onError(int code, String message) {
                            LogUtils.error(message);
                            AppLocalData.INSTANCE.setContactCacheTimeTemp("-1");
                            ImManager.getInstance().syncContacts();
                        }
                    });
        } else {
            new ContactsDbRepository().getImInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<IMInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // A missing or empty user name posts IM_ERROR and skips login; on this
                        // path the password is not checked.
                        @Override
                        public void onNext(IMInfoBean imInfoBean) {
                            if (imInfoBean == null
                                    || imInfoBean.getImUserName() == null
                                    || imInfoBean.getImUserName().length() <= 0) {
                                EventBus.getDefault().post(
                                        new ImStateBean(
                                                ImStateBean.imState.IM_ERROR));

                                return;
                            }

                            String imName = imInfoBean.getImUserName();
                            String imPassword = imInfoBean.getImPasswd();
                            EMClient.getInstance().login(imName, imPassword,
                                    new EMCallBack() {

                                        @Override
                                        public void onSuccess() {
                                            LogUtils.info("IM Login Success");
                                            EMClient.getInstance()
                                                    .chatManager()
                                                    .loadAllConversations();
                                            EMClient.getInstance()
                                                    .groupManager()
                                                    .loadAllGroups();
                                            ImManager.getInstance().syncContacts();
                                        }

                                        @Override
                                        public void onProgress(int progress,
                                                               String status) {

                                        }

                                        // Here contacts are synced only when the error is
                                        // USER_ALREADY_LOGIN; other errors just log and reset the
                                        // cache time.
                                        @Override
                                        public void onError(int code,
                                                            String message) {
                                            LogUtils.error(message);
                                            AppLocalData.INSTANCE.setContactCacheTimeTemp("-1");
                                            if (code == EMError.USER_ALREADY_LOGIN) {
                                                ImManager.getInstance().syncContacts();
                                            }
                                        }
                                    });
                        }

                        // A failed fetch is reported the same way as missing credentials, with
                        // IM_ERROR.
                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().post(
                                    new ImStateBean(
                                            ImStateBean.imState.IM_ERROR));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    /**
     * The unlocked check skips the lock once the instance exists; the second check inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }


    /**
     * Builds SDK options: enableMiPush and enableHWPush push channels are turned on, contact and
     * group invitations are not accepted automatically, read acks are requested and delivery acks
     * are not.
     */
    private EMOptions buildOptions() {
        EMPushConfig.Builder pushBuilder = new EMPushConfig.Builder(
                App.getInstance());
        pushBuilder.enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                .enableHWPush();
        EMOptions options = new EMOptions();
        options.setPushConfig(pushBuilder.build());
        options.setAcceptInvitationAlways(false);
        options.setAutoAcceptGroupInvitation(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        return options;
    }

    /**
     * Registers a connection listener, a MyEmMessageListener built from the listener lists, and a
     * group listener that mirrors group events into the local database. init calls this only after
     * ChatUiHelper init succeeds.
     */
    private void registerListeners() {
        EMConnectionListener emConnectionListener = new EMConnectionListener() {

            // USER_REMOVED logs out without unbinding the device token; USER_LOGIN_ANOTHER_DEVICE
            // hands off to the application and posts IM_DISCONNECTED; any other code is only
            // logged.
            @Override
            public void onDisconnected(int error) {
                LogUtils.error("-----onDisconnected--" + error + "---");
                switch (error) {
                    case EMError.USER_REMOVED:
                        logout(false, null);
                        break;
                    case EMError.USER_LOGIN_ANOTHER_DEVICE:
                        // Posted to the main handler so the application's other-device handling
                        // runs on the UI thread.
                        mainHandler.post(() -> IxdelixApplication.getApplicationInstance().handleLoginOnAnotherDevice());
                        EventBus.getDefault().post(new ImStateBean(
                                ImStateBean.imState.IM_DISCONNECTED));
                        break;
                }
            }

            @Override
            public void onConnected() {
                LogUtils.error("onConnected");
            }
        };
        EMClient.getInstance().addConnectionListener(emConnectionListener);

        // The message listener gets the application and five of the lists; messageReceivers and
        // applyListeners are not passed and are reached only through dispatchMessage.
        MyEmMessageListener messageListener = new MyEmMessageListener(application, consultListeners, groupChangeListeners, chatMessageListeners, contactChangeListeners, stateListeners);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMGroupChangeListener emGroupChangeListener = new EMGroupChangeListener() {
            @Override
            public void onInvitationReceived(String groupId, String groupName,
                                            String inviter, String reason) {
                LogUtils.error(groupId + "--------------" + groupName);
            }

            // Loads group details by IM group id on an io thread and stores the first returned
            // group with its members; an empty chatGroups list stores nothing. A member is flagged
            // as owner when its userId equals ownerUserId. Listeners get onGroupCreated only after
            // both saves, and failures are just logged.
            @Override
            @SuppressLint("CheckResult")
            public void onAutoAcceptInvitationFromGroup(String groupId,
                                                        String inviter, String reason) {
                LogUtils.error(groupId + inviter + reason);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("groupId", groupId);
                Map<String, String> map = new HashMap<>();
                map.put("groupId", groupId);
                IxdelixApi.NetApi.Factory.Companion.getApi()
                        .loadGroupInfoByImId(map)
                        .subscribeOn(Schedulers.io())
                        .subscribe(bean -> {
                            if (bean != null && bean.isSuccess()) {
                                // The inner block below takes the same monitor again, which Java
                                // allows, so it does not block the thread that already holds it.
                                synchronized (ImManager.this) {
                                    GroupChatInfoData groupChatInfoData = new GroupChatInfoData();
                                    if (bean.chatGroups.size() == 0) {
                                        return;
                                    }
                                    groupChatInfoData.setGroupName(bean.chatGroups.get(0).groupName);
                                    groupChatInfoData.setGroupOwnerID(bean.chatGroups.get(0).ownerUserId);
                                    groupChatInfoData.setGroupID(bean.chatGroups.get(0).groupId);
                                    groupChatInfoData.setGroupDesc(bean.chatGroups.get(0).descript);
                                    groupChatInfoData.setGroupNotice(bean.chatGroups.get(0).groupNotice);
                                    // The invite and open-group flags are fixed to false rather
                                    // than read from the response.
                                    groupChatInfoData.setIsAllowInvites(false);
                                    groupChatInfoData.setIsOpenGroup(false);
                                    groupChatInfoData.setMaxUser(bean.chatGroups.get(0).maxUsers);
                                    groupChatInfoData.setGroupImagePic(bean.chatGroups.get(0).groupImagePic);
                                    groupChatInfoData.setMaxManager(bean.chatGroups.get(0).maxManager);
                                    groupChatInfoData.setGroupType(bean.chatGroups.get(0).groupType);
                                    groupChatInfoData.setActivityId(bean.chatGroups.get(0).activityId);
                                    groupChatInfoData.setOpenType(bean.chatGroups.get(0).openType);
                                    groupChatInfoData.setRemindNumber(bean.chatGroups.get(0).remindNumber);
                                    groupChatInfoData.setIsOpenToPay(bean.chatGroups.get(0).isOpenToPay);
                                    groupChatInfoData.setChatEndTime(bean.chatGroups.get(0).chatEndTime);
                                    groupChatInfoData.setBannedStatus(bean.chatGroups.get(0).bannedStatus);
                                    List<GroupContactsInfoData> list = new ArrayList<>();
                                    for (GroupMemberBean groupMemberBean : bean.chatGroups.get(0).members) {
                                        GroupContactsInfoData groupContactsInfoData = ContactConvertersKt.convertToGroupContactsInfoData(groupMemberBean, bean.chatGroups.get(0).ownerUserId.equals(groupMemberBean.userId), bean.chatGroups.get(0).groupId);
                                        list.add(groupContactsInfoData);
                                    }
                                    DataServiceManager.Companion.getInstance().saveGroupChat(groupChatInfoData);
                                    DataServiceManager.Companion.getInstance().saveGroupAllContacts(list);
                                    synchronized (ImManager.this) {
                                        for (GroupChangeListener groupChangeListener : groupChangeListeners) {
                                            groupChangeListener.onGroupCreated(groupId);
                                        }
                                    }
                                }

                            }
                        }, throwable -> {
                            LogUtils.error(throwable.toString());
                        });

            }

            @Override
            public void onInvitationAccepted(String groupId,
                                             String inviter, String reason) {
                LogUtils.error(groupId + "--------------" + inviter);
            }

            @Override
            public void onInvitationDeclined(String groupId,
                                             String inviter, String reason) {
                LogUtils.error(groupId + "--------------" + inviter);
            }

            // Runs on the callback thread itself: the local group is deleted first, then each
            // listener gets onGroupDestroyed.
            @Override
            public void onUserRemoved(final String groupId,
                                      final String groupName) {
                LogUtils.error(groupId + "--------------" + groupName);
                DataServiceManager.Companion.getInstance().deleteGroup(groupId);
                synchronized (ImManager.this) {
                    for (GroupChangeListener groupChangeListener : groupChangeListeners) {
                        groupChangeListener.onGroupDestroyed(groupId,
                                groupName);
                    }
                }
            }

            // Unlike onUserRemoved, this first clears the group's conversation messages and does
            // all work on the background executor; the group is deleted and listeners are told
            // inside one ImManager lock.
            @Override
            public void onGroupDestroyed(final String groupId,
                                         final String groupName) {
                LogUtils.error("onGroupDestroyed" + "  " + groupId + "-----------"
                        + groupName);
                // Clearing messages and writing the database happen off the callback thread.
                ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
                    EMConversation conversation = EMClient
                            .getInstance()
                            .chatManager()
                            .getConversation(groupId,
                                    EMConversation.EMConversationType.GroupChat);
                    if (conversation != null) {
                        conversation.clearAllMessages();
                    }

                    synchronized (ImManager.this) {
                        DataServiceManager.Companion.getInstance().deleteGroup(groupId);
                        for (GroupChangeListener groupChangeListener : ImManager.this.groupChangeListeners) {
                            groupChangeListener.onGroupDestroyed(groupId,
                                    groupName);
                        }

                    }
                });
            }

            // The isManager flag is updated only when the member is already stored for that group;
            // otherwise nothing is saved and no listener is called. onAdminRemoved below mirrors
            // this with false and onManagerDelete.
            @Override
            public void onAdminAdded(final String groupId,
                                     final String adminId) {
                LogUtils.error(groupId + "-----------" + adminId);
                ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
                    GroupContactsInfoData groupContactsInfoData = DataServiceManager.Companion.getInstance().getGroupContactByHuanxinId(
                            adminId, groupId);
                    if (groupContactsInfoData != null) {
                        groupContactsInfoData.setIsManager(true);
                        DataServiceManager.Companion.getInstance().saveGroupContact(groupContactsInfoData);
                        synchronized (ImManager.this) {
                            for (GroupChangeListener groupChangeListener : groupChangeListeners) {
                                groupChangeListener.onManagerAdd(groupId, adminId);
                            }
                        }
                    }
                });
            }

            @Override
            public void onAdminRemoved(final String groupId,
                                       final String adminId) {
                LogUtils.error(groupId + "-----------" + adminId);
                ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
                    GroupContactsInfoData groupContactsInfoData = DataServiceManager.Companion.getInstance().getGroupContactByHuanxinId(
                            adminId, groupId);
                    if (groupContactsInfoData != null) {
                        groupContactsInfoData.setIsManager(false);
                        DataServiceManager.Companion.getInstance().saveGroupContact(groupContactsInfoData);
                        synchronized (ImManager.this) {
                            for (GroupChangeListener groupChangeListener : groupChangeListeners) {
                                groupChangeListener.onManagerDelete(groupId, adminId);
                            }
                        }
                    }
                });
            }

            @Override
            public void onOwnerChanged(String groupId, String newOwner,
                                       String oldOwner) {

            }

            // Fetches the joining member's profile on an io thread and stores them as a member
            // only when the group itself is stored locally; their contact record is then loaded
            // and passed to AddGroupMemberObserver. An unsuccessful response or unknown group
            // stores nothing.
            @SuppressLint("CheckResult")
            @Override
            public void onMemberJoined(String groupId, String memberId) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("imId", memberId);
                HashMap<String, String> map = new HashMap<>();
                map.put("imId", memberId);
                map.put("groupId", groupId);
                IxdelixApi.NetApi.Factory.Companion.getApi().loadProfileByImId(map)
                        .subscribeOn(Schedulers.io())
                        .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                GroupChatInfoData groupChatInfoData = DataServiceManager.Companion.getInstance().getGroupChat(groupId);
                                if (groupChatInfoData == null) {
                                    return;
                                }
                                // Owner status comes from comparing the group's stored owner ID
                                // with the profile's userId.
                                GroupContactsInfoData groupContactsInfoData = ContactConvertersKt.convertToGroupContactsInfoData(bean.imInfo, groupChatInfoData.getGroupOwnerID().equals(bean.imInfo.userId), groupId);
                                DataServiceManager.Companion.getInstance().saveGroupContact(groupContactsInfoData);
                                ContactApi.INSTANCE.loadContactByImId(memberId).subscribeOn(Schedulers.io()).subscribe(new AddGroupMemberObserver(ImManager.this, groupId, bean, memberId));

                            }
                        }, throwable -> {
                            LogUtils.error(throwable.toString());
                        });

            }

            // Only members already stored for the group are handled: their contact record is
            // loaded and passed with the stored member to DeleteGroupMemberObserver. Without
            // subscribeOn the request is subscribed from the background executor thread.
            @Override
            public void onMemberExited(final String groupId,
                                       final String memberId) {

                LogUtils.error(groupId + "-----------" + memberId);
                ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
                    GroupContactsInfoData groupContactsInfoData = DataServiceManager.Companion.getInstance().getGroupContactByHuanxinId(
                            memberId, groupId);
                    if (groupContactsInfoData != null) {
                        ContactApi.INSTANCE.loadContactByImId(memberId).subscribe(new DeleteGroupMemberObserver(ImManager.this, groupId, groupContactsInfoData, memberId));

                    }
                });
            }

            // The notice is saved only when the group is stored locally, but listeners get
            // onNoticeChanged in either case.
            @Override
            public void onAnnouncementChanged(final String groupId,
                                              final String announcement) {
                LogUtils.error(groupId + "-------------" + announcement);
                ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
                    GroupChatInfoData groupChatInfoData = DataServiceManager.Companion.getInstance().getGroupChat(groupId);
                    if (groupChatInfoData != null) {
                        groupChatInfoData.setGroupNotice(announcement);
                        DataServiceManager.Companion.getInstance().saveGroupChat(groupChatInfoData);
                    }
                    synchronized (ImManager.this) {
                        for (GroupChangeListener groupChangeListener : groupChangeListeners) {
                            groupChangeListener.onNoticeChanged(groupId,
                                    announcement);
                        }
                    }
                });
            }


            @Override
            public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {

            }

            @Override
            public void onSharedFileDeleted(String s, String s1) {

            }

            // The mute-list and join-request callbacks only log their arguments; no stored data or
            // listener changes.
            @Override
            public void onMuteListAdded(String s, List<String> list, long l) {
                LogUtils.error(s + "--------------" + list + "-------------" + l + "----------------" + System.currentTimeMillis());
            }

            @Override
            public void onMuteListRemoved(String s, List<String> list) {
                LogUtils.error(s + "--------------" + list);
            }

            @Override
            public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {
                LogUtils.error(s + "--------------" + s1);
            }

            @Override
            public void onRequestToJoinAccepted(String s, String s1, String s2) {
                LogUtils.error(s + "--------------" + s1);
            }

            @Override
            public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {
                LogUtils.error(s + "--------------" + s1);
            }
        };

        EMClient.getInstance().groupManager()
                .addGroupChangeListener(emGroupChangeListener);
    }

    /**
     * Changes the in-memory flag only; nothing here writes it back to AppLocalData.
     */
    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * Reloads every IDGroupData row and rewrites them without duplicates; the LinkedHashSet drops
     * entries equal under IDGroupData's equals and hashCode and keeps first-seen order. The insert
     * runs in one transaction, separate from the delete.
     */
    public void dedupeGroupData() {
        List<IDGroupData> entities = idGroupDao.loadAll();
        Set<IDGroupData> idGroupDataSet = new LinkedHashSet<>(entities);
        idGroupDao.deleteAll();
        idGroupDao.insertOrReplaceInTx(idGroupDataSet);
    }

    /**
     * Returns the current user's first row for the given group id, or null; the message filter
     * uses it to decide muting.
     */
    private IDGroupData findIdGroup(String to) {
        ixdelixId = UserConfigProvider.getInstanceOrCreate().getUserId();
        List<IDGroupData> groupDataList = idGroupDao.queryBuilder().where(IDGroupDataDao.Properties.IxdelixID.eq(ixdelixId)
                , IDGroupDataDao.Properties.GroupID.eq(to)).list();
        if (groupDataList.size() > 0) {
            return groupDataList.get(0);
        }
        return null;
    }

    /**
     * Stores the application, creates the main-thread handler and initialises ChatUiHelper with
     * the built options. Callbacks, call options and listeners are set up only when that init
     * returns true.
     */
    public void init(Application application) {
        this.application = application;
        mainHandler = new Handler(
                App.getApplicationInstance().getMainLooper());
        EMOptions options = buildOptions();
        if (ChatUiHelper.getInstance().init(application, options)) {
            imClient = ChatUiHelper.getInstance();
            EMClient.getInstance().setDebugMode(true);
            setupImCallbacks();
            EMClient.getInstance().callManager().getCallOptions()
                    .enableFixedVideoResolution(true);
            EMClient.getInstance().callManager().getCallOptions()
                    .setIsSendPushIfOffline(true);
            registerListeners();
        }
        // Runs even when ChatUiHelper init fails; until it finishes, isAudioEnabled reports false.
        ExecutorHelper.getInstance().getDiskExecutor().execute(() -> audioEnabled = AppLocalData.INSTANCE.getEnableAudio());
    }

    /**
     * Downloads the buddy list when the temp cache time differs or the contacts table is empty,
     * otherwise posts CONTACT_SUCCESS at once. A successful download clears user data, syncs
     * contacts, posts CONTACT_SUCCESS and notifies contact listeners; an unsuccessful response
     * posts nothing and a thrown error posts CONTACT_ERROR.
     */
    @SuppressLint("CheckResult")
    public void syncContacts() {
        // The "-1" that loginIm writes after a failed login is the value compared here.
        if (DataApplication.getApplicationInstance().isCacheTimeDifferent(AppLocalData.INSTANCE.getContactCacheTimeTemp()) || DataServiceManager.Companion.getInstance().getSession().getContactsInfoDataDao().queryBuilder().count() == 0) {
            ContactApi.NetApi.Factory.create()
                    .loadBuddyList(RetrofitClient.Companion.toRequestBody("{}"))
                    .subscribeOn(Schedulers.io())
                    .subscribe(bean -> {
                        if (bean.isSuccess()) {
                            // Inside a lambda this is the ImManager instance, so the rewrite
                            // shares its lock with dispatchMessage and the group callbacks.
                            synchronized (this) {
                                DataServiceManager.Companion.getInstance().clearUserData();
                                ContactsSyncHelper.INSTANCE.syncContacts(bean);
                                EventBus.getDefault().post(
                                        new ImStateBean(
                                                ImStateBean.imState.CONTACT_SUCCESS));
                                // Looping over a synchronizedList needs the list's own lock, which
                                // this block holds for the whole loop.
                                synchronized (contactChangeListeners) {
                                    for (ContactChangeListener contactChangeListener : contactChangeListeners) {
                                        contactChangeListener.onAllContactChanged();
                                    }
                                }
                            }

                        }
                    }, throwable -> EventBus.getDefault().post(
                            new ImStateBean(ImStateBean.imState.CONTACT_ERROR)));
        } else {
            LogUtils.error("-------------------------不用下载联系人，加载对话内容---------------------------");
            EventBus.getDefault().post(
                    new ImStateBean(
                            ImStateBean.imState.CONTACT_SUCCESS));
        }
    }

    /**
     * On the background executor, logs in when the stored user is active in IM or force is true,
     * and then only if the client is disconnected or has no earlier login; e.g. force true while
     * connected and logged in does nothing.
     */
    public void loginIfActive(final boolean force) {
        ExecutorHelper.getInstance().getBackgroundExecutor().execute(() -> {
            UserBean userBean = UserConfigProvider
                    .getInstanceOrCreate()
                    .getUserInfo();
            if (((userBean != null && userBean
                    .isActiveInIM())) || force) {
                if (!EMClient.getInstance().isConnected() || !EMClient.getInstance().isLoggedInBefore()) {
                    loginIm();
                }
            }
        });
    }


    /**
     * Locks the ImManager instance. Every apply listener is called with an empty sender before the
     * message reaches each receiver, so apply listeners fire for any dispatched message.
     */
    public synchronized void dispatchMessage(EMMessage message) {
        for (AgreeApplyListener listener : applyListeners) {
            listener.onAgreeApply("");
        }
        for (MessageReceiver messageReceiver : messageReceivers) {
            messageReceiver.onMessageReceived2(message);
        }
    }

    /**
     * Null messages never notify and a backgrounded app always notifies. In the foreground with no
     * top activity it returns false; with ChatActivity on top it notifies unless the message
     * belongs to the open chat, e.g. a group message to "g1" while the current chat id is "g1"
     * gives false.
     */
    public boolean shouldNotify(EMMessage message) {
        if (message == null) {
            return false;
        }

        if (App.getApplicationInstance().isBackground()) {
            return true;
        } else {
            Activity topActivity = App.getApplicationInstance().getTopActivity();
            if (topActivity == null) {
                return false;
            }
            if (topActivity instanceof ChatActivity) {
                // Single chats compare the sender; e.g. a message from "u2" while chat "u2" is
                // open suppresses the notification.
                String chatId = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
                return !chatId.equals(AppCacheData.INSTANCE.getCurrentChatId());
            }
            return true;
        }
    }

    /**
     * The remove methods ignore null; the add methods below skip a listener already in the list,
     * so each one is held at most once.
     */
    public void removeChatMessageListener(ChatMessageListener listener) {
        if (listener != null) {
            chatMessageListeners.remove(listener);
        }
    }

    public void removeMessageReceiver(MessageReceiver receiver) {
        if (receiver != null) {
            messageReceivers.remove(receiver);
        }
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        if (listener != null) {
            groupChangeListeners.remove(listener);
        }
    }

    public void removeStateListener(StateListener listener) {
        if (listener != null) {
            stateListeners.remove(listener);
        }
    }

    public void removeContactChangeListener(ContactChangeListener listener) {
        if (listener != null) {
            contactChangeListeners.remove(listener);
        }
    }

    public void removeApplyListener(AgreeApplyListener listener) {
        if (listener != null) {
            applyListeners.remove(listener);
        }
    }

    public void removeConsultListener(ConsultListener listener) {
        if (listener != null) {
            consultListeners.remove(listener);
        }
    }

    public void addChatMessageListener(ChatMessageListener listener) {
        if (!chatMessageListeners.contains(listener)) {
            chatMessageListeners.add(listener);
        }
    }

    public void addMessageReceiver(MessageReceiver receiver) {
        if (!messageReceivers.contains(receiver)) {
            messageReceivers.add(receiver);
        }
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        if (!groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    public void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void addContactChangeListener(ContactChangeListener listener) {
        if (!contactChangeListeners.contains(listener)) {
            contactChangeListeners.add(listener);
        }
    }

    public void addApplyListener(AgreeApplyListener listener) {
        if (!applyListeners.contains(listener)) {
            applyListeners.add(listener);
        }
    }

    public void addConsultListener(ConsultListener listener) {
        if (!consultListeners.contains(listener)) {
            consultListeners.add(listener);
        }
    }


    /**
     * With a callback the SDK logout reports its result through it; without one the overload that
     * takes no callback is used.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        if (callback != null) {
            EMClient.getInstance().logout(unbindDeviceToken, callback);
        } else {
            EMClient.getInstance().logout(unbindDeviceToken);
        }
    }

    public StartUpBean.GroupLabelsBean[] getGroupLabels() {
        return groupLabels;
    }

    public void setGroupLabels(StartUpBean.GroupLabelsBean[] groupLabels) {
        this.groupLabels = groupLabels;
    }


    public void setSessionKey(@Nullable String sessionKey) {

    }

    /**
     * Gets a text and a success flag; this class only stores these listeners and hands the list to
     * MyEmMessageListener.
     */
    public interface StateListener {

        void onStateChanged(String content, boolean isSuccess);

    }

    public interface ChatMessageListener {

        void onChatMessage(EMMessage message);

    }

    /**
     * Of these callbacks, this class itself calls onGroupCreated, onGroupDestroyed, onManagerAdd,
     * onManagerDelete and onNoticeChanged; the others are not called from here.
     */
    public interface GroupChangeListener {
        void onGroupNameChanged(String groupId, String newGroupName);

        void onGroupImageChanged(String groupId);

        void onGroupContactsInfoChanged(Long bianlaid);

        void onGroupDestroyed(String groupId, String groupName);

        void onUserAdd(String groupId, String username);

        void onUserDelete(String groupId, String username);

        void onUserGroupNickNameChanged(String groupId, String memberNickName);

        void onGroupCreated(String groupId);

        void onNoticeChanged(String groupId, String notice);

        void onManagerAdd(String groupId, String imusername);

        void onManagerDelete(String groupId, String imusername);

        void onGroupDescChanged(String groupId, String desc);
    }

    /**
     * onAllContactChanged is called by syncContacts after each successful buddy-list download.
     */
    public interface ContactChangeListener {
        void onContactInfoChanged(Long bianlaid);

        void onAllContactChanged();

    }

    /**
     * Called by dispatchMessage with each dispatched message, after the apply listeners.
     */
    public interface MessageReceiver {

        void onMessageReceived2(EMMessage message);
    }

    /**
     * dispatchMessage always passes an empty string as from.
     */
    public interface AgreeApplyListener {

        void onAgreeApply(String from);
    }

    /**
     * Listeners of this type are only handed to MyEmMessageListener in this class.
     */
    public interface ConsultListener {

        void onConsultUserInfo(EMMessage message, OrderTakingListBean orderTakingInfo);

        void onConsultUserReplace(EMMessage message, String oldUserHuanxinId, int consultType);

    }
}
