/*
 * Loads nearby coaches for a user who has none, given coordinates as strings, and shows either
 * that list with the current city or an empty list with a location failure notice.
 */
package com.ixdelix.app.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ixdelix.app.activity.fragment.INoCoachUserView;
import com.ixdelix.app.model.FindDealersModel;
import com.ixdelix.app.model.NoCoachUserModel;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NoCoachUserBean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

import java.util.ArrayList;
import java.util.List;

public class NoCoachUserPresenter extends BasePresenter<INoCoachUserView> {

    private NoCoachUserModel userModel;

    @Override
    public void init() {
        userModel = new FindDealersModel();
    }

    @Override
    public void destroy() {

    }

    /**
     * The response counts as a success only when errormessage equals "find-dealers-success"; any
     * other message, or a failed request, shows a load-failed toast.
     */
    public void loadNoCoachUsers(String userId, String longitude, String latitude) {
        view.showLoading();

        userModel.loadNoCoachUser(userId, longitude, latitude, new TaggedJsonCallback<NoCoachUserBean>(NoCoachUserBean.class) {
            @Override
            public void onSuccess(NoCoachUserBean bean, Object tag) {
                view.hideLoading();
                if ("find-dealers-success".equals(bean.getErrormessage())) {

                    // An empty city is treated as a location failure: the returned dealers are
                    // ignored and an empty list is shown with the failure banner visible.
                    if(!TextUtils.isEmpty(bean.getCurrentRegion().getCity())) {
                        view.showCoachList(bean.getDealerInfos());
                        view.setLocation(bean.getCurrentRegion().getCity());

                        view.setPositionFailed(View.GONE);
                    }

                    else {
                        List<NoCoachUserBean.DealerInfosBean> list = new ArrayList<>();
                        view.showCoachList(list);

                        view.setLocation("定位失败");
                        view.setPositionFailed(View.VISIBLE);
                    }

                    // Set for both city outcomes; true only when isUpdateRegion is exactly "0".
                    view.setIsSwitchLocation("0".equals(bean.getIsUpdateRegion()));
                } else {
                    ToastUtils.show("加载失败");
                }
            }

            @Override
            public void onFail(String error, Object tag) {
                view.hideLoading();
                ToastUtils.show("加载失败");
            }
        });
    }
}
