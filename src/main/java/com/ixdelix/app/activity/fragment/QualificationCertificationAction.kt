/*
 * When an item is clicked, refreshes the preloaded doctor verification data first and then opens
 * the doctor verification H5 page full screen. The item itself is not used.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls


//资格认证
internal object QualificationCertificationAction : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        PreloadDataLoader.refreshDoctorVerify()
        H5Urls.doctorVerify.goToFullScreenWeb()
    }
}
