// Stand-in for the old Weibo share API's BaseResponse (com.sina.weibo.sdk.api.share): the Weibo client's answer.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    /** 0: shared, 1: cancelled, 2: failed. */
    public int errCode;
}
