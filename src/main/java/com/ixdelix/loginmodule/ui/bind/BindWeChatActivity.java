/*
 * Runs the screen where a WeChat login is bound to a phone number by entering the number and an
 * SMS code. It acts as the view for WeChatBindPresenter, which receives the WeChat openId and
 * unionId from the intent and makes the network calls. Reactive text watchers keep the two buttons
 * in step with the input: the submit button is enabled only when the number has 11 characters and
 * a code is present. The code button is enabled only for a valid number and no running countdown.
 * After the presenter reports that a code was sent, a 60-second countdown is shown on the code
 * button. In onDestroy the presenter's requests are cancelled and every subscription is disposed.
 */
package com.ixdelix.loginmodule.ui.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.dataserviceslibrary.net.MobclickBean;
import com.ixdelix.loginmodule.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindWeChatActivity extends BaseActivity implements WeChatBindView, PasswordBindView, View.OnClickListener {
    private WeChatBindPresenter presenter;
    private Button submitButton;
    private Button checkCodeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Created in initEvent, so startSmsCountdown must not run before initEvent has run. It is
     * cold, so each subscription starts counting again from 0.
     */
    private Observable<Long> countdownTimer;
    /**
     * Assigned in onSubscribe of each countdown. It stays null until the first code is sent, which
     * is why the readers below check it for null.
     */
    private Disposable countdownDisposable;
    private Disposable checkButtonDisposable;
    private Disposable submitEnableDisposable;
    private PasswordBindPresenter setPasswordPresenter;

    private void init() {
        // getStringExtra returns null when the extra is absent, and such nulls are passed on to
        // the presenter unchanged.
        String openId = getIntent().getStringExtra("wechat_open_id");
        String unionId = getIntent().getStringExtra("wechat_union_id");
        presenter = new WeChatBindPresenter(this, openId, unionId);
        findViewById(R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
    }


    @Override
    public void submitPasswordForUser(String userId) {
        // A new PasswordBindPresenter is built for each call, tied to the given user id and to
        // this activity as its view.
        setPasswordPresenter = new PasswordBindPresenter(userId, this);

         setPasswordPresenter.submitPassword();
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public String getSmsCode() {
        // Surrounding spaces are trimmed before the code is sent to the server.
        return codeEdit.getText().toString().trim();
    }


    @Override
    public void startSmsCountdown() {
        // observeOn moves ticks to the main thread so the button can be updated. Values run 0, 1,
        // 2, ... one per second starting immediately. Tick 0 shows "剩余60秒" and tick 59 shows
        // "剩余1秒".
        countdownTimer.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {


            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long value) {
                // Tick 60 arrives 60 seconds after the start. It ends the countdown by disposing
                // and re-enables the button with resend text.
                if (value >= 60) {
                    countdownDisposable.dispose();
                    checkCodeButton.setEnabled(true);
                    checkCodeButton.setText("重新发送");
                } else {
                    checkCodeButton.setEnabled(false);
                    StringBuilder builder = new StringBuilder();
                    builder.append("剩余")
                            .append(60L - value)
                            .append("秒");
                    checkCodeButton.setText(builder.toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getAccount() {
        // The phone number is trimmed, so leading or trailing spaces do not count toward the
        // 11-character check sent on submit.
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public void clearSmsCode() {
        codeEdit.setText("");
    }

    public void initData() {

    }

    public void initEvent() {
        checkCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // RxBinding's textChanges emits the current text as soon as it is subscribed. The button
        // states are therefore set right away, before any typing.
        Observable<Boolean> phoneValid = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(phoneEdit)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) {
                        // Only the length is checked: any 11 characters pass, with no digit or
                        // prefix validation.
                        return charSequence.length() == 11;
                    }
                });

        Observable<Boolean> codeValid = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(codeEdit)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) {
                        return charSequence.length() > 0;
                    }
                });


        // interval emits 0 at once and then once per second on the computation scheduler, until
        // disposed.
        countdownTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS);

        // combineLatest emits only after both inputs have emitted once. Both do so immediately, so
        // an empty form starts with submit disabled.
        submitEnableDisposable = Observable.combineLatest(phoneValid, codeValid, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean phoneValid, Boolean codeValid) throws Exception {
                return phoneValid && codeValid;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean canSubmit) throws Exception {
                submitButton.setEnabled(canSubmit);
            }
        });

        // This is a second subscription to phoneValid, so it attaches its own text watcher
        // alongside the one used by combineLatest.
        checkButtonDisposable = phoneValid.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean phoneIsValid) throws Exception {
                if (phoneIsValid) {
                    // With no countdown running, a valid number simply enables the button.
                    if (countdownDisposable == null || countdownDisposable.isDisposed()) {
                        checkCodeButton.setEnabled(true);
                        checkCodeButton.setText("获取验证码");
                    } else {
                        // If a countdown is running when the number becomes valid again, for
                        // example after an edit, the countdown is stopped. The button is then
                        // reset through the main handler 10 ms later, so a new code can be
                        // requested at once.
                        countdownDisposable.dispose();
                        App.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkCodeButton.setEnabled(true);
                                checkCodeButton.setText("获取验证码");
                            }
                        }, 10);
                    }
                } else {
                    // An invalid number disables the code button whether or not a countdown is
                    // running.
                    checkCodeButton.setEnabled(false);
                }
            }
        });
    }

    public void initView() {
        submitButton = findViewById(R.id.btn_submit_phonenum);
        checkCodeButton = findViewById(R.id.btn_check_num);
        phoneEdit = findViewById(R.id.et_phone_num);
        codeEdit = findViewById(R.id.et_check_num);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tittle_bar_left_image) {
            finish();
        } else if (v.getId() == R.id.btn_check_num) {
            // Any exception thrown by sendSmsCode is caught and dropped here, so nothing reaches
            // the user from this call.
            MobclickBean.Companion.onEvent("WC_get_the_authentication_code");
            try {
                presenter.sendSmsCode();
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.btn_submit_phonenum) {
            MobclickBean.Companion.onEvent("WC_complete");
            // submitBind reads the phone and code fields at the moment of the click.
            presenter.submitBind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_bind_we_chat);
        MobclickBean.Companion.onEvent("binding_mobile_phone_numberUV");
        CommonUtils.setLightMode(this, R.color.white, 0);
        // init must run first so the presenter exists. initView binds the widgets that initEvent
        // then wires up, and initEvent must run before any countdown because it creates
        // countdownTimer.
        init();
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first lets the presenter's fail callbacks detect the cancelled call and skip
        // their error UI.
        presenter.cancelRequests();
        presenter = null;
        // These two disposables are set in initEvent during onCreate, so they are non-null here.
        // countdownDisposable may still be null if no code was ever sent.
        if (!submitEnableDisposable.isDisposed())
            submitEnableDisposable.dispose();
        if (!checkButtonDisposable.isDisposed())
            checkButtonDisposable.dispose();
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
    }
}
