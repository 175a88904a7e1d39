/*
 * Looks up dealers for a region by posting province, city and area as JSON to the find-dealers
 * endpoint. The tagged callback receives the NoCoachUserBean result directly, with no thread
 * switching and no cancel handle kept here.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NoCoachUserBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

public class FindDealersModel implements NoCoachUserModel {

    @Override
    public void loadNoCoachUser(String province, String city, String area, final TaggedJsonCallback<NoCoachUserBean> callback) {
        JsonObject params = new JsonObject();
        params.addProperty("province", province);
        params.addProperty("city", city);
        params.addProperty("area", area);
        NetRequester.getInstance().postJson("https://api.bodyscale.example/api/dealers/findDealers.action", params.toString(), callback);
    }

}
