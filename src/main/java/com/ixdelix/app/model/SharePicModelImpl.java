/*
 * Fetches the data for a shared comparison picture with a single GET request and hands the result
 * to the caller's callback, which is typed for SharePic2Bean.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SharePic2Bean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

import java.util.HashMap;

/**
 * 分享对比图的数据：[shareKey] 是数据所属用户的 id
 */
public class SharePicModelImpl implements SharePicModel {

    @Override
    public void loadSharePic(String shareKey, TaggedJsonCallback<SharePic2Bean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The share key is sent as the managed_userId query parameter.
        params.put("managed_userId", shareKey);
        NetRequester.getInstance().getWithParams("https://api.app.example/api/share/get_sharedata.action", params, callback);
    }
}
