/*
 * Binds weight-log records to list rows and keeps two comparison slots, compareData1 and
 * compareData2, each holding a day and a record. Row taps reach mListener through
 * ItemClickListener. Compare-button taps go through CompareClickListener, which clears a slot or
 * calls isCanAddCompare to fill one. Helpers such as compareAddTextColor, isAddedEnable and
 * getCompareDataStr read both slots, so every slot change is followed by a refresh of all rows.
 * The date field must hold the day being shown before a record is added, since it is paired with
 * that record and combined with its time for ordering.
 */
package com.ixdelix.app.activity.healthLogData

import android.view.View
import androidx.databinding.ObservableField
import com.hyphenate.easeui.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.viewmodel.WeightRecordViewModel
import com.ixdelix.app.databinding.HealthlogItemRecyclerBinding
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.extension.formatDateWithPattern
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

class HealthLogAdapter : BaseQuickAdapter<HealthLogBean, HealthLogAdapter.ViewHolder>(R.layout.healthlog_item_recycler) {
    companion object {
        private val datePattern = SimpleDateFormat("yyyy/MM/dd")
        private val allPattern = SimpleDateFormat("yyyy/MM/dd-HH:mm:ss")

        // Combines the day of [date] with the time-of-day string into one Date
        fun getFullDate(date: Date, timeStr: String?): Date {
            // The day part comes from datePattern and the joined string is parsed with allPattern,
            // so both must agree on the day layout. For example, a time string of " 08:30:00 " is
            // trimmed and appended after a dash, giving "<day>-08:30:00".
            return allPattern.parse("${date.formatDateWithPattern(datePattern)}-${timeStr?.trim().orDefault()}")

        }
    }

    /**
     * Called by ItemClickListener with the tapped record and its layout position; while null, row
     * taps do nothing.
     */
    var mListener: ((healthLog: HealthLogBean, clickPos: Int) -> Unit)? = null
    private var mLog_total: String? = null


    /**
     * Created on first use; here only the delete dialog in convert uses it.
     */
    internal val viewModel: WeightRecordViewModel by lazy {
        WeightRecordViewModel()
    }

    var isCompare = true

    /**
     * Day paired with any record put into a slot; isCanAddCompare combines it with each record's
     * time string to order the two records.
     */
    var date: Date = Date()

    /**
     * First comparison slot as (day, record), null when empty; cleared by CompareClickListener and
     * filled by isCanAddCompare.
     */
    var compareData1 = ObservableField<Pair<Date, HealthLogBean>>()

    var compareData2 = ObservableField<Pair<Date, HealthLogBean>>()


    /**
     * Returns a color resource id: white for a selected record, gray when both slots hold other
     * records, primary while a slot is still free.
     */
    fun compareAddTextColor(logId: String): Int {
        return if (compareData1.get()?.second?.logId == logId.orDefault() ||
                compareData2.get()?.second?.logId == logId.orDefault()) {
            R.color.white
        } else {
            if (compareData1.get() != null && compareData2.get() != null) {
                R.color.b_color_gray_l_3
            } else {
                R.color.b_color_primary
            }
        }
    }

    /**
     * Formats a slot as its day with '-' separators followed by the weight with its unit; an empty
     * slot yields defaultStr.
     */
    fun getCompareDataStr(pair: Pair<Date, HealthLogBean>?, defaultStr: String): String {
        return pair?.let { "${pair.first.formatDateWithPattern('-')} ${WeightFormatter.formatStringWithUnit(pair.second.weight)}" }.orDefault(defaultStr)
    }

    fun getCompareDataStr(pair: Pair<Date, HealthLogBean>?, defaultStrRes: Int): String {
        return getCompareDataStr(pair, mContext.getString(defaultStrRes))

    }

    fun isAddedCompare(logId: String): Boolean {
        return if (compareData1.get()?.second?.logId == logId ||
                compareData2.get()?.second?.logId == logId) {
            true
        } else {
            false
        }
    }

    /**
     * A compare button is usable when its record is already selected, so it can be removed, or
     * when either slot is free.
     */
    fun isAddedEnable(logId: String): Boolean {
        return isAddedCompare(logId) || compareData1.get() == null || compareData2.get() == null
    }

