/*
 * Screen for adding or editing a reminder of one of two types. Type 0 (the mMedical button) shows
 * a free-text description and a notice row, while type 1 (the mHba1c button) shows a time-slot
 * label before the time. initData fills the fields from a UserRemindBean passed as the "detail"
 * extra and switches to edit mode, or uses the current clock for a new reminder. Picking a time
 * goes through AlarmPresenter.setTimeValues, which calls back showSelected. Saving goes through
 * presenter.saveAlarm, whose success callback showRemind schedules the alarm and closes the
 * screen. remindType, timeStatus, timeValue and changed are shared state written by the listeners
 * and read on save.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.presenter.AlarmPresenter;
import com.ixdelix.tangba.util.AlarmScheduler;
import com.ixdelix.tangba.util.TextHelper;
import com.ixdelix.tangba.view.RemindView;
import com.weather.app.widget.Custom2Dialog;
import com.weather.app.widget.dialog.DateChooseDialog;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;

/**
* 添加或编辑闹钟提醒或服药提醒页面
*/
public class AddAlarmActivity extends BaseAppCompatActivity implements RemindView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * 服药提醒或者糖化提醒
     */
    @BindView(R2.id.add_alarm_rb_medical)
    protected RadioButton mMedical;
    @BindView(R2.id.add_alarm_rb_hba1c)
    protected RadioButton mHba1c;

    /**
     * 时间选择布局
     */
    @BindView(R2.id.add_alarm_ll_time)
    protected LinearLayout mLlTime;

    @BindView(R2.id.add_alarm_et_describe)
    protected EditText mDescribe;

    /**
     * 通知
     */
    @BindView(R2.id.add_alarm_rl_notice)
    protected RelativeLayout mNotice;

    @BindView(R2.id.add_alarm_tv_time)
    protected TextView mTime;

    @BindView(R2.id.add_alarm_rg)
    protected RadioGroup mRg;


    private AlarmPresenter presenter;
    private UserRemindBean remindBean;
    /**
     * Either 1 or 0; decides whether a save sends timeStatus (type 1) or the trimmed description
     * (type 0) as the remark text.
     */
    private int remindType = 1;
    /**
     * 操作类型
     */
    private operationType operation = operationType.OPERATION_TYPE_ADD;
    /* 选中的时间状态 */
    private String timeStatus;
    /* 选中的时间值 */
    private String timeValue;

    /**
     * 操作类型的枚举
     */
    public enum operationType {
        OPERATION_TYPE_ADD, //添加
        OPERATION_TYPE_EDIT,//编辑
        OPERATION_TYPE_OPEN_CLOSE,//打开或者关闭
        OPERATION_TYPE_DETELE//删除
    }

    /**
     * Open state passed through to saveAlarm; taken from the bean in edit mode, left at 1 for a
     * new reminder.
     */
    private int openState = 1;
    /**
     * Stays 0 until an existing reminder is loaded, then holds that reminder's id; sent with every
     * save.
     */
    private Long remindId = 0L;
    /**
     * Set by text edits, type switches and opening the time picker; read by hasUnsavedChanges.
     */
    private boolean changed = false;// 标记数据是否改变

    @Override
    public void showNetworkError(final int code) {
        // Retry dialog: confirm resends the save with the same remark rule as onClick (timeStatus
        // for type 1, trimmed description otherwise), and cancel closes the screen. The code
        // argument is not used.
        new Custom2Dialog(this, getString(R.string.net_back_off), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.confirm) {
                    /**重试*/
                    presenter.saveAlarm(operation, remindId, remindType, timeValue, remindType == 1 ? timeStatus : mDescribe.getText().toString().trim(), openState);
                } else if (id == R.id.cancel) {
                    finish();
                }
            }
        }).show();
    }

    @Override
    protected void initData() {
        // A missing "detail" entry gives null here and leads to the new-reminder branch below.
        remindBean = (UserRemindBean) getIntent().getExtras().getSerializable("detail");
        if (remindBean != null) {
            if (remindBean.getRemindType() == 0) {
                mRg.check(mMedical.getId());
                mDescribe.setVisibility(View.VISIBLE);
                mNotice.setVisibility(View.VISIBLE);
                // Type 0 carries no slot label, so timeStatus is emptied and the shown time text
                // below starts with a space.
                timeStatus = "";
                mDescribe.setText(remindBean.getRemark());
                mDescribe.setSelection(remindBean.getRemark().length());
            } else if (remindBean.getRemindType() == 1) {
                mRg.check(mHba1c.getId());
                mDescribe.setVisibility(View.GONE);
                mNotice.setVisibility(View.GONE);
                // For type 1 the stored remark is the slot label, not a description.
                timeStatus = remindBean.getRemark();
            }
            openState = remindBean.getOpen();
            remindType = remindBean.getRemindType();
            // The label goes only into the shown text; timeValue keeps the bare time that is sent
            // on save.
            mTime.setText(timeStatus + " "+ remindBean.getRemindDate());
            timeValue = remindBean.getRemindDate();
            remindId = remindBean.getId();
            /**将操作类型更改为编辑*/
            operation = operationType.OPERATION_TYPE_EDIT;
        } else {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // TextHelper.getTimeSlot turns the current hour and minute into an index into the
            // time_status_list array, giving the default slot label.
            String s = getResources().getStringArray(R.array.time_status_list)[TextHelper.getTimeSlot(hour, minute)];
            timeStatus = getResources().getStringArray(R.array.time_status_list)[TextHelper.getTimeSlot(hour, minute)];
            // timeValue is the bare time without label; saveAlarm receives it as the time
            // argument.
            timeValue = TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute);
            mTime.setText(s + " " + TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute));
        }
    }

    @Override
    protected void initListener() {
        /**服药提醒*/
        mMedical.setOnCheckedChangeListener(this);
        /**糖化提醒*/
        mHba1c.setOnCheckedChangeListener(this);
        // Tapping the time row asks the presenter to prepare the picker, which comes back through
        // showSelected.
        mLlTime.setOnClickListener(this);

        /**监听输入的数据*/
        mDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit marks the form as changed, including the setText("") done when
                // switching type.
                changed = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_alarm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        /**标题栏的设置*/
        TitleBar titleNormalBuilder = new TitleBar(this);
        titleNormalBuilder.setTitle(getResources().getString(R.string.add_alarm));
        titleNormalBuilder.setSaveVisible(true);
        titleNormalBuilder.setBackListener(this);
        titleNormalBuilder.setSaveListener(this);
        // Every save, picker and retry path goes through this presenter, and onDestroy detaches
        // it.
        presenter = new AlarmPresenter(this, this);
        /**设置输入文本字数限制*/
        mDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
    }

    @Override
    protected void initParams(Bundle bundle) {

    }

    /**监听关闭或者保存，事件单击事件*/
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Choosing confirm in the prompt saves without closing here; the screen closes from
        // showRemind once the save succeeds.
        if (id == R.id.iv_back) {
            /* 数据被修改唤起保存提醒弹框 */
            if (hasUnsavedChanges()) {
                new Custom2Dialog(this, "是否保存数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.confirm) {
                            if(remindType==1) {
                                presenter.saveAlarm(operation, remindId, remindType, timeValue, timeStatus, openState);
                            }else{
                                presenter.saveAlarm(operation, remindId, remindType, timeValue, mDescribe.getText().toString().trim(), openState);
                            }
                        } else if (id == R.id.cancel) {
                            finish();
                        }
                    }
                }).show();
            } else {
                finish();
            }
        } else if (id == R.id.tv_save) {
            // Uses the same remark rule as the dialogs: timeStatus for type 1, trimmed description
            // for type 0.
            if(remindType==1) {
                presenter.saveAlarm(operation, remindId, remindType, timeValue, timeStatus, openState);
            }else{
                presenter.saveAlarm(operation, remindId, remindType, timeValue, mDescribe.getText().toString().trim(), openState);
            }
        } else if (id == R.id.add_alarm_ll_time) {
            changed = true;
            // Passes the displayed text, a slot label and time or just a time, to the presenter,
            // which replies through showSelected.
            presenter.setTimeValues(remindType, mTime.getText().toString(), this);
        }
    }

    /**
     * 展示时间选择器的方法
     */
    @Override
    public void showSelected(ArrayList<String> statusItems, ArrayList<String> hourItems, ArrayList<String> minuteItems, String status, String hour, String minute) {
        // Type 0 hides the slot column, so only hour and minute are picked.
        boolean mHidden = remindType == 0 ;
        DateChooseDialog.Builder builder = new DateChooseDialog.Builder();
        builder.setContext(this);
        builder.setChooseListener(new DateChooseDialog.ChooseListener() {
            @Override
            public void onChoose(String status, String time) {
                // The picked values overwrite timeStatus, timeValue and the shown text. For type 0
                // the stored timeStatus is not sent on save, since the description goes instead.
                timeStatus = status;
                timeValue = time;
                mTime.setText(status + " " + time);
            }
        });
        builder.setStatusItems(statusItems);
        builder.setSelectedStatus(status);
        builder.setHourItems(hourItems);
        builder.setSelectedHour(hour);
        builder.setMinuteItems(minuteItems);
        builder.setSelectedMinute(minute);
        builder.setSeparator(":");
        builder.setStatusHidden(mHidden);
        //联动
        builder.setStatusLinked(true);
        DateChooseDialog dialog = builder.build();
        dialog.showDialogWindow();

    }

    /**
     * 状态改变时的监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for the button being checked and for the one being unchecked, so changed is set on
        // both calls. Only the checked side updates the form.
        changed = true;
        if (isChecked) {
            /* 服药时间显示 */
            if (buttonView.getId() == R.id.add_alarm_rb_medical) {
                mDescribe.setVisibility(View.VISIBLE);
                mNotice.setVisibility(View.VISIBLE);
                // Switching to type 0 clears the description and shows only the current time;
                // timeStatus keeps its old value but is not sent for this type.
                remindType = 0;
                mDescribe.setText("");
                /* 获取服药提醒时间 */
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                mTime.setText(TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute));
                timeValue = TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute);
            } else if (buttonView.getId() == R.id.add_alarm_rb_hba1c) {
                mDescribe.setVisibility(View.GONE);
                mNotice.setVisibility(View.GONE);
                // Switching to type 1 recomputes the slot label from the current time, the same
                // way initData does.
                remindType = 1;
                mDescribe.setText("");
                /* 获取糖化提醒时间 */
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                String status = getResources().getStringArray(R.array.time_status_list)[TextHelper.getTimeSlot(hour, minute)];
                timeStatus = getResources().getStringArray(R.array.time_status_list)[TextHelper.getTimeSlot(hour, minute)];
                mTime.setText(status + " " + TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute));

                timeValue = TextHelper.formatTwoDigits(hour) + ":" + TextHelper.formatTwoDigits(minute);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    // 数据是否被修改；编辑模式下只记录修改状态，不弹出保存提醒
    private boolean hasUnsavedChanges() {
        boolean dataModify = false;
        switch (operation) {
            case OPERATION_TYPE_ADD:
                // In add mode, having mMedical checked is enough to prompt, even with nothing
                // typed.
                dataModify = mMedical.isChecked() || changed;
                break;
            case OPERATION_TYPE_EDIT:
                // mMedical means type 0 and mHba1c type 1, so a checked button that differs from
                // the loaded remindType counts as a change.
                boolean typeChanged = remindBean.getRemindType() == (mMedical.isChecked() ? 0 : 1) ? false : true;// 提醒类型修改
                changed = typeChanged || changed;
                break;
        }
        return dataModify;
    }

    @Override
    public void showRemind(UserRemindBean userRemindBean, int openState, String strDesc) {
        // remindDate must be two colon-separated integers: "08:30" gives hour 8 and minute 30. The
        // reminder id, narrowed to int, goes to AlarmScheduler together with the open state and
        // the description from the callback; then the screen closes.
        AlarmScheduler.setAlarm(this, Integer.parseInt(userRemindBean.getRemindDate().split(":")[0]), Integer.parseInt(userRemindBean.getRemindDate().split(":")[1]), userRemindBean.getId().intValue(), openState, strDesc);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }
}
