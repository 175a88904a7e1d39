/*
 * Requests the blood sugar records that match a set of filters for one user and passes the raw
 * list to the view, with no grouping or counting. The call uses the shared schedulers, is bound to
 * fragment DESTROY and is registered with the base presenter. Neither a loading nor a refresh
 * state is touched here, so any progress UI is left to the caller.
 */
package com.ixdelix.tangba.presenter;

import android.text.TextUtils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.BloodSugarDataView;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class BloodSugarTrendPresenter extends BasePresenter<BloodSugarDataView, FragmentEvent> {
    public BloodSugarTrendPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, BloodSugarDataView view) {
        super(lifecycleProvider, view);
    }

    public void loadBloodSugarTrend(int userId, int status, int sugarType, int filterType, int
            period, String startTime, String endTime) {
        // Arguments go in the order filterType, status, sugarType, period, then the two dates. Any
        // change to the builder's parameter order must be mirrored here.
        RequestBody body = RequestBodies.buildFilteredListRequest(userId, filterType, status, sugarType, period,
                startTime, endTime);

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
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // getDataList is passed on as is, so an empty list reaches the
                                    // view unchanged.
                                    view.showBloodSugarData(bean.getData().getDataList());
                                } else {
                                    if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                        view.onError(bean.getAlertMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onError(TangbaApplication.getAppContext().getString(R.string.net_fail));
                                // A null list signals the failure to the view, alongside the
                                // net_fail message.
                                view.showBloodSugarData(null);
                            }
                        }
                )
        );
    }
}
