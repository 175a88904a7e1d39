/*
 * View contract for a question form: the presenter pushes search hits through showCompleteSearch,
 * reads the question, description and adapter back from the view, and can close the activity.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ForwardingASKCompleteSearchHitBean;
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter;

import java.util.List;

public interface IForwardingAsk extends BaseView {
    void showCompleteSearch(List<ForwardingASKCompleteSearchHitBean.DataBean.QuestionsBean> data);


    ForwardingAdapter getForwardAdapter();


    String getQestion();


    String getDescription();


    void finishActivity();
}
