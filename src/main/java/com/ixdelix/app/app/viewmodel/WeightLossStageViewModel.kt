/*
 * Turns a user's dated weight-loss values from the server into one entry per day of a chosen month
 * and publishes them through stageLiveData. loadFatReducingData fetches the values on the IO
 * scheduler. buildStageMap stores them in stageMap, keyed by yyyy-MM-dd, each with a (previous,
 * own, carried) Triple. computeStages then runs on a shared executor: it cuts out one month, adds
 * a synthetic entry if the month has none and fills the days between records. computeStages posts
 * nothing until a load has set stageMap.
 */
package com.ixdelix.app.app.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerFatReducingBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Comparator
import java.util.TreeMap
import kotlin.math.abs

class WeightLossStageViewModel : ViewModel() {

    /**
     * Sorted by key, so firstKey and lastKey are the earliest and latest dates; null until a
     * successful load.
     */
    private var stageMap: TreeMap<String, Triple<Int, Int, Int>>? = null

    /**
     * Written with postValue because both the Rx subscription and the executor task run off the
     * main thread.
     */
    val stageLiveData = MutableLiveData<Resource<TreeMap<String, Triple<Int, Int, Int>>>>()

    private fun getDaysInMonth(year: Int, month: Int): Int {
        val monthStart = Calendar.getInstance()
        monthStart[Calendar.YEAR] = year
        monthStart[Calendar.MONTH] = month - 1
        monthStart[Calendar.DAY_OF_MONTH] = 1
        // Day 1 exists in every month, and rolling it back by one wraps to the last day of that
        // same month; month 2 of a leap year gives 29.
        monthStart.roll(Calendar.DAY_OF_MONTH, -1)
        return monthStart[Calendar.DAY_OF_MONTH]
    }


    private fun getTodayString(): String {
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH] + 1
        val day = now[Calendar.DAY_OF_MONTH]

