// Stand-in for the old Weibo share API's IWeiboHandler (com.sina.weibo.sdk.api.share): receives the client's answer.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
