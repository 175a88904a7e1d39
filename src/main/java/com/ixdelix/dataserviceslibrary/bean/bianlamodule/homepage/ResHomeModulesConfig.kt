/*
 * Builds the home page module configuration by pairing a user identity code with an ordered list
 * of module entries. The mock builder fills that list with one HomeModuleBean.mock entry per
 * module constant, so screens that show modules in list order can use it as sample data.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * 描述：清单
 */
data class ResHomeModulesConfig(val userIdentity: Int = 0, val homepageModules: ArrayList<HomeModuleBean>) {

    companion object {
        /**
         * Creates a sample that keeps the default identity 0 and holds ten modules, running from
         * the user info module to the cManagerModule entry.
         */
        fun mock() = ResHomeModulesConfig(
                homepageModules = arrayListOf(
                        HomeModuleBean.mock(HomeModuleBean.userInfoModule),
                        HomeModuleBean.mock(HomeModuleBean.toolsModule),
                        HomeModuleBean.mock(HomeModuleBean.taskModule),
                        HomeModuleBean.mock(HomeModuleBean.recordModule),
                        HomeModuleBean.mock(HomeModuleBean.coachModule),
                        HomeModuleBean.mock(HomeModuleBean.knowledgeModule),
                        HomeModuleBean.mock(HomeModuleBean.caseModule),
                        HomeModuleBean.mock(HomeModuleBean.similarMod),
                        HomeModuleBean.mock(HomeModuleBean.vAuthModule),
                        HomeModuleBean.mock(HomeModuleBean.cManagerModule)
                )
        )
    }
}
