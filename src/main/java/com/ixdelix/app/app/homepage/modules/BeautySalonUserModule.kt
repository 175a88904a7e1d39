package com.ixdelix.app.app.homepage.modules

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule

/**
 * Texts of the beauty-salon user card (home_module_beauty_salon_user_info): its binding calls [getCardTip].
 */
object BeautySalonUserModule {

    /** "在变啦的第 N 天" once the module is loaded; a neutral greeting before. */
    @JvmStatic
    fun getCardTip(module: ResHomeUserModule?): String {
        if (module == null) return "欢迎来到变啦"
        val days = module.daysInIxdelix
        return if (days > 0) "在变啦的第${days}天" else "欢迎来到变啦"
    }
}
