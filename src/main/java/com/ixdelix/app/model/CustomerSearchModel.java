/*
 * Fetches pages of managed users that match a keyword, and keeps a local search-history table
 * through the DAO of the data service session. Network results go straight to the caller's tagged
 * callback. History reads and writes run synchronously on the calling thread. After
 * saveSearchHistory, a given non-empty text has exactly one history row, however many it had
 * before.
 */
package com.ixdelix.app.model;

import android.text.TextUtils;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean;
import com.ixdelix.dataserviceslibrary.dao.CustomerSearchHistoryDataDao;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerSearchModel implements CustomerSearchApi {

    /**
     * One JsonObject is shared by every loadManagedUsers call. addProperty replaces a key's
     * earlier value, so each request carries the latest five values rather than piling up.
     */
    private JsonObject params = new JsonObject();

    @Override
    public void loadManagedUsers(int page, String keyWord, final TaggedJsonCallback<CustomerSearchReshultBean> callback) {
        params.addProperty("dealer_group", "");
        params.addProperty("order_field", "created");
        params.addProperty("order_type", "desc");
        params.addProperty("search_condition", keyWord);
        params.addProperty("page", page);
        NetRequester.getInstance().postJson("https://api.bodyscale.example/api/dealers/get_managed_users.action", params.toString(), callback);

    }

    @Override
    public void clearSearchHistory() {
        CustomerSearchHistoryDataDao dao = DataServiceManager.Companion.getInstance().getSession().getCustomerSearchHistoryDataDao();
        dao.deleteAll();
    }


    @Override
    public void saveSearchHistory(String searchHistory) {
        // Null or empty text is never stored.
        if (TextUtils.isEmpty(searchHistory)) {
            return;
        }

        CustomerSearchHistoryDataDao dao = DataServiceManager.Companion.getInstance().getSession().getCustomerSearchHistoryDataDao();

        QueryBuilder<CustomerSearchHistoryData> queryBuilder = dao.queryBuilder();

        List<CustomerSearchHistoryData> results = queryBuilder.where(CustomerSearchHistoryDataDao.Properties.History.eq(searchHistory)).list();
        // Exactly one match means the entry already exists, so it is left as it was and its date
        // is not refreshed.
        if (results.size() == 1) {
            return;
        }

        // No match: a new row is inserted. The null _id lets the DAO assign the key, and the date
        // is stored as the current millisecond time converted to a string.
        if (results.size() == 0) {
            CustomerSearchHistoryData historyData = new CustomerSearchHistoryData();
            historyData._id = null;
            historyData.date = System.currentTimeMillis() + "";
            historyData.history = searchHistory;
            dao.insertOrReplace(historyData);
        }

        // Duplicates collapse: every matching row is deleted and one fresh row with the current
        // time replaces them all.
        if (results.size() > 1) {
            for (int i = 0; i < results.size(); i++) {
                dao.delete(results.get(i));
            }
            CustomerSearchHistoryData historyData = new CustomerSearchHistoryData();
            historyData._id = null;
            historyData.date = System.currentTimeMillis() + "";
            historyData.history = searchHistory;
            dao.insertOrReplace(historyData);
        }
    }

    @Override
    public List<CustomerSearchHistoryData> loadSearchHistory() {
        CustomerSearchHistoryDataDao dao = DataServiceManager.Companion.getInstance().getSession().getCustomerSearchHistoryDataDao();
        // Returns every history row in the order loadAll yields; nothing here sorts them.
        return dao.loadAll();
    }

    @Override
    public void deleteSearchHistory(Long _id) {
        CustomerSearchHistoryDataDao dao = DataServiceManager.Companion.getInstance().getSession().getCustomerSearchHistoryDataDao();
        // Removes a single history entry by the _id key the DAO assigned when it was inserted.
        dao.deleteByKey(_id);
    }
}
