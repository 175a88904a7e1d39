/*
 * Asynchronous lookup of one user's evaluation details via TaggedJsonCallback, plus cancellation
 * of the pending request.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerEvaluationBean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

/**
 * 顾客评测数据
 */
public interface CustomerEvaluationApi {

    void getCustomerDetails(int userId, TaggedJsonCallback<CustomerEvaluationBean> callback);

    void cancelRequest();
}
