/*
 * Shows every member of a group in a five-column grid and lets the user add or remove members.
 * start passes the member list, the adapter config and the group info through the intent, and
 * initData hands the list to GroupUsersAdapter. The add and delete taps open
 * StartChatGroupActivity. When it returns with request code 220 and result code 110, query
 * rebuilds the list from the local database on a background thread. It marks the owner, the dealer
 * and per-group flags, sorts the owner first and the rest by display name, then calls refresh on
 * the UI thread.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.adapter.GroupUsersAdapter;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.dao.ContactsInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatGroupSettingMoreUserActivity extends BaseTittleActivity implements GroupUsersAdapter.OnUserItemClickedListener {
    private RecyclerView mRecycleListView;
    private GroupUsersAdapter mUsersAdapter;
    private GroupUsersAdapter.GroupUsersConfig mConfig;
    private GroupChatInfoData mGroupChatInfoData;
    private String mIxdelixID;
    /**
     * Member list shown in the grid; start supplies it, and query replaces it with a freshly
     * built, sorted list.
     */
    private ArrayList<GroupContactsInfoData> mContactsInfoDatas;

    @Override
    protected void initData() {
        mIxdelixID = UserConfigProvider.getInstanceOrCreate().getUserId();
        mConfig = (GroupUsersAdapter.GroupUsersConfig) getIntent().getSerializableExtra("config");
        // The list arrives under "list_" as a Serializable from the Bundle that start builds, so
        // the cast matches what was stored.
        mContactsInfoDatas = (ArrayList<GroupContactsInfoData>) getIntent().getSerializableExtra("list_");
        mGroupChatInfoData = getIntent().getParcelableExtra("groupChatInfoBean");
        mUsersAdapter = new GroupUsersAdapter(mConfig, 0, -1);
        mUsersAdapter.setOnUserItemClickedListener(this);
        // refresh uses mRecycleListView from initView and the adapter created just above, so both
        // must exist before this call.
        refresh();
    }

    @Override
    protected void initView() {
        mRecycleListView = findViewById(R.id.recycle_list);
        mRecycleListView.setLayoutManager(new GridLayoutManager(this, 5));
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_layout).setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_group_setting_more_user;
    }

    public static void start(Context context, GroupChatInfoData data, ArrayList<GroupContactsInfoData> list, GroupUsersAdapter.GroupUsersConfig config) {
        Intent intent = new Intent(context, ChatGroupSettingMoreUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_", list);
        intent.putExtras(bundle);
        intent.putExtra("config", config);
        intent.putExtra("groupChatInfoBean", data);
        context.startActivity(intent);
    }

    private void refresh() {
        // The title carries the member count, for example a list of 12 entries gives 群成员(12).
        setTittle("群成员" + "(" + mContactsInfoDatas.size() + ")");
        mUsersAdapter.setData(mContactsInfoDatas);
        // The adapter is attached on the first call; later calls keep the same adapter and only
        // tell it that its data changed.
        if (mRecycleListView.getAdapter() == null) {
            mRecycleListView.setAdapter(mUsersAdapter);
        } else {
            mUsersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserAddItemClicked(ArrayList<GroupContactsInfoData> selectedUsers) {
        // Opens the member picker for this group with the selected users; the add and delete
        // handlers differ only in passing 1 or 2, and both pass the group's maximum user count
        // twice.
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, selectedUsers, 1, ChatGroupSettingActivity.GroupConfig.USER, mGroupChatInfoData.getMaxUser(), mGroupChatInfoData.getMaxUser());
    }

    @Override
    public void onUserNormalItemClicked(GroupContactsInfoData user) {

    }

    @Override
    public void onUserDeleteItemClidked(ArrayList<GroupContactsInfoData> selectedUsers) {
        StartChatGroupActivity.startChatGroupActivity(this, mGroupChatInfoData, selectedUsers, 2, ChatGroupSettingActivity.GroupConfig.USER, mGroupChatInfoData.getMaxUser(), mGroupChatInfoData.getMaxUser());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only for request code 220 together with result code 110; any other
        // result leaves the shown list as it is.
        if (requestCode == 220 && resultCode == 110) {
            query();
        }
    }

    /**
     * Rebuilds the member list from the local database on a new thread, then posts refresh to the
     * UI thread.
     */
    protected void query() {
        new Thread() {
            @Override
            public void run() {
                synchronized (this) {
                    ArrayList<GroupContactsInfoData> models = new ArrayList<>();
                    AbstractDao daoGroupChatInfo = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao();
                    AbstractDao daoIDGroup = DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao();
                    // The group row is found by the group id received through the intent; if it is
                    // missing, or the signed-in user id is null, a toast is shown and the screen
                    // closes.
                    GroupChatInfoData groupChatInfoData = (GroupChatInfoData) daoGroupChatInfo.queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(mGroupChatInfoData.getGroupID())).unique();
                    if (groupChatInfoData != null && mIxdelixID != null) {

                        Long groupOwnerID = groupChatInfoData.getGroupOwnerID();
                        List<IDGroupData> list = daoIDGroup.queryBuilder().where(IDGroupDataDao.Properties.GroupID.eq(groupChatInfoData.getGroupID())).list();

                        // With no membership rows the list becomes empty, and the title then shows
                        // a count of 0.
                        if (list != null && list.size() != 0) {

                            //获取经销商
                            QueryBuilder<ContactsInfoData> query = DataServiceManager.Companion.getInstance().getSession().getContactsInfoDataDao().queryBuilder();
                            // The first contact flagged as dealer, if any, is the only one that
                            // can mark a member as dealer below.
                            List<ContactsInfoData> dealerList_ = query.where(ContactsInfoDataDao.Properties.IsDealer.eq(true)).list();

                            ContactsInfoData dealerInfo = null;
                            if (dealerList_.size() > 0) {
                                dealerInfo = dealerList_.get(0);
                            }

                            for (IDGroupData id : list) {

                                // Each membership row is turned into a full contact for this
                                // group; ids with no such contact are skipped.
                                GroupContactsInfoData user = DataServiceManager.Companion.getInstance().getGroupContactByIxdelixIdAndGroup(id.getIxdelixID(), mGroupChatInfoData.getGroupID());
                                //根据bianlaId在获取联系人列表

                                if (user != null) {

                                    if (dealerInfo != null && dealerInfo.getIxdelixID() != null && dealerInfo.getIxdelixID().equals(user.getIxdelixID())) {
                                        user.setDealer(1);
                                    }


                                    // Owner and member ids are compared as strings, so an owner id
                                    // of 1001 marks the member whose id prints as 1001.
                                    if (groupOwnerID.toString().equals(user.getIxdelixID().toString())) {
                                        user.setIsOwner(true);
                                    } else {
                                        user.setIsOwner(false);
                                    }

                                    // Manager status, message shielding and the group nickname
                                    // come from the membership row, not from the contact.
                                    user.setIsManager(id.getIsManager());
                                    user.setIsShieldOfflineMsg(id.getIsShieldOfflineMsg());
                                    user.setIsShieldMsg(id.getIsShieldMsg());
                                    user.setGroupNickName(id.getUserGroupNickName());

                                    models.add(user);
                                }

                            }
                        }


                        mContactsInfoDatas = models;

                        // Sorts owners first and everyone else by display name: the group nickname
                        // when it is non-empty, else the nickname, else a fixed placeholder.
                        Comparator comp = new Comparator<GroupContactsInfoData>() {
                            @Override
                            public int compare(GroupContactsInfoData p1, GroupContactsInfoData p2) {
                                String o1 = "o1";
                                String o2 = "o2";
                                if (p1 != null) {
                                    if (p1.getNickName() != null) {
                                        o1 = p1.getNickName();
                                        if (p1.getGroupNickName() != null && p1.getGroupNickName().length() > 0) {
                                            o1 = p1.getGroupNickName();
                                        }
                                    }

                                    // The owner check on p1 returns before p2 is looked at, so an
                                    // owner on the left always sorts first.
                                    if (p1.getIsOwner()) {
                                        return -1;
                                    }
                                }

                                if (p2 != null) {
                                    if (p2.getNickName() != null) {
                                        o2 = p2.getNickName();

                                        // For example, nickname "Amy" with group nickname "Boss"
                                        // sorts as "Boss", while an empty group nickname falls
                                        // back to "Amy".
                                        if (p2.getGroupNickName() != null && p2.getGroupNickName().length() > 0) {
                                            o2 = p2.getGroupNickName();
                                        }
                                    }
                                    if (p2.getIsOwner()) {
                                        return 1;
                                    }
                                }

                                // String.compareTo is case-sensitive and follows character codes,
                                // so "Zed" sorts before "amy".
                                return o1.compareTo(o2);
                            }
                        };
                        Collections.sort(mContactsInfoDatas, comp);
                        // refresh touches views and the adapter, so it is posted to the UI thread
                        // once the list is built.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    } else {
                        ToastUtils.showMessage("获取群信息失败");
                        finish();
                    }
                }

            }
        }.

                start();
    }
}
