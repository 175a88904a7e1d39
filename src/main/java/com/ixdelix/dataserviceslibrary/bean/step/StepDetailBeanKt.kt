/*
 * Turns raw step readings into a 48-slot day, keeping each half-hour's highest reading and storing
 * its increase over the previous filled slot.
 */
@file:JvmName("StepDetailBeanKt")

package com.ixdelix.dataserviceslibrary.bean.step

import com.ixdelix.commonlibrary.extension.toArrayList

import java.util.ArrayList

fun ArrayList<StepDetailBean>.sortBy48Item(): ArrayList<StepDetailBean> {
    //选出每半小时最大的那个
    val groupByHour = groupBy { "${it.hour}${it.isPreHalf}" }
        .flatMap { entry -> entry.value.sortedByDescending { bean -> bean.step }.take(1) }
        .sortedBy { it.hour * 10 + (if (it.isPreHalf) 0 else 1) }
    var lastStep = 0
    val result = ArrayList<StepDetailBean>(48).apply { repeat(48) { add(StepDetailBean.emptyBeanFromIndex(it)) } }
    //差量
    groupByHour.forEach {
        // Readings are treated as running totals: slots with 100 then 250 store 100 and 150; slots
        // with no reading keep 0.
        result[it.get48Index()].step = it.step - lastStep
        lastStep = it.step
    }
    return result.toArrayList()
}
