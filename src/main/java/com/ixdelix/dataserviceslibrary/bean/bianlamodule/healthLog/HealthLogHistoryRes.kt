package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog

import com.ixdelix.dataserviceslibrary.domain.BaseBean

//限额	pageSize	int	是
//    页码	pageNo	int	是
//    总数	total	int	否
//    总页数	totalPage	int	否
//    每页内容	data	string	否
//
//    log_date	string	记录日期
//    log_no	string	第几次记录
//    time	string	记录时间
//    weight	int	记录体重 total_weightreduce	string	累积节省体重
//    total_fatreduce	string	累积减脂
class HealthLogHistoryRes:BaseBean() {

    /**
     * 页码	pageNo	int	是
     * 总数	total	int	否
     * 总页数	totalPage	int	否
     * 累积 减体重kg	total_weightreduce	string	否
     * 累积 减脂 kg	total_fatreduce	string	否
     */
    var pageNo: String? = null
    var total: String? = null
    var totalPage: String? = null
    var  healthLogs: ArrayList<HealthLogBean>?=null

    var total_fatreduce: String? = null
    var total_weightreduce: String? = null

    override fun toString(): String {
        return "HealthLogHistoryRes(pageNo=$pageNo, total=$total, totalPage=$totalPage, healthLogs=$healthLogs, total_fatreduce=$total_fatreduce, total_weightreduce=$total_weightreduce)"
    }


}
