/*
 * Shows and edits one chat group's settings: name, description, notice, the user's own nickname,
 * mute and gag switches, the icon, the member grids, the group live entry and leaving or
 * dissolving the group. `initView` reads the group id from the intent, and `initData` loads the
 * group, the current member and all members from the local database on the db executor. It then
 * works out the user's role in `mConfig`, sorts the members owner-first and hands over to the UI
 * thread, where `dataToView` and `bindData` fill the views and build role-dependent adapters. A
 * second role field, `USER_TYPE`, is set in `bindData` from the group owner id and controls the
 * icon change and the leave/dissolve text. Edits go to other screens for result, network calls
 * update the live, icon and quit state, and almost every group change from `ImManager` or EventBus
 * simply re-runs `initData`.
 */
package com.ixdelix.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.activity.GroupEditActivity.MessageType
import com.ixdelix.app.adapter.GroupManagerAdapter
import com.ixdelix.app.adapter.GroupUsersAdapter
import com.ixdelix.app.presenter.GroupSettingPresenter
import com.ixdelix.app.util.ImManager
import com.ixdelix.app.widget.NoScrollGridLayoutManager
import com.ixdelix.app.widget.dialog.CleanChatMessageDialog
import com.ixdelix.app.widget.dialog.CommonConfirmDialog
import com.ixdelix.app.widget.dialog.ShareSheetDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseTittleActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.GroupImageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.OpenLiveInfoBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.bean.user.contacts.isServiceEnd
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.net.GsonCallback
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback
import com.ixdelix.dataserviceslibrary.net.NetRequester
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.widget.EaseAlertDialog
import com.hyphenate.easeui.widget.EaseImageView
import com.kyleduo.switchbutton.SwitchButton
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.net.Uri
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Implements `IGroupSettingView` for presenter callbacks and both adapter listener interfaces, so
 * clicks in the member grids are routed to the `onUser*` and `onManager*` methods below.
 */
class ChatGroupSettingActivity : BaseTittleActivity(), IGroupSettingView, GroupManagerAdapter.OnManagerItemClickedListener, GroupUsersAdapter.OnUserItemClickedListener {

    private lateinit var mTv_group_user_count: TextView
    private lateinit var mRecycler_view_manager: RecyclerView
    private lateinit var mRecycler_view_users: RecyclerView
    private var mManagerAdapter: GroupManagerAdapter? = null
    private var mUsersAdapter: GroupUsersAdapter? = null

    private var mPresenter: GroupSettingPresenter? = null

    private lateinit var mLL_see_more_user: View
    private lateinit var mLlGag: View

    private lateinit var mTv_group_notice: TextView
    private lateinit var mTv_group_name: TextView
    private lateinit var mTv_group_desc: TextView
    private lateinit var mTv_group_my_name: TextView
    private lateinit var mSb_msg_no_sound: SwitchButton
    private lateinit var is_speek_open_switch: SwitchButton
    /**
     * Taken from the intent in `initView`; `onHandleEvent(EventBean)` may assign it again before
     * reloading.
     */
    private var mChatGroupID: String? = null
    private var mIxdelixID: String? = null

    /**
     * The current user's role, derived from the member flags in `initData`; it picks the adapter
     * configuration and is passed on to the edit and member screens.
     */
    enum class GroupConfig {
        OWNER,
        MANAGER,
        USER
    }

    private var mConfig = GroupConfig.USER
    /**
     * Holds only the owner and managers; `mGroupUserInfos` holds every member, including those.
     * Both lists are sorted owner-first and are assigned only on the UI thread.
     */
    private var mGroupManagerInfos: ArrayList<GroupContactsInfoData>? = null
    private var mGroupUserInfos: ArrayList<GroupContactsInfoData>? = null
    private var mGroupChatInfoData: GroupChatInfoData? = null

    private lateinit var mTv_delete_out: TextView
    /**
     * Stays 0 until `bindData` sets it to `OWNER` or `USER_OR_MANAGER`. While it is 0 neither
     * constant matches, so the icon row only shows a toast and `onDeletePressed` builds an empty
     * message.
     */
    private var USER_TYPE = 0
    private var mCurrentGroupContact: GroupContactsInfoData? = null
    /**
     * Created while the activity is built on the main thread, so runnables posted by the group
     * listeners run on the UI thread.
     */
    private val mHandler = Handler()
    lateinit var mEase_iv_group_icon: EaseImageView
    private lateinit var mSb_gag: SwitchButton
    /**
     * Rebuilt by each `inviteFriends` call; the reused share dialog reads it, and `bitmap`, only
     * at share time, so it always uses the latest URL.
     */
    private var stringBuffer: StringBuffer? = null
    private var shareSheetDialog: ShareSheetDialog? = null
    private var bitmap: Bitmap? = null

    private lateinit var mOnGroupChangeListener: ImManager.GroupChangeListener
    private lateinit var mGagChangeListener: ImManager.StateListener

    /**
     * Scans the loaded members for the one whose id string equals the logged-in user id, and
     * returns null while the list is not loaded or when there is no match.
     */
    fun getCurrentMemberInfo(): GroupContactsInfoData? {
        if (mGroupUserInfos == null) return null
        else {
            for (groupContactsInfoData in mGroupUserInfos!!) {
                val imId = java.lang.String.valueOf(groupContactsInfoData.ixdelixID)
                if (imId == UserConfigProvider.getInstance().userId) return groupContactsInfoData
            }
        }
        return null
    }

    override fun initLayout(): Int {
        return R.layout.activity_chat_group_detail
    }

    /**
     * The number of members the grid shows before the "see more" row appears: 25 for plain users
     * and 23 for owners and managers. For example, with 24 members an owner sees the row (24 > 23)
     * and a plain user does not (24 <= 25).
     */
    private var MaxElement: Int = 0

