/*
 * Hosts the first create-user step. It hides the title bar's function view and header divider,
 * then places BirthdayFragment in the content container. It ties the toolbar's back icon to the
 * fragment back stack, so the first step shows no back button.
 */
package com.ixdelix.loginmodule.ui.create

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.initNav
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.create.fragment.BirthdayFragment
import com.ixdelix.loginmodule.ui.improve.ImproveViewModel

/**
 * 这是创建用户第一页
 * 采用fragment
 */
@Route(path = "/LoginModule/CREATE_USER_ACTIVITY")
class CreateUserActivity : IxdelixCupertinoTitleActivity() {
    private val _viewModel by lazy { getViewModel(ImproveViewModel::class.java) }
    override fun initView() {
        super.initView()
        getFunctionView()?.visibility = View.GONE
        findViewById<View>(R.id.v_header_divider)?.visibility = View.GONE
        toolBar?.initNav(this, null)

        // Added only when the container is empty, so a recreated activity keeps its restored
        // fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.content, BirthdayFragment(), BirthdayFragment::class.java.simpleName)
                    .commit()
        }
        // An empty back stack means the first step is showing, so the nav icon is cleared; any
        // deeper step gets backIconRes.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                toolBar?.initNav(this, null)
            } else {
                toolBar?.initNav(this, backIconRes)
            }
        }
    }

    override fun onBackPressed() {
        // At depth 0 the press is swallowed, so back cannot leave the flow from the first step;
        // otherwise it pops one fragment.
        if (supportFragmentManager.backStackEntryCount != 0) super.onBackPressed()
    }
}
