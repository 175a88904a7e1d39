/*
 * Combines a paged keyword lookup of managed users, answered through a callback, with
 * search-history calls that return directly: save a string, list, delete one by Long id, or clear
 * all.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

import java.util.List;

/**
 * 顾客搜索：按关键字查询所管理的顾客，及本地搜索历史
 */
public interface CustomerSearchApi {

    void loadManagedUsers(int page, String keyWord, TaggedJsonCallback<CustomerSearchReshultBean> callback);

    void clearSearchHistory();

    void saveSearchHistory(String searchHistory);

    List<CustomerSearchHistoryData> loadSearchHistory();

    void deleteSearchHistory(Long _id);
}
