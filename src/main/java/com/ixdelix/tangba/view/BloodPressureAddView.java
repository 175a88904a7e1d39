package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodPressureAddView extends MvpView {

    void showSaveResult(ArrayList<String> highList, ArrayList<String> lowList, ArrayList<String> remarkList, String highItem, String lowItem, String remarkItem);
    void showCounts(int temp, int top, int bottom, int symbol, int index);
    void showAddResult(AddBloodPressureBean result);

}
