/*
 * MVP view for editing a reminder: it shows the reminder with its type and remark, and fills the
 * status, hour and minute pickers with their items and current selections.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface RemindView extends MvpView {

    void showRemind(UserRemindBean remind, int remindType, String remark);
    void showSelected(ArrayList<String> statusItems, ArrayList<String> hourItems, ArrayList<String> minuteItems, String status, String hour, String minute);

}
