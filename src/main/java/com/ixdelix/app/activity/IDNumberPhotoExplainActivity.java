/*
 * Shows a static explanation page from a fixed layout with its own title, hides the title bar's
 * right image button, and loads no data and wires no events.
 */
package com.ixdelix.app.activity;

import android.view.View;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;

public class IDNumberPhotoExplainActivity extends BaseTittleActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_id_number_explain_photo;
    }

    /**
     * Empty because the page only shows fixed layout content.
     */
    @Override
    protected void initData() {
        
    }

    @Override
    protected void initView() {
        setTittle("照片说明");

        setRightImageBtnVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        
    }
}
