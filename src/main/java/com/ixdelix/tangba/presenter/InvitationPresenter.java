/*
 * Fetches an invitation image URL and passes it to the view, giving it an empty string when the
 * server reports failure. The request uses the shared schedulers, is bound to activity DESTROY and
 * is registered with the base presenter. Stream errors only show a toast.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.MessageView;
import com.ixdelix.tangba.bean.InvitationImgBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.RxUtils;
import com.yongchun.library.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class InvitationPresenter extends BasePresenter<MessageView, ActivityEvent> {
    public InvitationPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, MessageView view) {
        super(lifecycleProvider, view);
    }

    public void loadInvitationImage() {
        addDisposable(ApiClient.getFactory()
                .getApi()
                .getInvitationImg()
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<InvitationImgBean>() {
                            @Override
                            public void accept(InvitationImgBean bean)
                            {
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // On success the view receives the URL taken from the response
                                    // data.
                                    view.showMessage(bean.getData().getUrl());
                                } else {
                                    // An empty string goes to the view before the alert message,
                                    // so showMessage is called on both success and server failure.
                                    view.showMessage("");
                                    String msg = bean.getAlertMsg();
                                    if (msg.length() > 0)
                                        view.onError(msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a stream error the view gets no showMessage call; only the
                                // fixed toast appears.
                                ToastUtils.show("服务器错误");
                            }
                        }
                )
        );

    }
}
