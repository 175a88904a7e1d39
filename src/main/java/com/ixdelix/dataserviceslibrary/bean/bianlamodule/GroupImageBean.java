/*
 * Carries one group image picture string; this class gives it a getter but no setter.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class GroupImageBean extends BaseBean {

    private String groupImagePic;

    public String getGroupImagePic() {
        return groupImagePic;
    }
}
