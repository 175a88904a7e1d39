/*
 * Receives WeChat Pay results. The launching intent, and any later intent delivered to the reused
 * activity, is passed to the API held by WeChatShare, which calls onResp. A pay-type response
 * shows a toast for success, cancellation or a general error, and success also broadcasts
 * "pay_success". Any other response type shows a failure toast. The activity finishes after every
 * response.
 */
package com.ixdelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 微信回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, CancelAdapt {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatShare weChatShare = WeChatShare.getInstance(this);
        weChatShare.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before that delivery is
        // handled.
        setIntent(intent);
        WeChatShare weChatShare = WeChatShare.getInstance(this);
        weChatShare.getApi().handleIntent(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消弹出/退出动画
        overridePendingTransition(0, 0);
    }


    /**
     * Requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.debug("onPayFinish,errCode=" + resp.errCode);
            // Error codes other than these three show no toast but still reach finish().
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToast("支付成功");
                    sendBroadcast(new Intent("pay_success"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast("取消支付");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showToast("支付失败");
                    break;
            }
        } else {
            ToastUtils.showToast("支付失败,请重试");
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //取消弹出/退出动画
        overridePendingTransition(0, 0);
    }
}
