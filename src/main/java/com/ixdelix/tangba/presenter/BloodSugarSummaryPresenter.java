/*
 * Fetches a filtered blood sugar list for a target user and passes the view both the records and
 * three count labels. The request body is built by RequestBodies from the filter arguments, bound
 * to fragment DESTROY and registered with the base presenter. No loading indicator is used;
 * instead, both callbacks end by turning the view's refresh state off.
 */
package com.ixdelix.tangba.presenter;

import android.text.TextUtils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.BloodSugarView;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class BloodSugarSummaryPresenter extends BasePresenter<BloodSugarView, FragmentEvent> {
    public BloodSugarSummaryPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, BloodSugarView view) {
        super(lifecycleProvider, view);
    }

    public void loadBloodSugarSummary(int targetUserId, int status, int period, int sugarType, int
            filterType, String start, String end) {
        // Filter values are passed in the order sugarType, status, period, filterType, then the
        // two dates. Keep this order in step with buildFilteredListRequest if either one changes.
        RequestBody body = RequestBodies.buildFilteredListRequest(targetUserId, sugarType, status, period, filterType, start, end);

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
                                    // Each count becomes a display label by appending the 次
                                    // suffix; for example, a third count of 4 becomes "4次".
                                    String eq_thrice = bean.getData().getThirdCount() + "次";
                                    String eq_twice = bean.getData().getSecondCount() + "次";
                                    String eq_once = bean.getData().getFirstCount() + "次";

                                    view.showBloodSugarList(bean.getData().getDataList());
                                    // Labels are passed in third, second, first order, matching
                                    // the names of the variables built above.
                                    view.showBloodSugarSummary(eq_thrice, eq_twice, eq_once);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                        view.onError(bean.getAlertMsg());
                                }
                                // Refreshing is turned off whether or not the response succeeded.
                                view.setRefreshing(false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onError(TangbaApplication.getAppContext().getString(R.string.net_fail));
                                // On error the view is given a null list, so its list handling
                                // must accept null as the failure case.
                                view.showBloodSugarList(null);
                                view.setRefreshing(false);
                            }
                        }
                )
        );
    }
}
