/*
 * Fetches body-composition data for a counselor code and fills a share image with it: gain or loss
 * headings for fat and weight, a curve of logged values, start and current dates, and paired
 * start/current figures for weight, body fat rate, fat and visceral fat. A response is accepted
 * only when its errormessage equals "get-sharedata-sucess"; then the fields are filled, the
 * optional bottom share info is set, and the share popup opens. Loading is toggled through helpers
 * that skip a detached view, while the other view calls use getView() directly.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.ISharePic2;
import com.ixdelix.app.model.SharePicModel;
import com.ixdelix.app.model.SharePicModelImpl;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SharePic2Bean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

import java.util.ArrayList;

public class SharePicPresenter extends BasePresenter<ISharePic2> {

    private SharePicModel model;

    @Override
    public void init() {
        model = new SharePicModelImpl();
    }

    @Override
    public void destroy() {

    }

    public void loadShareData(String counselorCode) {
        showLoadingView();
        model.loadSharePic(counselorCode, new TaggedJsonCallback<SharePic2Bean>(SharePic2Bean.class, null) {
            @Override
            public void onSuccess(SharePic2Bean bean, Object o) {
                hideLoadingView();
                // Success depends on the errormessage text in the bean, not on the transport; any
                // other value shows the generic network error.
                if ("get-sharedata-sucess".equals(bean.getErrormessage())) {
                    fillShareData(bean);
                    if(bean.shareInfo != null) {
                        getView().setBottomShareData(bean.shareInfo);
                    }
                    getView().showPopupWindowWithShare();
                } else {
                    getView().showError("网络暂时出错,请稍候重试");
                }
            }

            @Override
            public void onFail(String s, Object o) {
                hideLoadingView();
                // A failure containing "data-json-isnull" means there is too little data for a
                // comparison picture.
                if (s.contains("data-json-isnull")) {
                    getView().showError("目前数据太少，还不能生成对比图");
                } else {
                    getView().showError("网络暂时出错,请稍候重试");
                }
            }
        });
    }

    private void fillShareData(SharePic2Bean bean) {
        getView().setUserNickName();
        getView().setUserNickPic();
        getView().setTime(bean.getCurrent_date());
        // A leading "-" marks a gain. replace removes every minus sign, so "-1.5" shows "增脂" with
        // 1.5, while a value without a minus shows "减脂".
        if (bean.getFatloss().contains("-")) {
            getView().setFatLoss("增脂", "/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getFatloss().replace("-", "")));
        } else {
            getView().setFatLoss("减脂", "/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getFatloss()));
        }

        if (bean.getWeightloss().contains("-")) {
            getView().setWeightLoss("增重", "/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getWeightloss().replace("-", "")));
        } else {
            getView().setWeightLoss("减重", "/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getWeightloss()));
        }

        ISharePic2 view = getView();
        view.setCurveViewData(buildCurveElements(bean));
        getView().setInitialTime(
                DateFormatUtils.formatDate("----/--/--", "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd", bean.getOrigin_date()));
        getView().setCurrentTime(
                DateFormatUtils.formatDate("----/--/--", "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd", bean.getCurrent_date()));
        getView().setWeight("体重/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getOrigin_weight()), WeightFormatter.formatWeightString(bean.getCurrent_weight()));
        getView().setBodyFat("体脂率", bean.getOrigin_fatrate() + "%", bean.getCurrent_fatrate() + "%");
        getView().setFat("脂肪/" + WeightFormatter.getUnit(), WeightFormatter.formatWeightString(bean.getOrigin_fat()), WeightFormatter.formatWeightString(bean.getCurrent_fat()));
        getView().setVisceralFat("内脏脂肪", bean.getOrigin_visceralfat(), bean.getCurrent_visceralfat());
    }

    /**
     * Walks linedata from last to first, so with three points the curve gets indices 2, 1, 0. Each
     * value goes through Float.parseFloat, so non-numeric text throws NumberFormatException. Dates
     * are reformatted from "yyyy-MM-dd" to "MM/dd".
     */
    private ArrayList<Element> buildCurveElements(SharePic2Bean bean) {
        ArrayList<Element> list = new ArrayList<>();
        for (int i = bean.getLinedata().size() - 1; i >= 0; i--) {
            list.add(new Element(Float.parseFloat(bean.getLinedata().get(i).getValue()), DateFormatUtils.formatDate("--/--", "yyyy-MM-dd", "MM/dd", bean.getLinedata().get(i).getDate())));
        }
        return list;
    }


    private void hideLoadingView() {
        ISharePic2 view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showLoadingView() {
        ISharePic2 view = getView();
        if (view != null) {
            view.showLoading();
        }
    }
}
