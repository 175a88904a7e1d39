/*
 * Adds, edits and loads physical test reports. Adding and editing build a multipart form, compress
 * each existing local image before attaching it, sign the URL and enqueue the call through the
 * shared OkHttp client. Loading posts a JSON body through NetRequester. Every result is posted to
 * the main thread through mainHandler, and successful upload responses are parsed into BaseBean
 * there. currentCall holds the most recent upload call and is read when a failure arrives.
 */
package com.ixdelix.app.model;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditMedicalReportBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.net.GsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.net.StringResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PhysicalReportModelImpl implements PhysicalReportModel {
    /**
     * Content type given to every uploaded image part.
     */
    private final static MediaType imageMediaType = MediaType.parse("image/png");
    /**
     * The most recent call from addPhysicalTestReport or editPhysicalReport; both failure handlers
     * read it.
     */
    private Call currentCall;
    /**
     * Built at construction from the application's main looper, so App.getApplicationInstance()
     * must already return the application when this class is created; every callback to the caller
     * goes through it.
     */
    private final Handler mainHandler = new Handler(App.getApplicationInstance().getMainLooper());

    @Override
    public void editPhysicalReport(int id, List<String> supplementImgs,
                                   List<EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean> deleteImgs,
                                   final ResultCallback<BaseBean> callback) {
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClient();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // reportId is always sent; with both lists empty it is the only part in the form.
        builder.setType(MultipartBody.FORM).addFormDataPart("reportId", id + "");
        for (String supplement : supplementImgs) {
            File file = new File(supplement);
            // Paths that do not exist or that name a directory are skipped silently; the others
            // are compressed and uploaded under the original file's name, not the name of the
            // compressed copy.
            if (file.exists() && file.isFile()) {
                String destPath = BitmapUtils.compressImage(supplement, 720, false);
                builder.addFormDataPart("physicalReportImage", file.getName(),
                        RequestBody.create(imageMediaType, new File(destPath)));
            }
        }

        // Each image to remove adds another delPhysicalImage part that carries its URL, so the
        // field repeats once per image.
        for (EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean delImg : deleteImgs) {
            builder.addFormDataPart("delPhysicalImage", delImg.getImageUrl());
        }

        MultipartBody requestBody = builder.build();
        String url = "https://api.service.example/api/physical/editPhysicalImage.action";
        url = RequestSigner.getInstance().signUrl(url);
        // Replaces any earlier upload call in currentCall without cancelling it.
        currentCall = okHttpClient.newCall(new Request.Builder().url(url).post(requestBody).build());
        currentCall.enqueue(new StringResponseCallback() {
            @Override
            public void onFail(final String error) {
                // Failures are dropped when currentCall is null or cancelled; because currentCall
                // is shared, the check reads the most recent upload call, which is not necessarily
                // the one reporting this failure.
                if (currentCall == null || currentCall.isCanceled()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(error);
                    }
                });
            }

            @Override
            public void onSuccess(final String json) {
                // Success is not filtered by cancellation; Gson parsing happens inside the posted
                // Runnable, so it runs on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new Gson().fromJson(json, BaseBean.class));
                    }
                });
            }
        });
    }

    @Override
    public void addPhysicalTestReport(String hospitalName, String testDate, @NonNull List<String> images, final ResultCallback<BaseBean> callback) {
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClient();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The hospital name and the test date go in as plain form fields ahead of the images.
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("hospitalName", hospitalName)
                .addFormDataPart("testDate", testDate);

        // The same image rule as editing applies: missing files and directories are skipped, so a
        // list in which every file is missing posts only the two text fields.
        for (String image : images) {
            File file = new File(image);
            if (file.exists() && file.isFile()) {
                String destPath = BitmapUtils.compressImage(image, 720, false);
                builder.addFormDataPart("physicalReportImage", file.getName(),
                        RequestBody.create(imageMediaType, new File(destPath)));
            }
        }
        MultipartBody requestBody = builder.build();
        String url = "https://api.service.example/api/physical/addPhysicalTestReport.action";
        url = RequestSigner.getInstance().signUrl(url);
        currentCall = okHttpClient.newCall(new Request.Builder().url(url).post(requestBody).build());
        Log.e("tag", hospitalName + ":" + testDate + ":" + images.toString());
        currentCall.enqueue(new StringResponseCallback() {
            @Override
            public void onFail(final String error) {
                if (currentCall == null || currentCall.isCanceled()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(error);
                    }
                });
            }

            @Override
            public void onSuccess(final String json) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new Gson().fromJson(json, BaseBean.class));
                    }
                });
            }
        });
    }

    @Override
    public void loadPhysicalReportDetail(int reportId, int reportUserId, final ResultCallback<EditMedicalReportBean> resultCallback) {
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("reportId", reportId);
        // Example body for report 12 of user 7: {"reportId":12,"reportUserId":7}.
        paramsObj.addProperty("reportUserId", reportUserId);

        // This request is not stored in currentCall; the class passed to GsonCallback is the type
        // handed to onOK.
        NetRequester.getInstance().postGsonCallback("https://api.service.example/api/physical/loadPhysicalReportDetail.action", paramsObj.toString(),
                new GsonCallback<EditMedicalReportBean>(EditMedicalReportBean.class) {
                    @Override
                    public void onOK(final EditMedicalReportBean editMedicalReportBean) {
                        // Both outcomes are posted to the main thread before they reach the
                        // caller.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                resultCallback.onSuccess(editMedicalReportBean);
                            }
                        });
                    }

                    @Override
                    public void onFail(final String message) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                resultCallback.onFailure(message);
                            }
                        });
                    }
                });
    }
}
