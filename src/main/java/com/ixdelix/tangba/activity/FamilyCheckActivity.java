/*
 * Form for verifying and saving a family member from a name, a phone number and a verification
 * code, prefilled from intent extras when they are present. The send-code button is enabled only
 * for an 11-character phone that PhoneValidator accepts. Both that button and save go to
 * FamilyMemberPresenter, which reports back through the KinView methods. showKinEmpty locks the
 * phone field and button while a countdown runs, showKin posts the saved member on the event bus
 * and closes, and onError shows the message and closes.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.KinBean;
import com.ixdelix.tangba.presenter.FamilyMemberPresenter;
import com.ixdelix.tangba.util.PhoneValidator;
import com.ixdelix.tangba.util.TickCountDownTimer;
import com.ixdelix.tangba.view.KinView;
import com.weather.app.widget.ClearableEditText;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.core.BaseAppCompatActivity;

public class FamilyCheckActivity extends BaseAppCompatActivity implements KinView, View.OnClickListener {

    @BindView(R2.id.iv_back)
    protected ImageView mBack;
    @BindView(R2.id.tv_tittle)
    protected TextView mTitle;
    @BindView(R2.id.family_check_et_name)
    protected ClearableEditText mName;
    @BindView(R2.id.family_check_et_phone)
    protected ClearableEditText mPhone;
    @BindView(R2.id.family_check_et_code)
    protected ClearableEditText mCode;
    @BindView(R2.id.family_check_btn_code)
    protected Button mBtnCode;
    @BindView(R2.id.family_check_btn_save)
    protected Button mBtnSave;
    /**
     * Seconds shown on the button; lowered by one on each timer tick and reset to 60 when it
     * reaches 0.
     */
    private int countdownSeconds = 60;
    private TickCountDownTimer countDownTimer;
    private String contactName;
    private String contactPhone;
    /**
     * Passed to addFamilyMember. Stays 0 unless the intent supplies "kin_id" along with a
     * non-empty contact name.
     */
    private int kinId = 0;
    private FamilyMemberPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle.setText("亲友号验证");
        mBtnCode.setEnabled(false);
        initCountDownTimer();
        contactName = getIntent().getStringExtra("contact_name");
        contactPhone = getIntent().getStringExtra("contact_num");
        // Requires contact_num whenever contact_name is non-empty, because its length is read
        // directly. This initial check uses only the length, not PhoneValidator.
        if (!TextUtils.isEmpty(contactName)) {
            mName.setText(contactName);
            mPhone.setText(contactPhone);
            if (contactPhone.length() == 11) {
                mBtnCode.setEnabled(true);
            } else {
                mBtnCode.setEnabled(false);
            }
            kinId = getIntent().getIntExtra("kin_id", 0);
        }
        presenter = new FamilyMemberPresenter(this, this);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        mBack.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the 11-character length and the PhoneValidator match are required. For
                // example, a 10-digit number, or an 11-character string the validator rejects,
                // leaves the button disabled.
                if (s.length() == 11 && PhoneValidator.matchesPhone(s.toString())) {
                    mBtnCode.setEnabled(true);
                } else {
                    mBtnCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Clears the "BLOOD_BIND_KIN_B" flag, posts event 1118486 carrying the member and closes the
     * screen; the isSave argument is not used.
     */
    @Override
    public void showKin(KinBean.KinData.KinMember kinMember, boolean isSave) {
        PreferencesUtils.putBoolean("BLOOD_BIND_KIN_B", false);
        EventBusUtils.post(new EventMessage(1118486, kinMember));
        this.finish();
    }


    /**
     * Locks the phone field and the send button and starts the countdown; the timer's onFinish
     * re-enables both.
     */
    @Override
    public void showKinEmpty() {
        countDownTimer.start();
        mPhone.setEnabled(false);
        mBtnCode.setEnabled(false);
    }


    /**
     * Each tick shows the remaining count and lowers it, ignoring millisUntilFinished. For
     * example, ticks show 60s, 59s, … 1s; the next tick finds 0, resets the count to 60, runs
     * onFinish directly and cancels the timer.
     */
    private void initCountDownTimer() {
        countDownTimer = new TickCountDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownSeconds > 0) {
                    String str = countdownSeconds + "s后重试";
                    mBtnCode.setText(str);
                    countdownSeconds--;
                } else {
                    countdownSeconds = 60;
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                mBtnCode.setText(getString(R.string.get_verification_code));
                mBtnCode.setEnabled(true);

                mPhone.setEnabled(true);
            }
        };
    }


    @Override
    public void onError(String msg) {
        com.yongchun.library.utils.ToastUtils.show(msg);
        this.finish();
    }

    @Override
    public void updateProgress(int progress) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        } else if (v.getId() == R.id.family_check_btn_code) {
            // The phone number is trimmed before it is sent. On save, the presenter gets trimmed
            // name, phone and code together with kinId.
            presenter.sendVerificationCode(mPhone.getText().toString().trim());
        } else if (v.getId() == R.id.family_check_btn_save) {
            presenter.addFamilyMember(mName.getText().toString().trim(), mPhone.getText().toString().trim()
                    , mCode.getText().toString().trim(), kinId);
        }
    }
}
