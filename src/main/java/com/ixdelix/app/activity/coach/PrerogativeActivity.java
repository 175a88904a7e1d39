/*
 * Shows a fixed page with no data loading; the back icon is the only wired control, and it closes
 * the activity.
 */
package com.ixdelix.app.activity.coach;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.just.agentweb.R;

/**
 * 教练特权页
 */
public class PrerogativeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_coach_prerogative);
        CommonUtils.setLightMode(this, R.color.white, 0);
        // The back icon id comes from a different R class than the layout, so both must resolve to
        // views in the same inflated layout.
        findViewById(com.hyphenate.easeui.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
