/*
 * Entry point for group-chat data. Each load method wraps its arguments in a loader runnable and
 * hands it to the ExecutorHelper executor instead of running it inline. Each loader reads the
 * local data service and posts a success or failure text back through App.runOnMainThread via a
 * delivery runnable. setGroupBan instead posts a JSON request to the server and relies on
 * GroupBanCallback to return a Boolean. The class has no fields.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.google.gson.JsonObject;

import java.util.List;

public class GroupChatModel {


    /**
     * load the current user off the main thread
     */
    public void loadCurrentUser(ResultCallback<UserBean> callback) {
        ExecutorHelper.getInstance().getExecutor().execute(new UserInfoLoader(this, callback));
    }
    
    public void loadGroupChatInfo(String groupId, ResultCallback<GroupChatInfoData> callback) {
        ExecutorHelper.getInstance().getExecutor().execute(new GroupChatInfoLoader(this, groupId, callback));
    }

    public void loadGroupContacts(String groupId, ResultCallback<List<GroupContactsInfoData>> callback) {

        ExecutorHelper.getInstance().getExecutor().execute(new GroupContactsLoader(this, groupId, callback));
    }

    /**
     * The loader takes the member id before the group id, the reverse of this method's parameter
     * order. The member id must be a string that Long.valueOf accepts, or the lookup throws on the
     * executor thread.
     */
    public void loadGroupMember(String groupId, String ixdelixId,  ResultCallback<GroupContactsInfoData> callback){
        ExecutorHelper.getInstance().getExecutor().execute(new GroupMemberLoader(this, ixdelixId, groupId, callback));
    }


    //设置禁言
    public void setGroupBan(final String groupId, final boolean isBanned,
                            final ResultCallback<Boolean> callback) {
        JsonObject resultObj = new JsonObject();
        // true sends "ban" and false sends "open". Every other field is the same either way, so an
        // unban also sends banTime as Long.MAX_VALUE.
        resultObj.addProperty("operationType", isBanned?"ban":"open");
        resultObj.addProperty("banType", "all"); //禁言类型，all全员
        resultObj.addProperty("groupId", groupId); //群组ID
        resultObj.addProperty("banTime", Long.MAX_VALUE); //禁言时间
        resultObj.addProperty("banTimeMessage", ""); //禁言文案
        // addProperty with a String value makes a JSON string, so userIdList goes out as the text
        // "[]" rather than as a JSON array.
        resultObj.addProperty("userIdList", "[]"); //禁言用户

        NetRequester.getInstance().postGsonCallback("https://api.bodyscale.example/api/im/groupBan.action", resultObj.toString(), new GroupBanCallback(this, BaseBean.class, callback));
    }

}
