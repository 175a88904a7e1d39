/*
 * Creates and edits ketone logs by posting a multipart form to the signed save endpoint with
 * OkHttp. Saving sends the value and time plus an optional compressed image. Editing also sends
 * the log id and a deleteImg flag, and it attaches any given image file as it is. Responses are
 * passed unchanged to the caller's StringCallback.
 */
package com.ixdelix.app.model;

import android.text.TextUtils;

import com.ixdelix.app.callback.StringCallback;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.net.JsonResponseCallback;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class KetoneLogModelImpl implements KetoneLogModel {

    /**
     * Content type given to every uploaded image part.
     */
    private final static MediaType imageMediaType = MediaType.parse("image/png");

    @Override
    public void saveKetoneLog(final int level, final String time, String filePath, boolean deleteImg, final StringCallback callback) {
        String argLog = "level:" + level + "time: " + time + "picPath: " + filePath;
        LogUtils.info(argLog);
        String url = "https://api.service.example/api/ketonelogs/save.action";
        // The URL is signed before use; both methods sign the same save endpoint.
        url = RequestSigner.getInstance().signUrl(url);

        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClient();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Form values are text, so the level is concatenated into a string, for example 4 becomes
        // "4".
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("ketoneValue", level + "")
                .addFormDataPart("logTime", time);

        // An image is attached only when a path is given and deleteImg is false; a null or empty
        // path sends just the value and the time.
        if (!TextUtils.isEmpty(filePath) && !deleteImg) {
            // The compressed copy, not the source file, is uploaded under the fixed file name
            // ketonelogs_image.jpg.
            String destPath = BitmapUtils.compressImage(filePath, 1080, false);
            builder.addFormDataPart("ketonelogs_image", "ketonelogs_image.jpg",
                    RequestBody.create(imageMediaType, new File(destPath)));
        }

        //3、创建request
        MultipartBody requestBody = builder.build();
        // 4、创建Call对象
        Call call = okHttpClient.newCall(new Request.Builder().url(url).post(requestBody).build());
        // 5、加入任务队列
        call.enqueue(new JsonResponseCallback() {
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(String json) {
                callback.onSuccess(json);
            }
        });
    }

    @Override
    public void editKetoneLog(int id, int level, String time, String filePath, boolean deleteImg, final StringCallback callback) {
        String url = "https://api.service.example/api/ketonelogs/save.action";
        url = RequestSigner.getInstance().signUrl(url);

        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClient();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Besides the value and the time, editing adds log_id, and it adds deleteImg as the text
        // true or false.
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("ketoneValue", level + "")
                .addFormDataPart("logTime", time)
                .addFormDataPart("log_id", id + "")
                .addFormDataPart("deleteImg", String.valueOf(deleteImg));

        // Unlike saving, deleteImg does not block the attachment here, and the file is sent
        // without compression.
        if (!TextUtils.isEmpty(filePath)) {
            builder.addFormDataPart("ketonelogs_image", "ketonelogs_image.jpg",
                    RequestBody.create(imageMediaType, new File(filePath)));
        }

        //3、创建request
        MultipartBody requestBody = builder.build();
        // 4、创建Call对象
        Call call = okHttpClient.newCall(new Request.Builder().url(url).post(requestBody).build());
        // 5、加入任务队列
        call.enqueue(new JsonResponseCallback() {
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(String json) {
                callback.onSuccess(json);
            }
        });
    }
}
