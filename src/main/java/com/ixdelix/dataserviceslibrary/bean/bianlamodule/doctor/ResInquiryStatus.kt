/*
 * Tracks which of seven inquiry steps are filled in, where zero means unfilled, and maps the first
 * unfilled step to an H5Urls page. isAllDone and isNoStart test every step for non-zero or zero,
 * so a mix of filled and unfilled steps makes both false.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor

import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

/**
 * 0：未填写，非0：已填写状态
 */
data class ResInquiryStatus(
    val stepTreatmentStatus: Int = 0,   //治疗方式
    val stepBasicStatus: Int = 0,   //基本信息
    val stepRecordStatus: Int = 0,   //就诊记录
    val stepComplicationsStatus: Int = 0,   //并发症
    val stepSaccharifyStatus: Int = 0,   //糖化血红蛋白Hb
    val stepCoronaryStatus: Int = 0,   // 冠心病风险评估
    val stepHealthStatus: Int = 0,   //血管健康评估
) {

    fun isAllDone(): Boolean {
        return stepBasicStatus != 0 && stepComplicationsStatus != 0 && stepCoronaryStatus != 0 && stepHealthStatus != 0 &&
                stepRecordStatus != 0 && stepSaccharifyStatus != 0 && stepTreatmentStatus != 0

    }

    /**
     * Any non-zero status, negative values included, counts as filled here and in isAllDone.
     */
    fun isNoStart(): Boolean {
        return stepBasicStatus == 0 && stepComplicationsStatus == 0 && stepCoronaryStatus == 0 && stepHealthStatus == 0 &&
                stepRecordStatus == 0 && stepSaccharifyStatus == 0 && stepTreatmentStatus == 0
    }


    /**
     * 第一个未填写步骤对应的页面，全部填写时为null
     */

    fun needFillUrl(): H5Urls? {
        // Steps are checked as treatment, basic, record, complications, saccharify, coronary,
        // health, not in declaration order; for example, with only treatment filled this returns
        // healthArchiveWhole.
        return if (stepTreatmentStatus == 0) {
            H5Urls.blhtml_link_diabetestest_steptwo
        } else if (stepBasicStatus == 0) {
            H5Urls.healthArchiveWhole
        }else if (stepRecordStatus == 0) {
            H5Urls.blhtml_link_diabetestest_stepone
        } else if (stepComplicationsStatus == 0) {
            H5Urls.blhtml_link_diabetestest_stepthree
        } else if (stepSaccharifyStatus == 0) {
            H5Urls.blhtml_link_diabetestest_stepfour
        }else if (stepCoronaryStatus == 0) {
            H5Urls.blhtml_link_diabetestest_stepfive
        }else if (stepHealthStatus == 0) {
            H5Urls.blhtml_link_diabetestest_stepsix
        } else {
            // Reached only when all seven statuses are non-zero, which is exactly when isAllDone
            // is true.
            null
        }
    }
}
