package com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger

/**
 * 日血糖数据
 */
data class DateBloodInfo(
  val bloodStatus: Int? = 0,
  val bloodValue: Double? = null, //血糖值
  val remark: String? = "", //tips
  val testTime: String? = "", //date
  val id: Int? = 0, //具体血糖的id

  /** 数据来源 */
  val source: Int? = 0,
  /** 时间段 */
  val timeStatus: Int = 0
) {
  /**
   * @return 是否存在值.
   */
  fun hasValue(): Boolean {
    return null != bloodValue // 血糖值空与否
  }
}
