// Stand-in for the old Weibo share API's WeiboMultiMessage (com.sina.weibo.sdk.api): text and picture of one share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
