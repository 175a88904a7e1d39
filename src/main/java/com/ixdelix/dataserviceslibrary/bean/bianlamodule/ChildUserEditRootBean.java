/*
 * Wraps one ChildUserBean under EditChildUser on top of BaseBean, with a plain getter and setter.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ChildUserEditRootBean extends BaseBean {
    /**
     * 唯一识别号
     */
    private static final long serialVersionUID = 124654L;


    private ChildUserBean EditChildUser;

    public ChildUserBean getEditChildUser() {
        return EditChildUser;
    }

    public void setEditChildUser(ChildUserBean editChildUser) {
        EditChildUser = editChildUser;
    }
}
