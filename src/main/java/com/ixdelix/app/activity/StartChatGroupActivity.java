/*
 * One screen serves five modes chosen by the type extra. initData builds two parallel lists, chat
 * ids and names, from contacts or from the passed members. The ListView shows the names with
 * multiple choice, and onRightBtnClick maps the checked positions back to ids. Mode 0 creates the
 * group and opens its chat; modes 1 to 4 call the group manager for the picks and return
 * RESULT_CHANGED. A failing SDK call shows its message and keeps the screen open.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks people for a group: contacts to start a group chat with, or, for a group (type 1 to 4), contacts to add, members to
 * remove, members to make managers, managers to dismiss. The change goes through the chat SDK, whose group listener (ImManager)
 * brings it into the local group; the group's screens reload on the result.
 */
public class StartChatGroupActivity extends BaseTittleActivity {
    /**
     * Request code used by the group overload of startChatGroupActivity.
     */
    public static final int REQUEST_CODE = 220;
    /**
     * Set only after a successful change in modes 1 to 4; creating a group finishes without
     * setting a result.
     */
    public static final int RESULT_CHANGED = 110;
    private static final int TYPE_CREATE = 0;
    private static final int TYPE_ADD_USER = 1;
    private static final int TYPE_DELETE_USER = 2;
    private static final int TYPE_ADD_MANAGER = 3;
    private static final int TYPE_DELETE_MANAGER = 4;
    /**
     * Indexed by mode; initData clamps the index into range.
     */
    private static final String[] TITLES = {"发起群聊", "添加群成员", "删除群成员", "添加管理员", "删除管理员"};

    private ListView mListView;
    private int mType;
    private GroupChatInfoData mGroup;
    /**
     * -1 when no max extra was passed; only values above 0 limit the group size.
     */
    private int mMax;
    /**
     * Parallel to mNames: index i in both lists is row i of the list view.
     */
    private final List<String> mImIds = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();

