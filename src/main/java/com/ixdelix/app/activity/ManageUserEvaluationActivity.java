/*
 * Shows a family member's latest body-composition evaluation and recent weight trend, and lets the
 * user start a new weighing for that member. onCreate reads the member id and nick from the
 * intent, and init binds the views and calls requestEvaluation, whose OkHttp reply is posted to
 * getChildIfo; on success that handler stores healthLogs and calls fillEvaluation, which fills the
 * text views and then FillLineData. A weighing result returned through onActivityResult is
 * uploaded by postHealthData and requestHealtLog, and the reply goes to handler, which replaces
 * healthLogs, sets isRequest and refills the screen. isRequest decides whether leaving the screen
 * reports result code 1 or 0.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.healthReport.HealthReportFragment;
import com.ixdelix.app.bean.EvaluationResultStateBean;
import com.ixdelix.app.view.AutoTextView;
import com.ixdelix.app.widget.UserNewLineView;
import com.ixdelix.app.widget.dialog.InfoDialog;
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.HandlerState;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.scalelibrary.Scale;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 家人评估界面
 */
public class ManageUserEvaluationActivity extends BaseActivity implements View.OnClickListener {
    private int deviceType;
    /**
     * URL of the last upload, saved by postHealthData so the retry button in handler can send the
     * same request again.
     */
    private String address;
    private String nick;
    private String id;
    private String sycDate;
    /**
     * Body of the last upload, kept together with address for the same retry.
     */
    private JSONObject jsonObject;
    /**
     * Becomes true only after an upload reply carries usable records; back navigation then reports
     * result code 1 instead of 0.
     */
    private boolean isRequest;
    /**
     * Latest records from either request; null until the first successful reply, and
     * fillEvaluation, the test button and the share button all do nothing useful without it.
     */
    private UserHealthRecords healthLogs;
    /**
     * Id of the logged-in account, read in init; fillEvaluation fills the body-fat, weight, state
     * badge and chart only when this is non-null.
     */
    private String userId;
    private TextView state_;//状态
    private TextView fat_percentage_;//脂肪比例
    private TextView body_age;//身体年龄
    private TextView body_score;//身体分数
    private TextView daixie;//代谢(基础)
    private TextView mUnit;
    private AutoTextView tools_weight_tv;
    private TextView mTv_weight_data;
    private TextView mTv_weight_loss;
    private TextView mTv_weight_range;
    private UserNewLineView lineView;
    private TextView title_;

