/*
 * Fetches blood readings for a date range from the micro network API and hands them to the view
 * split into nine buckets by measurement time slot. loadBloodDataChart builds a JSON body, runs
 * the request on the IO scheduler, delivers on the main thread and ties the subscription to the
 * fragment's view lifecycle. groupByTimeStatus turns the flat reading list into the nested list
 * the view expects. The loading indicator is shown before the request and hidden on both success
 * and error.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.tangba.view.BloodDataGroupView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BloodDataChartPresenter extends BasePresenter<BloodDataGroupView, FragmentEvent> {

    public BloodDataChartPresenter(LifecycleProvider<FragmentEvent> provider, BloodDataGroupView view) {
        super(provider, view);
    }

    /**
     * The type and date bounds go in the JSON body, while timeStatus is passed to loadBloodData as
     * a separate argument and is not part of the body. A response code of 1 counts as success; any
     * other code shows the server's alert message as a toast and leaves the chart unchanged.
     */
    @SuppressLint("CheckResult")
    public void loadBloodDataChart(int type, int timeStatus, String start, String end) {
        view.showLoading();
        JsonObject param = new JsonObject();
        param.addProperty("type", type);
        param.addProperty("startTime", start);
        param.addProperty("endTime", end);

        MicroApi.INSTANCE.getMicroNetApi().loadBloodData(RetrofitClient.Companion.createJsonBody(param.toString()), timeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        ArrayList<ArrayList<BloodData>> groupList = groupByTimeStatus(entity.getData().getBloodDataList());
                        view.showBloodDataGroups(groupList);
                    } else {
                        ToastUtils.showShortToast(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    ToastUtils.showShortToast("获取数据失败，请稍后重试");
                });

    }

    /**
     * Returns nine lists: index 0 to 7 for timeStatus 10, 20, ... 80, and index 8 for any other
     * value. For example, a reading with timeStatus 30 lands in list 2, and one with 90 or 0 lands
     * in list 8. Each reading is inserted at position 0, so every bucket holds its readings in
     * reverse of the input order. An empty input yields nine empty lists.
     */
    private ArrayList<ArrayList<BloodData>> groupByTimeStatus(List<BloodData> list){
        ArrayList<ArrayList<BloodData>> groupList = new ArrayList<>();

        // All nine buckets are created up front so the view always receives nine entries, even for
        // slots with no readings.
        for (int i = 0; i < 9; i++) {
            groupList.add(new ArrayList<>());
        }


        for (BloodData bean : list) {
            int time = bean.getTimeStatus();
            // Bucket 8 is the default and catches every timeStatus not matched by a case below.
            int index = 8;
            switch (time) {
                case 10:
                    index = 0;
                    break;
                case 20:
                    index = 1;
                    break;
                case 30:
                    index = 2;
                    break;
                case 40:
                    index = 3;
                    break;
                case 50:
                    index = 4;
                    break;
                case 60:
                    index = 5;
                    break;
                case 70:
                    index = 6;
                    break;
                case 80:
                    index = 7;
                    break;
            }
            groupList.get(index).add(0, bean);
        }
        return groupList;
    }



}
