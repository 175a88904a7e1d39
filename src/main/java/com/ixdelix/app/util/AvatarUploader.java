/*
 * Uploads a local image file as a multipart form POST to a signed URL through the shared OkHttp
 * client. The caller's OkHttp callback receives the response asynchronously. The lazily created
 * singleton keeps no per-call state.
 */
package com.ixdelix.app.util;

import android.text.TextUtils;

import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传头像
 *
 */
@Deprecated
public class AvatarUploader {

    private final static MediaType IMAGE_PNG_TYPE = MediaType.parse("image/png");

    private static AvatarUploader instance = null;

    private AvatarUploader() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AvatarUploader getInstance() {
        if (instance == null) {
            synchronized (AvatarUploader.class) {
                if (instance == null) {
                    instance = new AvatarUploader();
                }
            }
        }
        return instance;
    }

    public void uploadAvatar(String url, String localPath, Callback callback) {
        // A null or empty path returns quietly without invoking the callback, so a caller waiting
        // on it gets no response at all.
        if (TextUtils.isEmpty(localPath)) return;

        // The URL is signed before the request is built; the form field name and the file name
        // sent are fixed for every upload.
        String  signedUrl = RequestSigner.getInstance().signUrl(url);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_image", "nick_pic.jpg", RequestBody.create(IMAGE_PNG_TYPE, new File(localPath)))
                .build();
        Request request = new Request.Builder()
                .url(signedUrl)
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods do not run
        // on the caller's thread.
        OkHttpManager.getInstance().getClient().newCall(request).enqueue(callback);
    }

}
