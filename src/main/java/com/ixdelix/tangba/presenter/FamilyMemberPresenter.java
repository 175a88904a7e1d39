/*
 * Validates input for adding a family member by phone and sends the two related requests: an SMS
 * verification code and the add call itself. Both methods check the phone with PhoneValidator
 * first. When that check fails, they report a fixed resource message without making any network
 * call. Requests use the shared schedulers, are bound to activity DESTROY and are registered with
 * the base presenter. Network errors appear as a toast, while failures reported by the server go
 * to view.onError.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.KinView;
import com.ixdelix.tangba.bean.FamilyCheckBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.ixdelix.tangba.util.PhoneValidator;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.ganklib.domain.BasicBean;
import com.yongchun.library.utils.RxUtils;
import com.yongchun.library.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class FamilyMemberPresenter extends BasePresenter<KinView, ActivityEvent> {
    public FamilyMemberPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, KinView view) {
        super(lifecycleProvider, view);
    }

    public void sendVerificationCode(String phone) {
        // Validation runs before any request is built, so a number that fails the check never
        // reaches the API.
        boolean isPhoneLegal = PhoneValidator.matchesPhone(phone);

        if (isPhoneLegal)
        {
            // The first argument is a fixed code that the builder takes together with the phone
            // number.
            RequestBody body = RequestBodies.buildPhoneCodeRequest(3, phone);

            addDisposable(ApiClient.getFactory()
                    .getApi()
                    .sendSmsCode(body)
                    .compose(RxUtils.applySchedulers())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe
                            (new BeanCodeConsumer<BasicBean>() {
                                @Override
                                public void accept(BasicBean bean)
                                {
                                    super.accept(bean);
                                    if (bean.isSuccess())
                                    {
                                        // On success the view is told to show its empty family
                                        // member state.
                                        view.showKinEmpty();
                                    } else
                                    {
                                        String msg = bean.getAlertMsg();
                                        // An empty alert message shows nothing.
                                        if (msg.length() > 0)
                                            view.onError(msg);
                                    }
                                }
                            }, new Consumer<Throwable>()
                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception
                                {
                                    // Network errors go to a toast rather than view.onError, so
                                    // the view itself is not told that the send failed.
                                    ToastUtils.show(TangbaApplication.initDratavanLib().getResources().getString(R.string.net_fail));
                                }
                            }
                    )
            );
        } else
        {
            view.onError(TangbaApplication.initDratavanLib().getResources().getString(R.string.please_input_enable_phone));
        }
    }

    public void addFamilyMember(String name, String phone, String remark, int sex) {
        // Checks run in order, name first and then phone, so an empty name is reported even when
        // the phone is also invalid.
        if (name.length() == 0)
        {
            view.onError("请输入亲友名字");
        }
        else if (PhoneValidator.matchesPhone(phone))
        {
            // The body is built and loading shown only after both checks pass, so rejected input
            // never shows the loading state.
            RequestBody body = RequestBodies.buildRegisterRequest(name, phone, remark, sex);
            view.showLoading();

            addDisposable(ApiClient.getFactory()
                    .getApi()
                    .addKinByPhoneNumber(body)
                    .compose(RxUtils.applySchedulers())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe
                            (new BeanCodeConsumer<FamilyCheckBean>() {
                                @Override
                                public void accept(FamilyCheckBean bean)
                                {
                                    super.accept(bean);
                                    if (bean.isSuccess())
                                    {
                                        // The flag passed to the view is true exactly when sex is
                                        // 0; any other sex value gives false.
                                        boolean isFamilyOwner = sex == 0;
                                        view.showKin(bean.getData(), isFamilyOwner);
                                    } else
                                    {
                                        String msg = bean.getAlertMsg();
                                        if (msg.length() > 0)
                                            view.onError(msg);
                                    }
                                    // Loading is hidden after either branch, on both success and
                                    // server failure.
                                    view.hideLoading();
                                }
                            }, new Consumer<Throwable>()
                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception
                                {
                                    // Loading is hidden before the toast on a stream error too, so
                                    // no callback path leaves the indicator showing.
                                    view.hideLoading();
                                    ToastUtils.show(TangbaApplication.initDratavanLib().getResources().getString(R.string.net_fail));
                                }
                            }
                    )
            );
        } else
        {
            // An invalid phone with a non-empty name reaches this branch and shows the fixed
            // invalid-phone message.
            view.onError(TangbaApplication.initDratavanLib().getResources().getString(R.string.please_input_enable_phone));
        }
    }
}
