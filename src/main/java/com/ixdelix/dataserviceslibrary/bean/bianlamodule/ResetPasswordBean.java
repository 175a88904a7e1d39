/*
 * Holds a numeric code and one nested ResetPassworUserBean, reached through getUser and setUser.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ResetPasswordBean extends BaseBean{

    /**
     * code : 200
     */

    private static final long serialVersionUID = 143L;
    public int code;


    /**
     * Null until setUser is called.
     */
    private ResetPassworUserBean User;

    public ResetPassworUserBean getUser() {
        return User;
    }

    public void setUser(ResetPassworUserBean User) {
        this.User = User;
    }




}
