/*
 * Adapts Picasso's Downloader to OkHttp. load turns Picasso's network-policy flags into an OkHttp
 * cache-control header, runs the call synchronously and wraps the body stream with its length.
 * shutdown closes the client's disk cache when the client has one.
 */
package com.ixdelix.commonlibrary.web;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Picasso 的图片下载器，经由应用的 OkHttpClient 请求
 */
public class OkHttp3Downloader implements Downloader {
    private final OkHttpClient client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        Request.Builder builder = new Request.Builder().url(uri.toString());
        // A policy of 0 sets no cache control, so OkHttp's default caching rules apply.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only forces the answer to come from the cache instead of the network.
                builder.cacheControl(CacheControl.FORCE_CACHE);
            } else {
                CacheControl.Builder cache = new CacheControl.Builder();
                // Each disallowed direction maps on its own: no disk read becomes no-cache and no
                // disk write becomes no-store, and both can apply at once.
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    cache.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    cache.noStore();
                }
                builder.cacheControl(cache.build());
            }
        }
        okhttp3.Response response = client.newCall(builder.build()).execute();
        int code = response.code();
        // Any status of 300 or above closes the response and throws with the status code and the
        // policy that was used.
        if (code >= 300) {
            response.close();
            throw new ResponseException(code + " " + response.message(), networkPolicy, code);
        }
        ResponseBody body = response.body();
        // The second argument marks whether OkHttp served the response from its cache. OkHttp
        // reports contentLength as -1 when the length is unknown.
        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    @Override
    public void shutdown() {
        if (client.cache() != null) {
            try {
                client.cache().close();
            } catch (IOException ignored) {
            }
        }
    }
}
