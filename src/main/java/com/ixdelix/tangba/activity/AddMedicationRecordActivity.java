/*
 * Edits one medication record: a new one, or one passed in as medicine_record_object. Each chosen
 * medicine is both an entry in details and a row view in mMedicines. They are added and removed
 * together, so an entry's index is also its row's child index, and onActivityResult and the save
 * branch of onClick rely on this. Medicines are picked in CommonMedicineActivity, and choosingRow
 * remembers which row asked. Saving copies the typed amounts into details and hands everything to
 * MedicationRecordPresenter; onResult then closes the screen.
 */
package com.ixdelix.tangba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicine;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicineRecord;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.medicineDetailBean;
import com.ixdelix.tangba.presenter.MedicationRecordPresenter;
import com.ixdelix.tangba.view.ResultView;
import com.weather.app.widget.dialog.DateTimePickerDialog;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 添加（enter_type 1）或修改（medicine_record_object）用药记录：用药时间、时段、常用药及用量、备注
 */
public class AddMedicationRecordActivity extends BaseAppCompatActivity implements ResultView, View.OnClickListener {

    /**
     * Request code that onActivityResult matches to accept picker results.
     */
    private static final int CHOOSE_MEDICINE = 101;

    private MedicationRecordPresenter presenter;
    private TextView mTime;
    private Spinner mPeriod;
    private LinearLayout mMedicines;
    private EditText mRemark;
    private UserMedicineRecord record;
    private final ArrayList<medicineDetailBean> details = new ArrayList<>();
    /** 正在更换药品的行；-1 为新增一行 */
    private int choosingRow = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_medication_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(getString(R.string.medical_record));
        titleBar.setSaveVisible(true);
        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);
        mTime = findViewById(R.id.add_medication_tv_time);
        mPeriod = findViewById(R.id.add_medication_sp_period);
        mMedicines = findViewById(R.id.add_medication_ll_medicine);
        mRemark = findViewById(R.id.add_medication_et_remark);
        mTime.setOnClickListener(this);
        findViewById(R.id.add_medication_btn_medicine).setOnClickListener(this);
        presenter = new MedicationRecordPresenter(this, this);
    }

    @Override
    protected void initData() {
        record = getIntent().getExtras() == null ? null
                : (UserMedicineRecord) getIntent().getExtras().getSerializable("medicine_record_object");
        if (record == null) {
            mTime.setText(DateUtils.formatMillis("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
            return;
        }
        // Keeps the first 16 characters, matching the yyyy-MM-dd HH:mm form used for new records.
        mTime.setText(record.getMedicationTime().substring(0, 16));
        // A time status of 1 selects the first spinner item.
        mPeriod.setSelection(record.getTimeStatus() - 1);
        mRemark.setText(record.getRemark());
        for (UserMedicine medicine : record.getUserMedicineList()) {
            medicineDetailBean detail = new medicineDetailBean();
            detail.setMedicineId(medicine.getMedicineId());
            detail.setAmount(medicine.getAmount());
            detail.setDetailId(medicine.getRecordId());
            addRow(detail, medicine.getName());
        }
    }

    private void addRow(medicineDetailBean detail, String name) {
        details.add(detail);
        View row = getLayoutInflater().inflate(R.layout.item_medication_record_medicine, mMedicines, false);
        TextView nameView = row.findViewById(R.id.item_medicine_tv_name);
        EditText amount = row.findViewById(R.id.item_medicine_et_amount);
        nameView.setText(name);
        amount.setText(detail.getAmount());
        // The index is looked up at click time, because deleting an earlier row shifts the later
        // ones.
        nameView.setOnClickListener(v -> chooseMedicine(details.indexOf(detail)));
        row.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The view is removed first, while the entry is still in details and indexOf can still
            // find its position.
            mMedicines.removeViewAt(details.indexOf(detail));
            details.remove(detail);
        });
        mMedicines.addView(row);
    }

    private void chooseMedicine(int row) {
        choosingRow = row;
        Intent intent = new Intent(this, CommonMedicineActivity.class);
        intent.putExtra("common_enter_type", 1);
        // -1 is sent when adding a row; otherwise the medicine id of the row being changed is
        // sent. The whole current list is sent as well.
        intent.putExtra("common_medicine_object", row < 0 ? -1 : details.get(row).getMedicineId());
        intent.putExtra("common_medicine_list", details);
        startActivityForResult(intent, CHOOSE_MEDICINE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHOOSE_MEDICINE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String name = data.getStringExtra("common_medicine_name");
        // A missing id extra reads as 0.
        int medicineId = data.getIntExtra("common_medicine_id", 0);
        // Changing a row swaps only the medicine id and name, so the typed amount is kept. Adding
        // appends a new row.
        if (choosingRow >= 0) {
            details.get(choosingRow).setMedicineId(medicineId);
            ((TextView) mMedicines.getChildAt(choosingRow).findViewById(R.id.item_medicine_tv_name)).setText(name);
        } else {
            medicineDetailBean detail = new medicineDetailBean();
            detail.setMedicineId(medicineId);
            addRow(detail, name);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.add_medication_btn_medicine) {
            chooseMedicine(-1);
        } else if (id == R.id.add_medication_tv_time) {
            Calendar c = Calendar.getInstance();
            DateTimePickerDialog dialog = new DateTimePickerDialog(this, (date, longTerm) -> mTime.setText(date),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            dialog.setTitle(getString(R.string.medical_record));
            dialog.show();
        } else if (id == R.id.tv_save) {
            // Until now the amounts live only in the row EditTexts. Row i's text goes into details
            // entry i.
            for (int i = 0; i < details.size(); i++) {
                EditText amount = mMedicines.getChildAt(i).findViewById(R.id.item_medicine_et_amount);
                details.get(i).setAmount(amount.getText().toString().trim());
            }
            // A new record is sent with id 0 and type 1; an edit is sent with its own id and type
            // 2. Appending ":00" restores the seconds, and the details list is copied.
            presenter.submitMedicationRecord(record == null ? 0 : record.getId(), mTime.getText() + ":00",
                    mPeriod.getSelectedItemPosition(), mRemark.getText().toString().trim(), record == null ? 1 : 2,
                    new ArrayList<>(details), new StringBuilder());
        }
    }

    @Override
    public void onResult(Object result) {
        // Posts event code 1118489 on the event bus before returning RESULT_OK to the caller.
        EventBusUtils.post(new EventMessage(1118489));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
