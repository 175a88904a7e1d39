/*
 * Builds the meal cards of a calorie record screen inside a LinearLayout and deletes single food
 * entries over the network. renderRecords is the entry point. It stores the date and splits the
 * record's detail list into meal groups with groupByMeal and buildMealGroup. It then inflates one
 * card per group through createGroupView, which binds each food row with bindDetailItem. The
 * delete request reads the stored date when the row is clicked, so renderRecords must have run
 * first. Delete progress and outcome reach the host only through the nullable callback fields.
 */
package com.ixdelix.caloriemodule.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean
import com.ixdelix.caloriemodule.bean.CalorieRecordDetailBean
import com.ixdelix.caloriemodule.databinding.CalorieRecordItemBinding
import com.ixdelix.caloriemodule.databinding.CalorieRecordItemDetailBinding
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.imageviewer.SeeFoodPicActivity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.swipemenulibrary.SwipeMenuLayout
import com.google.gson.JsonObject
import com.dratavan.android.lib.extension.find
import com.dratavan.android.lib.extension.nullToZero
import com.dratavan.android.lib.extension.orDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class CalorieDetailViewModel : ViewModel() {

    /**
     * renderRecords sets this, and a null date becomes empty. Each delete click reads the value
     * current at click time.
     */
    private var date: String = ""
    /**
     * This one instance is shared by every card and row binding, and it also decides whether the
     * tips footer is added.
     */
    private val sugarLoadConfig = FoodAdvice.create()

    /**
     * startDeleteCallback fires before the request. finishDeleteCallback fires on either outcome,
     * before deleteSuccess or deleteError. Any callback left null is skipped.
     */
    var startDeleteCallback: (() -> Unit)? = null
    var finishDeleteCallback: (() -> Unit)? = null
    var deleteSuccess: ((String) -> Unit)? = null
    var deleteError: ((String) -> Unit)? = null
    var addClickCallback: ((String) -> Unit)? = null

    /** 渲染饮食记录 */
    fun renderRecords(
        container: LinearLayout,
        recordDetailBean: CalorieRecordDetailBean,
        date: String?,
        isLeftSwipe: Boolean,
        partnerId: String?
    ) {
        this.date = date ?: ""
        // Clearing first keeps repeated renders from stacking duplicate cards.
        container.removeAllViews()
        // groupByMeal always returns the three main meal cards plus up to three snack cards, so
        // three to six cards are added here.
        groupByMeal(recordDetailBean).forEach {
            container.addView(createGroupView(container, it, isLeftSwipe, partnerId))
        }
        if (sugarLoadConfig.isPartnerAdvised()) {
            container.addView(
                LayoutInflater.from(container.context).inflate(R.layout.calorien_tips, container, false)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createGroupView(
        layout: LinearLayout,
        bean: CalorieDetailGroupBean,
        isLeftSwipe: Boolean,
        today: String?
    ): View {

        val userBean = UserConfigProvider.get().userInfo
        // isChecked is true only when userTag is 2 and hasScheme is true. Any other tag gives
        // false.
        val isChecked = (if (userBean.userTag == 2) userBean.hasScheme else false)
        val itemBinding = DataBindingUtil.inflate<CalorieRecordItemBinding>(
            LayoutInflater.from(layout.context),
            R.layout.calorie_record_item, layout, false
        )
        itemBinding.setBean(bean)
        itemBinding.setSugarLoadItem(sugarLoadConfig)
        itemBinding.setChecked(isChecked)
        val itemBindingRoot = itemBinding.root as ViewGroup

        val addIv = itemBindingRoot.findViewById<ImageView>(R.id.add_iv)

        // The add icon and the card click work only when the passed id equals the current user's
        // id, swiping is not locked, and the group total rounds to 0. For example, 0.4 rounds to 0
        // and shows the icon, while 0.6 rounds to 1 and hides it. A null total counts as 0.
        if (today == UserConfigProvider.get().userId && !isLeftSwipe) {
            if (bean.groupTotalCalorie?.roundToInt().nullToZero() == 0) {
                addIv.visibility = View.VISIBLE
                itemBindingRoot.setOnClickListener {
                    addClickCallback?.invoke(bean.groupName)
                }
            } else {
                addIv.visibility = View.GONE
            }
        } else {
            addIv.visibility = View.GONE

        }
        val contentLayout = itemBinding.contentLayout
        // Rows are rebuilt from scratch for each card, so no row from an earlier binding survives.
        contentLayout.removeAllViews()
        bean.childCalorieDetailList?.forEachIndexed { index, detailListBean ->
            val itemDetailBinding = DataBindingUtil.inflate<CalorieRecordItemDetailBinding>(
                LayoutInflater.from(contentLayout.context),
                R.layout.calorie_record_item_detail, contentLayout, false
            )
            val itemDetailBindingRoot = itemDetailBinding.root as ViewGroup

            // The first row hides its divider, so separators appear only between rows.
            itemDetailBinding.detailLine.visibility = if (index == 0) View.GONE else View.VISIBLE
            // Only the last row gets the bottom-rounded drawable. With three rows, indexes 0 and 1
            // get the flat color and index 2 gets the rounded shape.
            val delBgColor =
                if (index == bean.childCalorieDetailList?.size.nullToZero() - 1) R.drawable.calorie_shape_delete_ff4d60_bg_bottom else R.color.calorie_FF4D60
            itemDetailBinding.deleteText.setBackgroundResource(delBgColor)

            itemDetailBinding.setBean(detailListBean)
            itemDetailBinding.setSugarLoadItem(sugarLoadConfig)
            bindDetailItem(itemDetailBindingRoot, detailListBean, contentLayout, isLeftSwipe)
            contentLayout.addView(itemDetailBindingRoot)
        }
        return itemBindingRoot
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetailItem(
        view: View,
        record: AbsFoodRecordBean?,
        container: LinearLayout,
        isLeftSwipe: Boolean
    ) {
        val foodImg = view.findViewById<ImageView>(R.id.calorie_food_image)
        val layout = view.findViewById<SwipeMenuLayout>(R.id.data_container)
        // When isLeftSwipe is true, left swiping is turned off for the row. The same flag also
        // hides the add icon in createGroupView.
        layout.setCanLeftSwipe(!isLeftSwipe)
        // The photo viewer opens only when enlarge is true. Otherwise the listener is cleared so a
        // reused view cannot keep an old one.
        if (record?.enlarge == true) {
            foodImg.setOnClickListener {
                SeeFoodPicActivity.start(view.find()!!, record?.iconUrl!!.orDefault(""))
            }
        } else {
            foodImg.setOnClickListener(null)
        }
        // Each delete click builds its own request and subscription for this row's record.
        view.findViewById<View>(R.id.calorie_delete_tv).setOnClickListener {
            startDeleteCallback?.invoke()
            CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().apply {
                // The body carries the stored date, a fixed delType and the record's detailId as
                // delValue.
                val json = JsonObject().apply {
                    addProperty("date", date)
                    addProperty("delType", 200)
                    addProperty("delValue", record?.detailId)
                }
                // The request runs on the io scheduler and its result arrives on the main thread,
                // where the row's view is removed.
                deleteCalorieDetail(RetrofitClient.toRequestBody(json.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            finishDeleteCallback?.invoke()
                            // Only code 1 counts as success. Then only this row's view leaves the
                            // container, and the card header and other rows are not re-rendered.
                            if (result.code == 1) {
                                container.removeView(view)
                                container.requestLayout()
                                deleteSuccess?.invoke("删除成功")
                            } else {
                                // On any other code, the server's alertMsg is passed to
                                // deleteError as it is.
                                deleteError?.invoke(result.alertMsg)
                            }
                        },
                        {
                            // A failed request or error in the stream reports a fixed message
                            // after finishing the progress callback.
                            finishDeleteCallback?.invoke()
                            deleteError?.invoke("删除失败请稍后再试")
                        })
            }
        }
    }

    /**
     * 按餐次对饮食数据分组，即 1 个 item 包含一个餐次的数据
     */
    private fun groupByMeal(record: CalorieRecordDetailBean): List<CalorieDetailGroupBean> {
        // Cards are ordered as mealType 10, 20, 30, 40, 50, 60. The three types 10, 30 and 50
        // always get a card, and a placeholder is used when they have no entries. Snack types
        // appear only when they have entries.
        val result = mutableListOf<CalorieDetailGroupBean>()
        val details = record.calorieDetailList
        val calorieAdvice = record.calorieAdvice
        val glAdvice = record.glAdvice
        // Each group filters on the exact mealType string, so entries with any other type appear
        // in no card.
        val breakfast = buildMealGroup(details.filter { it.mealType == "10" }, record)
        val breakfastSnack = buildMealGroup(details.filter { it.mealType == "20" }, record)
        val morning = buildMealGroup(details.filter { it.mealType == "30" }, record)
        val lunchSnack = buildMealGroup(details.filter { it.mealType == "40" }, record)
        val afternoon = buildMealGroup(details.filter { it.mealType == "50" }, record)
        val dinnerSnack = buildMealGroup(details.filter { it.mealType == "60" }, record)

        if (breakfast != null) {
            breakfast.suggestGl = glAdvice.breakfastGL
            result.add(breakfast)
        } else {
            // The placeholder carries the advised calories and GL, so an empty meal still shows
            // its target values.
            result.add(CalorieDetailGroupBean("早餐", calorieAdvice.breakfastCal, glAdvice.breakfastGL))
        }
        breakfastSnack?.apply {
            // Each snack group takes the GL advice of the meal before it, because buildMealGroup
            // does not set suggestGl.
            suggestGl = glAdvice.breakfastGL
            result.add(breakfastSnack)
        }
        if (morning != null) {
            morning.suggestGl = glAdvice.lunchGL
            result.add(morning)
        } else {
            result.add(CalorieDetailGroupBean("午餐", calorieAdvice.lunchCal, glAdvice.lunchGL))
        }
        lunchSnack?.apply {
            suggestGl = glAdvice.lunchGL
            result.add(lunchSnack)
        }
        if (afternoon != null) {
            afternoon.suggestGl = glAdvice.dinnerGL
            result.add(afternoon)
        } else {
            result.add(CalorieDetailGroupBean("晚餐", calorieAdvice.dinnerCal, glAdvice.dinnerGL))
        }
        dinnerSnack?.apply {
            suggestGl = glAdvice.dinnerGL
            result.add(dinnerSnack)
        }
        return result
    }

    private fun buildMealGroup(list: List<CalorieDetailListBean>, record: CalorieRecordDetailBean): CalorieDetailGroupBean? {

        // Returning null for an empty list lets groupByMeal tell a missing meal apart and add a
        // placeholder or skip the snack.
        if (list.isEmpty()) return null
        val group = CalorieDetailGroupBean()
        var total = 0f

        // The name and suggestion come from the first entry, since callers pass lists of a single
        // mealType. Snack types get no calorie suggestion. An unmatched type leaves the name
        // empty.
        val type = list[0].mealType
        var name = ""
        var suggest: String? = null
        when (type) {
            "10" -> {
                name = "早餐"
                suggest = record.calorieAdvice.breakfastCal
            }
            "20" -> name = "早餐后加餐"
            "30" -> {
                name = "午餐"
                suggest = record.calorieAdvice.lunchCal
            }
            "40" -> name = "午餐后加餐"
            "50" -> {
                name = "晚餐"
                suggest = record.calorieAdvice.dinnerCal
            }
            "60" -> name = "晚餐后加餐"
        }
        // The total is a plain float sum. For example, entries of 120.5 and 80 give 200.5, and
        // createGroupView later rounds it to decide on the add icon.
        list.forEach {
            total += it.calorie
        }
        group.groupName = name
        group.suggestCalorie = suggest
        group.groupTotalCalorie = total
        group.childCalorieDetailList = list
        return group
    }

}
