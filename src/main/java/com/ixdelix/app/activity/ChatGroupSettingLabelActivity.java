/*
 * Shows the settings page for one group chat, whose id arrives in the CHATTYPE_GROUP extra.
 * initData works out the current user's role from the locally stored group contact record and
 * keeps it in both mConfig and USER_TYPE. It also loads the group's info row and binds the member
 * list to a label adapter. initData runs on every resume, on each group-change callback from
 * ImManager (posted through mHandler), and on the "REFRESH_GROUP_SETTING" EventBus message. Clicks
 * let the user clear local history, dissolve or quit the group through a server request whose
 * follow-up depends on USER_TYPE, change the avatar (owners only), or open label editing for a
 * member. onDestroy releases the EventBus registration and the ImManager listener.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.R;
import com.ixdelix.app.adapter.GroupManagerLabelAdapter;
import com.ixdelix.app.util.ImManager;
import com.ixdelix.app.widget.dialog.CleanChatMessageDialog;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.event.EventMessage;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Group setting page.
 */

public class ChatGroupSettingLabelActivity extends BaseTittleActivity implements GroupManagerLabelAdapter.OnLabelAdapterClick {

    /**
     * Intent extra key for the group id. startActivity writes it and initView reads it.
     */
    public static final String CHATTYPE_GROUP = "chattype_group";

    /**
     * Role of the current user in this group. For the dissolve and avatar decisions, MANAGER and
     * USER are merged into USER_OR_MANAGER.
     */
    public enum GroupConfig {
        OWNER,
        MANAGER,
        USER;
    }

    /**
     * The two values USER_TYPE takes after initData. Before initData has run, USER_TYPE is 0,
     * which matches neither value.
     */
    private static final int OWNER = 122;//群主身份
    private static final int USER_OR_MANAGER = 123;//普通用户和群管身份

    private RecyclerView recycler_view_list;


    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper and
     * every posted Runnable runs on the main thread.
     */
    private Handler mHandler = new Handler();

    //获取是否为群主
    private int USER_TYPE = 0;


    /**
     * Defaults to USER until initData reads the member record.
     */
    private GroupConfig mConfig = GroupConfig.USER;

    /**
     * Kept in a field so onDestroy removes the same instance that initEvent added.
     */
    private ImManager.GroupChangeListener mOnGroupChangeListener;

    private String mChatGroupID;//群ID

    private IDGroupData mCurrentUserConfigLink;

    /**
     * Null when no GroupChatInfoData row exists for the group, which makes deleteGroupOrOut show
     * the not-found message instead of calling the server.
     */
    private GroupChatInfoData mGroupChatInfoBean;

    /**
     * Finds the list view and sets its layout manager only once. It creates the adapter on the
     * first call and registers this activity for label clicks, and later calls just hand the
     * adapter a new list through setData.
     */
    private void BindData(ArrayList<GroupContactsInfoData> list){
        if (recycler_view_list == null){
            recycler_view_list = findViewById(R.id.recycler_view_list);
            recycler_view_list.setLayoutManager(new LinearLayoutManager(this));
        }
        if (recycler_view_list.getAdapter() == null){
            GroupManagerLabelAdapter adapter = new GroupManagerLabelAdapter(list);
            adapter.setOnLabelAdapterClick(this);
            recycler_view_list.setAdapter(adapter);
        } else {
            ((GroupManagerLabelAdapter)recycler_view_list.getAdapter()).setData(list);
        }
    }

    /**
     * 清空聊天记录
     *
     *
     */
    private void clearGroupHistory() {
        // Removes only the locally stored messages of the group conversation. The success toast
        // shows even when no conversation exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mChatGroupID, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        ToastUtils.show("删除成功");
    }