    /**
     * Receives replies to requestEvaluation. A Handler built with the no-argument constructor uses
     * the looper of the thread that creates the activity, so this code runs on the main thread
     * while the OkHttp callbacks run on a background thread. what == 1 carries UserHealthRecords
     * in obj; any other value means failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler getChildIfo = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Hidden first so the spinner from showLoading clears on both the success and the
            // failure path.
            ManageUserEvaluationActivity.this.hideLoading();
            if (message.what == 1) {
                healthLogs = (UserHealthRecords) message.obj;
                fillEvaluation();
            } else {
                // Failure dialog: confirm repeats the request for the same member id and cancel
                // closes the screen.
                CustomNormalDialog customNormalDialog;
                customNormalDialog = new CustomNormalDialog(ManageUserEvaluationActivity.this);
                customNormalDialog.setTitle(R.string.net_back_off);
                customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        requestEvaluation(id);
                        return null;
                    }
                });
                customNormalDialog.addNegativeButton("取消", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        finish();
                        return null;
                    }
                });
            }
        }
    };
    /**
     * Receives replies to requestHealtLog as a HandlerState in obj. State 0 means records are in
     * obj, 1 means a reply arrived without usable records, 2 shows a network error and 3 means the
     * call failed or got a non-2xx status. It overrides dispatchMessage, so it handles each
     * message directly rather than through handleMessage.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message message) {
            ManageUserEvaluationActivity.this.hideLoading();
            if (message.what == 1) {
                HandlerState handlerState = (HandlerState) message.obj;
                if (handlerState != null) {
                    int i = handlerState.state;
                    if (i == 0) {
                        if (handlerState.obj != null) {
                            healthLogs = (UserHealthRecords) handlerState.obj;
                            LogUtils.logObjectFields(healthLogs);
                            // Set before refilling the screen so that leaving from now on reports
                            // result code 1.
                            isRequest = true;

                            fillEvaluation();
                        }
                    } else if (i == 3) {
                        CustomNormalDialog customNormalDialog;
                        customNormalDialog = new CustomNormalDialog(ManageUserEvaluationActivity.this);
                        customNormalDialog.setTitle(R.string.net_back_off);
                        customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Resends using the address and jsonObject fields that
                                // postHealthData stored before the first attempt.
                                requestHealtLog(address, jsonObject);
                                return null;
                            }
                        });
                        customNormalDialog.addNegativeButton("取消", null);
                    } else if (i == 1) {
                        ToastUtils2.Companion.toast(2131887599);
                    } else if (i == 2) {
                        ToastUtils2.Companion.toast(R.string.net_error);
                    }
                } else {
                    // A message without a HandlerState is treated as a general failure.
                    ToastUtils2.Companion.toast(R.string.net_fail);
                }

                return;
            }
        }
    };

    /**
     * Builds chart points from at most the first seven log entries. It walks index size-1 down to
     * 0, so lineView gets them in reverse of the server order; with 10 entries, indices 6 to 0 are
     * plotted. Entries with an empty weight are skipped.
     */
    private void FillLineData() {
        if (healthLogs != null && healthLogs.getHealthLog().size() > 0) {
            List<Element> datas = new ArrayList<>();
            int size;
            if (healthLogs.getHealthLog().size() <= 7) {
                size = healthLogs.getHealthLog().size();
            } else {
                size = 7;
            }
            for (int i = size - 1; i >= 0; i--) {
                HealthLogBean bean = healthLogs.getHealthLog().get(i);
                if (bean != null && bean.getWeight() != null && bean.getWeight().length() > 0) {
                    String data = "--";
                    if (bean.getCreated() != null && bean.getCreated().length() > 0) {
                        // The x label is "month.day". Calendar.MONTH is zero-based, hence the +1.
                        // The label stays "--" when created is missing or cannot be parsed.
                        Calendar caldender = DateFormatUtils.parseCalendar("yyyy-MM-dd HH:mm:ss", bean.getCreated());
                        if (caldender != null) {
                            data = (caldender.get(Calendar.MONTH) + 1) + "." + caldender.get(Calendar.DAY_OF_MONTH);
                        }

                    }
                    if (bean.getWeight() != null && bean.getWeight().length() > 0) {
                        // The weight is formatted to one decimal and parsed back, so the plotted
                        // value matches the formatted text rather than the raw value.
                        String weightText = WeightFormatter.formatWithScale(Float.valueOf(bean.getWeight()), 1);
                        Element componentLineChartData = new Element(Float.valueOf(weightText), data);
                        datas.add(componentLineChartData);
                    }
                }
            }
            // Reached only when at least one log exists; if every weight is empty, an empty list
            // is set.
            lineView.setData(datas);
        }

    }

