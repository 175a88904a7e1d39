package com.ixdelix.dataserviceslibrary.bean.caloria

/**
 * Concrete food record that adds no members to AbsFoodRecordBean.
 */
class CalorieDetailListBean : AbsFoodRecordBean()