    @Override
    public int initLayout() {
        return R.layout.activity_chat_group_setting_label;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // mChatGroupID must be set before initData reads it to query contacts and group info.
        mChatGroupID = getIntent().getStringExtra(CHATTYPE_GROUP);

        setTittle(getString(R.string.chat_detail));
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_image).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        String ixdelixId = UserConfigProvider.getInstance().getUserId();
        // Parses the stored user id as a long, so a non-numeric id throws NumberFormatException.
        // Owner is checked before manager, so a record flagged as both counts as owner.
        GroupContactsInfoData groupContact = DataServiceManager.Companion.getInstance().getGroupContactByIxdelixIdAndGroup(Long.parseLong(UserConfigProvider.getInstance().getUserId()), mChatGroupID);
        if (groupContact.getIsOwner()) {
            mConfig = GroupConfig.OWNER;
        } else if (groupContact.getIsManager()) {
            mConfig = GroupConfig.MANAGER;
        } else {
            mConfig = GroupConfig.USER;
        }
        // For example, a record with only the manager flag gives mConfig MANAGER and USER_TYPE
        // 123.
        USER_TYPE = mConfig == GroupConfig.OWNER ? OWNER : USER_OR_MANAGER;
        // greenDAO's unique() returns null when no row matches and throws when more than one row
        // matches.
        mGroupChatInfoBean = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(mChatGroupID)).unique();

        // Binds a new list built from the stored group contacts, which replaces the adapter's data
        // on every refresh.
        BindData(new ArrayList(DataServiceManager.Companion.getInstance().getGroupContacts(mChatGroupID)));
    }

    @Override
    protected void initEvent() {
        // Every callback reloads the page through mHandler, except onGroupDestroyed, which closes
        // the chat screens instead. No callback compares its groupId with mChatGroupID, so changes
        // in any group trigger a reload.
        mOnGroupChangeListener = new ImManager.GroupChangeListener() {
            @Override
            public void onGroupContactsInfoChanged(Long ixdelixId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupCreated(String groupId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupDescChanged(String groupId, String desc) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("该群已被删除");
                        // Finishes the chat, group start and settings screens together, so none of
                        // them stays open for a group that no longer exists.
                        App.getInstance().finishActivity(ChatActivity.class);
                        App.getInstance().finishActivity(StartChatGroupActivity.class);
                        App.getInstance().finishActivity(ChatGroupSettingLabelActivity.class);
                    }
                });
            }

            @Override
            public void onGroupImageChanged(String groupId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onGroupNameChanged(String groupId, String groupName) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onManagerAdd(String groupId, String userId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onManagerDelete(String groupId, String userId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onNoticeChanged(String groupId, String groupNotice) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onUserAdd(String groupId, String ixdelixId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onUserDelete(String groupId, String ixdelixId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onUserGroupNickNameChanged(String ixdelixId, String ixdelixName) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }


        };
        // Added here and removed in onDestroy.
        ImManager.getInstance().addGroupChangeListener(mOnGroupChangeListener);
    }


    /**
     * 点击事件处理逻辑
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_chat_group_img:
                CleanChatMessageDialog cleanChatMessageDialog = new CleanChatMessageDialog(this);
                cleanChatMessageDialog.setOnConfirm(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        clearGroupHistory();
                        return null;
                    }

                });
                cleanChatMessageDialog.show();
                break;


            case R.id.dissolve_group_img://退群聊天
                onDeletePressed();
                break;

            case R.id.avatar://修改群头像---仅群主使用
                // Only OWNER may pick a new avatar. Managers and ordinary members get a toast
                // instead.
                if (USER_TYPE == OWNER) {
                    ImageSelectorActivity.start(this, 1, 1, 2, true, false, true, 2, 2);
                } else {
                    ToastUtils.show("只有群主才能修改群头像");
                }
                break;

            case R.id.tv_group_name://搜索群成员
                onSearchPressed();
                break;
            case com.hyphenate.easeui.R.id.tittle_bar_left_image:
                finish();
        }
        // super.onClick runs after every case, including the back-arrow case that calls finish.
        super.onClick(v);
    }

    /**
     * 搜索群聊
     */
    private void onSearchPressed() {
        switch (mConfig){
            case OWNER:

                break;
            case MANAGER:

                break;
        }
    }

    /**
     * 删除群聊  /退群
     */
    private void deleteGroupOrOut() {
        // Quitting needs the group info row, because the request body takes its groupId from that
        // row.
        if (mGroupChatInfoBean != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("groupId", mGroupChatInfoBean.getGroupID());

            // The loading indicator is hidden in both onFail and onSuccess, so every outcome of
            // the request clears it.
            showLoading();
            NetRequester.getInstance().postGson("https://api.chatapp.example/api/im/quitChatGroup.action", jsonObject.toString(), new MainThreadGsonCallback<BaseBean>(BaseBean.class) {
                @Override
                public void onFail(String msg) {
                    hideLoading();
                    ToastUtils.show("退群失败");
                }

                @Override
                public void onSuccess(BaseBean response) {
                    hideLoading();
                    if (response.isSuccess()) {
                        // For owners, the successful call dissolves the group, and this code
                        // deletes the group's local IDGroupData and GroupChatInfoData rows on a
                        // background executor. Managers and members only get a toast, and their
                        // local rows are kept.
                        switch (USER_TYPE) {
                            case OWNER:    //群主删除群就是解散群聊

                                if (response.isSuccess()) {
                                    showToast("当前群聊已被解散");
                                }

                                //删除本地库中群聊的对应记录
                                ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void run() {
                                        // greenDAO deletes the rows without detaching entities, so
                                        // objects already loaded through the session can outlive
                                        // the deleted rows.
                                        DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao().queryBuilder().where(IDGroupDataDao.Properties.GroupID.eq(mGroupChatInfoBean.getGroupID())).buildDelete().executeDeleteWithoutDetachingEntities();
                                        DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(mGroupChatInfoBean.getGroupID())).buildDelete().executeDeleteWithoutDetachingEntities();
                                    }
                                });
                                break;

                            case USER_OR_MANAGER://普通用户和群管身份
                                if (response.isSuccess()) {
                                    showToast("退群成功");
                                }
                                break;
                        }
                        // 退出群聊要刷新
                        EventMessage msg = new EventMessage(0, "REFEESH_CONTACT_LIST");
                        EventBus.getDefault().post(msg);
                        // Runs for every role after a successful response, closing both this page
                        // and the open chat.
                        App.getInstance().finishActivity(ChatGroupSettingLabelActivity.class);
                        App.getInstance().finishActivity(ChatActivity.class);
                    } else {
                        ToastUtils.show("删除失败！");
                    }
                }
            });
        } else {
            ToastUtils.show(this, getString(R.string.group_chat_not_found));
        }
    }

    /**
     * 退群聊天---退群
     */
    private void onDeletePressed() {
        // The prompt text follows USER_TYPE. If initData has not run yet, USER_TYPE is 0 and the
        // dialog shows an empty message.
        String direction = "";
        switch (USER_TYPE) {//根据不同身份决定解散或者退出群聊
            case OWNER:
                direction = "确定解散该群吗？";
                break;
            case USER_OR_MANAGER:
                direction = "确定删除并退出此群吗？";
                break;
        }
        new EaseAlertDialog(this, null, direction,
                null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                // The server request is sent only after the user confirms.
                if (confirmed) {
                    deleteGroupOrOut();
                }
            }
        }, true).show();
    }

    @Override
    public void onLabelClick(View v) {
        // The view's tag is cast to GroupContactsInfoData, so any other non-null tag type throws
        // ClassCastException.
        if (v.getTag() != null){
            GroupContactsInfoData data = (GroupContactsInfoData) v.getTag();
            // The member's id is turned into a String by concatenating it with an empty string
            // before it is passed on.
            ChatGroupSettingLabelSelectActivity.startChatGtoupSettingActivity(this, mChatGroupID, "" + data.getIxdelixID(), data.getGroupLabel());
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so label changes made on the selection screen show up when the
        // user returns.
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ImManager.getInstance().removeGroupChangeListener(mOnGroupChangeListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(EventMessage event) {
        // event.data must be non-null here, because toString is called on it without a check.
        if (event.data.toString().equals("REFRESH_GROUP_SETTING")) {
            initData();
        }
    }


    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The id passed here becomes mChatGroupID through the CHATTYPE_GROUP extra.
     */
    public static void startActivity(Context context, String chatGroupID) {
        Intent intent = new Intent(context, ChatGroupSettingLabelActivity.class);
        intent.putExtra(CHATTYPE_GROUP, chatGroupID);
        context.startActivity(intent);
    }
}
