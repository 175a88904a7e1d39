/*
 * Callbacks through which a screen receives a list of dealer infos, a location-switch flag, a
 * positioning-failure progress value and a location text.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NoCoachUserBean;

import java.util.List;

public interface INoCoachUserView extends BaseView {
    void showCoachList(List<NoCoachUserBean.DealerInfosBean> dataBeanList);
    void setIsSwitchLocation(boolean isSwitchLocation);
    void setPositionFailed(int progress);
    void setLocation(String location);
}
