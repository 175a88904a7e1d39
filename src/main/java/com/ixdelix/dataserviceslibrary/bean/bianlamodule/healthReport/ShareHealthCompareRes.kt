/*
 * Response holding two lists of health log details for a comparison, with placeholder defaults for
 * dates, days and loss values until they are assigned. The two isLoss properties parse their
 * strings again on every read.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport

import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogDetailBean

//last_day	string	跟上次分享用户间的天数
//best_weight	string	最佳体重
//long_days	string	登记天数
class ShareHealthCompareRes : BaseBean() {
    var details_first: List<HealthLogDetailBean?>? = null
    var details_second: List<HealthLogDetailBean?>? = null
    //是否是干瘪体型
    var first_is_bodivis: String? = null
    var second_is_bodivis: String? = null
    var shareInfo: ShareBottomBean? = null
    var created_first: String? = "----年--月--日"
    var created_second: String? = "----年--月--日"
    var fatloss: String? = "0.0"
    var weightloss: String? = "0.0"
    //登记天数
    var days: String? = "--"
    //最佳体重
    var bestWeight: Float? = 0f

    /**
     * Zero counts as a loss: "0.0" gives 0.0 >= 0, so true, while "-1.2" gives false; null or
     * non-numeric text goes through getFloatOrDefault.
     */
    val isLossFat: Boolean
        get() = fatloss?.toFloatOrNull().getFloatOrDefault() >= 0

    /**
     * Same rule as isLossFat, applied to weightloss.
     */
    val isLossWeight: Boolean
        get() = weightloss?.toFloatOrNull().getFloatOrDefault() >= 0

}
