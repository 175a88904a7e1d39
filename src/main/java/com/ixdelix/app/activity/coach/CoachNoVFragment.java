/*
 * Fragment that only inflates the `fg_coachnov` layout and has no data, events or view setup of
 * its own.
 */
package com.ixdelix.app.activity.coach;

import com.hyphenate.easeui.R;
import com.ixdelix.commonlibrary.base.BaseFragment;

public class CoachNoVFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fg_coachnov;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }
}
