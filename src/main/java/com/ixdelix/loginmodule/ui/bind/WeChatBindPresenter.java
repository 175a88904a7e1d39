/*
 * Carries out the phone-and-SMS binding of a WeChat account on behalf of a WeChatBindView.
 * sendSmsCode requests a code with a signed URL, while bindWeChat posts the phone, code, openId,
 * unionId and device info. Each reply is decoded with Gson and its errormessage string is mapped
 * to a toast or a next step. A successful bind stores the returned user, IM, inviter and consult
 * data and starts background loads. It then either finishes the screen at once or calls
 * loadHealthDataAndFinish to decide based on the health profile. The live call and subscription
 * handles are kept in fields so cancelRequests can abort them, and failed calls offer a retry
 * dialog that re-invokes the same method.
 */
package com.ixdelix.loginmodule.ui.bind;

import android.text.TextUtils;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.DataApplication;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.WeightStepStore;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.BindWeChatBean;
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean;
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ConsultListDataBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.net.MobclickBean;
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer;
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;
import com.ixdelix.dataserviceslibrary.net.StringResponseCallback;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.loginmodule.R;
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.Call;

/**
 * 通过手机号和短信验证码绑定微信账号
 */
public class WeChatBindPresenter {
    /**
     * The view is also cast to BindWeChatActivity in order to finish it, so it must be that
     * activity.
     */
    private final WeChatBindView view;
    private final String openId;
    private final String unionId;
    /**
     * Each new request replaces this handle. The fail callbacks read it to tell a cancelled call
     * from a real network failure.
     */
    private Call bindCall;
    private Call smsCall;
    /**
     * Holds the current health-data subscription; it is disposed before a new one starts and in
     * cancelRequests.
     */
    private Disposable healthDisposable;


    /**
     * openId and unionId come straight from the intent and may be null.
     */
    WeChatBindPresenter(WeChatBindView view, String openId, String unionId) {
        this.view = view;
        this.openId = openId;
        this.unionId = unionId;
    }

    /**
     * 拉取健康数据，资料不完整时交给登录模块处理，然后关闭绑定页面
     */
    private void loadHealthDataAndFinish() {

        // When no provider is registered, nothing is subscribed and the screen is not finished by
        // this method.
        IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();

        if (ixdelixProvider != null) {
            // Any earlier subscription is disposed first, so a retry does not leave two listeners
            // running.
            if (healthDisposable != null) healthDisposable.dispose();
            healthDisposable = ixdelixProvider.observeMessages()
                    .doOnNext(data -> {
                        // Every emitted item is cast to UserHealthRecords.
                        UserHealthRecords response = (UserHealthRecords) data;
                        if (response != null && response.isSuccess()) {
                            // The save is started without waiting for it, so the screen may finish
                            // before the records are written.
                            RepositoryFactory.INSTANCE.getUsrRepository().saveHealthRecords(response)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                            // The height string is parsed as a float and truncated, so "0.5"
                            // counts as missing while "170.0" becomes 170. A null or non-numeric
                            // height makes parseFloat throw, and that error goes to the doOnError
                            // branch.
                            boolean infoIncomplete =
                                    (int) (Float.parseFloat(response.getHealthData().getHeight())) == 0 || response.getHealthData().getBirthdate() == null
                                            || response.getHealthData().getGender() == null;
                            if (infoIncomplete) {
                                // With an incomplete profile, every activity except
                                // NewEnterActivity is closed, the login session is cleared and
                                // this page finishes.
                                App.getApplicationInstance().finishOthersExceptClass(NewEnterActivity.class);
                                ILoginDataProvider loginProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                                if (loginProvider != null) loginProvider.clearSession();
                                ((BindWeChatActivity) view).finish();
                            } else {
                                // With a complete profile, the provider is re-initialised and
                                // resumed before the page closes.
                                IIxdelixDataProvider iIxdelixDataProvider = ProviderManager.INSTANCE.getIxdelixProvider();
                                if (iIxdelixDataProvider != null) {
                                    iIxdelixDataProvider.init2();
                                    iIxdelixDataProvider.onResume();
                                }
                                ((BindWeChatActivity) view).finish();
                            }
                        } else {
                            view.showToast("获取健康数据失败");
                        }
                    })
                    .doOnError(throwable -> {
                        // The error dialog is built on the current top activity. Its confirm
                        // action calls this method again, repeating the whole load.
                        CustomNormalDialog customNormalDialog = new CustomNormalDialog(App.getInstance().getTopActivity());
                        customNormalDialog.setTitle(R.string.login_net_back_off);
                        customNormalDialog.addPositiveButton("确定", () -> {loadHealthDataAndFinish(); return null;});
                        customNormalDialog.addNegativeButton("取消", null);
                    })
                    .subscribe(new NoOpConsumer(), new ErrorLogConsumer());
        }
    }