    /**
     * Starts in mode 0 with no group and no members.
     */
    public static void startChatGroupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, StartChatGroupActivity.class));
    }

    public static void startChatGroupActivity(Activity activity, GroupChatInfoData group, ArrayList<GroupContactsInfoData> members,
                                              int type, ChatGroupSettingActivity.GroupConfig config, int max, int min) {
        Intent intent = new Intent(activity, StartChatGroupActivity.class);
        // These keys must match the ones initData reads.
        intent.putExtra("groupChatInfoBean", group);
        intent.putExtra("list_", members);
        intent.putExtra("type", type);
        intent.putExtra("config", config);
        intent.putExtra("max", max);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_start_chat_group;
    }

    @Override
    protected void initView() {
        mListView = findViewById(R.id.list_contacts);
        // onRightBtnClick reads the choices back with isItemChecked.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("type", TYPE_CREATE);
        mGroup = getIntent().getParcelableExtra("groupChatInfoBean");
        mMax = getIntent().getIntExtra("max", -1);
        // Missing members are treated as an empty group, as when creating.
        ArrayList<GroupContactsInfoData> members = (ArrayList<GroupContactsInfoData>) getIntent().getSerializableExtra("list_");
        if (members == null) {
            members = new ArrayList<>();
        }
        List<String> memberIds = new ArrayList<>();
        for (GroupContactsInfoData member : members) {
            memberIds.add(member.getHuanxinID());
        }
        String me = EMClient.getInstance().getCurrentUser();
        // Create and add offer every contact who is not already a member.
        if (mType == TYPE_CREATE || mType == TYPE_ADD_USER) {
            for (ContactsInfoData contact : DataServiceManager.Companion.getInstance().getAllContacts()) {
                if (!memberIds.contains(contact.getHuanxinID())) {
                    mImIds.add(contact.getHuanxinID());
                    mNames.add(contact.getNickName());
                }
            }
        } else {
            for (GroupContactsInfoData member : members) {
                boolean manager = member.getIsManager();
                // Delete-user keeps every member. For the manager modes the comparison selects by
                // manager flag: add-manager (true) keeps members whose flag is false, and
                // delete-manager (false) keeps those whose flag is true. The current user is left
                // out in these three modes.
                boolean fits = mType == TYPE_DELETE_USER || (mType == TYPE_ADD_MANAGER) != manager;
                if (fits && !member.getHuanxinID().equals(me)) {
                    mImIds.add(member.getHuanxinID());
                    mNames.add(member.getNickName());
                }
            }
        }
        // Example: type -1 clamps to 0 and type 7 clamps to 4.
        setTittle(TITLES[Math.max(0, Math.min(mType, TITLES.length - 1))]);
        setRightBtnText("完成");
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mNames));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onRightBtnClick() {
        List<String> picked = new ArrayList<>();
        // Checked rows map to ids by position, which holds because the adapter shows mNames in the
        // same order as mImIds.
        for (int i = 0; i < mImIds.size(); i++) {
            if (mListView.isItemChecked(i)) {
                picked.add(mImIds.get(i));
            }
        }
        if (picked.isEmpty()) {
            ToastUtils.showToast(this, "请选择成员");
            return;
        }
        List<GroupContactsInfoData> current = mGroup == null ? null : DataServiceManager.Companion.getInstance().getGroupContacts(mGroup.getGroupID());
        // With no group the count is 1, the creator. Example: with max 5, creating with 5 picks
        // gives 1 + 5 = 6 and is refused; adding 2 to a 4-member group gives 6 and needs a max of
        // at least 6.
        int members = current == null ? 1 : current.size();
        // Removing members and changing managers are not limited by the maximum.
        if (mMax > 0 && (mType == TYPE_CREATE || mType == TYPE_ADD_USER) && members + picked.size() > mMax) {
            ToastUtils.showToast(this, "最多只能有" + mMax + "人");
            return;
        }
        EMGroupManager groups = EMClient.getInstance().groupManager();
        try {
            if (mType == TYPE_CREATE) {
                createGroup(groups, picked);
                return;
            }
            // Modes 1 to 4 need the group extra.
            String groupId = mGroup.getGroupID();
            if (mType == TYPE_ADD_USER) {
                // Adding sends all picks in one call; the loop below then does nothing for this
                // mode.
                groups.addUsersToGroup(groupId, picked.toArray(new String[0]));
            }
            // One SDK call per pick. If one throws, the earlier calls have already taken effect
            // and the remaining picks are not tried.
            for (String imId : picked) {
                if (mType == TYPE_DELETE_USER) {
                    groups.removeUserFromGroup(groupId, imId);
                } else if (mType == TYPE_ADD_MANAGER) {
                    groups.addGroupAdmin(groupId, imId);
                } else if (mType == TYPE_DELETE_MANAGER) {
                    groups.removeGroupAdmin(groupId, imId);
                }
            }
            setResult(RESULT_CHANGED);
            finish();
        } catch (HyphenateException e) {
            ToastUtils.showToast(this, e.getMessage());
        }
    }

    private void createGroup(EMGroupManager groups, List<String> picked) throws HyphenateException {
        // The name starts with the user's nickname and appends picked names in list order while it
        // is under 20 characters. The length is checked before appending, so the name can end
        // longer: an 18-character start plus "、" and a 5-character name gives 24, and nothing more
        // is added.
        StringBuilder name = new StringBuilder(UserConfigProvider.getInstance().getUserInfo().getNickname());
        for (int i = 0; i < mImIds.size(); i++) {
            if (picked.contains(mImIds.get(i)) && name.length() < 20) {
                name.append("、").append(mNames.get(i));
            }
        }
        EMGroupOptions options = new EMGroupOptions();
        if (mMax > 0) {
            // Passes the limit on to the SDK's group options.
            options.maxUsers = mMax;
        }
        EMGroup group = groups.createGroup(name.toString(), "", picked.toArray(new String[0]), "", options);
        // Stores the new group locally, with the current user as owner, before the chat opens.
        GroupChatInfoData data = new GroupChatInfoData();
        data.setGroupID(group.getGroupId());
        data.setGroupName(group.getGroupName());
        data.setGroupOwnerID(Long.valueOf(UserConfigProvider.getInstance().getUserId()));
        DataServiceManager.Companion.getInstance().saveGroupChat(data);
        groups.addUsersToGroup(group.getGroupId(), picked.toArray(new String[0]));
        ChatActivity.startChat(this, 2, group.getGroupId(), group.getGroupName(), -1);
        // Finishes without setResult; this mode is started with startActivity.
        finish();
    }
}
