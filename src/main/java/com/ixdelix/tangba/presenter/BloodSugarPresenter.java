/*
 * Loads a user's blood sugar records for a date range and hands them to the view split into nine
 * groups by their time status code. loadBloodSugar builds the request body, applies the shared
 * RxUtils schedulers and binds the call to fragment DESTROY. Its success callback runs the record
 * list through groupByTimeStatus before calling the view. The loading indicator is shown before
 * the call and hidden in both the success and the error callback.
 */
package com.ixdelix.tangba.presenter;

import android.text.TextUtils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.util.RequestBodies;
import com.ixdelix.tangba.view.BloodSugarGroupView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class BloodSugarPresenter extends BasePresenter<BloodSugarGroupView, FragmentEvent> {
    public BloodSugarPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, BloodSugarGroupView view) {
        super(lifecycleProvider, view);
    }

    public void loadBloodSugar(int userId, int period, String startTime, String endTime) {
        // Loading is shown first, and both callbacks below end by hiding it, so any new exit path
        // added to them must also call hideLoading.
        view.showLoading();
        RequestBody body = RequestBodies.buildDateRangeRequest(userId, period, startTime, endTime);

        // addDisposable registers the subscription with the base presenter, and bindUntilEvent
        // ends the stream at fragment DESTROY, so no view method is called after that event.
        addDisposable(ApiClient.getFactory()
                .getApi()
                .searchBloodData(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<BloodSugarBean>()
                        {
                            @Override
                            public void accept(BloodSugarBean bean)
                            {
                                // Runs the base consumer's handling of the response before this
                                // class's own success check.
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // Grouping happens before the view sees the data, so the view
                                    // always receives nine lists, empty ones included.
                                    ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> groups = groupByTimeStatus(bean.getData().getDataList());
                                    view.showBloodSugarGroups(groups);
                                } else {
                                    // A failed response with an empty alert message shows nothing
                                    // to the user; it only hides the loading state.
                                    if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                        view.onError(bean.getAlertMsg());
                                }
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any error from the stream maps to the generic net_fail string;
                                // the throwable's own details are not shown.
                                view.onError(TangbaApplication.getAppContext().getString(R.string.net_fail));
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    // 按测量时段分成9组，未知时段归入最后一组，每组内新数据插在最前
    private ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> groupByTimeStatus(ArrayList<BloodSugarBean.DataBean.BloodDataBean> dataList) {
        // All nine lists are created up front, so result.get(0..8) below is always valid, and the
        // view gets nine entries even when dataList is empty.
        ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> result = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            result.add(new ArrayList<BloodSugarBean.DataBean.BloodDataBean>());
        }

        for (BloodSugarBean.DataBean.BloodDataBean bloodSugarData : dataList) {
            ArrayList<BloodSugarBean.DataBean.BloodDataBean> item;
            // Codes 10 through 80 in steps of 10 map to indexes 0 through 7; for example, 30 goes
            // to index 2. Any other value, such as 0 or 35, falls to index 8.
            switch (bloodSugarData.getTime_status()) {
                case 10:
                    item = result.get(0);
                    break;
                case 20:
                    item = result.get(1);
                    break;
                case 30:
                    item = result.get(2);
                    break;
                case 40:
                    item = result.get(3);
                    break;
                case 50:
                    item = result.get(4);
                    break;
                case 60:
                    item = result.get(5);
                    break;
                case 70:
                    item = result.get(6);
                    break;
                case 80:
                    item = result.get(7);
                    break;
                default:
                    item = result.get(8);
                    break;
            }
            // Inserting at 0 reverses the server order within a group: records A then B, both with
            // status 10, end up as [B, A].
            item.add(0, bloodSugarData);
        }

        return result;
    }
}
