/*
 * Shows a screen for medicines not yet taken, with one button that asks a PharmacyPresenter to
 * load medicine records. onCreateView binds the views and then runs initView, initData and
 * initEvent in that order. The presenter reports back through the MedicineRecordView callbacks;
 * only an empty result and an error have any effect here.
 */
package com.ixdelix.tangba.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicineRecord;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.activity.MedicationRecordActivity;
import com.ixdelix.tangba.view.MedicineRecordView;
import com.ixdelix.tangba.presenter.PharmacyPresenter;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.utils.ToastUtils;

import java.util.List;

public class UnTakeMedicineFragment extends BaseFragment implements View.OnClickListener, MedicineRecordView {
    @BindView(R2.id.untake_medicine_btn_medical)
    protected Button mMedical;

    private PharmacyPresenter presenter;

    private View rootView;

    public void initView() {

    }

    /**
     * The presenter is created before initEvent attaches the click listener, so a button tap
     * always finds it set.
     */
    public void initData() {
        presenter = new PharmacyPresenter(this, this);
    }

    public void initEvent() {
        mMedical.setOnClickListener(this);
    }

    @Override
    public void showRecordEmpty() {
        ((MedicationRecordActivity) getHostActivity()).showTab(0);
    }

    @Override
    public void showRecordCount(int count) {

    }

    @Override
    public void showRecords(List<UserMedicineRecord> records, boolean isDialog) {

    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to this button, and the id check keeps other views from
        // starting a load.
        if (v.getId() == R.id.untake_medicine_btn_medical) {
            presenter.loadMedicineRecords(1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_untake_medicine, container, false);
        // Binding must come before initEvent, which sets a listener on mMedical and would throw if
        // the field were still null.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initEvent();
        return rootView;
    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }


}
