/*
 * Screen for adding a blood-pressure reading, or for editing one passed in as the "blood_pressure"
 * extra. It holds the systolic and diastolic values as ints, the measurement time as the text of
 * mMeasureTime and an optional remark. The time and value pickers are prepared by
 * BloodPressureAddPresenter and come back through showDateTimePicker and showValuePicker. Saving
 * calls presenter.addBloodPressure with the operation's ordinal, and on success showAddResult
 * posts two events and closes the screen. Leaving with unsaved changes offers to save first.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.ixdelix.tangba.presenter.BloodPressureAddPresenter;
import com.ixdelix.tangba.view.BloodPressureAddView;
import com.weather.app.widget.Custom2Dialog;
import com.weather.app.widget.dialog.DateChooseDialog;
import com.weather.app.widget.dialog.DateTimePickerDialog;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;

/**
 * 添加或者编辑血压页面
 */
public class AddBloodPressureActivity extends BaseAppCompatActivity implements View.OnClickListener, BloodPressureAddView {

    /** 血压值*/
    @BindView(R2.id.add_bloodPressure_tv_hem)
    protected TextView mHem;
    /** 补充说明*/
    @BindView(R2.id.add_bloodpressure_et_describle)
    protected EditText mDescribe;
    /** 高压值 低压值 */
    @BindView(R2.id.add_bloodPressure_tv1)
    protected TextView mTv1;
    @BindView(R2.id.add_bloodPressure_tv2)
    protected TextView mTv2;

    /** 布局 测量时间和血压值*/
    @BindView(R2.id.add_bloodpressure_rl_measureTime)
    protected RelativeLayout mRl_measureTime;
    @BindView(R2.id.add_bloodpressure_rl_hem)
    protected RelativeLayout mRl_Hem;

    /** 测量时间 */
    @BindView(R2.id.add_bloodpressure_tv_measureTime)
    protected TextView mMeasureTime;

    /** 页面标题布局*/
    private TitleBar titleNormalBuilder;
    /** 页面数据指向控制*/
    private BloodPressureAddPresenter presenter;
    /** 血压信息实体类*/
    private BloodPressureBean.BloodPressureListBean bloodPressure;
    /** 操作类型*/
    private operationType operation = operationType.OPERATION_TYPE_ADD;
    /**
     * 0 for a new reading; the loaded record's id in edit mode.
     */
    private int recordId = 0;
    /**
     * 0 until a value is picked or a record is loaded; saving a new reading without picking passes
     * 0 and 0.
     */
    private int highValue = 0;
    private int lowValue = 0;

    /**
     * 操作类型的枚举
     */
    public enum operationType {
        OPERATION_TYPE_ADD, //添加
        OPERATION_TYPE_EDIT,//编辑
        OPERATION_TYPE_OPEN_CLOSE,//打开或者关闭
        OPERATION_TYPE_DETELE//删除
    }

