package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog

import com.ixdelix.dataserviceslibrary.domain.BaseBean

//log_date	string	记录日期
//log_no	string	第几次记录
//time	string	记录时间
//weight	int	记录体重(用占位符替换)
class HealthLogDayRes : BaseBean(){

    var log_date: String? = null
    var DayLogs: ArrayList<HealthLogBean>?=null
    var log_total: String?=null


    override fun toString(): String {
        return "HealthLogDayRes(log_date=$log_date, DayLogs=$DayLogs, log_total=$log_total)"
    }
}
