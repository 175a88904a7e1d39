/*
 * Shows a bottom sheet with three wheels, status, hour and minute, and reports the chosen values
 * through ChooseListener. Builder collects item lists, preselected keys and flags and constructs
 * the dialog. The dialog's init inflates the views, seeds hour and minute from the clock and binds
 * listeners, and Builder then fills each wheel from its list, which replaces the seeded values.
 * Wheel moves update the selected strings in onChanged, where linking can also move the status
 * wheel, and the finish button joins hour, separator and minute and passes them on. The content
 * lives in the inner dialog field, which is the one showDialogWindow displays.
 */
package com.weather.app.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.weather.app.widget.DensityUtil
import com.weather.app.widget.R
import com.weather.app.widget.wheelView.OnWheelChangedListener
import com.weather.app.widget.wheelView.WheelView
import com.weather.app.widget.wheelView.adapters.AbstractWheelTextAdapter
import java.util.Calendar

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class DateChooseDialog private constructor(private val context: Context?, private val listener: ChooseListener) :
    Dialog(context), View.OnClickListener, OnWheelChangedListener {

    private var cancelView: TextView? = null
    private var titleView: TextView? = null
    private var finishView: TextView? = null
    private var statusWheel: WheelView? = null
    private var hourWheel: WheelView? = null
    private var minuteWheel: WheelView? = null


    private lateinit var statusAdapter: ArrayWheelAdapter   //状态(上下午)
    private lateinit var hourAdapter: ArrayWheelAdapter     //小时
    private lateinit var minuteAdapter: ArrayWheelAdapter   //分钟

    private val statusItems: ArrayList<String> = ArrayList()
    private val hourItems: ArrayList<String> = ArrayList()
    private val minuteItems: ArrayList<String> = ArrayList()

    /**
     * Text of the item currently under each wheel; onClick builds the result from these.
     */
    private var selectedStatus: String? = null
    private var selectedHour: String? = null
    private var selectedMinute: String? = null


    private var separator: String? = ":"

    /**
     * Index of the item matching the Builder's preselected key; it stays 0, the first item, when
     * no item matches.
     */
    private var statusIndex: Int = 0
    private var hourIndex: Int = 0
    private var minuteIndex: Int = 0

    /**
     * statusHidden drops the status from the result and hides its wheel; statusLinked makes hour
     * and minute changes recompute the status.
     */
    private var statusHidden = false
    private var statusLinked = false

    /**显示的缩放字体大小*/
    private val textSizeLarge = 18

    /**正常显示的缩放字体大小*/
    private val textSizeSmall = 16

    /**
     * Inner dialog, themed with R.style.dialog, that holds the inflated content and is the one
     * showDialogWindow shows.
     */
    private val dialog: Dialog = Dialog(context, R.style.dialog)

    /**
     * Order matters: initCurrentTime and bindListeners dereference the wheel views that initViews
     * looks up, so initViews must run first.
     */
    init {
        val window = dialog.window

        val lp = window!!.attributes
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)

        lp.width = 30

        window.attributes = lp
        initViews()
        initCurrentTime()
        bindListeners()
    }


    /**
     * Acts only on the main thread and only while the inner dialog is showing; the cast requires
     * context to be an Activity, and a finishing Activity skips the dismiss.
     */
    private fun dismissIfShowing() {
        if (Looper.myLooper() != Looper.getMainLooper()){
            return
        }
        if (dialog != null && dialog.isShowing){
            if (context == null || (context as Activity).isFinishing){
                return
            }
            dialog.dismiss()
            dismiss()
        }
    }

    /**
     * Same main-thread and live-Activity guards as dismissIfShowing.
     */
    fun showDialogWindow(){
        if (Looper.myLooper() != Looper.getMainLooper()){
            return
        }
        if (context == null || (context as Activity).isFinishing){
            return
        }
        dialog?.let {
            // Anchors the window at the bottom, full width and content height, with zero decor
            // padding and the dialogStyle animation, then shows it.
            val window = it.window!!
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialogStyle)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            it.show()
        }?:let {
            dialog ?: return
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.show()
        }

    }


    /**
     * Cancel only dismisses. Finish reports the status, or an empty string when it is hidden, plus
     * hour, separator and minute, so "9", ":" and "05" give "9:05", then dismisses.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_cancel) {
            dismissIfShowing()
        } else if (v.id == R.id.tv_finish) {
            if (statusHidden) {
                listener.onChoose("", selectedHour + separator + selectedMinute)
            } else {
                listener.onChoose(
                    selectedStatus,
                    selectedHour + separator + selectedMinute
                )
            }
            dismissIfShowing()
        }
    }

    fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose, null)
        // The content goes on the inner dialog, while the call below sizes this Dialog's own
        // window.
        dialog!!.setContentView(contentView)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        cancelView = contentView.findViewById(R.id.tv_cancel)
        titleView = contentView.findViewById(R.id.title_tv)
        finishView = contentView.findViewById(R.id.tv_finish)
        statusWheel = contentView.findViewById(R.id.wv_one)
        hourWheel = contentView.findViewById(R.id.wv_two)
        minuteWheel = contentView.findViewById(R.id.wv_thr)
    }

    /**
     * Calendar.HOUR is the 12-hour field, so at 14:07 this picks "2" and "7". The item lists are
     * still empty during init, so both wheels get index 0, and build later overwrites selectedHour
     * and selectedMinute through setHourItems and setMinuteItems.
     */
    fun initCurrentTime() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE)



        hourWheel!!.currentItem = indexOf(hour.toString() + "", hourItems)
        minuteWheel!!.currentItem = indexOf(minute.toString() + "", minuteItems)

        selectedHour = hour.toString() + ""
        selectedMinute = minute.toString() + ""
    }

    fun bindListeners() {
        cancelView!!.setOnClickListener(this)
        finishView!!.setOnClickListener(this)
        statusWheel!!.addChangingListener(this)
        hourWheel!!.addChangingListener(this)
        minuteWheel!!.addChangingListener(this)
    }

    /**
     * Returns the index of the last element equal to s, or 0 when none matches, e.g. "5" in
     * ["1","5","5"] gives 2 and "7" in ["1","2"] gives 0.
     */
    private fun indexOf(s: String, list: ArrayList<String>): Int {
        var index = 0
        for (i in list.indices) {
            if (list[i] == s) {
                index = i
            }
        }
        return index
    }

    /**
     * Copies the items into hourItems, which the new adapter reads, and selects the last item
     * equal to selectedKey. The list must not be empty, since hourItems[hourIndex] is read without
     * a bounds check.
     */
    private fun setHourItems(selectedItems: ArrayList<String>, selectedKey: String?) {
        val calendar = Calendar.getInstance()
        val mHour = calendar.get(Calendar.HOUR_OF_DAY)
        hourItems.clear()
        hourItems.addAll(selectedItems)
        hourAdapter = ArrayWheelAdapter(
            context!!, hourItems, 0, textSizeLarge, textSizeSmall)
        hourWheel!!.viewAdapter = hourAdapter
        //默认选中时刻
        for (i in hourItems.indices) {
            if (hourItems[i] == selectedKey) {
                hourIndex = i
            }
        }
        hourWheel!!.visibleItems = 5
        hourWheel!!.currentItem = hourIndex
        selectedHour = hourItems[hourIndex].toString() + ""
    }

    /**
     * Works like setHourItems for the minute wheel, with the same non-empty requirement.
     */
    private fun setMinuteItems(selectedItems: ArrayList<String>, selectedKey: String?) {
        val calendar = Calendar.getInstance()
        val mMinute = calendar.get(Calendar.MINUTE)
        minuteItems.clear()
        minuteItems.addAll(selectedItems)
        minuteAdapter = ArrayWheelAdapter(
            context!!, minuteItems, 0, textSizeLarge, textSizeSmall)
        minuteWheel!!.viewAdapter = minuteAdapter
        //默认选中时刻
        for (i in minuteItems.indices) {
            if (minuteItems[i] == selectedKey) {
                minuteIndex = i
            }
        }
        minuteWheel!!.visibleItems = 5
        minuteWheel!!.currentItem = minuteIndex
        selectedMinute = minuteItems[minuteIndex].toString() + ""
    }

    /**
     * Unlike the hour and minute setters it uses getOrNull, so an empty status list leaves
     * selectedStatus null instead of throwing.
     */
    private fun setStatusItems(selectedItems: ArrayList<String>, selectedKey: String?) {
        statusItems.clear()
        statusItems.addAll(selectedItems)
        statusAdapter = ArrayWheelAdapter(
            context!!, statusItems, 0, textSizeLarge, textSizeSmall)
        statusWheel!!.viewAdapter = statusAdapter
        //默认选中时刻
        for (i in statusItems.indices) {
            if (statusItems[i] == selectedKey) {
                statusIndex = i
            }
        }
        statusWheel!!.visibleItems = 5
        statusWheel!!.currentItem = statusIndex
        selectedStatus = statusItems.getOrNull(statusIndex)
    }


    /**
     * The wheel's view id picks which selection to update; a wheel with none of the three ids is
     * ignored.
     */
    override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        //状态
        if (wheel.id == R.id.wv_one) {
            selectedStatus = statusItems[wheel.currentItem]
        }
        //小时
        else if (wheel.id == R.id.wv_two) {
            selectedHour = hourItems[wheel.currentItem]
            // With linking on, hour and minute must parse as integers;
            // DensityUtil.TimeStatus.statusIndex turns them into an index into
            // R.array.time_status_list, and the status wheel jumps to the last item with that
            // text, keeping statusIndex when none matches.
            if (statusLinked) {
                val timeStatus = DensityUtil.TimeStatus.statusIndex(selectedHour!!.toInt(),selectedMinute!!.toInt())

                selectedStatus = context!!.resources.getStringArray(R.array.time_status_list)[timeStatus]
                for (i in statusItems.indices) {
                    if (statusItems[i] == selectedStatus) {
                        statusIndex = i
                    }
                }
                statusWheel!!.currentItem = statusIndex
            }
        }
        //分钟
        else if (wheel.id == R.id.wv_thr) {
            selectedMinute = minuteItems[wheel.currentItem]
            // Same linking as the hour branch, triggered by a minute change.
            if (statusLinked) {
                val timeStatus = DensityUtil.TimeStatus.statusIndex(selectedHour!!.toInt(),selectedMinute!!.toInt())

                selectedStatus = context!!.resources.getStringArray(R.array.time_status_list)[timeStatus]

                for (i in statusItems.indices) {
                    if (statusItems[i] == selectedStatus) {
                        statusIndex = i
                    }
                }
                statusWheel!!.currentItem = statusIndex
            }
        }
    }

    /**
     * GONE, unlike INVISIBLE, also frees the wheel's space in the layout.
     */
    private fun setStatusHidden(hidden: Boolean) {
        this.statusHidden = hidden
        if (hidden) {
            statusWheel!!.visibility = View.GONE
        } else {
            statusWheel!!.visibility = View.VISIBLE
        }
    }

    private fun setTitleText(title: String?) {
        titleView!!.text = title
    }

    private fun setSeparator(separator: String?) {
        this.separator = separator
    }


    private fun setStatusLinked(linked: Boolean) {
        this.statusLinked = linked
    }

    /**
     * status can be null when the status list was empty and is empty when the status is hidden.
     */
    interface ChooseListener {
        fun onChoose(status: String?, time: String)
    }

    /**
     * Each setter stores one value and returns the Builder for chaining; nothing is checked until
     * build.
     */
    class Builder {
        private var context: Context? = null
        private var chooseListener: ChooseListener? = null
        private var selectedStatus: String? = null
        private var selectedHour: String? = null
        private var selectedMinute: String? = null
        private var separator: String? = null
        private var title: String? = null
        private var statusHidden: Boolean = false
        private var statusLinked: Boolean = false
        private var statusItems: ArrayList<String> = ArrayList()
        private var hourItems: ArrayList<String> = ArrayList()
        private var minuteItems: ArrayList<String> = ArrayList()

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setMinuteItems(list: ArrayList<String>): Builder {
            this.minuteItems = list
            return this
        }

        fun setSeparator(separator: String): Builder {
            this.separator = separator
            return this
        }

        fun setHourItems(list: ArrayList<String>): Builder {
            this.hourItems = list
            return this
        }

        fun setSelectedMinute(key: String): Builder {
            this.selectedMinute = key
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setSelectedHour(key: String): Builder {
            this.selectedHour = key
            return this
        }

        fun setChooseListener(chooseInterface: ChooseListener): Builder {
            this.chooseListener = chooseInterface
            return this
        }

        fun setStatusItems(list: ArrayList<String>): Builder {
            this.statusItems = list
            return this
        }

        fun setStatusHidden(hidden: Boolean): Builder {
            this.statusHidden = hidden
            return this
        }

        fun setSelectedStatus(selectedStatus: String?): Builder {
            this.selectedStatus = selectedStatus
            return this
        }

        fun setStatusLinked(isLinked: Boolean): Builder {
            this.statusLinked = isLinked
            return this
        }

        /**
         * context and chooseListener must have been set, or the !! throws. The item lists are
         * applied first, then separator, title and the two flags.
         */
        fun build(): DateChooseDialog {
            val dialog =
                DateChooseDialog(
                    context!!,
                    chooseListener!!
                )
            dialog.setStatusItems(statusItems, selectedStatus)
            dialog.setHourItems(hourItems, selectedHour)
            dialog.setMinuteItems(minuteItems, selectedMinute)
            dialog.setSeparator(separator)
            dialog.setTitleText(title)
            dialog.setStatusHidden(statusHidden)
            dialog.setStatusLinked(statusLinked)
            return dialog
        }
    }


    /**
     * Shows the strings of the list it was given; the 0 and the two font sizes, 18 and 16, are
     * passed straight to AbstractWheelTextAdapter along with the item_birth_year row layout and
     * its tempValue text view.
     */
    private inner class ArrayWheelAdapter(
        context: Context,
        private var list: ArrayList<String>,
        currentItem: Int,
        minCurrentVal: Int,
        maxCurrentVal: Int
    ) : AbstractWheelTextAdapter(
        context,
        R.layout.item_birth_year,
        R.id.tempValue,
        currentItem,
        minCurrentVal,
        maxCurrentVal
    ) {


        override fun getItemView(
            index: Int,
            convertView: View?,
            parent: ViewGroup
        ): View? {
            return super.getItemView(index, convertView, parent)
        }

        /**
         * Both the count and each item's text read the list passed in, which is the dialog's own
         * item field, not a copy.
         */
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItemText(index: Int): CharSequence {
            return list[index].toString() + ""
        }
    }
}