    /**
     * 填充评估结果
     */
    private void fillEvaluation() {
        // Returns early while no request has succeeded yet.
        if (healthLogs == null) {
            return;
        }
        // Only the first log entry is used, and only if it has detail rows; otherwise nothing on
        // screen changes.
        if (healthLogs.getHealthLog().size() > 0 && healthLogs.getHealthLog().get(0).getDetails() != null
            && healthLogs.getHealthLog().get(0).getDetails().size() > 0) {
            sycDate = healthLogs.getHealthLog().get(0).getCreated();
            EvaluationResultStateBean.Companion companion = EvaluationResultStateBean.Companion;
            // Converts the detail rows into one EvaluationResultBean, the source of every figure
            // filled below.
            EvaluationResultBean tempBean = companion.matchiEvaluation(healthLogs.getHealthLog().get(0).getDetails());

            // getHealthData() and getWeight_range() are dereferenced without checks, so a reply
            // that has details must also carry these objects.
            String lowerLimit = healthLogs.getHealthData().getWeight_range().getLower_limit();
            String upperLimit = healthLogs.getHealthData().getWeight_range().getUpper_limit();

            if (lowerLimit != null && upperLimit != null && lowerLimit.length() > 0 && upperLimit.length() > 0) {
                // Only the upper limit is formatted with its unit; the lower one is formatted
                // without it.
                mTv_weight_range.setText(WeightFormatter.formatWeightString(lowerLimit) + "~" + WeightFormatter.formatStringWithUnit(upperLimit));
            }
            String optW = healthLogs.getHealthData().getOptimal_weight();
            if (optW != null && optW.length() > 0) {
                mTv_weight_data.setText(WeightFormatter.formatStringWithUnit(optW));
            }
            float currentWeight = tempBean.getWeight();
            if (lowerLimit != null && upperLimit != null && lowerLimit.length() > 0 && upperLimit.length() > 0) {
                float deltaWeightLower = Math.abs(currentWeight - Float.parseFloat(lowerLimit));
                float deltaWeightUpper = Math.abs(currentWeight - Float.parseFloat(upperLimit));
                float weightloss = deltaWeightLower > deltaWeightUpper ? deltaWeightUpper : deltaWeightLower;
            }

            // This view receives BMI to one decimal, not a weight difference.
            mTv_weight_loss.setText(WeightFormatter.formatWithScale(tempBean.getBmi(), 1));
            // Casting to int truncates, so a BMR of 1523.8 is shown as 1523.
            body_age.setText((int) tempBean.getBodyAge() + "");
            daixie.setText((int) tempBean.getBmr() + "");
            body_score.setText((int) tempBean.getScore() + "");
            if (this.userId != null) {
                // The fat percentage arrives as a fraction and is scaled by 100, so 0.2345 becomes
                // 23.45 before one-decimal formatting.
                fat_percentage_.setText(WeightFormatter.formatWithScale((tempBean.getFatPercentage() * 100), 1) + "%");
                String weightStr = WeightFormatter.formatWeight(tempBean.getWeight());
                tools_weight_tv.setText(weightStr + "");
                float bodyFatpre = 100 * tempBean.getFatPercentage();

                // 优先使用保留一位小数后的体脂率
                String bodyFatpreText = WeightFormatter.formatWithScale((tempBean.getFatPercentage() * 100), 1);
                if (bodyFatpreText.length() > 0) {
                    bodyFatpre = Float.valueOf(bodyFatpreText);
                }
                state_.setVisibility(View.VISIBLE);

                // Gender comes from the detail row named "性别". Only the exact value "男" counts as
                // male; a missing row or any other value uses the female thresholds.
                HealthLogDetailBean genderBean = HealthLogBean.Companion.findName("性别", healthLogs.getHealthLog().get(0).getDetails());
                boolean male = (genderBean != null && "男".equals(genderBean.getValue()));
                // Male bands, lower bound inclusive: below 16, 16 to 20, 20 to 24, 24 to 28, 28 to
                // 30, and 30 or more. A NaN value matches no branch and leaves the previous text.
                if (male) {
                    if (bodyFatpre < 16) {
                        state_.setText("较轻");
                        state_.setBackgroundResource(R.drawable.manage_user_level_light);
                    } else if (bodyFatpre >= 16 && bodyFatpre < 20) {
                        state_.setText("正常");
                        state_.setBackgroundResource(R.drawable.manage_user_level_normal);
                    } else if (bodyFatpre >= 20 && bodyFatpre < 24) {
                        state_.setText("轻度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_mild);
                    } else if (bodyFatpre >= 24 && bodyFatpre < 28) {
                        state_.setText("中度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_moderate);
                    } else if (bodyFatpre >= 28 && bodyFatpre < 30) {
                        state_.setText("重度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_severe);
                    } else if (bodyFatpre >= 30) {
                        state_.setText("极度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_extreme);
                    }
                } else {
                    // Female bands, lower bound inclusive: below 18, 18 to 22, 22 to 26, 26 to 29,
                    // 29 to 35, and 35 or more.
                    if (bodyFatpre < 18) {
                        state_.setText("较轻");
                        state_.setBackgroundResource(R.drawable.manage_user_level_light);
                    } else if (bodyFatpre >= 18 && bodyFatpre < 22) {
                        state_.setText("正常");
                        state_.setBackgroundResource(R.drawable.manage_user_level_normal);
                    } else if (bodyFatpre >= 22 && bodyFatpre < 26) {
                        state_.setText("轻度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_mild);
                    } else if (bodyFatpre >= 26 && bodyFatpre < 29) {
                        state_.setText("中度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_moderate);
                    } else if (bodyFatpre >= 29 && bodyFatpre < 35) {
                        state_.setText("重度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_severe);
                    } else if (bodyFatpre >= 35) {
                        state_.setText("极度肥胖");
                        state_.setBackgroundResource(R.drawable.manage_user_level_extreme);
                    }
                }

                // Each string is cut to its first four characters rather than rounded, so 12.3456f
                // gives "12.3" and 9.876f gives "9.87".
                String tempFatWeight = tempBean.getFatWeight() + "";
                if (tempFatWeight.length() > 4)
                    tempFatWeight = tempFatWeight.substring(0, 4);
                String waterWeight = tempBean.getWaterWeight() + "";
                if (waterWeight.length() > 4)
                    waterWeight = waterWeight.substring(0, 4);
                String muscleWeight = tempBean.getMuscleWeight() + "";
                if (muscleWeight.length() > 4)
                    muscleWeight = muscleWeight.substring(0, 4);

                String proteinWeight = tempBean.getProteinWeight() + "";
                if (proteinWeight.length() > 4)
                    proteinWeight = proteinWeight.substring(0, 4);
                // The chart is refreshed only inside the userId branch.
                FillLineData();
                return;
            }
        }
    }

    /**
     * Age is the current year minus the first four characters of the birthdate; only years are
     * compared. A null birthdate or one of four characters or fewer gives 18, and a non-numeric
     * prefix makes Integer.valueOf throw NumberFormatException.
     */
    private int getAge() {
        if (healthLogs.getHealthData().getBirthdate() != null && healthLogs.getHealthData().getBirthdate().length() > 4) {
            Calendar calendar = new GregorianCalendar();
            int age = calendar.get(Calendar.YEAR) - Integer.valueOf(healthLogs.getHealthData().
            getBirthdate().substring(0, 4));
            return age;
        } else {
            return 18;
        }
    }

    private void init() {
        // view1 is hidden below Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.view1).setVisibility(View.GONE);
        }
        findViewById(R.id.headerBack).setOnClickListener(this);
        findViewById(R.id.tvTest).setOnClickListener(this);
        findViewById(R.id.tvShare).setOnClickListener(this);
        mUnit = findViewById(com.hyphenate.easeui.R.id.unit);
        mUnit.setText(WeightFormatter.getUnit());
        fat_percentage_ = findViewById(R.id.fat_percentage_);
        tools_weight_tv = findViewById(R.id.tools_weight_tv);
        title_ = findViewById(butterknife.R.id.title);
        state_ = findViewById(R.id.state_);
        title_.setText(nick);
        lineView = findViewById(R.id.line_view);
        mTv_weight_data = findViewById(R.id.tv_weight_data);
        mTv_weight_loss = findViewById(R.id.tv_weight_loss);
        mTv_weight_range = findViewById(R.id.tv_weight_range);
        body_age = findViewById(R.id.body_age);
        daixie = findViewById(R.id.daixie);
        body_score = findViewById(R.id.body_score);

        // Read before the first request so fillEvaluation can check it when the reply arrives.
        userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        initEvaluation();
    }

    private void initEvaluation() {
        requestEvaluation(id);
    }

    /**
     * Uploads a new weighing for the member whose id is in the id field. Height and gender must be
     * present in healthLogs, or it returns without sending. Any exception, including one from a
     * null healthLogs, is caught and the upload is dropped.
     */
    private void postHealthData(EvaluationResultBean result, int deviceType, String deviceMac) {
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        String uploadUrl = "";
        JSONObject jsonObject;
        try {
            uploadUrl = RequestJsonBuilder.buildSignedUrl("https://api.healthscale.example/api/health_logs/add_child.action", userId,
                    RequestJsonBuilder.getServerTime(),
                    UserConfigProvider.getInstanceOrCreate().getToken());

            // The member is selected by appending child_userid to the signed URL.
            uploadUrl += "&child_userid=" + id;
            if (healthLogs.getHealthData().getHeight() == null || healthLogs.getHealthData().getHeight().length() <= 0) {
                return;
            }
            // Height is truncated to whole units, so "172.6" becomes 172.
            int height = Float.valueOf(healthLogs.getHealthData().getHeight()).intValue();
            if (healthLogs.getHealthData().getGender() == null) {
                return;
            }
            // Only "m" maps to 1; every other gender string maps to 0.
            int sex = healthLogs.getHealthData().getGender().equals("m") ? 1 : 0;
            String weight = WeightFormatter.formatWithScale(result.getWeight(), 1);
            jsonObject = RequestJsonBuilder.buildEvaluationResultJson(result,
                    "everyday", weight, height, sex, deviceType, deviceMac);
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        // Both values are stored before sending so a retry from handler posts the identical
        // request.
        this.jsonObject = jsonObject;
        this.address = uploadUrl;
        requestHealtLog(uploadUrl, jsonObject);
    }

    /**
     * 获取评估体重信息
     */
    private void requestEvaluation(String userid) {
        showLoading();
        String healthdata = "";

        try {
            // With no token, both the user id and the token are sent as the literal string "null".
            String token = UserConfigProvider.getInstanceOrCreate().getToken();
            String loginUserId = "null";
            if (token != null) {
                loginUserId = UserConfigProvider.getInstanceOrCreate().getUserId();
            } else {
                token = "null";
            }
            healthdata = RequestJsonBuilder.buildSignedUrl("https://api.healthscale.example/api/health_logs/get_child.action", loginUserId,
                    RequestJsonBuilder.getServerTime(), token);
            healthdata += "&child_userid=" + userid;
        } catch (Exception e) {
            ToastUtils2.Companion.showToast("获取数据失败");
            e.printStackTrace();
            return;
        }
        LogUtils.debug(healthdata);
        Request request = new Request.Builder().url(healthdata).build();
        OkHttpManager.getInstance().getClient()
                .newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are posted as what 0, which makes getChildIfo offer a retry.
                Message message = new Message();
                message.what = 0;
                getChildIfo.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = new Message();

                if (response.isSuccessful()) {
                    String body = response.body().string();
                    LogUtils.debug(body);
                    // A reply counts as success only if it is 2xx, contains the text "success" and
                    // parses to records whose isSuccess() is true; anything else is posted as what
                    // 0.
                    if (body.contains("success")) {
                        if (body != null && body.length() > 0) {
                            UserHealthRecords healthRecords = (UserHealthRecords) JsonUtils.parseHealthRecords(body);
                            if (healthRecords != null && healthRecords.isSuccess()) {
                                message.obj = healthRecords;
                                message.what = 1;
                            } else {
                                message.what = 0;
                            }
                        } else {
                            message.what = 0;
                        }
                    } else {
                        message.what = 0;
                    }
                } else {
                    message.what = 0;
                    // Non-2xx responses are closed here because their body is never read.
                    response.close();
                }
                // Posted through the handler because this callback runs on an OkHttp background
                // thread, not on the main thread.
                getChildIfo.sendMessage(message);
            }
        });
    }

    private void requestHealtLog(String address, JSONObject jsonObject) {
        showLoading();
        // Sends jsonObject as a JSON POST body to the given signed URL.
        RequestBody requestBody = RequestBody.create(OkHttpManager.JSON_TYPE, jsonObject.toString());
        Request request = new Request.Builder().url(address).post(requestBody).build();
        OkHttpManager.getInstance().getClient()
                .newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures map to state 3, which makes handler offer a retry.
                Message statesMsg = new Message();
                HandlerState handlerState = new HandlerState();
                // Http通信失败
                handlerState.state = 3;
                statesMsg.obj = handlerState;
                statesMsg.what = 1;
                handler.sendMessage(statesMsg);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Message statesMsg = new Message();
                HandlerState handlerState = new HandlerState();
                statesMsg.obj = handlerState;
                // what is always 1, so handler dispatches on handlerState.state alone.
                statesMsg.what = 1;
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();

                    // A 2xx reply without a body maps to state 1, the no-usable-records case.
                    if (responseBody == null) {
                        handlerState.state = 1;
                        handler.sendMessage(statesMsg);
                        return;
                    }

                    String body = responseBody.string();
                    // The same success test as requestEvaluation: the text contains "success" and
                    // the parsed records report isSuccess().
                    if (body.contains("success")) {
                        if (body.length() > 0) {
                            UserHealthRecords healthRecords = (UserHealthRecords) JsonUtils.parseHealthRecords(body);
                            if (healthRecords.isSuccess()) {
                                handlerState.obj = healthRecords;
                                handlerState.state = 0;
                            } else {
                                handlerState.state = 1;
                            }
                        } else {
                            handlerState.state = 1;
                        }
                    } else {
                        handlerState.state = 1;
                    }
                } else {
                    // Non-2xx maps to state 3, the same as a transport failure, so the retry
                    // dialog is offered.
                    handlerState.state = 3;
                    response.close();
                }
                handler.sendMessage(statesMsg);
            }
        });
    }