    override fun initView() {
        // Registered first so that events arriving during setup are delivered; `onDestroy`
        // unregisters.
        EventBus.getDefault().register(this)
        mPresenter = GroupSettingPresenter(this)
        mIxdelixID = UserConfigProvider.getInstanceOrCreate().userId
        mChatGroupID = intent.getStringExtra(CHATTYPE_GROUP)
        setRightImageBtnVisibility(View.GONE)

        mTv_group_user_count = findViewById<View>(R.id.tv_group_user_count) as TextView
        mRecycler_view_manager = findViewById<View>(R.id.recycler_view_manager) as RecyclerView
        mRecycler_view_users = findViewById<View>(R.id.recycler_view_users) as RecyclerView
        mLL_see_more_user = findViewById<View>(R.id.ll_see_more_user)

        mTv_group_notice = findViewById<View>(R.id.tv_group_notice) as TextView
        mTv_group_name = findViewById<View>(R.id.tv_group_name) as TextView
        mTv_group_desc = findViewById<View>(R.id.tv_group_desc) as TextView
        mTv_group_my_name = findViewById<View>(R.id.tv_group_my_name) as TextView
        mSb_msg_no_sound = findViewById<View>(R.id.sb_msg_no_sound) as SwitchButton
        is_speek_open_switch = findViewById<View>(R.id.is_speek_open_switch) as SwitchButton
        // Restores the speaker switch from the value the `is_speek_open` click stores in
        // `AppLocalData`.
        is_speek_open_switch.isChecked = AppLocalData.enableAudio
        mTv_delete_out = findViewById<View>(R.id.tv_delete_out) as TextView
        mEase_iv_group_icon = findViewById(R.id.ease_iv_group_icon)
        mSb_gag = findViewById<View>(R.id.sb_gag) as SwitchButton
        mLlGag = findViewById(R.id.ll_gag)
        // Every row below routes to `onClick` through the activity acting as the listener;
        // `ll_group_label` gets its listener only later, in `getOpenLiveInfo`.
        mLL_see_more_user.setOnClickListener(this)
        findViewById<View>(R.id.ll_notice).setOnClickListener(this)
        findViewById<View>(R.id.ll_group_desc).setOnClickListener(this)
        findViewById<View>(R.id.ll_group_name).setOnClickListener(this)
        findViewById<View>(R.id.is_speek_open).setOnClickListener(this)
        findViewById<View>(R.id.ll_search_chat).setOnClickListener(this)
        findViewById<View>(R.id.ll_delete_msg).setOnClickListener(this)
        findViewById<View>(R.id.ll_delete_out).setOnClickListener(this)
        findViewById<View>(R.id.ll_change_group).setOnClickListener(this)
        findViewById<View>(R.id.ll_group_live).setOnClickListener(this)
        findViewById<View>(R.id.ll_group_invite).setOnClickListener(this)
        findViewById<View>(R.id.ll_group_my_nick).setOnClickListener(this)
        findViewById<View>(R.id.ll_msg_no_sound).setOnClickListener(this)
        findViewById<View>(R.id.ll_gag).setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tittle_bar_left_image -> {
                // `close` must run before `finish` so that the result carrying the group name is
                // set.
                close()
                finish()
            }
            R.id.ll_see_more_user -> ChatGroupSettingMoreUserActivity.start(this, mGroupChatInfoData,
                    mGroupUserInfos, when (mConfig) {
                GroupConfig.OWNER -> GroupUsersAdapter.GroupUsersConfig.USER_TYPE_OWNER
                GroupConfig.MANAGER -> GroupUsersAdapter.GroupUsersConfig.USER_TYPE_MANAGER
                else -> GroupUsersAdapter.GroupUsersConfig.USER_TYPE_USERS
            })
            R.id.ll_group_desc -> onDescPressed()
            R.id.ll_group_name -> onNickPressed()
            R.id.ll_search_chat -> onSearchPressed()
            R.id.ll_change_group -> {
                // Only an owner, as decided by `USER_TYPE`, may pick a new icon; the picked image
                // comes back in `onActivityResult` under `ImageSelectorActivity.REQUEST_IMAGE`.
                if (USER_TYPE == OWNER) {
                    ImageSelectorActivity.startForResult(this, 1, 1, 2, true,
                            false, true, 1, 1)
                } else {
                    ToastUtils.show("只有群主才能修改群头像")
                }
            }

            R.id.ll_delete_msg -> {
                // History is cleared only after the user confirms in the dialog.
                var dialog = CleanChatMessageDialog(this).apply {
                    setOnConfirm { clearGroupHistory() }
                }
                dialog.show()
            }

            R.id.ll_notice -> onNoticePressed()
            R.id.ll_delete_out -> onDeletePressed()
            R.id.ll_group_my_nick -> onMyGroupNickPressed()
            R.id.ll_group_invite -> inviteFriends()
            R.id.ll_gag -> onGagPressed()
            // Reachable only after `getOpenLiveInfo` has attached the click listener to this row.
            R.id.ll_group_label -> {
                ChatGroupSettingLabelActivity.startActivity(this, mChatGroupID)
            }
            R.id.ll_group_live -> onLiveClicked()
            R.id.is_speek_open -> {
                // The switch is flipped by hand because the whole row is clicked; the new state
                // goes to `ImManager` and to `AppLocalData`, so the next `initView` restores it.
                is_speek_open_switch.toggle()
                ImManager.getInstance().setAudioEnabled(is_speek_open_switch.isChecked)
                AppLocalData.enableAudio = is_speek_open_switch.isChecked
            }
            R.id.ll_msg_no_sound -> {
                run {
                    // The switch flips on the UI thread, and the db executor then writes "1" or
                    // "0" to the current member's record, the encoding that `bindData` reads back.
                    mSb_msg_no_sound.toggle()
                    ExecutorHelper.getInstance().dbExecutor().execute {
                        mCurrentGroupContact!!.isMsgNoSound = if (mSb_msg_no_sound.isChecked) "1" else "0"
                        DataServiceManager.getInstance().updateGroupContact(mCurrentGroupContact!!)
                    }
                }
            }
        }
        // Called after the branches, so the base class still handles its own views.
        super.onClick(v)
    }

    /**
     * Many listeners call this again, so the database task locks on the activity and overlapping
     * reloads run one at a time. The presenter load starts at the same moment and runs apart from
     * the database read.
     */
    override fun initData() {
        mPresenter!!.loadGroupInfo(mChatGroupID)
        ExecutorHelper.getInstance().dbExecutor().execute(object : Runnable {
            override fun run() {
                synchronized(this@ChatGroupSettingActivity) {
                    mGroupChatInfoData = DataServiceManager.getInstance().getGroupChat(mChatGroupID!!)
                    mCurrentGroupContact = DataServiceManager.getInstance().getGroupContactByIxdelixIdAndGroup(mIxdelixID!!.toLong(), mChatGroupID!!)
                    val groupUserInfo = DataServiceManager.getInstance().getGroupContacts(mChatGroupID!!)
                    // If the group or the current member is missing, the user gets a toast and the
                    // screen closes without filling any view.
                    if (mGroupChatInfoData == null || mIxdelixID == null || mCurrentGroupContact == null) {
                        App.runOnMainThread(Runnable { ToastUtils.show("加载群聊信息失败") })
                        finish()
                    } else {
                        if (groupUserInfo != null) {
                            val size = groupUserInfo.size
                            // Stops at the user's own entry; every other member sets USER first.
                            // For example, with [A, self as manager] the loop sets USER at A, then
                            // MANAGER at self, then breaks. A user who is not in the list ends as
                            // USER.
                            for (i in 0 until size) {
                                val been = groupUserInfo[i]
                                if (mIxdelixID == been.ixdelixID.toLong().toString()) {
                                    if (been.isOwner)
                                        mConfig = GroupConfig.OWNER
                                    else if (been.isManager)
                                        mConfig = GroupConfig.MANAGER
                                    else
                                        mConfig = GroupConfig.USER
                                    break
                                } else {
                                    mConfig = GroupConfig.USER
                                }
                            }
                            val userInfos = ArrayList<GroupContactsInfoData>()
                            val managerInfos = ArrayList<GroupContactsInfoData>()
                            for (been in groupUserInfo) {
                                // Owners and managers are added to both lists, so they appear in
                                // the manager grid and in the full member grid.
                                if (been.isOwner || been.isManager) {
                                    managerInfos.add(been)
                                }
                                userInfos.add(been)
                            }
                            val comparator = OwnerFirstComparator
                            Collections.sort(userInfos, comparator)
                            Collections.sort(managerInfos, comparator)
                            // The lists are assigned on the UI thread just before `dataToView`, so
                            // the views and adapters never see a half-built state.
                            runOnUiThread {
                                mGroupUserInfos = userInfos
                                mGroupManagerInfos = managerInfos
                                dataToView()
                            }
                        } else {
                            throw NullPointerException()
                        }
                    }
                }
            }
        })
    }


    private fun dataToView() {
        // Reset on each call because `mConfig` may change between reloads.
        MaxElement = 25
        if (mConfig == GroupConfig.OWNER || mConfig == GroupConfig.MANAGER) {
            MaxElement = 23
        }
        // A non-empty group shows its count in parentheses, for example "(12)" after the label for
        // 12 members, while an empty one appends a bare 0.
        mTv_group_user_count.text = (getString(R.string.group_number) + (if (mGroupUserInfos!!.size > 0) "(${mGroupUserInfos!!.size})" else mGroupUserInfos!!.size))
        if (mGroupUserInfos!!.size > MaxElement) {
            mLL_see_more_user.visibility = View.VISIBLE
        } else {
            mLL_see_more_user.visibility = View.GONE
        }
        mTv_group_my_name.text = mCurrentGroupContact!!.groupNickName
        bindData()

        // Service groups lock the description and icon rows and hide the name row; the user's own
        // nickname row stays editable only when their `chatIdentity` is 0.
        if (isServiceGroup) {
            findViewById<LinearLayout>(R.id.ll_group_desc).run {
                isEnabled = false
            }
            findViewById<LinearLayout>(R.id.ll_group_nick).run {
                visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.ll_edit_group_icon).run {
                isEnabled = false
            }
            getCurrentMemberInfo()?.let {
                findViewById<LinearLayout>(R.id.ll_group_my_nick).run {
                    isEnabled = it.chatIdentity == 0
                }
            }
        }
        if (isServiceGroup) {
            // In a service group the leave row is hidden unless the group data says the service
            // has ended.
            if (mGroupChatInfoData == null || !mGroupChatInfoData!!.isServiceEnd()) {
                findViewById<RelativeLayout>(R.id.ll_delete_out)?.run {
                    this.isVisible = false
                }
            }
        }
        // Runs after the service-group block, so a three-tang service group gets its name row
        // shown and enabled again.
        if (isThreeTangServiceGroup) {
            findViewById<LinearLayout>(R.id.ll_group_nick).isEnabled = true
            findViewById<LinearLayout>(R.id.ll_group_nick).visibility = View.VISIBLE
        }
    }

    private fun bindData() {
        if (mGroupChatInfoData != null) {
            // `"0" != null` is true, so the null check inside is needed; the invite row and live
            // info appear only for a non-null activity id other than "0".
            if ("0" != mGroupChatInfoData!!.activityId) {
                if (mGroupChatInfoData!!.activityId != null) {
                    findViewById<View>(R.id.ll_group_invite).visibility = View.VISIBLE
                    getOpenLiveInfo()
                } else {
                    findViewById<View>(R.id.ll_group_invite).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.ll_group_invite).visibility = View.GONE
            }
            if (mGroupChatInfoData!!.groupOwnerID != null) {
                // Compares the owner id, normalised through `toLong().toString()`, with the user
                // id; with no owner id every user counts as `USER_OR_MANAGER`.
                USER_TYPE = if (mIxdelixID == mGroupChatInfoData!!.groupOwnerID.toLong().toString()) {
                    OWNER
                } else {
                    USER_OR_MANAGER
                }
            } else {
                USER_TYPE = USER_OR_MANAGER
            }
        }
        if (USER_TYPE == OWNER) {
            mTv_delete_out.text = "删除并退出"
        } else if (USER_TYPE == USER_OR_MANAGER) {
            mTv_delete_out.text = "退出该群"
        } else {
            mTv_delete_out.text = "退出该群"
        }
        // Needs `mGroupChatInfoData` to be non-null; `initData` calls this path only after it has
        // checked that.
        setTittle(mGroupChatInfoData!!.groupName)
        ImageLoader.loadGroupIcon(this, mGroupChatInfoData!!.groupID, this.mEase_iv_group_icon);

        mTv_group_notice.text = if (mGroupChatInfoData!!.groupNotice == null) "" else mGroupChatInfoData!!.groupNotice
        mTv_group_desc.text = if (mGroupChatInfoData!!.groupDesc == null) "" else mGroupChatInfoData!!.groupDesc
        mTv_group_name.text = if (mGroupChatInfoData!!.groupName == null) "" else mGroupChatInfoData!!.groupName
        mSb_msg_no_sound.isChecked = "1" == mCurrentGroupContact!!.isMsgNoSound
        mRecycler_view_manager.layoutManager = NoScrollGridLayoutManager(this, 5)
        mRecycler_view_users.layoutManager = NoScrollGridLayoutManager(this, 5)
        // In service groups the manager grid always uses the plain-user configuration. The user
        // grid gets owner rights only when the group is a three-tang service group with
        // `invitePermissions` 1 and the user is its owner. All other groups follow `mConfig` for
        // both adapters.
        if (isServiceGroup) {
            val info = mGroupChatInfoData
            if (isThreeTangServiceGroup && info != null && info?.invitePermissions!! == 1) {
                when (mConfig) {
                    GroupConfig.OWNER -> {
                        mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_USERS, 3)
                        mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_OWNER, mGroupChatInfoData!!.maxManager, MaxElement)
                    }
                    GroupConfig.MANAGER -> {
                        mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_USERS, 3)
                        mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_USERS, mGroupChatInfoData!!.maxManager, MaxElement)
                    }
                    GroupConfig.USER -> {
                        mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_USERS, 3)
                        mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_USERS, mGroupChatInfoData!!.maxManager, MaxElement)
                    }
                }
            } else {
                mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_USERS, 3)
                mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_USERS, mGroupChatInfoData!!.maxManager, MaxElement)
            }
        } else when (mConfig) {
            GroupConfig.OWNER -> {
                mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_OWNER, 3)
                mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_OWNER, mGroupChatInfoData!!.maxManager, MaxElement)
            }
            GroupConfig.MANAGER -> {
                mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_MANAGER, 3)
                mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_MANAGER, mGroupChatInfoData!!.maxManager, MaxElement)
            }
            else -> {
                mManagerAdapter = GroupManagerAdapter(GroupManagerAdapter.GroupManagerConfig.USER_TYPE_USERS, 3)
                mUsersAdapter = GroupUsersAdapter(GroupUsersAdapter.GroupUsersConfig.USER_TYPE_USERS, mGroupChatInfoData!!.maxManager, MaxElement)
            }
        }
        // Each adapter is attached before it gets its data; the listeners then send grid clicks to
        // the `onUser*` and `onManager*` callbacks.
        mRecycler_view_manager.adapter = mManagerAdapter
        mManagerAdapter!!.setData(mGroupManagerInfos)
        mRecycler_view_users.adapter = mUsersAdapter
        mUsersAdapter!!.setData(mGroupUserInfos)
        mManagerAdapter!!.setOnManagerItemClickedListener(this)
        mUsersAdapter!!.setOnUserItemClickedListener(this)
    }

    override fun initEvent() {
        //注册群变更监听
        mOnGroupChangeListener = object : ImManager.GroupChangeListener {
            override fun onUserAdd(groupId: String, imid: String) {
                mHandler.post { initData() }
            }

            override fun onUserDelete(groupId: String, imId: String) {
                mHandler.post { initData() }
            }

            override fun onGroupCreated(groupId: String) {
                mHandler.post { initData() }
            }

            override fun onGroupDestroyed(groupid: String, groupName: String) {
                mHandler.post(GroupDeletedNotifier)
            }

            override fun onGroupContactsInfoChanged(l: Long?) {
                mHandler.post { initData() }
            }

            override fun onUserGroupNickNameChanged(groupId: String, groupNickName: String) {
                mHandler.post { initData() }
            }

            override fun onGroupNameChanged(groupId: String, groupName: String) {
                mHandler.post { initData() }
            }

            override fun onManagerAdd(groupId: String, imId: String) {
                mHandler.post { initData() }
            }

            override fun onManagerDelete(groupId: String, imId: String) {
                mHandler.post { initData() }
            }

            override fun onGroupImageChanged(groupId: String) {
                mHandler.post { initData() }
            }

            override fun onNoticeChanged(groupId: String, announcement: String) {
                mHandler.post { initData() }
            }

            override fun onGroupDescChanged(groupId_: String, groupDescript: String) {
                mHandler.post { initData() }
            }
        }

        // Reloads and turns the gag controls back on; `onGagPressed` turned them off until this
        // state change arrives.
        mGagChangeListener = object : ImManager.StateListener {
            override fun onStateChanged(groupId: String?, curState: Boolean) {
                mHandler.post {
                    initData()
                    setGagStateEnable(true)
                }
            }
        }
        // The `lateinit` listeners are created just above and removed in `onDestroy`, so
        // `initEvent` has to have run before the activity is destroyed.
        ImManager.getInstance().addGroupChangeListener(mOnGroupChangeListener)
        ImManager.getInstance().addStateListener(mGagChangeListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 300/200 pair carries the edited text and its `MessageType`. The label and the
        // in-memory group data are updated here, but not the database; for the user's own nickname
        // only the label changes.
        if (requestCode == 300 && resultCode == 200) {
            val message = data!!.getStringExtra("message")
            when (data.getSerializableExtra("message_type") as MessageType) {
                MessageType.TYPE_GROUP_NAME -> {
                    mTv_group_name.text = message
                    mGroupChatInfoData!!.groupName = message
                }
                MessageType.TYPE_GROUP_DESC -> {
                    mTv_group_desc.text = message
                    mGroupChatInfoData!!.groupDesc = message
                }
                MessageType.TYPE_GROUP_NOTICE -> {
                    mTv_group_notice.text = message
                    mGroupChatInfoData!!.groupNotice = message
                }
                MessageType.TYPE_MY_GROUP_NICK -> mTv_group_my_name.text = message
            }
        }
        // The 220/110 pair just triggers a full reload.
        if (requestCode == 220 && resultCode == 110) {
            initData()
        }
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            var mSelectPath: ArrayList<String> = data!!.getSerializableExtra("outputList") as ArrayList<String>
            var mSelectPath2 = mSelectPath[0]
            var bitmap = BitmapFactory.decodeFile(mSelectPath2)
            // Images larger than 640 in either dimension are scaled on the work executor, which
            // overwrites the picked file. For example, 1080x720 is scaled, while 600x400, or a
            // file that fails to decode, is shown and uploaded as it is.
            if (bitmap != null && (bitmap.width > 640 || bitmap.height > 640)) {
                showLoading()
                ExecutorHelper.getInstance().workExecutor().execute(SaveImageTask(bitmap, mSelectPath2))
            } else {
                hideLoading()
                mEase_iv_group_icon.setImageBitmap(BitmapFactory.decodeFile(mSelectPath2))
                postGroupImage(mSelectPath2)
            }
        }
    }

    /**
     * Returns result code 100 with the shown group name, so the caller can refresh its title after
     * edits made here.
     */
    private fun close() {
        val intent = Intent()
        intent.putExtra("title", mTv_group_name.text)
        setResult(100, intent)
    }

    /**
     * 设置禁言状态
     */
    override fun setGroupGagState(curState: Boolean) {
        mSb_gag.isChecked = curState
    }

    override fun getGroupGagState(): Boolean {
        return mSb_gag.isChecked
    }

    /**
     * 设置禁言框是否可以点击
     */
    override fun setGagStateEnable(enable: Boolean) {
        mLlGag.isEnabled = enable
        mSb_gag.isEnabled = enable
    }

    /**
     * 隐藏 禁言状态层
     */
    override fun hideGagState() {
        mLlGag.visibility = View.GONE
    }

    /**
     * Service groups keep the gag row hidden even when the presenter asks to show it.
     */
    override fun showGagState() {
        if (isServiceGroup) {
            mLlGag.visibility = View.GONE
        } else {
            mLlGag.visibility = View.VISIBLE
        }
    }

    private fun onGagPressed() {
        // The switch flips at once and is turned off, which blocks repeat taps until
        // `mGagChangeListener` turns it back on; the presenter sends the new state.
        mSb_gag.isChecked = !mSb_gag.isChecked
        setGagStateEnable(false)
        mPresenter!!.updateGroupGag(mChatGroupID, mSb_gag.isChecked)
    }

    private fun onNickPressed() {
        // Despite the method name, this opens the editor for the group name, and the result
        // returns through `onActivityResult` as `TYPE_GROUP_NAME`.
        GroupEditActivity.startInputActivityForResult(this@ChatGroupSettingActivity, mChatGroupID, mConfig, MessageType.TYPE_GROUP_NAME, mGroupChatInfoData!!.groupName, mGroupChatInfoData!!.isTangServiceGroup)
    }

    private fun onDescPressed() {
        GroupEditActivity.startInputActivityForResult(this@ChatGroupSettingActivity, mChatGroupID, mConfig, MessageType.TYPE_GROUP_DESC, mGroupChatInfoData!!.groupDesc, mGroupChatInfoData!!.isTangServiceGroup)
    }

    private fun onNoticePressed() {
        GroupEditActivity.startInputActivityForResult(this@ChatGroupSettingActivity, mChatGroupID, mConfig, MessageType.TYPE_GROUP_NOTICE, mGroupChatInfoData!!.groupNotice, mGroupChatInfoData!!.isTangServiceGroup)
    }

    private fun onSearchPressed() {
        ChatHistorySearchActivity.start(this, mChatGroupID, 1)
    }

    private fun onMyGroupNickPressed() {
        GroupEditActivity.startInputActivityForResult(this, mChatGroupID, mConfig, MessageType.TYPE_MY_GROUP_NICK, mTv_group_my_name.text.toString(), mGroupChatInfoData!!.isTangServiceGroup)
    }

    private fun onDeletePressed() {
        // The message depends on whether the user owns the group and whether it is an activity
        // group (activity id other than "0"). A `USER_TYPE` still at 0 gives an empty message.
        val s: String = if (USER_TYPE == OWNER) {
            if (mGroupChatInfoData != null) if ("0" != mGroupChatInfoData!!.activityId) "该群为活动群，一旦解散，对应活动重开时需要重新拉人，是否确认解散群聊？" else "确定解散该群吗？"
            else "确定解散该群吗？"
        } else if (USER_TYPE == USER_OR_MANAGER) {
            if (mGroupChatInfoData != null) {
                if ("0" != mGroupChatInfoData!!.activityId) {
                    "该群为活动群，退出群聊时将同步退出活动，且24小时之内无法加入其他活动?"
                } else {
                    "确定删除并退出此群吗？"
                }
            } else {
                "确定删除并退出此群吗？"
            }
        } else {
            ""
        }

        val dialog = EaseAlertDialog(this@ChatGroupSettingActivity, null, s,
                null, object : EaseAlertDialog.AlertDialogUser {
            override fun onResult(confirmed: Boolean, bundle: Bundle?) {
                if (confirmed) {
                    deleteGroupOrOut()
                }
            }
        }, true, if ("该群为活动群，退出群聊时将同步退出活动，且24小时之内无法加入其他活动?" == s) "退出群聊" else null, if ("该群为活动群，退出群聊时将同步退出活动，且24小时之内无法加入其他活动?" == s) "留在该群" else null)
        dialog.show()
    }

    /**
     * False until the group data has loaded.
     */
    val isServiceGroup: Boolean
        get() = mGroupChatInfoData?.isServiceGroup ?: false

    /**
     * True for a service group whose data is missing or whose service has not ended.
     */
    val isServiceGroupAndNoEnd: Boolean
        get() = isServiceGroup && (mGroupChatInfoData == null || !mGroupChatInfoData!!.isServiceEnd())


    val isThreeTangServiceGroup: Boolean
        get() = mGroupChatInfoData?.isThreeTangServiceGroup ?: false

    private fun getOpenLiveInfo() {
        // The live and label rows stay visible only when the user is the owner of a group with an
        // activity id; if the owner id is null the check is skipped and the rows are shown.
        val userID = UserConfigProvider.getInstanceOrCreate().userId
        // the live entry is only for the owner of an activity group
        if (mGroupChatInfoData!!.groupOwnerID != null) {
            if (!(java.lang.String.valueOf(mGroupChatInfoData!!.groupOwnerID.toLong()) == userID && "0" != mGroupChatInfoData!!.activityId && mGroupChatInfoData!!.activityId != null)) {
                findViewById<View>(R.id.ll_group_live).visibility = View.GONE
                findViewById<View>(R.id.ll_group_label).visibility = View.GONE
                return
            }
        }
        findViewById<View>(R.id.ll_group_live).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_group_label).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_group_label).setOnClickListener(this)
        // While the request runs, the live row cannot be clicked and shows the loading view
        // instead of the arrow; both callbacks undo this.
        findViewById<View>(R.id.ll_group_live).isClickable = false
        findViewById<View>(R.id.open_live_go).visibility = View.GONE
        findViewById<View>(R.id.open_live_loading_view).visibility = View.VISIBLE
        val paramMap = JsonObject().apply {
            addProperty("groupId", mGroupChatInfoData!!.groupID)
        }
        NetRequester.getInstance()!!.postGson("https://api.host.example/api/im/loadGroupPayInfo.action", paramMap.toString(), object : MainThreadGsonCallback<OpenLiveInfoBean>(OpenLiveInfoBean::class.java) {
            override fun onSuccess(openLiveInfoBean: OpenLiveInfoBean) {
                isRerequestOpenLive = false
                findViewById<View>(R.id.open_live_loading_view).visibility = View.GONE
                findViewById<View>(R.id.open_live_go).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_group_live).isClickable = true
                if (openLiveInfoBean.isSuccess) {
                    // A null or empty count counts as 0. For example, "5" with `openType` "0"
                    // shows 5 remaining broadcasts, and any other `openType` shows 5 remaining
                    // days.
                    val remindNumber = if (openLiveInfoBean.remindNumber != null && openLiveInfoBean.remindNumber.isNotEmpty()) Integer.valueOf(openLiveInfoBean.remindNumber) else 0
                    if (remindNumber == 0) {
                        findViewById<TextView>(R.id.open_status).text = "开通"
                        findViewById<View>(R.id.open_live_loading_view).visibility = View.GONE
                        findViewById<View>(R.id.open_live_go).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.liverenew).text = "开通群直播"
                    } else {
                        findViewById<TextView>(R.id.open_status).text = ""
                        val renewLiveView = findViewById<TextView>(R.id.liverenew)
                        findViewById<View>(R.id.open_live_loading_view).visibility = View.GONE
                        findViewById<View>(R.id.open_live_go).visibility = View.GONE
                        renewLiveView.text = if ("0" == openLiveInfoBean.openType) {
                            "直播次数剩余" + remindNumber + "次"
                        } else {
                            "包月直播剩余时间" + remindNumber + "天"
                        }
                    }

                    // The stored group row is updated while locked on the `ImManager` instance,
                    // with the count written in its normalised form. The in-memory copy is updated
                    // next, because `onLiveClicked` reads that copy.
                    synchronized(ImManager.getInstance()) {
                        val groupChatInfoData2 = DataServiceManager.getInstance().session.getGroupChatInfoDataDao().queryBuilder()
                                .where(GroupChatInfoDataDao.Properties.GroupID.eq(mGroupChatInfoData!!.groupID)).build().unique()
                        if (groupChatInfoData2 != null) {
                            groupChatInfoData2.isOpenToPay = openLiveInfoBean.isOpenToPay
                            groupChatInfoData2.openType = openLiveInfoBean.openType
                            groupChatInfoData2.remindNumber = "" + remindNumber
                            DataServiceManager.getInstance().session.getGroupChatInfoDataDao().insertOrReplace(groupChatInfoData2)

                        }
                    }
                    mGroupChatInfoData!!.isOpenToPay = openLiveInfoBean.isOpenToPay
                    mGroupChatInfoData!!.openType = openLiveInfoBean.openType
                    mGroupChatInfoData!!.remindNumber = "" + remindNumber
                } else {
                    // A non-success reply sets the retry flag, so the next tap on the live row
                    // fetches again instead of acting on stale data.
                    isRerequestOpenLive = true
                }
            }

            override fun onFail(result: String) {
                findViewById<View>(R.id.open_live_loading_view).visibility = View.GONE
                findViewById<View>(R.id.open_live_go).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_group_live).isClickable = true
                isRerequestOpenLive = true
            }
        })
    }

    /**
     * Set by the failure paths of `getOpenLiveInfo` and cleared on success; `onLiveClicked` checks
     * it before anything else.
     */
    private var isRerequestOpenLive = false;

    /**
     * 群直播
     */
    private fun onLiveClicked() {
        // A pending retry just fetches again.
        if (isRerequestOpenLive) {
            getOpenLiveInfo()
            return
        }

        // pay state loaded, nothing remaining and not opened for pay: go to the open page
        val openGroup = (findViewById<View>(R.id.open_live_loading_view).visibility == View.GONE
                && "-1" != mGroupChatInfoData!!.remindNumber
                && "0" == mGroupChatInfoData!!.remindNumber
                && "0" == mGroupChatInfoData!!.isOpenToPay)

        // A positive count shows the remaining times or days, for example "3" with `openType` "1"
        // shows 3 days. Any other non-null count fetches again. A null count goes on to the open
        // page.
        if (!openGroup && mGroupChatInfoData!!.remindNumber != null) {
            if (mGroupChatInfoData!!.remindNumber != null) {
                if (mGroupChatInfoData!!.remindNumber.isNotEmpty()) {
                    if (Integer.valueOf(mGroupChatInfoData!!.remindNumber) > 0) {
                        if ("0" == mGroupChatInfoData!!.openType) {
                            showToast("剩余" + mGroupChatInfoData!!.remindNumber + "次")
                        } else {
                            showToast("剩余" + mGroupChatInfoData!!.remindNumber + "天")
                        }
                        return
                    }
                }
            }
            getOpenLiveInfo()
            return
        }
        OpenGroupLiveActivity.startOpenGroup(this, mGroupChatInfoData)
    }


    /**
     * Posts the group id to the quit endpoint. A non-owner then deletes the local conversation; an
     * owner also deletes the stored group on the db executor. Either way the contact list is told
     * to refresh and this screen and the chat screen close.
     */
    private fun deleteGroupOrOut() {

        if (mGroupChatInfoData != null) {
            showLoading()
            val paramMap = JsonObject().apply {
                addProperty("groupId", mGroupChatInfoData!!.groupID)
            }
            NetRequester.getInstance()!!.postGson("https://api.host.example/api/im/quitChatGroup.action", paramMap.toString(), object : MainThreadGsonCallback<BaseBean>(BaseBean::class.java) {
                override fun onSuccess(baseBean: BaseBean) {
                    hideLoading()
                    if (baseBean.isSuccess) {
                        // Neither branch matches while `USER_TYPE` is still 0, but the refresh
                        // event and closing the screens below still happen.
                        if (USER_TYPE == USER_OR_MANAGER) {
                            if (baseBean.isSuccess) {
                                showToast("退群成功")
                                EMClient.getInstance().chatManager().deleteConversation(mGroupChatInfoData!!.groupID, true)
                            }
                        } else if (USER_TYPE == OWNER) {
                            if (baseBean.isSuccess) {
                                showToast("当前群聊已被解散")
                            }
                            EMClient.getInstance().chatManager().deleteConversation(mGroupChatInfoData!!.groupID, true)
                            ExecutorHelper.getInstance().dbExecutor().execute { DataServiceManager.getInstance().deleteGroup(mGroupChatInfoData!!.groupID) }
                        }
                        // Subscribers match this exact message text, spelling included.
                        EventBus.getDefault().post(EventMessage(0, "REFEESH_CONTACT_LIST"))
                        App.getApplicationInstance().finishActivity(ChatGroupSettingActivity::class.java)
                        App.getApplicationInstance().finishActivity(ChatActivity::class.java)
                    } else {
                        baseBean.errormessage?.let {
                            // Only the "activity still running" error has handling, and only for
                            // owners; every other error message is ignored.
                            when (it) {
                                "group-in-aty-running" -> {
                                    if (USER_TYPE == OWNER) {
                                        CommonConfirmDialog(this@ChatGroupSettingActivity, "活动尚未结束，无法解散该群") {}.show()
                                    }

                                }
                            }
                        }
                    }
                }

                override fun onFail(result: String) {
                    hideLoading()
                    ToastUtils.show("退群失败")
                }

            })

        } else {
            ToastUtils.showWithContext(this, getString(R.string.do_not_destroy_group))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(bean: EventBean) {
        // Reloads only when the permission change is for the group shown here.
        if (bean.eventOf(BEvents.groupInvitePermissions)) {
            val groupID = bean.data as? String
            if (groupID == mGroupChatInfoData?.groupID) {
                mChatGroupID = groupID
                initData()
            }
        }
    }

    /**
     * Sends the group id and the local image path as a multipart upload. A non-empty returned
     * picture URL is saved to the stored group on the db executor; failures are only logged,
     * because the caller has already shown the new icon.
     */
    fun postGroupImage(img: String) {
        val params = HashMap<String, String?>()
        params["groupId"] = mChatGroupID
        val maps = HashMap<String, String?>()
        maps["chatGroupImage"] = img
        NetRequester.getInstance()!!.uploadMultipart(params, maps, "https://api.host.example/api/im/uploadChatGroupImage.action", object : GsonCallback<GroupImageBean>(GroupImageBean::class.java) {
            override fun onOK(groupImageBean_: GroupImageBean) {
                if (groupImageBean_.isSuccess) {
                    groupImageBean_.groupImagePic?.let {
                        if (it.isNotEmpty()) {
                            ExecutorHelper.getInstance().dbExecutor().execute {
                                mGroupChatInfoData!!.groupImagePic = it
                                DataServiceManager.getInstance().saveGroupChat(mGroupChatInfoData)
                            }
                        }
                    }
                } else {
                    LogUtils.warn(groupImageBean_.errormessage)
                }

            }

            override fun onFail(result: String) {
                LogUtils.warn(result)
            }
        })
    }

    private fun clearGroupHistory() {
        // Clears only the locally held messages of the group conversation, when one exists; the
        // toast is shown either way.
        val conversation = EMClient.getInstance().chatManager().getConversation(mChatGroupID, EMConversation.EMConversationType.GroupChat)
        conversation?.clearAllMessages()
        ToastUtils.show("删除成功")
    }

    override fun onUserAddItemClicked(been: ArrayList<GroupContactsInfoData>) {
        // The following handlers open `StartChatGroupActivity` with modes 1 to 4 (add user, delete
        // user, add manager, delete manager) together with the role and limits from the group
        // data; the manager delete passes -1 as its limit.
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, been, 1, GroupConfig.USER, mGroupChatInfoData!!.maxUser, mGroupChatInfoData!!.maxUser)
    }

    override fun onUserDeleteItemClidked(been: ArrayList<GroupContactsInfoData>) {
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, been, 2, GroupConfig.USER, mGroupChatInfoData!!.maxUser, mGroupChatInfoData!!.maxUser)
    }

    override fun onUserNormalItemClicked(bean: GroupContactsInfoData) {
    }

    override fun onManagerAddItemClicked(been: ArrayList<GroupContactsInfoData>) {
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, been, 3, GroupConfig.MANAGER, mGroupChatInfoData!!.maxManager, 1)
    }

    override fun onManagerDeleteItemClidked(been: ArrayList<GroupContactsInfoData>) {
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, been, 4, GroupConfig.MANAGER, -1, 1)
    }

    override fun onManagerNormalItemClicked(bean: GroupContactsInfoData) {
    }

    /**
     * With ThreadMode.MAIN the database read for "PAY_NOTIFE" runs on the UI thread; it replaces
     * the group data only when a row is found and then fetches the live info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        if (center.message.toString() == "REFRESH_GROUP_SETTING") {
            initData()
        } else if (center.message.toString() == "PAY_NOTIFE") {
            val groupChatInfo = DataServiceManager.getInstance().session.getGroupChatInfoDataDao().queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(mChatGroupID)).unique()
            if (groupChatInfo != null) {
                mGroupChatInfoData = groupChatInfo
            }
            getOpenLiveInfo()
        } else if (center.code == 100) {
            // Code 100 builds a dialog whose title is the message text.
            val customNormalDialog = CustomNormalDialog(this)
            customNormalDialog.setTitle(center.message.toString())
            customNormalDialog.addPositiveButton("确定", null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The result is set before the base class handles the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 分享内容
     */
    private fun inviteFriends() {
        // The share link is the invite page plus `user_id`, `activityId` ("-1" when the group has
        // not loaded) and `like=1`.
        stringBuffer = StringBuffer("https://api.host.example/page/api/activity/Inviting_friends.html")
        bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_default_icon)
        stringBuffer!!.append("?user_id=").append(UserConfigProvider.getInstanceOrCreate().userId).append("&activityId=").append(if (mGroupChatInfoData == null) "-1" else mGroupChatInfoData!!.activityId).append("&like=1")
        // The dialog is created once and reused; its overrides read `stringBuffer` and `bitmap`
        // when a share happens.
        if (shareSheetDialog == null) {
            shareSheetDialog = object : ShareSheetDialog(false, false, this@ChatGroupSettingActivity) {
                override fun saveLocal() {}
                override fun shareByIxdelix() {}
                override fun shareByWeBo(weiboShare: WeiboShare) {
                    weiboShare.shareToWeibo(weiboShare.createContent(getString(R.string.kindly_invitation), getString(R.string.welcome_watch_group_live), stringBuffer!!.toString()), weiboShare.createImage(bitmap, 0))
                }

                override fun setShareContentData(weChatShare: WeChatShare): WeChatShare.ShareContent? {
                    return weChatShare.newWebpageContent(getString(R.string.kindly_invitation), getString(R.string.welcome_watch_group_live), stringBuffer!!.toString(), R.mipmap.ic_default_icon, bitmap)
                }
            }
        }
        // Any share target logs an invite for the activity, but only when group data is present.
        shareSheetDialog!!.setOnShareItemClickListener { thirdplateformname: Int ->
            LogUtils.error("-------统计--------------")
            if (mGroupChatInfoData != null) {
                NetRequester.getInstance().getWithParam("https://api.host.example/angelplan/addinvitelog.action", "activityId", mGroupChatInfoData!!.activityId, InviteFriendsCallback(Any::class.java))
            }
        }
        if (!shareSheetDialog!!.isShowing) {
            shareSheetDialog!!.show()
        }
    }

    /**
     * Removes the EventBus registration from `initView` and the two `ImManager` listeners from
     * `initEvent`.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ImManager.getInstance().removeGroupChangeListener(mOnGroupChangeListener)
        ImManager.getInstance().removeStateListener(mGagChangeListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        val CHATTYPE_GROUP = "chattype_group"
        /**
         * Compared against `USER_TYPE`; both values differ from its starting 0.
         */
        private var OWNER = 122
        private var USER_OR_MANAGER = 123

        /**
         * The group id travels under `CHATTYPE_GROUP`, the key `initView` reads.
         */
        fun startChatGroupSettingActivity(context: Context, chatGroupID: String) {
            val intent = Intent(context, ChatGroupSettingActivity::class.java)
            intent.putExtra(CHATTYPE_GROUP, chatGroupID)
            context.startActivity(intent)
        }
    }

    /**
     * Puts owners first and orders the rest by display name: the group nickname when it is
     * non-empty, otherwise the nickname. For example, owner X against Y gives -1, and "Amy"
     * against "Bob" gives a negative value.
     */
    object OwnerFirstComparator : Comparator<GroupContactsInfoData> {

        // fallback is used when there is no member or it has no nickname
        private fun getUserNameToCompare(userData: GroupContactsInfoData?, fallback: String): String {
            when {
                // A null member, or one with a null nickname, is compared by the fallback text
                // "o1" or "o2", even when it has a group nickname.
                userData == null || userData.nickName == null -> return fallback
                userData.groupNickName != null && userData.groupNickName?.isNotEmpty() == true -> return userData.groupNickName as String
                else -> return userData.nickName
            }
        }

        override fun compare(o1: GroupContactsInfoData?, o2: GroupContactsInfoData?): Int {
            when {
                o1 != null && o1.isOwner -> return -1
                o2 != null && o2.isOwner -> return 1
                else -> return getUserNameToCompare(o1, "o1").compareTo(getUserNameToCompare(o2, "o2"))
            }
        }
    }

    object ShowLoadFailedToast : Runnable {
        override fun run() {
            ToastUtils.showToast("获取群信息失败")
        }
    }

    /**
     * Ignores success and only logs the failure text.
     */
    class InviteFriendsCallback internal constructor(clz: Class<Any>) : TaggedJsonCallback<Any>(clz) {
        override fun onSuccess(o: Any, tag: Any?) {}
        override fun onFail(result: String, tag: Any?) {
            LogUtils.error(result)
        }
    }

    /**
     * Declared as an object, so the posted runnable holds no activity; it closes the chat,
     * group-creation and settings screens through the application's activity registry.
     */
    object GroupDeletedNotifier : Runnable {
        override fun run() {
            ToastUtils.showToast("该群已被删除")
            App.getApplicationInstance().finishActivity(ChatActivity::class.java)
            App.getApplicationInstance().finishActivity(StartChatGroupActivity::class.java)
            App.getApplicationInstance().finishActivity(ChatGroupSettingActivity::class.java)
        }
    }

    /**
     * An inner class, so it can use `contentResolver` and `runOnUiThread`. It writes a copy scaled
     * within 640x640 as JPEG at quality 70 over the picked file, then shows and uploads that file
     * on the UI thread. After an IOException it still posts, using whatever the file holds.
     */
    internal inner class SaveImageTask(private val data: Bitmap, private val uriString: String) : Runnable {

        override fun run() {
            var outStream: OutputStream? = null
            try {
                val bitmap = BitmapUtils.scaleBitmap(data, 640, 640)
                val uri = Uri.fromFile(File(uriString))
                outStream = contentResolver.openOutputStream(uri)
                if (outStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the stream in every outcome, even when opening it failed.
                PickerFileUtils.closeQuietly(outStream)
            }

            runOnUiThread {
                hideLoading()
                mEase_iv_group_icon!!.setImageBitmap(BitmapFactory.decodeFile(uriString))
                postGroupImage(uriString)
            }
        }
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
}
