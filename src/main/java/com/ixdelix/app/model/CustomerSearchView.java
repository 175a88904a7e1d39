/*
 * Screen contract for customer search. The keyword is pulled through getSearchKey, and state is
 * pushed back through paired show/hide calls for loading, empty and error states, plus history,
 * results and a load-more toggle.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;

import java.util.List;

/**
 * 顾客搜索页
 */
public interface CustomerSearchView {

    String getSearchKey();

    void showLoading();

    void hideLoading();

    void isShowLoadMore(boolean show);

    void setCleanAllHistory();

    void setHistoryResult(List<CustomerSearchHistoryData> historyList);

    void setSeachResult(CustomerSearchReshultBean resultBean);

    void showSearchContent();

    void showNoData();

    void hideNoData();

    void showError();

    void hideError();
}
