/*
 * Fetches H5 URL lists from two backends, the contact NetApi and the micro API, either to refresh
 * them in the background or to find one entry by key. The two refresh methods limit how often they
 * run, using a separate timestamp for each source stored in this instance. The getters skip that
 * limit, so every call sends a new request and EmitByKeyTransformer picks out the entry for the
 * key.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import io.reactivex.Observable
import org.json.JSONObject

class NetRepository {

    /**
     * Both timestamps start at 0, so the first refresh of each source always runs.
     */
    private var netRefreshTime = 0L
    private var miniRefreshTime = 0L

    fun refreshNetUrls() {
        // A refresh runs only after more than 900,000 ms (15 minutes). The timestamp is set in the
        // subscribe callback rather than before the request, so two calls made before the first
        // response both send a request.
        if (System.currentTimeMillis() - netRefreshTime > 15 * 60 * 1000) {
            ContactApi.NetApi.instance
                    .getInterfaceUrls()
                    .compose(WebDataTransformer())
                    .observeSafely()
                    .abortExceptionSubscribe {
                        netRefreshTime = System.currentTimeMillis()
                    }
        }
    }

    fun refreshMicroUrls(){
        if (System.currentTimeMillis() - miniRefreshTime > 15 * 60 * 1000) {
            // The micro API is sent an empty JSON object as the request body, both here and in
            // getMicroWebUrl.
            MicroApi.getMicroNetApi()
                .getH5Url(RetrofitClient.toRequestBody(JSONObject().toString()))
                .compose(WebUrlTransformer())
                .observeSafely()
                .abortExceptionSubscribe {
                    miniRefreshTime = System.currentTimeMillis()
                }
        }
    }

    fun getMicroWebUrl(webKey: String): Observable<WebUrlBean> = MicroApi.getMicroNetApi()
            .getH5Url(RetrofitClient.toRequestBody(JSONObject().toString()))
            .compose(WebUrlTransformer())
            .compose(EmitByKeyTransformer(webKey))

    fun getNetWebUrl(webKey: String): Observable<WebUrlBean> = ContactApi.NetApi.instance
            .getInterfaceUrls()
            .compose(WebDataTransformer())
            .compose(EmitByKeyTransformer(webKey))
}
