/*
 * Receives the result of a Weibo share through the API handler held by WeiboShare, which reports
 * back to onResponse; the activity shows a toast for the outcome and then closes.
 */
package com.ixdelix.app.wbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import me.jessyan.autosize.internal.CancelAdapt;

public class WeBoShareActivity extends Activity implements IWeiboHandler.Response,CancelAdapt{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiboShare.getInstance(this).weiboApi.handleWeiboResponse(getIntent(),this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        WeiboShare.getInstance(this).weiboApi.handleWeiboResponse(getIntent(),this);
        super.onNewIntent(intent);
    }


    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only codes 0, 1 and 2 get a toast; any other code, or a null response, closes the
        // activity without a message.
        if(baseResp!=null){
            // 0: 成功, 1: 取消, 2: 失败
            switch (baseResp.errCode){
                case 0:
                    ToastUtils.show(this, "分享成功");
                    break;
                case 1:
                    ToastUtils.show(this, "取消了分享");
                    break;
                case 2:
                    ToastUtils.show(this, "分享失败了");
                    break;
            }
        }
        // finish runs for every response, so the activity does not stay open after a result.
        finish();
    }
}
