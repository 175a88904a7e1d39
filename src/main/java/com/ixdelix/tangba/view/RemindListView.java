/*
 * MVP view that receives the reminder list and updates the open state of one reminder, found by
 * id.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface RemindListView extends MvpView {

    void showRemindList(List<UserRemindBean> response);
    void showRemindStatus(long id, int isOpen);

}