    @Override
    public void showNetworkError(int code) {
        // Only code 0 offers a retry. Confirm resends the same save as tv_save, any other button
        // does nothing in this listener, and other codes show no dialog.
        if (code == 0) {
            new Custom2Dialog(this, getString(R.string.net_back_off), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm) {
                        presenter.addBloodPressure(operation.ordinal(), recordId, highValue, lowValue, com.yongchun.library.utils.DateUtils.parseDateTime(mMeasureTime.getText().toString().trim() + ":00"), mDescribe.getText().toString());
                    }
                }
            }).show();
        }
    }

    @Override
    protected void initListener() {
        titleNormalBuilder.setBackListener(this);
        titleNormalBuilder.setSaveListener(this);
        mRl_measureTime.setOnClickListener(this);
        mRl_Hem.setOnClickListener(this);

    }

    /**
     * 设置页面数据 初始化
     */
    @Override
    protected void initData() {
        // get returns null when the extra is absent, which selects add mode.
        bloodPressure = (BloodPressureBean.BloodPressureListBean) getIntent().getExtras().get("blood_pressure");
        if (bloodPressure != null) {
            titleNormalBuilder.setTitle(getString(R.string.edit) + getString(R.string.blood_pressure));

            /**将操作类型更改为编辑*/
            operation = operationType.OPERATION_TYPE_EDIT;

            recordId = bloodPressure.getId();
            highValue = bloodPressure.getHighValue();
            lowValue = bloodPressure.getLowValue();
            mDescribe.setText(bloodPressure.getRemark());
            // Puts the cursor at the end of the loaded remark.
            mDescribe.setSelection(bloodPressure.getRemark().length());
            mHem.setText(highValue + "/" + lowValue);
            // The time text is kept in "yyyy-MM-dd HH:mm" form. Saving appends ":00" before
            // parsing it, and hasUnsavedChanges compares against this same format.
            mMeasureTime.setText(com.yongchun.library.utils.DateUtils.formatDate(bloodPressure.getMeasureDate(), "yyyy-MM-dd HH:mm"));
        } else {
            titleNormalBuilder.setTitle(getString(R.string.add) + getString(R.string.blood_pressure));
            // A new reading defaults to the current time in the same format.
            mMeasureTime.setText(com.yongchun.library.utils.DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bloodpressure;
    }

    /**
     * 页面组件的初始化
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // initListener and initData both use titleNormalBuilder, which is assigned only here.
        titleNormalBuilder = new TitleBar(this);
        titleNormalBuilder.setSaveVisible(true);
        mTv1.setText(R.string.high_pressure_level);
        mTv2.setText(R.string.low_pressure_level);
        /**设置输入文本字数限制*/
        mDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});

        presenter = new BloodPressureAddPresenter(this, this);
    }

    @Override
    protected void initParams(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            /* 数据被修改唤起保存提醒弹框 */
            if (hasUnsavedChanges()) {
                new Custom2Dialog(this, "是否保存数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.confirm) {
                            // Confirm saves without closing here; the screen closes in
                            // showAddResult once the save succeeds.
                            presenter.addBloodPressure(operation.ordinal(), recordId, highValue, lowValue, com.yongchun.library.utils.DateUtils.parseDateTime(mMeasureTime.getText().toString().trim() + ":00"), mDescribe.getText().toString());
                        } else if (id == R.id.cancel) {
                            finish();
                        }
                    }
                }).show();
            } else {
                finish();
            }
        } else if (id == R.id.tv_save) {
            // operation.ordinal() sends 0 for add and 1 for edit. The time text with ":00"
            // appended, in the form "yyyy-MM-dd HH:mm:00", is parsed by DateUtils.parseDateTime.
            presenter.addBloodPressure(operation.ordinal(), recordId, highValue, lowValue, com.yongchun.library.utils.DateUtils.parseDateTime(mMeasureTime.getText().toString().trim() + ":00"), mDescribe.getText().toString());
        } else if (id == R.id.add_bloodpressure_rl_measureTime) {
            // The current operation and shown time go to the presenter, which replies through
            // showDateTimePicker.
            presenter.openDateTimePicker(operation, mMeasureTime.getText().toString());
        } else if (id == R.id.add_bloodpressure_rl_hem) {
            // The current values go to the presenter, which replies through showValuePicker.
            presenter.showValuePicker(operation, highValue, lowValue);
        }
    }

    // 数据是否被修改
    private boolean hasUnsavedChanges() {
        boolean dataModify = false;
        switch (operation) {
            case OPERATION_TYPE_ADD:
                // A new reading counts as changed once either the value text or the remark is
                // non-blank.
                dataModify = TextUtils.isEmpty(mHem.getText().toString().trim()) && TextUtils.isEmpty(mDescribe.getText().toString().trim()) ? false : true;
                break;
            // Edit mode compares each field with the loaded bean: the time text against the same
            // "yyyy-MM-dd HH:mm" formatting, the value text against "high/low", and the trimmed
            // remark. Any difference counts.
            case OPERATION_TYPE_EDIT:
                // 修改血压测量时间
                boolean dateModify = mMeasureTime.getText().toString().trim().equals(com.yongchun.library.utils.DateUtils.formatDate(bloodPressure.getMeasureDate(), "yyyy-MM-dd HH:mm")) ? false : true;
                // 修改血压值
                String strValue = bloodPressure.getHighValue() + "/" + bloodPressure.getLowValue();
                boolean bpModify = mHem.getText().toString().trim().equals(strValue) ? false : true;
                // 修改血压备注信息
                boolean bmModify = mDescribe.getText().toString().trim().equals(bloodPressure.getRemark().trim()) ? false : true;
                dataModify = dateModify || bpModify || bmModify;
                break;
        }

        return dataModify;
    }

    /**
     * 展示测量时间选择弹框
     */
    @Override
    public void showDateTimePicker(int year, int month, int day, int hour, int minute) {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this,
                new DateTimePickerDialog.OnDateSelectedListener() {


                    @Override
                    public void onDateSelected(String dateStr, boolean longTerm) {
                        // The picked string replaces the time text as it is, and a save later
                        // parses this text with ":00" appended.
                        mMeasureTime.setText(dateStr);
                    }

                }, year, month, day, hour, minute);
        dialog.setTitle(getString(R.string.measure_time));
        dialog.show();
    }

    /**
     * 展示血压值选择器
     */
    @Override
    public void showValuePicker(ArrayList<String> systolicValues, ArrayList<String> separators, ArrayList<String> diastolicValues, String selectedSystolic, String selectedSeparator, String selectedDiastolic) {
        // Reuses the three-column chooser: systolic values in the first column, the separator list
        // in the middle and diastolic values last, joined with an empty separator.
        DateChooseDialog.Builder builder = new DateChooseDialog.Builder();
        builder.setContext(this);
        builder.setChooseListener(new DateChooseDialog.ChooseListener() {
            @Override
            public void onChoose(String status, String time) {

                // status is the systolic value, and time carries the separator and the diastolic
                // value. With status "120" and time "/80" this gives highValue 120, lowValue 80
                // and the text "120/80".
                highValue = Integer.parseInt(status);
                lowValue = Integer.parseInt(time.replace("/", ""));
                mHem.setText(status + time);


            }
        });
        builder.setStatusItems(systolicValues);
        builder.setSelectedStatus(selectedSystolic);
        builder.setHourItems(separators);
        builder.setSelectedHour(selectedSeparator);
        builder.setMinuteItems(diastolicValues);
        builder.setSelectedMinute(selectedDiastolic);
        builder.setSeparator("");
        builder.setTitle("收缩压(高压)/舒张压(低压)");
        DateChooseDialog dialog = builder.build();
        dialog.showDialogWindow();
    }

    @Override
    public void showAddResult(AddBloodPressureBean addBloodPressureBean) {
        // The result bean is not read; only the success callback matters here.
        EventBusUtils.post(new EventMessage(10066329));
        EventBusUtils.post(new EventMessage(11184802));
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }
}
