/*
 * Manages a fragment's family member list with three requests: loading the list, unbinding one
 * member and switching one member's permission. Each method shows loading and builds its request
 * with RequestBodies where one is needed. It then binds the call to fragment DESTROY and registers
 * it with the base presenter. Every callback hides loading. On success, the view is given the
 * student id and, for permission changes, the new state.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.KinListView;
import com.ixdelix.tangba.bean.KinBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.ganklib.domain.BasicBean;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class KinPresenter extends BasePresenter<KinListView, FragmentEvent> {
    public KinPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, KinListView view) {
        super(lifecycleProvider, view);
    }

    public void unbindKin(int student_id, int kid) {
        // The request carries student_id, and the same id is handed back to showKinRemoved on
        // success.
        RequestBody body = RequestBodies.buildKinRequest(student_id);
        view.showLoading();

        addDisposable(ApiClient.getFactory()
                .getApi()
                .deleteKin(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<BasicBean>() {
                            @Override
                            public void accept(BasicBean bean) {
                                // A failed response ends quietly: no alert message is shown, and
                                // only loading is hidden.
                                if (bean.isSuccess()) {
                                    view.showKinRemoved(student_id);
                                }
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    public void loadKinList() {
        view.showLoading();

        addDisposable(ApiClient.getFactory()
                .getApi()
                .getKinList()
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<KinBean>()
                        {
                            @Override
                            public void accept(KinBean bean)
                            {
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // The view receives the members list taken from the response
                                    // data.
                                    view.showKinList(bean.getData().getMembers());
                                } else {
                                    String msg = bean.getAlertMsg();
                                    if (msg.length() > 0)
                                        view.onError(msg);
                                }
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A stream error is reported through showKinError(0) rather than
                                // as a text message.
                                view.showKinError(0);
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    public void updateKinPermission(int student_id, boolean active) {
        // active is sent in the request and passed to showKinCheck only after the server confirms,
        // so the view is told the new state only on success.
        RequestBody body = RequestBodies.buildKinActiveRequest(student_id, active);
        view.showLoading();

        addDisposable(ApiClient.getFactory()
                .getApi()
                .setPushSwitch(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<BasicBean>()
                        {
                            @Override
                            public void accept(BasicBean bean)
                            {
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    view.showKinCheck(student_id, active);
                                } else {
                                    String msg = bean.getAlertMsg();
                                    if (msg.length() > 0)
                                        view.onError(msg);
                                }
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a stream error only loading is hidden; the view gets no
                                // message and no state change call.
                                view.hideLoading();
                            }
                        }
                )
        );
    }
}
