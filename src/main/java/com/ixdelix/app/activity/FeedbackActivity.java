/*
 * Collects free-text feedback and POSTs it as JSON to a signed endpoint. init inflates the layout
 * and enables the confirm button only while the text field has content. postFeedback signs the URL
 * with the user id, token and server time, then enqueues an OkHttp call. That callback runs on a
 * background thread, so it forwards results to the handler: what 0 carries the parsed BaseBean,
 * and what 3 marks any failure. Both the back key and the title-bar back button go through
 * exist().
 */
package com.ixdelix.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private Button confirm;
    private TextView content;

    /**
     * Non-empty text builds a confirmation dialog whose positive button finishes the activity;
     * empty text finishes at once. It returns false in both branches.
     */
    private boolean exist() {
        if (content.getText().length() > 0) {
            CustomNormalDialog dialog = new CustomNormalDialog(this);
            dialog.setMessage(R.string.feedback_exist);
            dialog.setPositiveButton("确定", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FeedbackActivity.this.finish();
                    return null;
                }
            });
            dialog.setNegativeButton("取消", null);
        } else {
            finish();
        }
        return false;
    }

    /**
     * setContentView must come first so the findViewById lookups below find their views.
     */
    private void init() {
        setContentView(R.layout.activity_feedback);
        CommonUtils.setLightMode(this, R.color.white, 0);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tittle_bar_text_tittle)).setText("意见反馈");
        confirm = findViewById(R.id.confirm);
        content = findViewById(R.id.content);

        confirm.setOnClickListener(this);
        content.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any character, whitespace included, enables submitting; clearing the
                        // field disables it again.
                        if (charSequence.length() > 0) {
                            confirm.setEnabled(true);
                        } else {
                            confirm.setEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
    }

    private void postFeedback(String content) {
        // Every early return after this point must call hideLoading, as the catch block does;
        // otherwise the handler hides the loading indicator.
        showLoading();
        String member_id = UserConfigProvider.getInstance().getUserId();
        String token = UserConfigProvider.getInstance().getToken();
        String url;
        JSONObject json;
        try {
            url = RequestJsonBuilder.buildSignedUrl("https://api.app-server.example/api/users/send_feedback.action", member_id, RequestJsonBuilder.getServerTime(), token);
            json = new JSONObject();
            json.put("content", content);
            LogUtils.error(url);
            LogUtils.error(json.toString());
        } catch (Exception e) {
            hideLoading();
            ToastUtils2.Companion.toast(R.string.feedback_unenable_post);
            e.printStackTrace();
            return;
        }
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        // OkHttp callbacks run off the main thread, so they only post messages; all UI work
        // happens in the handler.
        OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once. A null parse result is treated like a
                    // network failure.
                    String str = response.body().string();
                    LogUtils.error(str);
                    BaseBean baseBean = JsonUtils.fromJson2(str, BaseBean.class);
                    if (baseBean != null) {
                        Message message = new Message();
                        message.obj = baseBean;
                        message.what = 0;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    // Closes the unread non-2xx response to release its connection before
                    // reporting the failure.
                    response.close();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Created during construction on the main thread, so with no explicit looper it delivers
     * messages on the main looper. It hides the loading indicator for every message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 0:
                    BaseBean baseBean = (BaseBean) msg.obj;
                    // A successful HTTP response can still carry a failure flag from the server,
                    // which gets a different toast than network errors.
                    if (baseBean.isSuccess()) {
                        ToastUtils2.Companion.toast(R.string.feedback_have_finish);
                        finish();
                    } else {
                        ToastUtils2.Companion.toast(R.string.error_request);
                    }
                    break;
                case 3:
                    final CustomNormalDialog dialog = new CustomNormalDialog(FeedbackActivity.this);
                    dialog.setMessage(R.string.bb_request_fail);
                    dialog.setPositiveButton("确定", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The retry button re-sends whatever text is in the field at the time
                            // it is pressed, not the text from the failed attempt.
                            postFeedback(FeedbackActivity.this.content.getText().toString());
                            return null;
                        }
                    });
                    dialog.setNegativeButton("取消", null);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            postFeedback(content.getText().toString());
        } else if (v.getId() == R.id.tittle_bar_left_image) {
            exist();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exist();
            // 返回键已由 exist() 处理，不再交给系统关闭页面
            return true;
        }

        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


}
