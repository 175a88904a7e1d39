/*
 * Account binding settings screen. onCreate sets up the title bar and click handlers, then asks
 * the presenter for the current bind state. The answer arrives in setBindWechatText, which sets
 * the bind label's text and whether it is enabled. Tapping the unbind text goes to the presenter,
 * and the back icon closes the screen.
 */
package com.ixdelix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.app.presenter.BindWeChatPresenter;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.bartoszlipinski.viewpropertyobjectanimator.R;

/**
 * 账号绑定设置
 */
public class BindWeChatSettingActivity extends BaseActivity implements IBindWeChatSetting, View.OnClickListener {

    private BindWeChatPresenter mPresenter;
    private TextView mTv_bind_wechat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bindwechat);
        CommonUtils.changeStatusBar(this, com.just.agentweb.R.color.white, 0);
        init();
        initView();
        initData();
        initEvent();
    }

    private void init() {
        // The presenter is given this view and is created before initData, which calls
        // checkBindState on it.
        mPresenter = new BindWeChatPresenter(this);
        TextView titleTv = findViewById(R.id.tittle_bar_text_tittle);
        titleTv.setText("账号绑定");
        findViewById(R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tv_unbind_wc).setOnClickListener(this);
        mTv_bind_wechat = findViewById(R.id.tv_bind_wc);
    }

    public void initView() {
    }

    public void initData() {
        mPresenter.checkBindState();
    }

    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tittle_bar_left_image) {
            finish();
        } else if (id == R.id.tv_unbind_wc) {
            mPresenter.onUnbindClick();
        }

    }

    /**
     * The presenter is released and its reference cleared, so no calls on it are valid after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        mPresenter = null;

    }

    @Override
    public void setBindWechatText(String tv_bind, boolean isEnable) {
        // isEnable decides whether the bind label can be tapped, and tv_bind sets its text.
        mTv_bind_wechat.setEnabled(isEnable);
        mTv_bind_wechat.setText(tv_bind);
    }


}
