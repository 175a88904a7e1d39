/*
 * Drives a group settings screen: it loads the current user's role in a group, the group's ban
 * state and its contacts through GroupChatModel, and applies ban toggles. loadGroupInfo fires
 * three independent requests whose callbacks may arrive in any order. The role check is itself two
 * chained calls, since the member lookup needs the current user's id. Failures are ignored except
 * in updateGroupGag, which rolls the switch back.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.IGroupSettingView;
import com.ixdelix.app.model.GroupChatModel;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

import java.util.List;

public class GroupSettingPresenter {

    private final IGroupSettingView groupView;
    private GroupChatModel groupModel;

    public GroupSettingPresenter(IGroupSettingView groupView) {
        this.groupView = groupView;

        groupModel = new GroupChatModel();

    }

    public void loadGroupInfo(final String groupId) {

        LogUtils.debug(groupId+"------------groupId------------");

        groupModel.loadCurrentUser(new ResultCallback<UserBean>() {

            @Override

            public void onSuccess(UserBean user) {

                // Nested so the member lookup starts only after loadCurrentUser succeeds and
                // supplies the user id.
                groupModel.loadGroupMember(groupId, user.getId(), new ResultCallback<GroupContactsInfoData>() {

                    @Override

                    public void onSuccess(GroupContactsInfoData data) {

                        // Managers and owners are shown the ban control; every other member has it
                        // hidden.
                        if (data.getIsManager() || data.getIsOwner()) {

                            groupView.showGagState();

                        } else {

                            groupView.hideGagState();

                        }

                    }

                    @Override

                    public void onFailure(String error) {

                    }

                });

            }

            @Override

            public void onFailure(String error) {

            }

        });

        groupModel.loadGroupChatInfo(groupId, new ResultCallback<GroupChatInfoData>() {

            @Override

            public void onSuccess(GroupChatInfoData data) {

                // Only a banned status of exactly "1" counts as banned; null or any other value
                // sets the switch off.
                groupView.setGroupGagState("1".equals(data.getBannedStatus()));//禁言的状态

            }


            @Override

            public void onFailure(String error) {

            }

        });

        groupModel.loadGroupContacts(groupId, new ResultCallback<List<GroupContactsInfoData>>() {

            @Override

            public void onFailure(String arg0) {

            }

            @Override

            public void onSuccess(List<GroupContactsInfoData> arg0) {

            }

        });

    }

    /**
     * The view's switch is taken to be already at opened; on a false result or a failure it is set
     * back to !opened and re-enabled, while a true result leaves the view untouched.
     */
    public void updateGroupGag(final String groupId, final boolean opened) {

        groupModel.setGroupBan(groupId, opened, new ResultCallback<Boolean>() {

            @Override

            public void onSuccess(Boolean result) {

                if (!result) {

                    groupView.showToast("群禁言设置失败");

                    groupView.setGroupGagState(!opened);

                    groupView.setGagStateEnable(true);

                }

            }

            @Override

            public void onFailure(String errorMsg) {

                groupView.showToast("群禁言设置失败");

                groupView.setGroupGagState(!opened);

                groupView.setGagStateEnable(true);

            }

        });

    }

}
