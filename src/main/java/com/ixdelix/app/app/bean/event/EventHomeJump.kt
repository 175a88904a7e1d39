/*
 * Carries a page index that defaults to 0, the value of PAGE_HOME.
 */
package com.ixdelix.app.app.bean.event

class EventHomeJump(var index: Int = 0){
    companion object{
        const val PAGE_HOME = 0
        const val PAGE_COACH = 1
        const val PAGE_MSG = 2
        const val PAGE_MINE = 3
        const val PAGE_SHOP = 4
    }
}
