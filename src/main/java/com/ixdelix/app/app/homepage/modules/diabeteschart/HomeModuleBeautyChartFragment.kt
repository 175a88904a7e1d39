/*
 * A home-page module slot for the beauty home that only inflates its layout. Its loadData is
 * empty, so a refresh leaves the view unchanged.
 */
package com.ixdelix.app.app.homepage.modules.diabeteschart

import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentHomeModuleBeautyChartBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

/**
 * 美业首页底部的模块位
 */
class HomeModuleBeautyChartFragment : MBaseFragment<FragmentHomeModuleBeautyChartBinding>(), IHomeModule {

    override fun getLayoutResId() = R.layout.fragment_home_module_beauty_chart

    override fun loadData(refresh: Boolean) {
    }
}
