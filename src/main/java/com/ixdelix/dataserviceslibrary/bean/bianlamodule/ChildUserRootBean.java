/*
 * Wraps one ChildUserBean under ChildUser on top of BaseBean; it matches ChildUserEditRootBean
 * apart from its field and accessor names.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ChildUserRootBean extends BaseBean {
    /**
     * 唯一识别号
     */
    private static final long serialVersionUID = 124654L;

    private ChildUserBean ChildUser;

    public ChildUserBean getChildUser() {
        return ChildUser;
    }

    public void setChildUser(ChildUserBean childUser) {
        ChildUser = childUser;
    }
}