    /**
     * Puts (date, item) into current unless the record in another breaks the weight order, in
     * which case a toast is shown and no slot changes.
     */
    fun isCanAddCompare(current: ObservableField<Pair<Date, HealthLogBean>>, another: ObservableField<Pair<Date, HealthLogBean>>, item: HealthLogBean) {
        // The later of the two records has to weigh less than the earlier one
        if (another.get()?.run {

                    // Rejects when the other record is earlier and weighs no more than item, or
                    // later and weighs no less, so the later record must be strictly lighter:
                    // earlier 70 and later 68 passes, earlier 68 and later 70 fails. Records at
                    // the same instant pass both checks. Weights that are null or not numeric fall
                    // back to getFloatOrDefault's default.
                    getFullDate(first, second.time) < getFullDate(date, item.time) && second.weight?.toFloatOrNull().getFloatOrDefault() <= item.weight?.toFloatOrNull().getFloatOrDefault() ||
                            getFullDate(first, second.time) > getFullDate(date, item.time) && second.weight?.toFloatOrNull().getFloatOrDefault() >= item.weight?.toFloatOrNull().getFloatOrDefault()

                } == true) {
            "请选择前后对比变瘦的数据".showToast()
            return
        }

        current.set(date to item)

        notifyItemRangeChanged(0, itemCount)
    }

    fun setOnDataClickListener(listener: ((healthLog: HealthLogBean, clickPos: Int) -> Unit)?) {
        this.mListener = listener
    }

    override fun convert(helper: ViewHolder?, item: HealthLogBean?) {
        helper?.binding?.run {
            // A null record leaves the row's views untouched.
            if (item == null) return

            adapter = this@HealthLogAdapter
            bean = item


            compareBtn.setOnClickListener(CompareClickListener(this, this@HealthLogAdapter, item, helper))
            // Read at bind time; the delete callback removes the row at this index.
            val pos = helper.layoutPosition
            deleteBtn.setOnClickListener {

                // The !! throws if logId is null, so records reaching this row need a logId.
                viewModel.showDeleteWeightDialog(mContext, item.logId!!, {
                    this@HealthLogAdapter.remove(pos)
                    // Deleting the first row refetches health records before posting the calendar
                    // event; if that request fails, the error is ignored and no event is posted.
                    if (pos == 0) {
                        IxdelixApi.getHealthRecords().observeSafely()
                                .subscribe({ EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_CALENDAR)) }, {}).isDisposed
                    } else {
                        EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_CALENDAR))

                    }
                }, {})
            }

            itemLayout.setOnClickListener(ItemClickListener(item, this, this@HealthLogAdapter, item, helper))


            timepicker.text = item.time.orDefault().replace("-", "/")
            // Unit suffixes are stripped so the weight field shows only the number.
            weight.text = WeightFormatter.formatStringWithUnit(item.weight).replace("公斤", "").replace("斤", "").replace("kg", "")
            // Fat weight is shown as a number with separate unit labels: formatted text containing
            // 斤 keeps 斤 as the label, and anything else is labeled kg.
            if (WeightFormatter.formatStringWithUnit(item.fatWeight).contains("斤")) {
                fatWeight.text = WeightFormatter.formatStringWithUnit(item.fatWeight).replace("斤", "")
                fatWeightUnit.text = "斤"
                startUnitTv.text = "斤"
            } else {
                // The raw fatWeight value decides which suffix is stripped from the formatted
                // text.
                if (item.fatWeight.contains("公斤") || item.fatWeight.orDefault().contains("kg") || item.fatWeight.contains("KG")) {
                    fatWeight.text = WeightFormatter.formatStringWithUnit(item.fatWeight).replace("公斤", "")
                } else {
                    fatWeight.text = WeightFormatter.formatStringWithUnit(item.fatWeight).replace("kg", "")
                }

                fatWeightUnit.text = "kg"
                startUnitTv.text = "kg"
            }

            percentage.text = item.fatPercent

            if (item.isBodivis) {
                manuallyContainerLl.visibility = View.VISIBLE
            } else {
                manuallyContainerLl.visibility = View.GONE
            }
            warningIv.visibility = if ("3" == item.isDirty) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


    /**
     * binding stays null when bindDataBinding returns null, and convert then binds nothing.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        var binding: HealthlogItemRecyclerBinding? = view.bindDataBinding()
    }
}
