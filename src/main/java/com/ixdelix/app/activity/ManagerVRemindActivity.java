package com.ixdelix.app.activity;

import android.view.View;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;

public class ManagerVRemindActivity extends BaseTittleActivity {

    @Override
    public int initLayout() {
        return 2131558537;
    }

    @Override
    protected void initView() {
        setTittle("客户提醒说明");
        setRightImageBtnVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
