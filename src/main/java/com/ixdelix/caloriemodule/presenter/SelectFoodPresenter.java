/*
 * Connects a food selection activity to a FoodDataModel. Load methods go to the model, and the
 * model's callbacks are forwarded to the activity when the activity is non-null. Loading food
 * types also picks a default category for the activity.
 */
package com.ixdelix.caloriemodule.presenter;

import com.ixdelix.caloriemodule.bean.FoodItemListBean;
import com.ixdelix.caloriemodule.bean.FoodTypeBean;
import com.ixdelix.caloriemodule.model.FoodDataModel;
import com.ixdelix.caloriemodule.view.activity.SelectFoodActivity;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;

public class SelectFoodPresenter {

    private final FoodDataModel model;
    private final SelectFoodActivity activity;

    public SelectFoodPresenter(SelectFoodActivity activity) {
        this.activity = activity;
        this.model = new FoodDataModel(this);
    }

    /**
     * 隐藏刷新控件
     */
    public void hideRefresh() {
        if (activity != null) activity.hideRefresh();
    }


    /**
     * 加载食物列表信息
     */
    public void loadFoodList(int userid, int page, int classId) {
        model.loadFoodItems(userid, page, classId);
    }

    /**
     * 设置食物分类
     */
    public void showFoodTypes(BaseEntity<FoodTypeBean> baseEntity) {
        if (activity != null) {
            activity.onFoodTypesLoaded(baseEntity);
            // The first class's id becomes the default only if the activity has none yet. A null
            // or empty list skips this step, but baseEntity.data itself must be non-null.
            if (baseEntity.data.foodClassList != null && baseEntity.data.foodClassList.size() > 0)
                activity.setSelectedIdIfUnset(baseEntity.data.foodClassList.get(0).id);
        }
    }

    /**
     * 设置食物列表
     */
    public void showFoodItems(BaseEntity<FoodItemListBean> baseEntity) {
        if (activity != null) {
            activity.onFoodItemsLoaded(baseEntity);
        }
    }

    /**
     * 显示没有数据
     */
    public void showMessage(String msg, int resId) {
        if (activity != null) {
            activity.showEmptyState(msg, resId);
        }
    }

    /**
     * 加载所有食物分类
     */
    public void loadFoodTypes() {
        model.loadFoodTypes();
    }

    public void appendFoodItems(BaseEntity<FoodItemListBean> baseEntity) {
        // As with food types, baseEntity and its data must be non-null, because only the activity
        // is checked.
        if (activity != null) activity.addData(baseEntity.data.foodItemList);
    }

    /**
     * 设置空视图
     */
    public void showEmptyView() {
        if (activity != null) activity.showRefreshing();
    }

    public void requestFoodList(int userid, int page, int classId) {
        loadFoodList(userid, page, classId);
    }

}