    /**
     * Uses the openId and unionId fixed at construction together with the text currently entered.
     */
    void submitBind() {
        bindWeChat(
                view.getAccount(),
                view.getSmsCode(),
                openId,
                unionId);
    }


    void sendSmsCode() throws Exception {
        // Loading is shown before the request is built, and each callback below hides it again.
        view.showLoading();
        String phone = view.getAccount();
        String url = RequestJsonBuilder.buildSignedUrlWithPhone(
                "https://api.service.example/api/users/send_validate_code.action",
                "null",
                RequestJsonBuilder.getServerTime(),
                "null",
                phone,
                ""
        );
        smsCall = RawHttpRequester.getInstance().getCallback(
                url,
                new StringResponseCallback() {
                    @Override
                    public void onFail(String error) {
                        view.hideLoading();
                        // A cancelled call, for example from cancelRequests in onDestroy, hides
                        // the loading but shows no error toast.
                        if (smsCall.isCanceled())
                            return;
                        ToastUtils2.Companion.toast(R.string.login_net_error);
                    }

                    @Override
                    public void onSuccess(String response) {
                        BaseBean data;
                        data = new Gson().fromJson(response, BaseBean.class);
                        view.hideLoading();

                        // Each known errormessage is mapped to its own toast. Any other non-empty
                        // message is shown as is, while a null or empty message shows nothing.
                        if ("invalid-mobile-phone_number".equals(data.getErrormessage()) || "invalid-phone_number".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast(R.string.login_toast_phone_invalid);
                        } else if ("invalid-verification-code".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast(R.string.login_toast_send_check_code_invalid);
                        } else if ("smsCode-has-been-sent!".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast(R.string.login_toast_send_check_code);
                            // Only this reply starts the countdown and clears the old code, so a
                            // failed send leaves the button state as it was.
                            view.startSmsCountdown();
                            view.clearSmsCode();
                        } else if ("code-over-time".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast("验证码超时");
                        } else if ("wechat-already-binded".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast("该微信号已经绑定其他示例账号");
                        } else if ("already-binded-wechat".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast("手机号已绑定过微信");
                        } else if (data.getErrormessage() != null && !"".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast(data.getErrormessage());
                        }
                    }
                });

    }

