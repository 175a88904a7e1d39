/*
 * Changes the account password from three fields (old, new, confirm) and sends a signed JSON
 * request over OkHttp. The submit button is enabled only while the old field is non-empty and both
 * new fields have at least 6 characters. The network callback runs off the UI thread, so it
 * forwards results to a Handler as message 0 (a parsed BaseBean) or 3 (a network, HTTP or parse
 * failure). On success the user is logged out and sent to login. A wrong old password is counted,
 * and the third one offers a login dialog; other failures show a toast, or for message 3 a retry
 * dialog.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.os.IxdelixApplication;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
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

public class ModifiedPassWord extends BaseActivity implements View.OnClickListener, TextWatcher {
    private EditText oldEdit, new1Edit, new2Edit;
    private View modifiedpassword_btn;
    private int errorCount = 0; // 原密码输入错误的次数
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity (the main
     * thread), so handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                final BaseBean bb = (BaseBean) msg.obj;
                if (bb.isSuccess()) {
                    // The password is already changed at this point, so both logout outcomes
                    // report success, close every activity and start login with arguments 0, 0.
                    // They differ only in whether the toast comes before or after finishing the
                    // activities.
                    IxdelixApplication.logout(new IxdelixApplication.LogoutListener() {
                        @Override
                        public void logoutSuccess() {
                            hideLoading();
                            ToastUtils2.Companion.toast(R.string.edit_success);
                            App.getApplicationInstance().finishAllActivities();
                            ILoginDataProvider loginDataProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                            if (loginDataProvider != null) {
                                loginDataProvider.startLogin(ModifiedPassWord.this, null, 0, 0);
                            }
                        }

                        @Override
                        public void logoutFail(int code) {
                            hideLoading();
                            App.getApplicationInstance().finishAllActivities();
                            ToastUtils2.Companion.toast(R.string.edit_success);
                            ILoginDataProvider loginDataProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                            if (loginDataProvider != null) {
                                loginDataProvider.startLogin(ModifiedPassWord.this, null, 0, 0);
                            }
                        }
                    });

                } else {
                    hideLoading();
                    // The server's error text is compared exactly; a match clears the old field
                    // and counts one more wrong attempt.
                    if ("old-password-not-correct".equals(bb.getErrormessage())) {//原密码不对
                        oldEdit.setText("");
                        errorCount++;
                        // On the third wrong attempt the counter goes back to 0 and a dialog
                        // offers login with arguments 1, 1; the first two attempts only toast.
                        // Other errors leave the counter unchanged.
                        if (errorCount >= 3) {
                            errorCount = 0;
                            CustomNormalDialog customNormalDialog = new CustomNormalDialog(ModifiedPassWord.this);
                            customNormalDialog.setTitleRes(R.string.wrong_password);
                            customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    oldEdit.setText("");
                                    //去登录
                                    ILoginDataProvider loginDataProvider = ProviderManager.INSTANCE.getLoginDataProvider();
                                    if (loginDataProvider != null) {
                                        loginDataProvider.startLogin(ModifiedPassWord.this, null, 1, 1);
                                    }
                                    return null;
                                }
                            });
                            customNormalDialog.addNegativeButton("取消", null);
                        } else {
                            ToastUtils2.Companion.toast(R.string.old_password_not_correct);
                        }
                    } else {
                        ToastUtils2.Companion.toast(R.string.change_password_fail);
                    }
                }
            } else if (msg.what == 3) {
                // The retry button reads the fields when it is tapped, so any edits made since the
                // failure are what gets sent.
                hideLoading();
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(ModifiedPassWord.this);
                customNormalDialog.setTitleRes(R.string.request_failed_check_network_and_try_again);
                customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        postPassword(oldEdit.getText().toString(), new2Edit.getText().toString());
                        return null;
                    }
                });
                customNormalDialog.addNegativeButton("取消", null);
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modifiedpassword);
        CommonUtils.setLightMode(this, R.color.white, 0);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        ((TextView) findViewById(R.id.tittle_bar_text_tittle)).setText("修改密码");
        oldEdit = findViewById(R.id.old);
        new1Edit = findViewById(R.id.new1);
        new2Edit = findViewById(R.id.new2);
        StringUtils.setBlankFilter(oldEdit, 22);
        StringUtils.setBlankFilter(new1Edit, 22);
        StringUtils.setBlankFilter(new2Edit, 22);
        // The activity is the shared TextWatcher for all three fields, and onTextChanged rechecks
        // all of them whichever field changed.
        oldEdit.addTextChangedListener(this);
        new1Edit.addTextChangedListener(this);
        new2Edit.addTextChangedListener(this);
        modifiedpassword_btn = findViewById(R.id.modifiedpassword_btn);
        modifiedpassword_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.modifiedpassword_btn) {
            // The old password is checked first, then the match; new2Edit is sent as the new
            // password, which equals new1Edit once checkPassword passes.
            if (oldEdit.getText().length() <= 0) {
                ToastUtils2.Companion.toast(R.string.enter_oldpassword);
                return;
            }
            if (!checkPassword(false))
                return;
            postPassword(oldEdit.getText().toString(), new2Edit.getText().toString());
        }
        // A separate if rather than an else, so the back image is handled independently of the
        // submit branch.
        if (v.getId() == R.id.tittle_bar_left_image) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly instead of going through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The thresholds are lengths only: for example, old "a" with new fields of 6 and 5
        // characters keeps the button disabled until the second reaches 6.
        if (oldEdit.getText().length() > 0
                && new1Edit.getText().length() >= 6
                && new2Edit.getText().length() >= 6) {
            modifiedpassword_btn.setEnabled(true);
        } else {
            modifiedpassword_btn.setEnabled(false);
        }
    }

    /*
     * 修改密码接口，修改上传
     */
    private void postPassword(final String old, final String neww) {
        // If building the URL or JSON throws, the catch toasts and returns before any request is
        // made.
        showLoading();
        String url;
        final OkHttpManager okhttp = OkHttpManager.getInstance();
        String authorID = UserConfigProvider.getInstance().getUserId();
        String token = UserConfigProvider.getInstance().getToken();
        JSONObject jsonObj;
        try {
            // The URL is signed with the user id, the server time and the token read just above.
            url = RequestJsonBuilder.buildSignedUrl("https://api.service.example/api/users/edit_password.action",
                    authorID, RequestJsonBuilder.getServerTime(), token);

            jsonObj =
                    new JSONObject();
            jsonObj.put("old_password", old);
            jsonObj.put("new_password", neww);

        } catch (Exception e1) {
            ToastUtils2.Companion.toast(R.string.oops_something_wrong);
            e1.printStackTrace();
            return;
        }
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, jsonObj.toString());
        Request request = new Request
                .Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue delivers the callbacks on an OkHttp worker thread; they only post messages,
        // leaving all UI work to the handler.
        okhttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A 2xx body is parsed into BaseBean, and a null parse result is treated like a
                // network failure (message 3). A non-2xx response is closed and also sent as 3.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    BaseBean bb = JsonUtils.fromJson2(str, BaseBean.class);
                    LogUtils.error(str);
                    if (bb != null) {
                        Message msg = new Message();
                        msg.obj = bb;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    response.close();
                    handler.sendEmptyMessage(3);

                }
            }
        });

    }

    /**
     * With false, compares the new and confirm fields: a mismatch clears the confirm field, toasts
     * and returns false, and a match returns true. With true it always returns false.
     */
    private boolean checkPassword(boolean isError) {
        String newPassword;
        String confirmedPassword;
        if (isError == false) {
            newPassword = new1Edit.getText().toString();
            confirmedPassword = new2Edit.getText().toString();
            if (newPassword != null && confirmedPassword != null) {
                if (!newPassword.equals(confirmedPassword)) {
                    new2Edit.setText("");
                    ToastUtils2.Companion.toast(R.string.error_password_for_look);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
