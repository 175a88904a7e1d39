/*
 * Click handler that passes the sellServiceLoseFat link to goToFullScreenWeb.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal object DoctorServiceOfSlimStudentAction : (MineItem) -> Unit {

    override fun invoke(it: MineItem) {
        // Sends no parameters, only requestCode 1059.
        H5Urls.blhtml_link_sellServiceLoseFat.goToFullScreenWeb(emptyArray(), requestCode = 1059)
    }
}
