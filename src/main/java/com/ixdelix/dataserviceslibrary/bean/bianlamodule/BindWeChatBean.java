/*
 * Read-only view, on top of BaseBean, of a bind response: a new-sign-up flag, chat info,
 * invite-consult info, the user, the inviter, and a user id string. There are no setters, so only
 * reflection-based filling or this class's own code can set the fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean;
import com.ixdelix.dataserviceslibrary.domain.InviterInfo;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

public class BindWeChatBean extends BaseBean {


    /**
     * newSignUp : false
     * IMInfo : {}
     * userid: xxxxxxx;
     */

    private boolean newSignUp;
    private IMInfoBean IMInfo;
    private SignUpBean.InviteConsultInfoBean inviteConsultInfo;


    /**
     * Capitalised field name; anything binding by field name must use User, not user.
     */
    private UserBean User;

    private InviterInfo inviterInfo;
    private String userid;

    public UserBean getUser() {
        return User;
    }

    public boolean isNewSignUp() {
        return newSignUp;
    }

    public IMInfoBean getIMInfo() {
        return IMInfo;
    }

    public InviterInfo getInviterInfo() {
        return inviterInfo;
    }

    public SignUpBean.InviteConsultInfoBean getInviteConsultInfo() {
        return inviteConsultInfo;
    }

    /**
     * The getter is spelled getUserId, but the field it returns is the lower-case userid.
     */
    public String getUserId() {
        return userid;
    }
}
