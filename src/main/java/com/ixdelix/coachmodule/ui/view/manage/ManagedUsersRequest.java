/*
 * Contract for issuing one managed-users request described by a ModelBean.
 */
package com.ixdelix.coachmodule.ui.view.manage;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ModelBean;

public interface ManagedUsersRequest {
    void fetch(ModelBean modelBean);
}
