/*
 * Loads food categories and paged food items from the calorie network API and reports each outcome
 * to a SelectFoodPresenter. Each load first shows the empty view, then runs its request on the IO
 * scheduler. The subscriber callbacks run on the main thread. Item results replace or extend the
 * list depending on the page number. Failures hide the refresh indicator and show a short retry
 * message.
 */
package com.ixdelix.caloriemodule.model;

import android.widget.Toast;

import com.ixdelix.caloriemodule.bean.FoodItemListBean;
import com.ixdelix.caloriemodule.bean.FoodTypeBean;
import com.ixdelix.caloriemodule.repository.CalorieRepository;
import com.ixdelix.caloriemodule.presenter.SelectFoodPresenter;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.google.gson.JsonObject;

import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class FoodDataModel {
    private final SelectFoodPresenter presenter;

    public FoodDataModel(SelectFoodPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Example: typeId 3, page 2 and size 20 send {"classId":3,"pageNo":2,"pageSize":20}, and the
     * response is appended rather than shown as a new list.
     */
    public void loadFoodItems(int typeId, int pageNumber, int pageSize) {
        presenter.showEmptyView();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classId", typeId);
        jsonObject.addProperty("pageNo", pageNumber);
        jsonObject.addProperty("pageSize", pageSize);
        RequestBody body = RetrofitClient.Companion.toRequestBody(jsonObject.toString());
        CalorieRepository.CalorieNetApi.NetApiHolder.Companion.createNetApi().getFoodItemList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<BaseEntity<FoodItemListBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests without limit so that backpressure never holds back the emitted
                // response.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(BaseEntity<FoodItemListBean> entity) {
                if (pageNumber == 1) {     //首页清空数据
                    presenter.showFoodItems(entity);
                    // On page 1 the refresh indicator is hidden here and again in onComplete.
                    // Later pages hide it only in onComplete or onError.
                    presenter.hideRefresh();
                } else {
                    presenter.appendFoodItems(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.hideRefresh();
                presenter.showMessage("网络连接失败,点击重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
                presenter.hideRefresh();
            }
        });
    }

    public void loadFoodTypes() {
        presenter.showEmptyView();
        CalorieRepository.CalorieNetApi.NetApiHolder.Companion.createNetApi().getFoodTypes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<BaseEntity<FoodTypeBean>>() {

            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(BaseEntity<FoodTypeBean> entity) {
                // Unlike the item load, onComplete does nothing here, so the indicator is hidden
                // only when the types arrive or when an error occurs.
                presenter.hideRefresh();
                presenter.showFoodTypes(entity);
            }

            @Override
            public void onError(Throwable e) {
                presenter.hideRefresh();
                presenter.showMessage("网络连接失败,点击重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