        return "$year-${padTwoDigits(month)}-${padTwoDigits(day)}"
    }


    /**
     * 获取个人的 记录日期和 减重的天数
     */
    @SuppressLint("CheckResult")
    fun loadFatReducingData(userId: String) {
        stageLiveData.postValue(Resource.loading<TreeMap<String, Triple<Int, Int, Int>>>())
        val body = JsonObject().apply { addProperty("managed_userId", userId) }
        IxdelixApi.NetApi.Factory.getApi().getCustomerFatReducingProcess(RetrofitClient.toRequestBody(body.toString()))
                .compose(BaseEntityTransformer())
                .compose(
                        CacheTransformer<BaseEntity<CustomerFatReducingBean>>(
                                FatReducingType(),
                                "CUSTOMER_FAT_REDUCING_DATA"
                        ).apply { getUseNetworkNoCache() }
                )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only code 1 counts as success; reduce_day is read as date to value and
                    // flipped into (value, date) pairs.
                    if (it.first.code == 1) {
                        val days = mutableListOf<Pair<Int, String>>()
                        for (info in it.first.data.reduce_day) {
                            days.add(Pair(info.value, info.key))
                        }
                        this.stageMap = buildStageMap(days)
                        val year = Calendar.getInstance().get(Calendar.YEAR)
                        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
                        computeStages(year, month)
                    } else {
                        stageLiveData.postValue(Resource.error(""))
                    }
                }) {
                    stageLiveData.postValue(Resource.error(""))
                }
    }


    private fun dateToDayNumber(date: String): Int {
        // Turns a yyyy-MM-dd key into the number yyyyMMdd so that dates can be compared
        // numerically.
        return date.replace("-", "", true)
            .replace(" ", "", true).trim()
            .parseIntOrZero()
    }

    private fun numberToDateKey(dayNumber: Int): String {
        // Reverses dateToDayNumber: 12345678 becomes "1234-56-78", and digits above the eighth are
        // dropped.
        val day = "${dayNumber / 10 % 10}${dayNumber % 10}"
        val month = "${dayNumber / 1000 % 10}${dayNumber / 100 % 10}"
        val year = "${dayNumber / 10000000 % 10}${dayNumber / 1000000 % 10}${dayNumber / 100000 % 10}${dayNumber / 10000 % 10}"

        return "$year-$month-$day"
    }


    private fun padTwoDigits(number: Int): String {
        return if (number < 10) "0$number" else number.toString()
    }


    fun computeStages(year: Int, month: Int) {
        ThreadFactory.getInstance().getExecutor().execute {
            if (stageMap != null) {
                val result = TreeMap<String, Triple<Int, Int, Int>>()

                // The two-digit month keeps month 1 from also matching keys of months 10 to 12.
                val pattern = Regex("^$year-${padTwoDigits(month)}.+$")
                for ((key, value) in stageMap!!) {
                    if (pattern.matches(key)) result[key] = value
                }

                // A month with no record of its own gets one synthetic entry on the 15th, giving
                // the gap filling a value to spread.
                if (result.size == 0 && stageMap!!.isNotEmpty()) fillMissingStages(result, stageMap!!, year, month)


                val daysInMonth = getDaysInMonth(year, month)
                val daysMap = TreeMap<String, Triple<Int, Int, Int>>()

                // Days without a record start as (0, 0, 0), which both passes below treat as
                // empty.
                for (day in 1..daysInMonth) {
                    val date = "$year-${padTwoDigits(month)}-${padTwoDigits(day)}"
                    result[date]?.let { record ->
                        daysMap[date] = record
                    } ?: daysMap.put(date, Triple(0, 0, 0))
                }


                val entries = daysMap.entries
                val entries0 = daysMap.descendingMap().entries
                var last: Triple<Int, Int, Int>? = null

                // Backward pass: an empty day before a record takes that record's first value, and
                // days after the last stored key stay empty. Take records (0,5,5) on day 3 and
                // (5,8,8) on day 10, with today (8,8,0) on day 20. Days 11-19 become (8,0,8), days
                // 4-9 become (5,0,5), and days 1-2 stay empty because first is 0. Only days that
                // were non-empty before the pass update last.
                for (entry in entries0) {
                    if (entry.value.first == 0 && entry.value.second == 0 && entry.value.third == 0) {
                        if (last != null) {
                            if (dateToDayNumber(entry.key) > (stageMap?.lastKey()?.let { dateToDayNumber(it) } ?: 0)) {
                                entry.setValue(Triple(0, 0, 0))
                            } else {
                                entry.setValue(Triple(last.first, 0, last.first))
                            }
                        }
                    } else {
                        last = entry.value
                    }
                }

                // Forward pass: last is not reset, so it starts at the month's earliest record.
                // Days before the first stored key stay empty, and the others take last's third
                // value. In the example, days 21 onward stay (0,0,0) because today's third is 0. A
                // synthetic 15th taken from an earlier record spreads its value to every day.
                for (entry in entries) {
                    if (entry.value.first == 0 && entry.value.second == 0 && entry.value.third == 0) {
                        if (last != null) {
                            if (dateToDayNumber(entry.key) < (stageMap?.firstKey()?.let { dateToDayNumber(it) } ?: 0)) {
                                entry.setValue(Triple(0, 0, 0))
                            } else {
                                entry.setValue(Triple(last.third, 0, last.third))
                            }
                        }
                    } else {
                        last = entry.value
                    }
                }


                stageLiveData.postValue(Resource.success(daysMap))
            }
        }
    }


    /**
     * Gives each record (previous record's value, own value, value carried onward), with first 0
     * for the first record and third 0 for the last. Records 5 and 8 on days 3 and 10, with today
     * on day 20, give (0,5,5), (5,8,8), (8,8,0). A lone record dated today gives (0,v,0).
     */
    private fun buildStageMap(items: MutableList<Pair<Int, String>>): TreeMap<String, Triple<Int, Int, Int>> {
        val map = TreeMap<String, Triple<Int, Int, Int>>()


        if (items.isEmpty()) return map
        // Keys are zero-padded yyyy-MM-dd, so string order is date order.
        if (items.size > 1) items.sortWith(PairKeyComparator())     // 时间强制顺时针排序

        // 添加当天数据
        val last = items[items.size - 1]
        val today = getTodayString()
        // Today is appended with the latest value so the map reaches the present, unless a record
        // is already dated today.
        if (last.second != today) {
            items.add(Pair(last.first, today))
        }


        for ((index, item) in items.withIndex()) {

            val preItem = items.getOrNull(index - 1)
            val nextItem = items.getOrNull(index + 1)

            if (preItem != null && nextItem != null) {
                // 中间记录
                map[item.second] = Triple(preItem.first, item.first, item.first)
            }

            if (preItem == null && nextItem == null) {
                // 说明只有一条记录
                map[item.second] = Triple(0, item.first, 0)
            }

            if (preItem != null && nextItem == null) {
                // 是后一条记录
                map[item.second] = Triple(preItem.first, item.first, 0)
            }

            if (preItem == null && nextItem != null) {
                // 是前一条记录
                map[item.second] = Triple(0, item.first, item.first)
            }
        }


        return map
    }




    /**
     * 补齐 对应月份缺失的记录
     */
    private fun fillMissingStages(
        result: TreeMap<String, Triple<Int, Int, Int>>,
        stage: Map<String, Triple<Int, Int, Int>>,
        year: Int,
        month: Int
    ) {
        val numbers = mutableListOf<Int>()
        for (entry in stage.entries) {
            numbers.add(dateToDayNumber(entry.key))
        }

        val comparisonDay = ("$year${padTwoDigits(month)}15").parseIntOrZero()
        // The lookup goes back through numberToDateKey, so it finds the record only when its key
        // is exactly yyyy-MM-dd; otherwise closestData is null and nothing is added.
        val closestData = stage[numberToDateKey(findClosest(numbers, comparisonDay))]

        if (closestData != null && findClosest(numbers, comparisonDay) != comparisonDay) {
            // A nearest record after the 15th supplies the value that preceded it, and one before
            // it supplies the value it carries forward.
            if (findClosest(numbers, comparisonDay) > comparisonDay) {
                // 取相邻大的日期
                result[numberToDateKey(comparisonDay)] = Triple(closestData.first, 0, closestData.first)
            } else {
                // 取相邻小的日期
                result[numberToDateKey(comparisonDay)] = Triple(closestData.third, 0, closestData.third)
            }
        }


    }


    /**
     * 在数字列表中找到最接近目标数字的值
     */
    fun findClosest(numbers: List<Int>, target: Int): Int {
        val nums = numbers.sortedWith(IntComparator())

        var left = 0
        var right = nums.size - 1

        // The bounds move to mid, not past it, and the loop stops once they are adjacent, leaving
        // the two values around target. For [3, 10, 20] and 15, mid 10 moves left to index 1
        // twice; the span is then 1, so 10 and 20 remain. A one-element list skips the loop.
        while (left != right) {
            val mid = left + (right - left) / 2
            val span = right - left

            if (target == nums[mid]) {
                // 直接返回精确匹配的值
                return nums[mid]
            } else if (target < nums[mid]) {
                right = mid
                // 在左半部分继续搜索
            } else {
                left = mid
                // 在右半部分继续搜索
            }

            if (span <= 1) break
        }

        // 比较 left 和 right 对应的值，哪个更接近 target
        val leftDiff = abs(target - nums[left])
        // Equal distances favour the left, smaller value: in the example both differ by 5, so 10
        // is returned.
        val rightDiff = abs(target - nums[right])

        // 返回差值较小的那个，如果差值相同，则优先返回较小的值
        return if (leftDiff <= rightDiff) nums[left] else nums[right]
    }



    private class PairKeyComparator<T> : Comparator<T> {

        override fun compare(o1: T?, o2: T?): Int {
            return compareValues((o1 as Pair<*, String>).second, (o2 as Pair<*, String>).second)
        }
    }


    private class IntComparator<T> : Comparator<T> {

        override fun compare(o1: T?, o2: T?): Int {
            return compareValues((o1 as Number).toInt(), (o2 as Number).toInt())
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic type BaseEntity<CustomerFatReducingBean>
     * available at runtime for CacheTransformer.
     */
    private class FatReducingType : TypeToken<BaseEntity<CustomerFatReducingBean>>()

}
