/*
 * Holds the result of a sign-up call on top of BaseBean. It carries the user, a numeric code, IM
 * details, invite-consult flags, inviter details and a user id. Every field except code is private
 * and has only a getter, so the values come from parsing rather than from setters.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean;
import com.ixdelix.dataserviceslibrary.domain.InviterInfo;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

public class SignUpBean extends BaseBean {

    /**
     * The capitalized name is the key matched under Gson's default naming, so renaming the field
     * changes which JSON key fills it.
     */
    private UserBean User;
    public int code;

    public IMInfoBean getIMInfo() {
        return IMInfo;
    }

    private IMInfoBean IMInfo;

    public InviteConsultInfoBean getInviteConsultInfo() {
        return inviteConsultInfo;
    }

    private InviteConsultInfoBean inviteConsultInfo;

    private InviterInfo inviterInfo;

    public InviterInfo getInviterInfo() {
        return inviterInfo;
    }

    public UserBean getUser() {
        return User;
    }

    /**
     * The getter name differs from the field, user_id, which is what name-based parsing matches.
     */
    public String getUserId() {
        return user_id;
    }

    private String user_id;

    /**
     * The three has-flags start false and stay false when their keys are absent.
     */
    public static class InviteConsultInfoBean {
        public String consultImId;

        public boolean beInvited;

        public boolean hasInviteTag = false;
        public boolean hasDoneBasicInfo = false;
        public boolean hasDoneConsult = false;

    }
}
