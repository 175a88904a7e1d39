/*
 * ARouter service contract whose only call is clearCalories.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface ICalorieDataProvider : IProvider {
    fun clearCalories()
}
