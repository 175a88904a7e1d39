/*
 * Runs one scale measurement, uploads it as a health log and reports back to the caller through
 * setResult with code 101 and a result extra of 1 or 0. onCreate configures ScaleCompat and starts
 * it. The scale's success callback posts the reading to evaluationHandler, which builds the signed
 * request in postHealthData and sends it with requestHealtLog. The OkHttp callback runs off the
 * main thread, so it wraps its outcome in a HandlerState and posts it to handler. handler then
 * finishes the screen, opens DataAbnormalActivity, or offers a retry. address and jsonObject are
 * kept so that a retry can resend the same request.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixdelix.app.R;
import com.ixdelix.app.app.homepage.HomeFragment;
import com.ixdelix.app.widget.dialog.WaitingDialog;
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean;
import com.ixdelix.commonlibrary.base.DeprecatedBaseActivtiy;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.HandlerState;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.scalelibrary.ScaleCompat;
import com.ixdelix.scalelibrary.yunyue.YunYueScale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SteelyardActivity extends DeprecatedBaseActivtiy {
    /**
     * Intent extra flag. When it is true, a successful upload also opens DataAbnormalActivity with
     * the saved records.
     */
    public static final String GO_DETAIL = "GO_DETAIL"; //进入到详情
    private boolean mIsGoDetail;
    /**
     * 等待提示条
     */
    private WaitingDialog waitingDialog;
    private UserHealthRecords healthLogs;
    /**
     * Last request body and signed URL, stored by postHealthData so that the retry button can
     * replay the request unchanged.
     */
    private JSONObject jsonObject;
    private String address;
    private String addType;

    private void requestHealtLog(String address, JSONObject jsonObject) {
        // The waiting dialog stays up until handler receives the outcome message.
        showWait();
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, jsonObject.toString());
        Request request = new Request.Builder()
                .url(address)
                .post(body)
                .build();
        OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported as state 3, which handler turns into the retry
                // choice.
                Message msg = new Message();
                HandlerState handlerState = new HandlerState();
                handlerState.state = 3;
                msg.obj = handlerState;
                msg.what = 1;
                handler.sendMessage(msg);
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                HandlerState handlerState = new HandlerState();
                msg.obj = handlerState;
                msg.what = 1;
                // Only an HTTP success parses the body, and reading it with string() also consumes
                // it. The non-success branch closes the response explicitly instead.
                if (response.isSuccessful()) {
                    UserHealthRecords tempLogs = (UserHealthRecords) JsonUtils.parseHealthRecords(response.body().string());

                    // The local save runs on an IO thread with no result handling, and it happens
                    // whether or not tempLogs reports success.
                    RepositoryFactory.INSTANCE.getUsrRepository().saveHealthRecords(tempLogs)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();

                    // State 0 carries the parsed records to handler. State 1 means the server
                    // answered but flagged a failure.
                    if (tempLogs.isSuccess()) {
                        handlerState.obj = tempLogs;
                        handlerState.state = 0;
                    } else {
                        handlerState.state = 1;
                    }
                } else {
                    response.close();
                    handlerState.state = 3;
                }

                // Posts a single message with what 1, which handler uses to dismiss the wait
                // dialog and settle the result.
                handler.sendMessage(msg);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsGoDetail = getIntent().getBooleanExtra(GO_DETAIL, false);
        initEvualuation();
    }

    @Override
    public void onDestroy() {
        // Stops the scale session started in initEvualuation before the base teardown.
        ScaleCompat.INSTANCE.stop();
        super.onDestroy();
    }

    private void initEvualuation() {
        ScaleCompat.INSTANCE.compat(YunYueScale.Companion.getYunYueScale(getApplication()))
                .user(WeightExperimentActivity.Companion.ownScaleUser())
                .successCallback((bean, deviceType, mac) -> {
                    // Moves the scale result onto evaluationHandler. arg1 holds the device type as
                    // its ordinal plus one, with 0 for an unknown type, so a type with ordinal 0
                    // arrives as 1.
                    evaluationHandler.obtainMessage(0, deviceType == null ? 0 : deviceType.ordinal() + 1, 0, bean).sendToTarget();
                    return Unit.INSTANCE;
                })
                .errorCallback((error, deviceType) -> {
                    // A scale error ends the screen at once with result 0 and no upload.
                    ToastUtils2.Companion.show(error.getMessage());
                    setResult(101, new Intent().putExtra("result", 0));
                    finish();
                    return Unit.INSTANCE;
                });
        startEvaluation();
    }

    private void startEvaluation() {
        ScaleCompat.INSTANCE.start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // dispatchMessage is overridden, so every message to this handler lands here directly.
        // Only what 1 is acted on.
        @Override
        public void dispatchMessage(Message msg) {

            if (msg.what == 1) {
                shutWait();
                Intent intent = new Intent();
                // A message without a HandlerState is treated as a device connection failure.
                if (msg.obj != null) {
                    HandlerState handlerState = (HandlerState) msg.obj;
                    if (handlerState.state == 0) {
                        if (handlerState.obj != null) {

                            // Successful upload: the result is 1 and the home page is marked for
                            // refresh before the detail screen is optionally opened.
                            healthLogs = (UserHealthRecords) handlerState.obj;
                            intent.putExtra("result", 1);

                            HomeFragment.Companion.setNeedRefresh(true);
                            if (mIsGoDetail) {
                                Bundle i = new Bundle();
                                i.putSerializable("healthLogs", healthLogs);
                                intent = new Intent(SteelyardActivity.this, DataAbnormalActivity.class);
                                // The refresh flag is forwarded along with the records so the
                                // detail screen sees it too.
                                intent.putExtra(HomeFragment.Companion.getNeedRefreshKey(), HomeFragment.Companion.getNeedRefresh());
                                intent.putExtras(i);
                                startActivity(intent);
                            }
                        } else {
                            // State 0 with no records counts as a failure.
                            intent.putExtra("result", 0);
                        }
                    } else if (handlerState.state == 3) {
                        //弹框选择是否重新请求
                        CustomNormalDialog customDialog = new CustomNormalDialog(SteelyardActivity.this);
                        // Returning below skips setResult and finish, so the activity stays open
                        // while the user chooses. Confirm replays requestHealtLog with the stored
                        // address and body; cancel reports 0 and finishes.
                        customDialog.setContentRes(R.string.network_error);
                        customDialog.setPositiveButton("确定", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                requestHealtLog(address, jsonObject);
                                return null;
                            }
                        });
                        customDialog.setNegativeButton("取消", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Intent intent = new Intent();
                                intent.putExtra("result", 0);
                                setResult(101, intent);
                                finish();
                                return null;
                            }
                        });
                        return;
                    } else if (handlerState.state == 1) {
                        intent.putExtra("result", 0);
                    } else if (handlerState.state == 2) {
                        ToastUtils2.Companion.showToastResource(R.string.get_status_fail);
                        intent.putExtra("result", 0);
                    }

                } else {
                    ToastUtils2.Companion.showToastResource(R.string.connect_device_failed);
                    intent.putExtra("result", 0);
                }

                // Every outcome except the retry prompt ends here, handing the chosen result back
                // to the caller.
                SteelyardActivity.this.setResult(101, intent);
                SteelyardActivity.this.finish();
            }

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler evaluationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A reading without a result object only shows a toast. The screen stays open and no
            // upload happens.
            if (null == msg.obj) {
                ToastUtils2.Companion.showToastResource(R.string.measurement_failed);
                return;
            }
            EvaluationResultBean bean = (EvaluationResultBean) msg.obj;
            int goalWeightType = msg.arg1;
            String uuid = "";
            // Uploads an everyday entry with an empty uuid. value and type are 0 because only the
            // plan branch reads them, and arg1 is passed on as goalWeightType.
            postHealthData(bean, "" + bean.getWeight(), "" + bean.getFatPercentage(), 0, 0, "everyday", goalWeightType, uuid);
        }
    };

    private void shutWait() {
        if (waitingDialog != null) {
            waitingDialog.cancel();
        }
    }

    private void showWait() {
        // The dialog is created lazily on first use and reused for retries.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showMessage(getString(R.string.msg_uploading_data));

    }

    private void postHealthData(EvaluationResultBean bean, String weightFinal, String bodyFatFinal, float value, int type, String addType, int goalWeightType, String uuid) {
        String address = "";
        JSONObject jsonObject = null;
        String access_user_id = UserConfigProvider.getInstance().getUserId();
        this.addType = addType;
        try {
            // Server time and the user token go into the signed URL. Any exception while building
            // the request abandons the upload with no message and no result.
            long time = RequestJsonBuilder.getServerTime();
            address = RequestJsonBuilder.buildSignedUrl("https://api.health.example/api/health_logs/add.action", access_user_id, time, UserConfigProvider.getInstance().getToken());
            // An everyday entry sends the full evaluation when a bean is present, and otherwise
            // only weight and body fat. Gender is sent as 1 for m and 2 for anything else.
            if ("everyday".equals(addType)) {
                if (bean != null) {
                    jsonObject = RequestJsonBuilder.buildEvaluationResultJson(bean, addType, "" + weightFinal, UserConfigProvider.getInstance().getUserInfo().getHeight(), "m".equals(UserConfigProvider.getInstance().getUserInfo().getGender()) ? 1 : 2, goalWeightType, uuid);
                } else {
                    jsonObject = RequestJsonBuilder.buildWeightBodyFatJson(addType, "" + weightFinal, "" + bodyFatFinal);
                }
            } else if ("plan".equals(addType)) {
                // A plan entry sends only value and type.
                jsonObject = RequestJsonBuilder.buildWeightGoalJson(addType, value, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        this.jsonObject = jsonObject;
        this.address = address;
        requestHealtLog(address, jsonObject);
    }
}
