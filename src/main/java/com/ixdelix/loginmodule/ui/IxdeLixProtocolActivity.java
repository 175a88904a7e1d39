/*
 * Shows a protocol page by reading an HTML asset on an IO thread and rendering it into a TextView
 * on the main thread. A load failure shows a toast instead. onCreate runs initView, initData and
 * initEvent in that order. The back arrow and the confirm button both just finish the activity.
 */
package com.ixdelix.loginmodule.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.loginmodule.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IxdeLixProtocolActivity extends BaseActivity implements View.OnClickListener {

    public void initData() {
        TextView textView = findViewById(R.id.textView12);

        // The emitter body runs on Schedulers.io() because subscribeOn is applied below, so the
        // asset read stays off the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String content;

            try {
                content = StringUtils.readStream(getAssets().open("UserHealthLossWeightDocAll.html"));

                // A null stream result is treated like a read failure and reported through
                // onError.
                if (content != null) {
                    emitter.onNext(content);
                } else {
                    emitter.onError(new Throwable(""));
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(new Throwable(""));
            } finally {
                // The create emitter ignores signals after a terminal one, so this onComplete has
                // no effect once onError has fired.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Html.fromHtml turns the markup into styled text rather than showing the raw
                // tags.
                textView.setText(Html.fromHtml(s));
            }

            @Override
            public void onError(Throwable e) {
                showToast("加载失败");
            }

            @Override
            public void onComplete() {

            }
        });


    }

    public void initEvent() {

    }

    public void initView() {
        CommonUtils.setLightMode(this, R.color.white, 0);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        TextView tittle_bar_text_tittle = findViewById(R.id.tittle_bar_text_tittle);
        tittle_bar_text_tittle.setText(R.string.login_user_protocol);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        findViewById(R.id.tv_i_know).setOnClickListener(this);
    }

    /**
     * Both the title-bar back arrow and the confirm button close the page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tittle_bar_left_image) {
            finish();
        } else if (v.getId() == R.id.tv_i_know) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_bian_la_protocol);
        initView();
        initData();
        initEvent();
    }
}
