/*
 * Asks the user whether a flagged weight record is really abnormal, sends the answer to the
 * server, and then moves on. onCreate reads the record from the "healthLogs" extra, which may be
 * one of four types, and init takes the log id and weight text from it. Each button sets isDirty
 * (and position for the two dirty_yes buttons) and calls requestAbnormal. The outcome reaches
 * startHandler as a Message code: 0 for a network error, 1 for success, 2 for an unsuccessful
 * reply. On success the handler fetches health records, and observer passes them to dealWithData,
 * which picks the next screen from isDirty, position and the extra's type and then finishes in
 * every case.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.easeui.R;
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity;
import com.ixdelix.app.activity.healthReport.HealthReportFragment;
import com.ixdelix.app.api.IxdelixApi;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DayHealthRecordBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class DataAbnormalActivity extends BaseActivity implements View.OnClickListener {
    private int day_position;
    public static final int HEALTH_LOG_LIST_POSITION = 2000;
    private int mPosition_health_list;
    /**
     * Stays -1 until a dirty_yes button is tapped: dirty_yes_bind sets 0, dirty_yes_no_bind sets
     * 1, and dirty_no leaves it unchanged.
     */
    private int position = -1;  //标识点击的是不确认 确认  还是没待定

    /**
     * Filled by init from whichever record type arrived. It stays null when the extra is missing
     * or is of none of the four types.
     */
    private String logId;
    /**
     * Stored by onClick before the request so that dealWithData, and a resent request, can read it
     * later; it is "0" for dirty_no and "1" for both other buttons.
     */
    private String isDirty;
    private Serializable serializable;
    private boolean isJumpToWeight;

    /**
     * Created in a field initializer while the activity is constructed, so its messages are
     * handled on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler startHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (0 == message.what) {
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(DataAbnormalActivity.this);
                customNormalDialog.setMessage(R.string.net_back_off);
                // The positive button resends the same request with the saved logId and isDirty
                // fields.
                customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        requestAbnormal(logId, isDirty);
                        return null;
                    }
                });
                customNormalDialog.addNegativeButton("取消", null);
            } else if (1 == message.what) {
                // Success posts three EventBus events for other subscribers, then fetches fresh
                // health records. The loading indicator stays up until observer receives them.
                EventBus.getDefault().post(new MessageBean("abnormal"));
                EventBus.getDefault().post(new WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_ALL));
                EventBus.getDefault().post(new MessageBean("MEMBER_INFO_REFRESH"));
                IxdelixApi.INSTANCE.getHealthRecords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            } else if (2 == message.what) {
                ToastUtils.showToast(DataAbnormalActivity.this, getString(2131886784));
            }
        }
    };

    /**
     * One instance is shared by every success fetch. Both outcomes hide the loading indicator; on
     * error the screen stays open so the user can answer again.
     */
    private Observer<UserHealthRecords> observer = new Observer<UserHealthRecords>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(UserHealthRecords userHealthRecords) {
            hideLoading();
            dealWithData(userHealthRecords);
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            ToastUtils.showMessage("请求失败，请稍后再试");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * When isDirty is "0", the next screen depends on the runtime type of the extra. When it is
     * "1", only position 1 opens ManageUserActivity, and position 0 just closes this screen.
     */
    private void dealWithData(UserHealthRecords userHealthRecords) {

        if ("0".equals(isDirty)) {
            //点击：记录是异常数据，我准确的或没有
            if (serializable == null) {
                ToastUtils.showToast(this, getString(2131887307));
                finish();
                return;
            }
            // The list holds DayLogsBean entries indexed by day_position from init. For example, a
            // position extra of 2 opens the report for the third entry's log.
            if (serializable instanceof ArrayList) {
                List<DayHealthRecordBean.DayLogsBean> list = (List<DayHealthRecordBean.DayLogsBean>) serializable;
                DayHealthRecordBean.DayLogsBean dayLogsBean = list.get(day_position);
                CustomerHealthReportActivity.Companion.intentTo(this, dayLogsBean.getLogId(), null);

            } else if (serializable instanceof UserHealthRecords) {
                // isJumpToWeight comes from the "jump_to_weight" extra. When it is false, the
                // freshly fetched records, not the extra, are passed to the report.
                if (isJumpToWeight) {
                    startActivity(new Intent(this, WeightSuccessActivity.class));
                } else {
                    HealthReportFragment.Companion.intentTo(this, userHealthRecords, null, false, false, 0, isJumpToWeight);
                }
            } else if (serializable instanceof HealthLogListBean.HealthLogsBean) {
                HealthLogListBean.HealthLogsBean healthLogsBean = (HealthLogListBean.HealthLogsBean) serializable;
                CustomerHealthReportActivity.Companion.intentTo(this, healthLogsBean.logId, null);
            } else if (serializable instanceof HealthLogBean) {
                HealthLogBean healthLogsBean = (HealthLogBean) serializable;
                CustomerHealthReportActivity.Companion.intentTo(this, healthLogsBean.getLogId(), null);
            }
        } else if ("1".equals(isDirty) && position == 1) {
            startActivity(new Intent(this,ManageUserActivity.class));
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before init, which needs serializable to fill logId and the
        // weight text.
        isJumpToWeight = getIntent().getBooleanExtra("jump_to_weight",false);
        serializable = getIntent().getSerializableExtra("healthLogs");
        init();
    }

    private void init() {
        setContentView(R.layout.activity_data_abnormal);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);

        setSupportActionBar((Toolbar) this.findViewById(R.id.id_tool_bar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
        ((Toolbar) this.findViewById(R.id.id_tool_bar)).setNavigationOnClickListener(v -> DataAbnormalActivity.this.finish());

        findViewById(R.id.dirty_no).setOnClickListener(this);
        findViewById(R.id.dirty_yes_bind).setOnClickListener(this);
        findViewById(R.id.dirty_yes_no_bind).setOnClickListener(this);

        TextView record = findViewById(R.id.record_weight_data);
        if (serializable != null) {
            if (serializable instanceof UserHealthRecords) {
                UserHealthRecords userHealthRecords = (UserHealthRecords) serializable;
                // Only the first health log is used, and only when the list is non-empty and its
                // first entry is non-null; otherwise logId stays null and the text is left as laid
                // out. This fully qualified HealthLogBean is a different class from the imported
                // one used in the last branch.
                if (userHealthRecords.getHealthLog() != null && userHealthRecords.getHealthLog().size() > 0 && userHealthRecords.getHealthLog().get(0) != null) {
                    com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean healthLogBean = (com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean) userHealthRecords.getHealthLog().get(0);
                    logId = healthLogBean.getId();

                    if (healthLogBean.getDetails() != null) {
                        // The weight is taken from the detail named 体重, rounded to one decimal,
                        // and shown with a unit.
                        record.setText(WeightFormatter.formatStringWithUnit(WeightFormatter.roundStringOneDecimal(com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean.Companion.findName("体重", healthLogBean.getDetails()).getValue())));
                    }
                }
            } else if (serializable instanceof ArrayList) {
                // The position extra defaults to 0 and must be a valid index into the list,
                // because list.get throws otherwise.
                day_position = getIntent().getIntExtra("position", 0);
                List<DayHealthRecordBean.DayLogsBean> list = (List<DayHealthRecordBean.DayLogsBean>) serializable;
                DayHealthRecordBean.DayLogsBean dayLogsBean = list.get(day_position);
                logId = dayLogsBean.getLogId();
                record.setText(WeightFormatter.formatStringWithUnit(WeightFormatter.roundStringOneDecimal(dayLogsBean.getWeight())));
            } else if (serializable instanceof HealthLogListBean.HealthLogsBean) {
                HealthLogListBean.HealthLogsBean healthLogsBean = (HealthLogListBean.HealthLogsBean) serializable;
                logId = healthLogsBean.logId;
                mPosition_health_list = getIntent().getIntExtra("position", 0);
                record.setText(WeightFormatter.formatStringWithUnit(WeightFormatter.roundStringOneDecimal(healthLogsBean.weight)));
            } else if (serializable instanceof HealthLogBean) {
                HealthLogBean healthLogBean = (HealthLogBean) serializable;
                logId = healthLogBean.getLogId();
                mPosition_health_list = getIntent().getIntExtra("position", 0);
                record.setText(WeightFormatter.formatStringWithUnit(WeightFormatter.roundStringOneDecimal(healthLogBean.getWeight())));
            }
        }
    }

    private void finishResult() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen through finishResult without sending an answer, and returns false
        // instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dirty_no:
                // dirty_no does not touch position, because dealWithData ignores position when
                // isDirty is "0".
                isDirty = "0";
                requestAbnormal(logId, "0");
                break;
            case R.id.dirty_yes_bind:
                position = 0;
                isDirty = "1";
                requestAbnormal(logId, "1");
                break;
            case R.id.dirty_yes_no_bind:
                position = 1;
                isDirty = "1";
                requestAbnormal(logId, "1");
                break;
            default:
                break;
        }
    }

    /**
     * Sends logId and the flag as a JSON body, for example {"logId": …, "isDirty": "1"}, on the io
     * scheduler, and observes the reply on the main thread. The outcome is not acted on here; it
     * is handed to startHandler as a Message code.
     */
    private void requestAbnormal(String logId, String dirty) {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("logId", logId);
        object.addProperty("isDirty", dirty);
        IxdelixApi.NetApi.Factory.Companion.getApi().confirmHealthLogs(RetrofitClient.Companion.toRequestBody(object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                Message message = new Message();
                // An unsuccessful reply hides the loading indicator at once. A successful one
                // keeps it up for the follow-up records fetch, which hides it in observer.
                if (baseBean.isSuccess()) {
                    message.what = 1;
                } else {
                    message.what = 2;
                    hideLoading();
                }
                startHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors become code 0; the loading indicator is hidden here
                // because no further request follows.
                hideLoading();
                Message message = new Message();
                message.what = 0;
                startHandler.sendMessage(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