    private void showUserLimitDialog(String message) {
        // Informational dialog with a single acknowledge button.
        Dialog dialog = new InfoDialog(this, "提示", message, "我知道了", R.drawable.login_dialog_no_verification_code_received_top_icon);
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode rather than requestCode. Only 10086 is handled: its intent
        // carries the EvaluationResultBean as "Bean" plus "deviceType" and "deviceMac", and a null
        // bean is ignored.
        switch (resultCode) {
            case 10086:
                EvaluationResultBean result = (EvaluationResultBean) data.getSerializableExtra("Bean");
                int deviceType = data.getIntExtra("deviceType", 0);
                String deviceMac = data.getStringExtra("deviceMac");
                if (result != null) {
                    postHealthData(result, deviceType, deviceMac);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view1) {
        // This local id shadows the member id field, so the member id is read below as this.id.
        int id = view1.getId();
        if (id == R.id.headerBack) {
            // Back returns 1 if an upload produced records on this screen, otherwise 0.
            if (isRequest) {
                setResult(1);
            } else {
                setResult(0);
            }

            finish();

            return;
        } else if (id == R.id.tvTest) {
            // Weighing is blocked with a notice while the account is flagged as limited.
            if (AppLocalData.INSTANCE.isWeightIsLimited()) {
                showUserLimitDialog("您的账号被其他用户举报\n暂时无法上秤");
                return;
            }
            if (healthLogs == null) {
                return;
            }
            Intent intent = new Intent(this, WeightExperimentActivity.class);
            int age = getAge();
            // Height and gender are dereferenced without checks here, so a null gender or a
            // non-numeric height throws.
            int height = Float.valueOf(healthLogs.getHealthData().getHeight()).intValue();
            int sex = healthLogs.getHealthData().getGender().equals("m") ? 1: 0;
            Scale.ScaleUser scaleUser = new Scale.ScaleUser(age, height, sex);
            intent.putExtra("ScaleUser", scaleUser);
            intent.putExtra("child_userid", this.id);
            // Starts the weighing screen with request code 100; its result comes back through
            // onActivityResult.
            startActivityForResult(intent, 100);
        } else if (id == R.id.tvShare) {
            // 分享
            if (healthLogs != null && healthLogs.getHealthLog() != null && healthLogs.getHealthLog().size() > 0
                && healthLogs.getHealthLog().get(0).getDetails() != null && healthLogs.getHealthLog().get(0).getDetails().size() > 0) {
                // Opens the health report with the current records, passing the isVisistor value
                // of a bean built from the nick and member id. Without a first log entry that has
                // details, a toast is shown instead.
                HealthReportFragment.Companion.intentTo(this, healthLogs,
                        new HealthReportUserBean(0, nick, this.id, "").isVisistor(), false,
                        true, 100, false);
                return;
            } else {
                ToastUtils2.Companion.toast(2131887311);
                return;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRequest = false;
        // The member id is required; without it the screen closes before any layout is set.
        id = getIntent().getStringExtra("id");
        nick = getIntent().getStringExtra("nick");
        String gender = getIntent().getStringExtra("gender");
        if (id == null) {
            ToastUtils2.Companion.showToast("出错");
            finish();
            return;
        }

        // The window pixel format is set before setContentView inflates the layout.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.manage_user_evaluation_activity);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only once isRequest is true; it then always reports result 1.
        // Otherwise the default handling runs, and that path sets no result.
        if (isRequest && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRequest) {
                setResult(1);
            } else {
                setResult(0);
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
