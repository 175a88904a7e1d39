/*
 * Maps a managed-user search result to TangbaUserInfo.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean
import com.dratavan.android.lib.extension.safe

fun CustomerSearchReshultBean.ManagedUsersBean.toTangbaUserInfo():TangbaUserInfo{
    // Gender maps to 0 only for exactly "男"; any other value gives 1.
    return TangbaUserInfo(if (this.gender!="男") 1 else 0, this.image_url.safe(), this.nickname.safe(), this.userId, hasRemark = this.hasRemark)
}
