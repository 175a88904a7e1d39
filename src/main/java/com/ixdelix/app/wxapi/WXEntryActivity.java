/*
 * Receives WeChat SDK callbacks for this app. onCreate hands the launching intent to the API held
 * by WeChatShare, which then calls onReq or onResp. onResp sorts each response in turn. Type 19
 * closes the screen and broadcasts "pay_success". A response with an empty transaction is treated
 * as a sign-in result, and one carrying the login state string starts loginWithWeChatCode. Any
 * other response is treated as a share result and shown as a toast. The sign-in subscription is
 * kept in a field so onDestroy can dispose of it.
 */
package com.ixdelix.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.hyphenate.easeui.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.autosize.internal.CancelAdapt;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, CancelAdapt {

    /**
     * 提示消息
     */
    private String toastMessage;
    /**
     * Kept so onDestroy can dispose of a sign-in request that is still running when the activity
     * goes away.
     */
    private Disposable loginSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatShare weChatShare = WeChatShare.getInstance(this);
        weChatShare.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null until loginWithWeChatCode runs. Disposing it keeps the success or error
        // handler from running after the activity is destroyed.
        if (loginSubscription != null) {
            loginSubscription.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消弹出/退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.error("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 19 is cast to WXLaunchMiniProgram.Resp. Neither this branch nor the ERR_BAN branch
        // returns, so the same response still goes through the transaction check below.
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp response = (WXLaunchMiniProgram.Resp) resp;//拉起小程序页面的可带参
            String extraData = response.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性

            finish();
            sendBroadcast(new Intent("pay_success"));

        }
        if (resp.errCode == BaseResp.ErrCode.ERR_BAN) {
            LogUtils.error("错误");

            finish();
        }
        // An empty transaction routes the response to sign-in handling; a non-empty one is handled
        // as a share result.
        if (TextUtils.isEmpty(resp.transaction)) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //拒绝
                    finish();
                    return;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消
                    finish();
                    return;
                default:
                    //其余都当做成功
            }
            //type为ConstantsAPI.COMMAND_SENDAUTH时，resp实际为SendAuth.Resp
            SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
            // Only the state "ixdelix_weChat_login" exchanges the code. loginWithWeChatCode
            // finishes the activity itself, so this branch returns before the finish() below.
            if ("ixdelix_weChat_login".equals(sendAuth.state)) {
                loginWithWeChatCode(sendAuth.code);
                return;
            }
            finish();
        } else {
            // Error codes other than the three listed leave toastMessage as it was.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //成功
                    toastMessage = getString(R.string.common_share_success);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //拒绝
                    toastMessage = getString(R.string.common_refuse_share_weChat);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消
                    toastMessage = getString(R.string.common_cancel_weChat_share);
                    break;
                default:
            }
            ToastUtils2.Companion.showToast(toastMessage);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //取消弹出/退出动画
        overridePendingTransition(0, 0);
    }

    /**
     * Exchanges the sign-in code through WeChatUserInfoLoader on an io thread and handles the
     * outcome on the main thread. On success it hides the loading view, closes the screen and
     * posts the user info to the default EventBus. On failure it shows a retry toast and closes
     * the screen.
     */
    private void loginWithWeChatCode(String weChatCode) {

        showLoading();
        loginSubscription = WeChatUserInfoLoader.INSTANCE.fetchUserInfo(weChatCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weChatUserInfo -> {
                    hideLoading();
                    finish();
                    EventBus.getDefault().post(weChatUserInfo);

                }, throwable -> {
                    ToastUtils2.Companion.showToast("微信登录失败，请稍后重试");
                    hideLoading();
                    finish();
                });
    }
}
