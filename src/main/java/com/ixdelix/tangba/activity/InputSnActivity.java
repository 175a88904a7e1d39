/*
 * Binds a device to the current user from a serial number that is typed in. The text is
 * upper-cased and sent to GlucometerBindPresenter2 with vendor "bioland" and the blood-pressure
 * flag from the launching intent. On success, showResult stores the serial under a key chosen by
 * device type, records the user as the bound person, posts two events and builds the success
 * dialog. Leaving returns result 200, and confirming success returns 222.
 */
package com.ixdelix.tangba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.PositionBean;
import com.ixdelix.tangba.presenter.GlucometerBindPresenter2;
import com.ixdelix.tangba.view.ResultFlagView;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.ToastUtils;

public class InputSnActivity extends BaseAppCompatActivity implements ResultFlagView {

    @BindView(R2.id.et_sn)
    EditText mEtSn;
    @BindView(R2.id.tv_tittle)
    TextView mTvTittle;
    private GlucometerBindPresenter2 presenter;
    /**
     * Read once when the activity is created, so the stored user id must be a decimal integer
     * string, or Integer.valueOf throws NumberFormatException.
     */
    private int deviceBindId = Integer.valueOf(UserConfigProvider.getInstanceOrCreate().getUserId());
    private boolean bloodPressure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sn;
    }

    @Override
    protected void beforeInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        presenter = new GlucometerBindPresenter2(this, this);
        mTvTittle.setText(getString(R.string.input_device_sn));
        // The intent extra isBloodPressure chooses the device type, false by default; it is passed
        // to the presenter and decides where showResult stores the serial.
        bloodPressure = getIntent().getBooleanExtra("isBloodPressure", false);
    }

    @Override
    protected void initData() {
    }

    /**
     * 点击事件
     *
     * @param view 收到的view
     */
    @OnClick({R2.id.iv_back, R2.id.btn_bind_device})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back icon and the system back button both return result 200, so the caller can
            // tell leaving apart from a confirmed bind, which returns 222.
            setResult(200);
            finish();
        } else if (id == R.id.btn_bind_device) {
            showLoading();
            // The serial is upper-cased before sending, and showResult stores it upper-cased as
            // well, so "ab12" and "AB12" are treated alike.
            bindDevice(mEtSn.getText().toString().toUpperCase());
        }
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(err);
    }

    /**
     * 绑定成功显示的alert
     */
    private void showBindSuccessDialog() {
        CustomNormalDialog dialog = new CustomNormalDialog(this);
        dialog.setTitle("恭喜您,绑定成功");
        dialog.addNegativeButton("取消", () -> null);
        dialog.addPositiveButton("确定", () -> {
            setResult(222, new Intent());
            finish();
            return null;
        });
    }


    /**
     * 绑定设备
     *
     * @param sn 设备SN
     */
    private void bindDevice(String sn) {
        presenter.bindDevice(sn, "bioland", bloodPressure);
    }

    @Override
    public void showResult(String sn, boolean bloodPressure) {
        // The serial is read again from the EditText, not from the callback's sn. Blood-pressure
        // devices are stored under bindBloodDevice and others under sn.
        if (bloodPressure) {
            PreferencesUtils.putString("bindBloodDevice", mEtSn.getText().toString().toUpperCase());
        } else {
            PreferencesUtils.putString("sn", mEtSn.getText().toString().toUpperCase());
        }

        // Marks the current user as the bound person, with an empty name and relation type -1,
        // then posts a position-change event carrying that id.
        PreferencesUtils.putInt("device_bind_id", deviceBindId);
        PreferencesUtils.putString("device_bind_name", "");
        PreferencesUtils.putInt("device_bind_relation_type", -1);
        PositionBean positionBean = new PositionBean();
        positionBean.onPositionChanged(deviceBindId);
        EventBusUtils.post(new EventMessage(0x111120, positionBean));
        EventBusUtils.post(new EventMessage(0x111121));
        showBindSuccessDialog();
    }

    @Override
    public void onBackPressed() {
        setResult(200);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so that a bind result arriving after the screen is destroyed does
        // not reach this view.
        presenter.detachView();
    }
}
