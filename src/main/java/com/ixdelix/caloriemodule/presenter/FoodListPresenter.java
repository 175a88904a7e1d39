/*
 * Mediates between a food list fragment and a FoodModel. The fragment calls the load methods, the
 * model fetches data, and the model calls back into the show, append and refresh methods, which
 * forward results to the fragment. The model is built with this presenter, so the two are paired
 * one to one. Each callback returns silently when the fragment reference is null.
 */
package com.ixdelix.caloriemodule.presenter;

import com.ixdelix.caloriemodule.bean.FoodItemListBean;
import com.ixdelix.caloriemodule.bean.FoodTypeBean;
import com.ixdelix.caloriemodule.model.FoodModel;
import com.ixdelix.caloriemodule.view.fragment.FoodListFragment;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;

public class FoodListPresenter {

    private final FoodModel model;
    private final FoodListFragment fragment;

    public FoodListPresenter(FoodListFragment fragment) {
        this.fragment = fragment;
        this.model = new FoodModel(this);
    }


    /**
     * 隐藏刷新控件
     */
    public void hideRefresh() {
        if (fragment == null) {
            return;
        }

        fragment.hideRefresh();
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
        if (fragment == null) {
            return;
        }
        fragment.setFoodTypeData(baseEntity);
    }

    /**
     * 设置食物列表
     */
    public void showFoodItems(BaseEntity<FoodItemListBean> baseEntity) {
        if (fragment == null) {
            return;
        }
        fragment.setFoodItemData(baseEntity);
    }

    /**
     * 显示没有数据
     */
    public void showMessage(String msg, int resId) {
        if (fragment == null) {
            return;
        }
        fragment.showEmptyView(msg, resId);
    }

    /**
     * 设置空视图
     */
    public void showEmptyView() {
        if (fragment == null) {
            return;
        }
        fragment.showRefresh();
    }

    /**
     * 加载所有食物分类
     */
    public void loadFoodTypes() {
        model.loadFoodTypes();
    }

    public void appendFoodItems(BaseEntity<FoodItemListBean> baseEntity) {
        if (fragment == null) {
            return;
        }

        // Requires baseEntity and baseEntity.data to be non-null, since only the fragment is
        // checked.
        fragment.addData(baseEntity.data.foodItemList);
    }

    public void requestFoodList(int userid, int page, int classId) {
        // Has the same effect as loadFoodList, to which it delegates.
        loadFoodList(userid, page, classId);
    }
}
