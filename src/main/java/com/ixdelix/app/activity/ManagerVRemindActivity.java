/*
 * Shows a static explanation page titled "客户提醒说明" from a fixed layout, with the right image button
 * hidden and no data or event setup.
 */
package com.ixdelix.app.activity;

import com.ixdelix.app.R;
import android.view.View;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;

public class ManagerVRemindActivity extends BaseTittleActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_manager_v_remind;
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
