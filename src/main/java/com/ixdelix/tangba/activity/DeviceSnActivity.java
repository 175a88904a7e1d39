/*
 * Shows the serial number of the user's bound device and lets the user rebind or unbind it. An
 * intent flag chooses between the blood-pressure device and the glucose meter, and that flag
 * drives every branch. initView reads the flag and the user id, and initData and onRestart fill in
 * the serial from preferences under a key the flag selects. Confirming a rebind opens ScanActivity
 * with request code 222; confirming an unbind calls the server, clears the stored binding on
 * success and then opens ScanActivity the same way. When ScanActivity returns, onActivityResult
 * closes this screen unless the result code is 200.
 */
package com.ixdelix.tangba.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.PositionBean;
import com.dratavan.android.lib.utils.ToastUtils;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.manager.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class DeviceSnActivity extends BaseAppCompatActivity {

    @BindView(R2.id.tv_device_sn)
    TextView mTvDeviceSn;
    @BindView(R2.id.btn_reset_bind)
    TextView mBtnResetBind;
    @BindView(R2.id.msg_show_tv)
    protected TextView msg_show_tv;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R2.id.tv_save)
    protected TextView mUnBind;
    /**
     * Set once in initView from the "isBloodPressure" extra, which is false when absent. Every
     * later branch reads it to pick texts, preference keys and the server call.
     */
    private boolean isBloodPressure;
    /**
     * Parsed from the stored user id; after a successful unbind it is written back as
     * "device_bind_id" and passed to PositionBean.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_sn;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        isBloodPressure = getIntent().getBooleanExtra("isBloodPressure", false);
        if (isBloodPressure) {
            msg_show_tv.setText("您已绑定过血压计!");
            mTvTittle.setText("血压计");
        } else {
            msg_show_tv.setText("您已绑定过血糖仪!");
            mTvTittle.setText("血糖仪");
        }

        mUnBind.setText(R.string.UnBind);
        mUnBind.setVisibility(View.VISIBLE);

        // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
        // integer, so that value must be numeric before this screen opens.
        userId = Integer.valueOf(UserConfigProvider.getInstanceOrCreate().getUserId());
    }

    @Override
    protected void initListener() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The blood-pressure serial is stored under "bindBloodDevice" and the glucose-meter serial
        // under "sn". A missing key yields an empty string, so the label then ends right after its
        // prefix.
        if (isBloodPressure) {
            mTvDeviceSn.setText("设备SN码: " + PreferencesUtils.getString("bindBloodDevice", ""));
        } else {
            mTvDeviceSn.setText("设备SN码: " + PreferencesUtils.getString("sn", ""));
        }

    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    /**
     * One handler serves back, rebind and unbind and dispatches on the clicked view's id. The ids
     * are compared with R.id values, while the bindings are declared with R2.id.
     */
    @OnClick({R2.id.iv_back, R2.id.btn_reset_bind, R2.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            ActivityStack.getInstance().finishActivity(this);
        } else if (view.getId() == R.id.btn_reset_bind) {
            // Rebinding goes to the scanner after confirmation without calling the server. Only
            // the blood-pressure path passes isBloodPressure=true; the glucose-meter path leaves
            // that extra unset for ScanActivity.
            if (isBloodPressure) {
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(this);
                customNormalDialog.setTitle("重新绑定后 , 只能使用新血压计设备传输血压数据 , 之前血压计将无效~");
                customNormalDialog.addNegativeButton("取消", () -> null);
                customNormalDialog.addPositiveButton("确定", () -> {
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("isBloodPressure", true);
                    startActivityForResult(intent, 222);
                    return null;
                });
            } else {
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(this);
                customNormalDialog.setTitle("重新绑定后 , 只能使用新血糖仪设备传输血糖数据 , 之前血糖仪将无效~");
                customNormalDialog.addNegativeButton("取消", () -> null);
                customNormalDialog.addPositiveButton("确定", () -> {
                    Intent intent = new Intent(this, ScanActivity.class);
                    startActivityForResult(intent, 222);
                    return null;
                });
            }
        } else if (view.getId() == R.id.tv_save) {
            // Unbinding also asks for confirmation first: the positive button calls unbindDevice
            // and the negative button does nothing.
            if (isBloodPressure) {
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(this);
                customNormalDialog.setTitle("解绑后 , 血压计测量的数据将无法自动上传到乐康APP中~");
                customNormalDialog.addNegativeButton("取消", () -> null);
                customNormalDialog.addPositiveButton("确定", () -> {
                    this.unbindDevice();
                    return null;
                });
            } else {
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(this);
                customNormalDialog.setTitle("解绑后 , 血糖仪测量的数据将无法自动上传到乐康APP中~");
                customNormalDialog.addNegativeButton("取消", () -> null);
                customNormalDialog.addPositiveButton("确定", () -> {
                    this.unbindDevice();
                    return null;
                });
            }
        }
    }

    /**
     * Calls the unbind endpoint for the current device type on an io thread and handles the reply
     * on the main thread. A response code of 1 counts as success: it clears the stored serial,
     * resets the bind id to this user, blanks the bind name, sets the relation type to -1, posts
     * event 1118496 with a PositionBean and opens ScanActivity for a new binding. Any other code,
     * or an error, only shows a failure toast and leaves preferences untouched.
     */
    @SuppressLint("CheckResult")
    private void unbindDevice() {
        if (isBloodPressure) {
            showLoading();
            MicroApi.INSTANCE.getMicroNetApi()
                    .unbindBloodDevice()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((io.reactivex.functions.Consumer<MicroBaseEntity<Object>>) microBaseEntity -> {
                        // Loading is hidden before the code is checked, so the spinner goes away
                        // for both success and failure replies.
                        hideLoading();
                        int code = microBaseEntity.getCode();
                        if (code == 1) {
                            ToastUtils.showShortToast("解绑成功");
                            // Clearing the serial here makes initData and onRestart show an empty
                            // serial if this screen is displayed again.
                            PreferencesUtils.putString("bindBloodDevice", "");
                            PreferencesUtils.putInt("device_bind_id", userId);
                            PreferencesUtils.putString("device_bind_name", "");
                            PreferencesUtils.putInt("device_bind_relation_type", -1);
                            PositionBean positionBean = new PositionBean();
                            // Subscribers to event 1118496 receive a PositionBean updated with
                            // this user's id.
                            positionBean.onPositionChanged(userId);
                            EventBusUtils.post(new EventMessage(1118496, positionBean));
                            Intent intent = new Intent(this, ScanActivity.class);
                            intent.putExtra("isBloodPressure", true);
                            startActivityForResult(intent, 222);

                        } else {
                            ToastUtils.showShortToast("解绑失败请稍后再试");
                        }
                    }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                        hideLoading();
                        ToastUtils.showShortToast("解绑失败请稍后再试");
                    });
        } else {
            // Same sequence as the branch above, but it calls the glucose-meter endpoint, clears
            // the "sn" key and starts the scanner without the isBloodPressure extra.
            showLoading();
            MicroApi.INSTANCE.getMicroNetApi()
                    .unbindUserGlucometer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((io.reactivex.functions.Consumer<MicroBaseEntity<Object>>) microBaseEntity -> {
                        hideLoading();
                        int code = microBaseEntity.getCode();
                        if (code == 1) {
                            ToastUtils.showShortToast("解绑成功");
                            PreferencesUtils.putString("sn", "");
                            PreferencesUtils.putInt("device_bind_id", userId);
                            PreferencesUtils.putString("device_bind_name", "");
                            PreferencesUtils.putInt("device_bind_relation_type", -1);
                            PositionBean positionBean = new PositionBean();
                            positionBean.onPositionChanged(userId);
                            EventBusUtils.post(new EventMessage(1118496, positionBean));
                            startActivityForResult(new Intent(this, ScanActivity.class), 222);

                        } else {
                            ToastUtils.showShortToast("解绑失败请稍后再试");
                        }
                    }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                        hideLoading();
                        ToastUtils.showShortToast("解绑失败请稍后再试");
                    });
        }
    }

    /**
     * Scanner results come back with request code 222. A result code of 200 leaves this screen
     * open; any other result for 222 finishes it. For example, RESULT_CANCELED (0) after the user
     * backs out of scanning also closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still sees every result before the early return.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            return;
        }
        switch (requestCode) {
            case 222:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Delivered on the main thread. Code 1118498 opens the scanner and all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1118498:
                // Checking the top activity in ActivityStack keeps a second ScanActivity from
                // being stacked when this event arrives while the scanner is already in front.
                if (!(ActivityStack.getInstance().currentActivity() instanceof ScanActivity)) {
                    startActivityForResult(new Intent(this, ScanActivity.class), 222);
                }
                break;
        }
    }

    /**
     * Re-reads the serial when the activity returns from being stopped, so a serial changed in
     * preferences meanwhile is shown without recreating the screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isBloodPressure) {
            mTvDeviceSn.setText("设备SN码: " + PreferencesUtils.getString("bindBloodDevice", ""));
        } else {
            mTvDeviceSn.setText("设备SN码: " + PreferencesUtils.getString("sn", ""));
        }
    }
}
