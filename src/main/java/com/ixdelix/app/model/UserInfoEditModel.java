/*
 * Saves an edited profile to the server and, after a successful save, uploads a new avatar when an
 * image path is given. The profile goes out as JSON to a signed URL through the shared OkHttp
 * client. Every outcome from the OkHttp threads becomes a Message with a numeric code, sent to a
 * Handler on the main looper. That Handler maps each code to one UploadCallback method. Codes 2,
 * 3, 5, 6 and 8 come from error markers found in the response text.
 */
package com.ixdelix.app.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdelix.app.util.AvatarUploader;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.dataserviceslibrary.domain.HasShowApplyPopBean;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEditModel implements DataUploadModel {

    /**
     * Set on every uploadRecord call and read only by handler. A second upload started before the
     * first finishes makes both report to the second callback.
     */
    private DataUploadModel.UploadCallback callback;

    @Override
    public void uploadRecord(final String imagePath, final String nick_name, String gender, String height, String birth, String dealer_code, boolean beDealerViewInApp, String forceChange, DataUploadModel.UploadCallback callback, final boolean needAppreciate) {
        this.callback = callback;

        final String formatBirthDay = DateFormatUtils.formatDate("", "yyyy 年 MM 月 dd 日", birth);

        String addrUpload = "https://api.bodyscale.example/api/users/edit_users.action";
        addrUpload = RequestSigner.getInstance().signUrl(addrUpload);

        JsonObject paramsJsonObj = new JsonObject();
        paramsJsonObj.addProperty("nickname", nick_name);
        paramsJsonObj.addProperty("birthdate", formatBirthDay);
        paramsJsonObj.addProperty("gender", gender);
        paramsJsonObj.addProperty("height", height);
        paramsJsonObj.addProperty("dealer_code", dealer_code);
        // share_to_coach goes as a JSON boolean, while force_change is sent as whatever string the
        // caller passed.
        paramsJsonObj.addProperty("share_to_coach", beDealerViewInApp);
        paramsJsonObj.addProperty("force_change", forceChange);

        LogUtils.debug(addrUpload);
        LogUtils.debug(paramsJsonObj.toString());

        // The body uses OkHttpManager's JSON media type. enqueue runs the callbacks below on
        // OkHttp worker threads, which is why each result is routed through handler instead of
        // calling the callback directly.
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, paramsJsonObj.toString());
        Request request = new Request.Builder().url(addrUpload).post(body).build();


        OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure sends code 0 with the IOException itself, which the handler
                // passes to onError.
                Message msg = handler.obtainMessage();
                msg.obj = e;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) throws IOException {
                // An OkHttp body can be read only once, so the text is kept in respStr and reused
                // for every marker check below and as the success payload.
                String respStr = response.body().string();
                Gson gson = new Gson();
                final HasShowApplyPopBean hasShowApplyPopBean;
                try {
                    // Unparseable JSON ends the request with code 0 and a "server_error"
                    // exception, and no other message is sent.
                    hasShowApplyPopBean = gson.fromJson(respStr, HasShowApplyPopBean.class);
                } catch (JsonParseException e) {
                    Message errMsg = handler.obtainMessage();
                    errMsg.what = 0;
                    errMsg.obj = new Exception("server_error");
                    handler.sendMessage(errMsg);
                    return;
                }


                Message msg = handler.obtainMessage();

                // An empty body is reported as code 0 with "server_error".
                if (!TextUtils.isEmpty(respStr)) {

                    // The raw text must contain "success" somewhere before the bean's flag is
                    // consulted. A body without it is reported as code 0 "server_error".
                    if (respStr.contains("success")) {

                        // When the bean reports failure, the raw text is searched for markers in
                        // this order: nickname exists gives 2 (onRetry), dealer not found gives 3
                        // (onStart), dealer code already set gives 5 (onCancel), illegal word
                        // gives 6 (onFailure), and user consulting gives 8 (onFinish). A null bean
                        // takes the success branch.
                        if (hasShowApplyPopBean != null && !hasShowApplyPopBean.isSuccess()) { //错误消息

                            if (respStr.contains("nickname-already-exists")) {

                                msg.what = 2;

                                handler.sendMessage(msg);

                            } else if (respStr.contains("dealer-not-found")) {

                                msg.what = 3;

                                handler.sendMessage(msg);

                            } else if (respStr.contains("dealercode-already-been-set")) {

                                msg.what = 5;

                                handler.sendMessage(msg);

                            } else if (respStr.contains("nickname-contain-illegalword")) {

                                msg.what = 6;
                                // Codes 6 and 8 both attach the raw response, but the handler
                                // forwards it only for code 6.
                                msg.obj = "" + respStr;
                                handler.sendMessage(msg);

                            } else if (respStr.contains("current-user-consulting")) {

                                msg.what = 8;
                                msg.obj = "" + respStr;
                                handler.sendMessage(msg);
                            } else {
                                // No known marker matched, so code 0 carries an exception built
                                // from the server's error message.
                                msg.what = 0;
                                msg.obj = new Exception(hasShowApplyPopBean.getErrormessage());
                                handler.sendMessage(msg);
                            }


                        } else { //修改成功

                            // The first toast is shown only when the server set showApplyPop and
                            // the caller passed needAppreciate; otherwise the second one is shown.
                            // Either toast is requested from the OkHttp thread, before the
                            // callback hears anything.
                            if (hasShowApplyPopBean != null && hasShowApplyPopBean.showApplyPop && needAppreciate) {
                                ToastUtils2.Companion.toast("申请消息已发送，请等待管理师审核！");
                            } else {
                                ToastUtils2.Companion.toast("修改成功");
                            }


                            // With an image path, success is reported only after the avatar
                            // upload. An avatar failure therefore reports code 0
                            // "upload_pic_error" although the profile save already succeeded.
                            if (!TextUtils.isEmpty(imagePath)) {
                                final String upLoadAvatarUrl = "https://api.bodyscale.example/api/users/upload_image.action";


                                AvatarUploader.getInstance().uploadAvatar(upLoadAvatarUrl, imagePath, new Callback() {

                                    @Override
                                    public void onFailure(@NonNull Call call, IOException e) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = 0;
                                        msg.obj = new Exception("upload_pic_error");
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                        String resp = response.body().string();

                                        try {
                                            JSONObject jsonObject = new JSONObject(resp);
                                            // The upload reply must be JSON with a "url" string.
                                            // It is written into the stored UserBean and saved
                                            // through UserConfigProvider before success is sent. A
                                            // missing key or a non-JSON reply throws JSONException
                                            // and reports upload_pic_error.
                                            String url = jsonObject.getString("url");

                                            UserBean userBean = UserConfigProvider.getInstanceOrCreate().getUserInfo();
                                            userBean.setImage_url(url);
                                            UserConfigProvider.getInstanceOrCreate().saveUserInfo(userBean, false);

                                            Message message = handler.obtainMessage();
                                            message.what = 1;
                                            // The success payload is the profile response text,
                                            // not the avatar upload reply.
                                            message.obj = respStr;
                                            handler.sendMessage(message);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Message message = handler.obtainMessage();
                                            message.what = 0;
                                            message.obj = new Exception("upload_pic_error");
                                            handler.sendMessage(message);
                                        }
                                    }
                                });
                            } else {
                                // No image path, so success is sent at once with the profile
                                // response.
                                msg.what = 1;
                                msg.obj = respStr;
                                handler.sendMessage(msg);
                            }
                        }
                    } else {
                        msg.what = 0;
                        msg.obj = new Exception("server_error");
                        handler.sendMessage(msg);
                    }

                } else {
                    msg.what = 0;
                    msg.obj = new Exception("server_error");
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Bound to the main looper, so every UploadCallback method runs on the main thread. The codes
     * map as follows: 0 to onError with the Exception in obj, 1 to onSuccess with the response
     * string, 2 to onRetry, 3 to onStart, 5 to onCancel, 6 to onFailure with the response string,
     * and 8 to onFinish. Any other code is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:
                    // For code 0, obj must be an Exception. Every code-0 sender above stores
                    // either the IOException or a new Exception there.
                    Exception exception = (Exception) msg.obj;
                    callback.onError(exception);

                    break;
                case 1:
                    String respStr = (String) msg.obj;
                    callback.onSuccess(respStr);

                    break;

                case 2:
                    callback.onRetry();
                    break;

                case 3:
                    callback.onStart();
                    break;

                case 5:
                    callback.onCancel();
                    break;

                case 6:
                    String result = (String) msg.obj;

                    callback.onFailure(result);
                    break;

                case 8:
                    callback.onFinish();
                    break;
            }
        }
    };
}
