/*
 * Posts a new question to the forum service and offers keyword completion against existing
 * questions, reporting results to an IForwardingAsk view. submitQuestion checks the question text,
 * then builds a signed multipart POST on the shared executor, attaching each local image that
 * exists after compressing it, and enqueues it on the shared OkHttp client. The response is parsed
 * as a BaseEntity, and its code picks the toast and whether the screen closes.
 * searchCompleteQuestions cancels whatever search is held in searchCall before sending a new
 * signed GET. Both request handles live in fields that the callbacks read or clear.
 */
package com.ixdelix.app.presenter;

import android.net.Uri;

import com.ixdelix.app.activity.IForwardingAsk;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ForwardingASKCompleteSearchHitBean;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.ixdelix.dataserviceslibrary.net.StringResponseCallback;
import com.google.gson.Gson;
import com.hyphenate.easeui.R;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ForwardingAskPresenter extends BasePresenter<IForwardingAsk> {
    /**
     * Handle of the latest question upload; onFail reads it to skip the error toast when the call
     * was cancelled.
     */
    private Call uploadCall;

    /**
     * Content type declared for every attached image part, whatever the compressed file's real
     * format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Only the check and the loading indicator run on the caller's thread; file checks, image
     * compression and request building all run inside the executor task.
     */
    public void submitQuestion() {
        // A null or empty question stops here with a toast, before any loading indicator or
        // network work.
        if (view.getQestion() == null || view.getQestion().length() <= 0) {
            ToastUtils.show("提问内容不能为空");
            return;
        }
        view.showLoading();
        ExecutorHelper.getInstance().getExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                String url =
                                        "https://forum.example/api/topic/addQuestion.json";
                                // The URL is passed through RequestSigner first, and the signed
                                // form is what gets logged and posted.
                                url = RequestSigner.getInstance().signUrl(url);
                                LogUtils.error(url);

                                OkHttpClient client = OkHttpManager.getInstance().getClient();

                                // permission is always sent as "0"; question and description are
                                // read from the view at this point, on the executor thread, not
                                // when submitQuestion was called.
                                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                multipartBuilder
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart("permission", "0")
                                        .addFormDataPart("question", view.getQestion())
                                        .addFormDataPart("description", view.getDescription());
                                //上传图片

                                if (view.getForwardAdapter() != null
                                        && view.getForwardAdapter().getImagePaths() != null
                                        && view.getForwardAdapter().getImagePaths().size() > 0) {
                                    // Each path is checked on disk; a path that is not an existing
                                    // regular file is skipped silently, so the post still goes out
                                    // with fewer images or none.
                                    for (String str : view.getForwardAdapter().getImagePaths()) {
                                        str.startsWith("http");
                                        File f = new File(str);
                                        if (f.exists() && f.isFile()) {
                                            // compressImage gets the path, 720f and false, and
                                            // returns the path of the file actually uploaded; the
                                            // part's filename still comes from the original file
                                            // f.
                                            str = BitmapUtils.compressImage(str, 720f, false);
                                            multipartBuilder.addFormDataPart(
                                                    "files",
                                                    f.getName(),
                                                    RequestBody.create(
                                                            MEDIA_TYPE_PNG, new File(str)));
                                        }
                                    }
                                }

                                MultipartBody requestBody = multipartBuilder.build();
                                Request request =
                                        new Request.Builder().url(url).post(requestBody).build();
                                // The call is stored before enqueueing so onFail can check whether
                                // it was cancelled.
                                uploadCall = client.newCall(request);
                                uploadCall.enqueue(new StringResponseCallback() {
                                    @Override
                                    public void onFail(String errorMsg) {
                                        view.hideLoading();

                                        // A cancelled upload shows no toast; a server message
                                        // containing "less than 1 min" shows the
                                        // common_forwarding_jurisdiction_1time string resource,
                                        // and any other message shows the generic failure toast.
                                        if (uploadCall != null && !uploadCall.isCanceled()) {
                                            if (view == null) {
                                                return;
                                            }
                                            if (errorMsg != null && errorMsg.contains("less than 1 min")) {
                                                ToastUtils.show(App.getAppContext().getString(R.string.common_forwarding_jurisdiction_1time));
                                            } else {
                                                ToastUtils.show("发帖失败");
                                            }

                                        }
                                    }


                                    @Override
                                    public void onSuccess(String json) {
                                        view.hideLoading();

                                        try {
                                            // Gson returns null for empty JSON, so reading code
                                            // then throws; that and any parse error land in the
                                            // catch and show the generic failure toast.
                                            BaseEntity baseEntity = new Gson().fromJson(json, BaseEntity.class);

                                            // code 1 closes the screen after a success toast, code
                                            // 0 shows a plain failure toast, and any other code
                                            // shows the server's alertMsg as given.
                                            if (1 == baseEntity.code) {
                                                ToastUtils.show("发帖成功");
                                                view.finishActivity();
                                                return;
                                            }
                                            if (0 == baseEntity.code) {
                                                ToastUtils.show("发帖失败");
                                                return;
                                            }
                                            ToastUtils.show(baseEntity.alertMsg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.show("发帖失败");
                                        }
                                    }
                                });
                            }
                        }
                );
    }

    /**
     * Runs on the caller's thread and only enqueues; the keyword is URI-encoded and appended after
     * signUrl has run, so signUrl never sees it.
     */
    public void searchCompleteQuestions(String keyWord) {
        String url;
        Call call = this.searchCall;
        // isExecuted is true once enqueue has been called, so a stored search, finished or still
        // running, is cancelled and dropped before the new one, e.g. typing "a" then "ab" cancels
        // the "a" search.
        if (call != null && call.isExecuted()) {
            this.searchCall.cancel();
            this.searchCall = null;
        }
        url = "https://forum.example/api/topic/completeSearch.json";
        url = RequestSigner.getInstance().signUrl(url) + "&keyWords=" + Uri.encode(keyWord);
        LogUtils.error(url);
        Request request =
                new Request.Builder()
                        .get()
                        .url(url)
                        .build();
        this.searchCall = OkHttpManager.getInstance().getClient().newCall(request);
        this.searchCall.enqueue(new StringResponseCallback() {
            @Override
            public void onFail(String errorMsg) {
                // Both callbacks clear the field so the next keyword does not try to cancel a
                // search that has already finished.
                searchCall = null;
            }

            @Override
            public void onSuccess(String json) {
                ForwardingASKCompleteSearchHitBean completeSearchBean;
                searchCall = null;
                try {
                    completeSearchBean = new Gson()
                            .fromJson(json, ForwardingASKCompleteSearchHitBean.class);
                    // Results reach the view only when the whole data.questions chain is present;
                    // otherwise, and on any parse exception, the view is left as it was.
                    if (completeSearchBean != null
                            && completeSearchBean.data != null
                            && completeSearchBean.data.questions != null) {
                        view.showCompleteSearch(completeSearchBean.data.questions);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Handle of the current completion search, shared between searchCompleteQuestions and its
     * callbacks.
     */
    private Call searchCall;

}
