/*
 * Serializable holder for one weigh-in entry; all fields are mutable, the fat and flag strings
 * start empty and the rest null.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog

import java.io.Serializable

class HealthLogBean : Serializable {

    var fatPercent: String ="" //脂肪比例
    var fatWeight: String  ="" //脂肪重量
    var isDirty: String  =""//是否是干瘪体型 true干瘪
    /**
     * Kept as a Boolean despite the 0/1 wording, defaulting to false.
     */
    var isBodivis: Boolean=false//boolen： 0没数据 1 有数据

    var logId: String? = null//日志id
    var log_no: String? = null// 第几次上称


    var time: String? = null // xxxx.xx.xx xx:xx
    var weight: String? = null // 22.22

    /**
     * Names every field, so a new field needs adding here too.
     */
    override fun toString(): String {
        return "HealthLogBean(fatPercent=$fatPercent, fatWeight=$fatWeight, isDirty=$isDirty, isBodivis=$isBodivis, logId=$logId, log_no=$log_no, time=$time, weight=$weight)"
    }
}
