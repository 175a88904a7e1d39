package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface RemindView extends MvpView {

    void showRemind(UserRemindBean remind, int fuxuan, String remindTime);
    void showSelected(ArrayList<String> drutStrings, ArrayList<String> drutStatusStrings, ArrayList<String> taskStatusStrings, String dateStart, String dateEnd, String selectDate);

}
