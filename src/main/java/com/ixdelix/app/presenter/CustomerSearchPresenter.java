/*
 * Runs a paged customer search and keeps a local search history that the view shows between
 * searches. Both search methods save the keyword and refresh the history list before the request,
 * then give the result to showResult, which picks between result content and the empty state. The
 * model is created in the constructor, so every method can use it at once.
 */
package com.ixdelix.app.presenter;

import android.text.TextUtils;

import com.ixdelix.app.model.CustomerSearchApi;
import com.ixdelix.app.model.CustomerSearchModel;
import com.ixdelix.app.model.CustomerSearchView;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public class CustomerSearchPresenter {

    private final CustomerSearchView searchView;
    private CustomerSearchApi searchModel;

    public CustomerSearchPresenter(CustomerSearchView searchViews) {
        this.searchView = searchViews;
        searchModel = new CustomerSearchModel();
    }

    /**
     * 清除所有搜索历史记录
     */
    public void clearHistory() {
        // The view is cleared and switched to the empty state without reloading history.
        searchModel.clearSearchHistory();
        searchView.setCleanAllHistory();
        searchView.showNoData();
    }

    /**
     * The keyword is read from the view three times, so each read sees the text present at that
     * moment. An empty or null keyword returns before anything is saved or requested.
     */
    public void searchFromInput(int page) {
        String et_input = searchView.getSearchKey();
        if (TextUtils.isEmpty(et_input)) {
            return;
        }
        // 先把搜索的关键词保存进数据库
        searchModel.saveSearchHistory(searchView.getSearchKey());
        searchView.setHistoryResult(searchModel.loadSearchHistory());
        // Only the first page shows full loading; later pages rely on the load-more indicator.
        if (page == 1) {
            searchView.showLoading();
        }
        searchModel.loadManagedUsers(page, searchView.getSearchKey(), new TaggedJsonCallback<CustomerSearchReshultBean>(CustomerSearchReshultBean.class, null) {

            @Override
            public void onSuccess(CustomerSearchReshultBean customerSearchReshultBean, Object requestTag) {
                searchView.hideLoading();
                // The load-more indicator is turned off on both success and failure so another
                // page can be requested.
                searchView.isShowLoadMore(false);
                showResult(customerSearchReshultBean, page);

            }

            @Override
            public void onFail(String error, Object requestTag) {
                ToastUtils.showToast(App.getApplicationInstance(), "链接失败,请重试");
                searchView.hideLoading();
                searchView.isShowLoadMore(false);
            }
        });
    }

    /**
     * 根据关键字 搜索用户列表
     */
    public void searchByKeyword(int page, String keyword) {
        // Unlike searchFromInput, this shows loading for every page.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // 先把搜索的关键词保存进数据库
        searchModel.saveSearchHistory(keyword);
        searchView.setHistoryResult(searchModel.loadSearchHistory());
        searchView.showLoading();
        searchModel.loadManagedUsers(page, keyword, new TaggedJsonCallback<CustomerSearchReshultBean>(CustomerSearchReshultBean.class, null) {

            @Override
            public void onSuccess(CustomerSearchReshultBean customerSearchReshultBean, Object requestTag) {
                searchView.hideLoading();
                searchView.isShowLoadMore(false);
                showResult(customerSearchReshultBean, page);

            }

            @Override
            public void onFail(String error, Object requestTag) {
                ToastUtils.showToast(App.getApplicationInstance(), "链接失败,请重试");
                searchView.hideLoading();
                searchView.isShowLoadMore(false);
            }
        });
    }

    /**
     * 已有数据  展示搜索结果视图和  搜索结果数据
     */
    private void showResult(CustomerSearchReshultBean customerSearchReshultBean, int page) {
        // A non-empty result replaces the view content; an empty first page shows the empty state,
        // and an empty later page changes nothing, leaving earlier pages in place.
        if (customerSearchReshultBean != null  && customerSearchReshultBean.managedUsers != null
                && customerSearchReshultBean.managedUsers.size() != 0) {
            searchView.showSearchContent();
            searchView.setSeachResult(customerSearchReshultBean);
        } else if (page == 1) {
            searchView.showNoData();
        }
    }

    /**
     * 加载搜索历史记录
     */
    public void loadHistory() {
        // The history is read twice: once to test for emptiness and once to show it.
        if (searchModel.loadSearchHistory().size() == 0) {
            searchView.showNoData();
        } else {
            searchView.setHistoryResult(searchModel.loadSearchHistory());
        }
    }

    /**
     * 点击删除一条搜索历史记录
     */
    public void addHistory(Long historyId) {
        // The reloaded list is shown right after the delete so the removed entry disappears at
        // once.
        searchModel.deleteSearchHistory(historyId);
        searchView.setHistoryResult(searchModel.loadSearchHistory());
    }
}
