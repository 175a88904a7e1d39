/*
 * View contract, extending IView, for the customer record screen. It shows total weight and fat
 * lost, takes a RecyclerView adapter for the record list and hides the load-more indicator.
 */
package com.ixdelix.app.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.IView;

public interface ICustomerRecordFragment extends IView {

    /**
     * 设置减脂的体重数据
     * @param totalLossWeight
     */
    void setTotalLossWeight(String totalLossWeight);

    /**
     * 设置减脂的脂肪数据
     * @param totalLossFat
     */
    void setTotalLossFat(String totalLossFat);

    /**
     * 隐藏加载耐心
     */
    void hideLoadingMore();

    /**
     * 设置Adapter
     * @param adapter
     */
    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * Reveals the data layout once the totals and adapter have been set.
     */
    void showData();

}
