/*
 * Takes a coach number typed by the user, sends it to the server, and then moves on to HomePage.
 * The user can skip, through the title bar text or btn_supplement, or can submit the number. Every
 * exit toward HomePage forwards the HandlerState that arrived as intent_health_data. Submitting
 * checks the length and posts the number with share_to_coach set. Success goes to HomePage, a
 * known error code shows a toast, and a network failure offers a retry.
 */
package com.ixdelix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.HandlerState;
import com.ixdelix.dataserviceslibrary.domain.HasShowApplyPopBean;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;
import com.ixdelix.dataserviceslibrary.net.RequestSigner;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SupplementCoachNumberActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra key. It is set, to false, only when btn_supplement is used.
     */
    public static final String  SUPPLEMENT_COACH_NUMBER = "supplement_coach_number";
    private EditText number;
    /**
     * Passed unchanged from the incoming intent to HomePage. It is null when the extra is absent.
     */
    private HandlerState mHandle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_coach_code);

        CommonUtils.setLightMode(this,R.color.white,0);

        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);

        TextView pass = findViewById(R.id.tittle_bar_right_text);
        pass.setVisibility(View.VISIBLE);
        pass.setText("跳过");
        pass.setTextColor(Color.parseColor("#2BD1B0"));
        pass.setOnClickListener(this);

        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.btn_supplement).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        number = findViewById(R.id.et_phone_number);
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((TextView) findViewById(R.id.tittle_bar_text_tittle)).setText(getString(R.string.coach_number));
        mHandle = (HandlerState)getIntent().getSerializableExtra("intent_health_data");
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tittle_bar_left_image) {
            finish();
        }else if (v.getId() == R.id.btn_supplement || v.getId() == R.id.tittle_bar_right_text) {
            Intent intent = new Intent(this, HomePage.class);
            Bundle b = new Bundle();
            b.putSerializable("intent_health_data", mHandle);
            if (v.getId() == R.id.btn_supplement) {
                intent.putExtra(SUPPLEMENT_COACH_NUMBER,false);
            }
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }else if (v.getId() == R.id.btn_commit) {
            // Any entry shorter than 11 characters, for example 10 digits, is rejected with a
            // toast. An entry of 11 or more characters proceeds to request.
            if (number.getText().length() >= 0 && number.getText().length() < 11) {
                ToastUtils.showWithContext(this,"输入号码不足，请重新输入");
                return;
            }else {
                request();
            }
        }

    }

    public void request() {
        showLoading();
        // The endpoint URL is signed before use, and the signed form is logged.
        String url = RequestSigner.getInstance().signUrl("https://api.health.example/api/users/post_dealer_code.action");
        LogUtils.error(url);
        JsonObject jsonObject = new JsonObject();
        // The number is sent as typed, with no trimming.
        jsonObject.addProperty("dealer_code", number.getText().toString());
        jsonObject.addProperty("share_to_coach", "1");
        RawHttpRequester.getInstance().postCallback(url, jsonObject.toString(), new MainThreadGsonCallback<HasShowApplyPopBean>(HasShowApplyPopBean.class) {

            @Override
            public void onSuccess(HasShowApplyPopBean responseInfo) {
                hideLoading();
                // A successful reply always leads to HomePage. showApplyPop only adds a toast
                // saying the application awaits approval.
                if (responseInfo.isSuccess()) {
                    boolean showApplyPop = responseInfo.showApplyPop;
                    if(showApplyPop){
                        showToast("申请消息已发送，请等待管理师审核！");
                    }
                    Intent intent = new Intent(SupplementCoachNumberActivity.this, HomePage.class);
                    Bundle b = new Bundle();
                    b.putSerializable("intent_health_data", mHandle);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();

                } else {
                    String errormessage = responseInfo.getErrormessage();
                    // The first two codes share the same message. Any other code shows nothing,
                    // and the user stays on this screen to try again.
                    switch (errormessage) {
                        case "not-found-user":
                            ToastUtils.showRes(R.string.coach_not_found);
                            break;
                        case "not-dealer-code":
                            ToastUtils.showRes(R.string.coach_not_found);
                            break;
                        case "invalid-phone-number":
                            ToastUtils.showRes(R.string.coach_not_found_please);
                            break;
                    }

                }

            }



            @Override
            public void onFail(String errorMessage) {
                hideLoading();
                // A network failure builds a dialog where confirm calls request again with the
                // current text and cancel closes the screen.
                CustomNormalDialog customDialog = new CustomNormalDialog(SupplementCoachNumberActivity.this);
                customDialog.setContentRes(R.string.network_error);
                customDialog.setPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        request();
                        return null;
                    }
                });
                customDialog.setNegativeButton("取消", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                });
            }
        });
    }
}
