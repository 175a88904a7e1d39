/*
 * Shows an empty medication-record screen: initView sets the title text, and initListener makes
 * the back button close the activity.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.yongchun.library.core.BaseAppCompatActivity;

public class CoachMedicateEmptyActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_tittle)
    TextView mTvTittle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_medicate_empty;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same medicate_record title string as the coach record screen.
        mTvTittle.setText(R.string.medicate_record);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // The activity itself handles the click, and onClick reacts only to the back button's id.
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
