/*
 * View contract for the personal "mine" page. Unlike its sibling contracts it does not extend
 * IView. It receives zone info, profile name and avatar, update and coach-page flags, story state
 * and privacy settings.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyZoneInfoBean;

public interface IMineFragment {

    /**
     * Takes the whole MyZoneInfoBean for the top area of the page, separate from the individual
     * name and avatar setters.
     */
    void setTopMsg(MyZoneInfoBean mineTopMsgBean);

    /**
     * Toggles whether an update indicator is shown.
     */
    void setIsShowUpdate(boolean isShowUpdate);
    /**
     * 设置教练页面是否显示
     */
    void setIsShowCoachPage(boolean IsShowCoachPage);

    /**
     *设置教练页面中Navigation跳转的数据
     */
    void CoachPlanIsConfirm(boolean confirm);

    /**
     * Sets only the displayed nickname. setNickPic receives the nickname as well, for its avatar
     * fallback.
     */
    void setNickName(String nickname);

    /**
     * 设置头像
     * @param headPic
     * @param nickName
     * 用于判断微信默认头像加载错误的情况在本地显示
     */
    void setNickPic(String headPic,String nickName);

    /**
     * Sets whether the user has a story to show.
     */
    void setHasStory(boolean hasStory);

    /**
     * Passes two separate privacy flags, the privacy-policy state and a permission state, in one
     * call.
     */
    void setPrivacyState(boolean openPrivacyPolicy, boolean ISTemPermissionOpen);
}
