/*
 * Holds the single OkHttpClient that every requester here uses, configured with 60-second connect,
 * write and read timeouts and a fixed interceptor chain. Also provides the JSON media type and a
 * signature helper.
 */
package com.ixdelix.dataserviceslibrary.net;

import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.dataserviceslibrary.api.AuthFailInterceptor;
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor;
import com.ixdelix.dataserviceslibrary.api.WTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Deprecated
public class OkHttpManager {
    public static final MediaType JSON_TYPE = MediaType.parse("application/json");
    /**
     * This field is static and is reassigned each time the constructor runs; getClient returns it.
     */
    private static OkHttpClient client;

    /**
     * Clears only the manager instance. The next getInstance call builds a new manager, whose
     * constructor replaces the shared client.
     */
    public static void reset() {
        instance=null;
    }

    public static String buildSignature(String userId, Long unixTime, String securityKey) throws Exception {
        // Hashes the same "user_id=...&timestamp=...&token=..." text that RequestSigner signs, but
        // through ScreenUtils.hash.
        return ScreenUtils.hash("user_id=" + userId + "&timestamp=" + unixTime + "&token=" + securityKey);
    }

    private static volatile OkHttpManager instance;
    private OkHttpManager(){
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the body logger sees each request
        // after the three api interceptors have handled it.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .addInterceptor(new RequestRebuildInterceptor())
                .addInterceptor(new WTokenInterceptor())
                .addInterceptor(new AuthFailInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(s -> LogUtils.info(s))
                        .setLevel(HttpLoggingInterceptor.Level.BODY));
        client =builder.build();
    }
    public static OkHttpManager getInstance(){
        if (instance==null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }
    public OkHttpClient getClient(){
        return client;
    }
}
