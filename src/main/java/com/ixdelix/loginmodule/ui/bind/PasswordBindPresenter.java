/*
 * Sets a user's password and then completes login in two chained requests. submitPassword posts
 * the password to a signed URL. On the exact success message, it stores the returned user, IM and
 * inviter data, sets a weight step, starts two contact loads and an optional IM login, and calls
 * loadHealthLogs. loadHealthLogs fetches health records with the reply's user id and token, saves
 * them, clears the login session and finishes activities. The view is cast to Activity for dialogs
 * and finish(), so it must be an Activity that implements PasswordBindView.
 */
package com.ixdelix.loginmodule.ui.bind;

import android.app.Activity;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.DataApplication;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean;
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean;
import com.ixdelix.dataserviceslibrary.bean.user.contacts.ConsultListDataBean;
import com.ixdelix.dataserviceslibrary.WeightStepStore;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.net.MobclickBean;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class PasswordBindPresenter {
    /**
     * Supplies the password and receives loading toggles; both failure dialogs and the final
     * finish() cast it to Activity, so a non-Activity view throws ClassCastException on those
     * paths.
     */
    private final PasswordBindView view;
    /**
     * Signed into the set-password URL only; the health-log request uses the id from the server
     * reply instead.
     */
    private final String userId;
    /**
     * Assigned from postCallback's return so onFail can tell a canceled request from a real
     * failure; each retry replaces it.
     */
    private Call passwordCall;
    /**
     * Assigned from getCallback's return; read in onFail for the same cancel check as
     * passwordCall.
     */
    private Call healthLogCall;


    public PasswordBindPresenter(String userId, PasswordBindView view){
        this.view = view;
        this.userId = userId;
    }

    /**
     * Reads the password from the view on every call, so a retry from the failure dialog sends
     * whatever the view holds at that moment.
     */
    public void submitPassword(){
        String password = view.getPassword();

        JsonObject object = new JsonObject();
        object.addProperty("password", password);
        String url = "";

        try {
            // Signs with userId, the current server time and the literal string "null" where the
            // health-log request later passes the real token.
            url = RequestJsonBuilder.buildSignedUrl("https://api.example/api/wechat/set_password.action", userId, RequestJsonBuilder.getServerTime(), "null");
        } catch (Exception e) {
            // 签名失败时仍以空地址发起请求
        }

        // Every callback path hides loading as its first step, so the spinner never outlives a
        // response.
        view.showLoading();

        passwordCall = RawHttpRequester.getInstance().postCallback(url, object.toString(), new StringResponseCallback() {
            @Override
            public void onFail(String error) {
                view.hideLoading();

                // A canceled call also lands in onFail; loading is hidden first so a cancel still
                // clears the spinner, then the retry prompt is skipped.
                if (passwordCall.isCanceled()) {
                    return;
                }

                CustomNormalDialog customNormalDialog = new CustomNormalDialog((Activity) view);
                customNormalDialog.setTitle(R.string.login_net_back_off);
                // Retrying reruns submitPassword from the top, re-reading the password and
                // re-signing with a fresh server time.
                customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submitPassword();
                        return null;
                    }
                });
                customNormalDialog.addNegativeButton("取消", null);
            }

            @Override
            public void onSuccess(String response) {
                SignUpBean bean = new Gson().fromJson(response, SignUpBean.class);

                view.hideLoading();

                // Only the exact errormessage "set-password-success" continues; any other value,
                // including null, returns with loading hidden and nothing stored.
                if (!"set-password-success".equals(bean.getErrormessage())) {
                    return;
                }

                MobclickBean.Companion.onEvent("WCSP_success");
                // Weight step 1 only for unit "j" and 2 for any other non-null unit; a failed
                // isSuccess(), null user or null unit leaves the stored step untouched.
                if (bean.isSuccess() && bean.getUser() != null && bean.getUser().getUnit() != null) {
                    if ("j".equals(bean.getUser().getUnit())) {
                        WeightStepStore.setWeightStep(1);
                    } else {
                        WeightStepStore.setWeightStep(2);
                    }
                }

                // IM, user and inviter info are stored from the reply before any follow-up request
                // is started.
                UserConfigProvider.getInstance().setUserImInfo(bean.getIMInfo());
                UserConfigProvider.getInstance().saveUserInfo(bean.getUser(), true);
                // 设置推荐人信息
                UserConfigProvider.getInstance().setInviterInfo(bean.getInviterInfo());

                // 获取私信联系人列表
                ContactApi.INSTANCE.loadConsultList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ConsultListDataBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ConsultListDataBean consultListDataBean) {
                                // The consult list result is only logged; nothing here feeds the
                                // view.
                                LogUtils.info(consultListDataBean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error is logged only; onSuccess has already moved on, since
                                // subscribe returns without waiting for the stream.
                                LogUtils.error(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                // 拉取入群须知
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

                // Uses the user's server timestamp as the data cache time.
                DataApplication.getApplicationInstance().setCacheTime(bean.getUser().getTimestamp());
                IIxdelixDataProvider ixdelixDataProvider = ProviderManager.INSTANCE.getIxdelixProvider();
                // IM login runs only when an Ixdelix provider is registered and the user is
                // flagged active in IM.
                if (ixdelixDataProvider != null && bean.getUser().isActiveInIM()) {
                    ixdelixDataProvider.loginIM(false);
                }
                // Shows loading again, since it was hidden at the top of this callback.
                loadHealthLogs(bean);
            }
        });
    }

    /**
     * Takes the whole reply so a retry can rerun with the same user id and token.
     */
    private void loadHealthLogs(final SignUpBean bean) {
        view.showLoading();
        String uid = bean.getUser().getId();
        String url;
        try {
            // Signed with the reply's user id and token rather than the presenter's userId.
            url = RequestJsonBuilder.buildSignedUrl("https://api.example/api/health_logs/get.action", uid, RequestJsonBuilder.getServerTime(), bean.getUser().getToken());
        } catch (Exception e) {
            return;
        }

        healthLogCall = RawHttpRequester.getInstance().getCallback(url, new StringResponseCallback() {
            @Override
            public void onFail(String error) {
                view.hideLoading();

                // Same cancel check as the password request, made against healthLogCall.
                if (healthLogCall.isCanceled()) {
                    return;
                }

                CustomNormalDialog customNormalDialog = new CustomNormalDialog((Activity) view);
                customNormalDialog.setTitle(R.string.login_net_back_off);
                customNormalDialog.addPositiveButton("确定", () -> {
                    // Reuses the same bean, so the retry re-signs with a new server time but the
                    // same id and token.
                    loadHealthLogs(bean);
                    return null;
                });
                customNormalDialog.addNegativeButton("取消", null);
            }

            @Override
            public void onSuccess(String response) {
                view.hideLoading();

                // Parsed with JsonUtils.fromJson2, unlike the sign-up reply, which uses a new
                // Gson.
                UserHealthRecords userHealthRecords = JsonUtils.fromJson2(response, UserHealthRecords.class);

                // The save is started with an empty subscribe(), and the activities below are
                // finished without waiting for it to complete.
                RepositoryFactory.INSTANCE.getUsrRepository().saveHealthRecords(userHealthRecords)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();

                if (userHealthRecords.getHealthData() != null) {
                    Float.valueOf(userHealthRecords.getHealthData().getHeight()).intValue();
                }

                // Clears the session only if a login data provider is registered.
                ILoginDataProvider loginDataProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                if (loginDataProvider != null) {
                    loginDataProvider.clearSession();
                }

                // Asks the app to finish the other activities except NewEnterActivity, then
                // finishes this view's own activity.
                App.getApplicationInstance().finishOthersExceptClass(NewEnterActivity.class);

                ((Activity) view).finish();
            }
        });
    }
}