    /**
     * The JSON body keys are phone_number, sms_code, openid, unionid and a deviceInfo object.
     */
    private void bindWeChat(String phone, String smsCode, String openId, String unionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone_number", phone);
        jsonObject.addProperty("sms_code", smsCode);
        jsonObject.addProperty("openid", openId);
        jsonObject.addProperty("unionid", unionId);
        jsonObject.add("deviceInfo", RequestJsonBuilder.buildDeviceInfoObject(App.getAppContext(), ""));
        view.showLoading();
        bindCall = RawHttpRequester.getInstance().postSignedCallback(
                App.getAppContext(),
                "https://api.service.example/api/wechat/bind_account.action",
                jsonObject.toString(),
                new StringResponseCallback() {
                    @Override
                    public void onFail(String error) {
                        view.hideLoading();
                        // The null check covers a callback that fires before bindCall has been
                        // assigned.
                        if (bindCall != null && bindCall.isCanceled())
                            return;
                        // The retry resends the captured arguments, so any edits made to the
                        // fields after the failure are not used.
                        CustomNormalDialog customNormalDialog = new CustomNormalDialog(App.getInstance().getTopActivity());
                        customNormalDialog.setTitle(R.string.login_net_back_off);
                        customNormalDialog.addPositiveButton(
                                "确定",
                                () -> {
                                    bindWeChat(phone, smsCode, openId, unionId); return null;});
                        customNormalDialog.addNegativeButton("取消", null);
                    }

                    @Override
                    public void onSuccess(String response) {
                        BindWeChatBean data = new Gson().fromJson(
                                response,
                                BindWeChatBean.class
                        );
                        view.hideLoading();

                        // Both messages produce the same toast.
                        if ("wechat-bindby-other".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast("该手机已绑定其他微信号");
                        } else if ("wechat-already-binded".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast("该手机已绑定其他微信号");
                        } else if ("invalid-sms-code".equals(data.getErrormessage())) {
                            ToastUtils2.Companion.toast(R.string.login_toast_send_check_code_invalid);
                        } else if ("wechat-bind-success".equals(data.getErrormessage()) || "password-is-null".equals(data.getErrormessage())) {
                            UserBean user = data.getUser();
                            UserConfigProvider.getInstanceOrCreate().setUserImInfo(data.getIMInfo());
                            UserConfigProvider.getInstanceOrCreate().saveUserInfo(user, true);
                            UserConfigProvider.getInstanceOrCreate().setInviterInfo(data.getInviterInfo());
                            UserConfigProvider.getInstanceOrCreate().setInviteConsultInfo(data.getInviteConsultInfo());

                            // A unit of "j" selects weight step 1, and any other non-null unit
                            // selects 2. The step is left unchanged when the reply is not a
                            // success or has no user or unit.
                            if (data.isSuccess() && data.getUser() != null && data.getUser().getUnit() != null) {
                                if ("j".equals(data.getUser().getUnit())) {
                                    WeightStepStore.setWeightStep(1);
                                } else {
                                    WeightStepStore.setWeightStep(2);
                                }
                            }

                            // The consult list is loaded only for its side effects; the result and
                            // any error are just logged.
                            ContactApi.INSTANCE.loadConsultList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConsultListDataBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ConsultListDataBean consultListDataBean) {
                                    LogUtils.info(consultListDataBean.toString());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.error(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                            // The principles response is loaded and ignored on every path.
                            ContactApi.INSTANCE.loadPrinciples()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseEntity<List<PrinciplesBean>>>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseEntity<List<PrinciplesBean>> listBaseEntity) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                            // From here on, data.getUser() is dereferenced without a null check,
                            // so a success reply is expected to carry a user.
                            DataApplication.getApplicationInstance().setCacheTime(data.getUser().getTimestamp());
                            IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();
                            ILoginDataProvider loginProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                            // IM login happens only when the user is active in IM and a provider
                            // is registered.
                            if (data.getUser().isActiveInIM() && ixdelixProvider != null)
                                ixdelixProvider.loginIM(false);
                            // New sign-ups and incomplete local profiles close the other
                            // activities, clear the session and finish this page. Other users go
                            // through the health-data check, which finishes the page itself.
                            if (data.isNewSignUp() || !UserConfigProvider.getInstanceOrCreate().isProfileComplete()) {
                                App.getApplicationInstance().finishOthersExceptClass(BindWeChatActivity.class);
                                if (loginProvider != null) loginProvider.clearSession();
                                ((BindWeChatActivity) view).finish();
                            } else {
                                loadHealthDataAndFinish();
                            }
                        } else if ("password-is-null".equals(data.getErrormessage())) {
                            //密码没有设置过
                            MobclickBean.Companion.onEvent("WC_successful_binding");
                            String userid = data.getUserId();
                            if (TextUtils.isEmpty(userid)) {
                                userid = "";
                            }
                            view.submitPasswordForUser(userid);
                        }
                    }
                }
        );
    }


    /**
     * Each handle is null-checked, so this can run before any request has been made.
     */
    public void cancelRequests() {
        if (bindCall != null)
            bindCall.cancel();
        if (smsCall != null)
            smsCall.cancel();
        if (healthDisposable != null)
            healthDisposable.dispose();
    }
}
