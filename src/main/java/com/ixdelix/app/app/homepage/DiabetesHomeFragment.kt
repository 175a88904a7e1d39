/*
 * Reuses HomeFragment unchanged except for the diabetes toolbar and its own layout. That layout
 * must still contain the scroll_view, ll_modules and ll_toolbar views that HomeFragment looks up.
 */
package com.ixdelix.app.app.homepage

import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.HomeModuleDiabetesFunctionToolbar
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

/**
 * 糖尿病用户的首页：糖尿病功能栏，模块由糖尿病的首页策略给出
 */
class DiabetesHomeFragment : HomeFragment() {

    override fun createToolbar(): IHomeModule = HomeModuleDiabetesFunctionToolbar()

    override fun getLayoutResId() = R.layout.diabetes_home_fragment
}
