/*
 * Shows a list of user medicine records in a RecyclerView, grouped into blocks by date.
 * getItemViewType marks a row as a group start when its medicationTime date differs from the
 * previous record's. onBindViewHolder uses that type to show the date header and top margin, and
 * checks the next position's type to round the bottom corners of a group's last row. Each row
 * lists its medicines as child views inflated at bind time. Clicks go to an OnItemActionListener
 * and a feedback callback, which must both be set through their setters before the user taps.
 */
package com.ixdelix.tangba.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.formatDate
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicineRecord
import com.ixdelix.tangba.R
import com.ixdelix.tangba.widget.SwipeMenuView
import com.dratavan.android.lib.databinding.setBottomLeftRadius
import com.dratavan.android.lib.databinding.setBottomRightRadius
import com.dratavan.android.lib.databinding.setRoundBackgroundColor
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.ktx.toDate
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout
import com.dratavan.android.lib.widget.roundview.RoundRelativeLayout
import com.weather.app.widget.listener.OnItemActionListener

/**
 * A currentType of 2 switches rows to the in-progress look (status icon, coloured header, progress
 * layout) and turns swiping off whatever needSwipe says.
 */
class PharmacyAdapter(private val mContext: Context, private val records: List<UserMedicineRecord>?, private val needSwipe: Boolean, private val currentType: Int) : RecyclerView.Adapter<PharmacyAdapter.PharmacyContentHolder>() {

    override fun getItemCount(): Int {
        // A null record list shows no rows.
        return records?.size ?: 0
    }

    /**
     * Returns an ItemType ordinal, and onBindViewHolder reads it back through holder.itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemType.ITEM_FIRST.ordinal
        } else {

            // If either record lacks a medicationTime, the row joins the previous group rather
            // than starting a new one.
            if (records!![position].medicationTime != null && records!![position - 1].medicationTime != null) {
                // For a time in the yyyy-MM-dd HH:mm:ss form, the first 11 characters are the date
                // and the following space, so two times on the same day compare equal. A string
                // shorter than 11 characters makes substring throw.
                val thisRecordDate = (records!![position].medicationTime)!!.substring(0, 11)
                val lastRecordDate = (records!![position - 1].medicationTime)!!.substring(0, 11)
                if (thisRecordDate == lastRecordDate) ItemType.ITEM_CONTENT.ordinal else ItemType.ITEM_FIRST.ordinal
            } else ItemType.ITEM_CONTENT.ordinal
        }
    }


    private val mInflater: LayoutInflater =  LayoutInflater.from(mContext)

    init {
        // The typed array is obtained but its result is not kept
        mContext.resources.obtainTypedArray(R.array.period_type).recycle()
    }


    private var itemListener: OnItemActionListener?= null

    private var feedbackCallback:(()->Unit)?=null

    fun setFeedbackCallback(callback:(()->Unit)?) {
        this.feedbackCallback=callback
    }

    /**
     * Both view types inflate the same layout. The header difference comes only from visibility
     * and margin set in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyContentHolder {
        return if (viewType == ItemType.ITEM_FIRST.ordinal) {
            PharmacyContentHolder(mInflater.inflate(R.layout.item_pharmacy_content, parent, false))
        } else {
            PharmacyContentHolder(mInflater.inflate(R.layout.item_pharmacy_content, parent, false))
        }
    }

    fun setItemListener(itemListener: OnItemActionListener?){
        this.itemListener=itemListener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderContainer: PharmacyContentHolder, position: Int) {
        // Positional destructuring: the record's third to sixth components are taken in
        // declaration order, so reordering the data class properties changes what is shown.
        val (_, _, inPharmacyTime, eventId, inPharmacyMedicationType, pharmacyMedicines) = records!![position]

        // A time that fails to parse gives a null date instead of aborting the bind.
        val date = try {
            inPharmacyTime.toDate("yyyy-MM-dd HH:mm:ss")
        } catch (e: Throwable) {
            null
        }
        val formatInPharmacyTime = formatDate(date, "yyyy/MM/dd")

        val dataStr = formatInPharmacyTime.safe()

        // Types 1 to 4 each get their own prefix, and any other value falls back to the type-1
        // prefix, matching the icon chosen below.
        holderContainer.timeText!!.text = when (inPharmacyMedicationType) {
            1 -> "早上 $dataStr"
            2 -> "中午 $dataStr"
            3 -> "晚上 $dataStr"
            4 -> "睡前 $dataStr"
            else -> "早上 $dataStr"

        }

        holderContainer.periodIcon!!.setImageResource(
                when (inPharmacyMedicationType) {
                    1 -> R.drawable.ic_period_moning
                    2 -> R.drawable.ic_period_noon
                    3 -> R.drawable.ic_period_night
                    4 -> R.drawable.ic_period_before_sleep
                    else -> R.drawable.ic_period_moning
                }
        )

        when(holderContainer.itemViewType) {
            // A group start shows the header and gets a 10dp top margin. Other rows set the margin
            // back to 0 because recycled holders keep the last values.
            ItemType.ITEM_FIRST.ordinal -> {
                holderContainer.headLayout?.visibility=View.VISIBLE
                (holderContainer.itemLayout?.layoutParams as RecyclerView.LayoutParams).topMargin= DensityUtils.dp2px(holderContainer.itemLayout?.context,10f)
                if (currentType==2) {
                    holderContainer.statusIcon?.visibility=View.VISIBLE
                    holderContainer.headLayout?.let {
                        it.setRoundBackgroundColor(Color.parseColor("#00CB84"))
                    }
                    holderContainer.dateText!!.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    holderContainer.statusIcon?.visibility=View.GONE
                }
                holderContainer.dateText!!.text= dataStr
            }
            else -> {
                (holderContainer.itemLayout?.layoutParams as RecyclerView.LayoutParams).topMargin= DensityUtils.dp2px(holderContainer.itemLayout?.context,0f)
                holderContainer.headLayout?.visibility=View.GONE
                holderContainer.statusIcon?.visibility=View.GONE
            }
        }
        var eventStr = StringBuffer()
        if (pharmacyMedicines.isNotEmpty()){
            pharmacyMedicines.forEachIndexed { index, (amount, _, name) ->
                eventStr.apply {
                    append("$name  $amount")
                    if (index != pharmacyMedicines.size - 1) {
                        append(" / ")
                    }
                }
            }
        }else {
            eventStr.append(eventId)
        }


        // Recycled holders still contain the drug views from their previous record, so they are
        // cleared before new ones are added.
        holderContainer.contentLayout?.removeAllViews()
        pharmacyMedicines.forEachIndexed { index, pharmacyMedicineListBean ->

            val itemDrugDescriptionView = LayoutInflater.from(holderContainer.contentLayout?.context).inflate(R.layout.item_pharmacy_drug_description, holderContainer.contentLayout, false)



            itemDrugDescriptionView.findViewById<TextView>(R.id.drug_name_tv).text = pharmacyMedicineListBean.name

            itemDrugDescriptionView.findViewById<TextView>(R.id.reuse_metering_tv).text = pharmacyMedicineListBean.amount

            // Only the last medicine hides its divider. For three medicines, indexes 0 and 1 show
            // the line and index 2 hides it.
            itemDrugDescriptionView.findViewById<View>(R.id.bottom_line).visibility = if (index == pharmacyMedicines.size - 1) View.GONE else View.VISIBLE
            holderContainer.contentLayout?.addView(itemDrugDescriptionView)
        }

        // The row ends a group when the next row starts a new date, when it is the only record, or
        // when it is the last position. For example, if positions 0 and 1 share a date and
        // position 2 does not, position 1 gets the 8dp rounded bottom corners.
        if (records.size > position + 1 && getItemViewType(position + 1) == ItemType.ITEM_FIRST.ordinal || records!!.size == 1 || records!!.size - 1 == position) {
            holderContainer.containerLayout?.let {
                it.setBottomLeftRadius(DensityUtils.dp2px(it.context,8f))
                it.setBottomRightRadius(DensityUtils.dp2px(it.context,8f))
            }

            // Forces a redraw so the new corner radii appear.
            holderContainer.containerLayout?.invalidate()
            if (currentType == 2) {
                holderContainer.progressLayout?.visibility=View.VISIBLE
            }
        } else {
            // Rows inside a group get square bottom corners, so a recycled row that once ended a
            // group loses its rounding.
            holderContainer.containerLayout?.let {
                it.setBottomLeftRadius(DensityUtils.dp2px(it.context,0f))
                it.setBottomRightRadius(DensityUtils.dp2px(it.context,0f))
            }
            if (currentType == 2) {
                holderContainer.progressLayout?.visibility=View.GONE
            }

        }

        // The position is captured at bind time. itemListener must be non-null by the time of the
        // tap.
        holderContainer.drugContainer.setOnClickListener {
            itemListener!!.onItemClick(it, position)
        }

        // Swiping is on only when needSwipe is true and currentType is not 2.
        holderContainer.swipeMenu!!.setSwipeEnable(if (!needSwipe || currentType == 2) false else true)
        holderContainer.tvDelete!!.setOnClickListener {
            itemListener!!.onItemDelete(position)
        }

        // feedbackCallback must be set through setFeedbackCallback before this is tapped.
        holderContainer.feedbackText!!.setOnClickListener {
            feedbackCallback!!.invoke()
        }
    }

    /**
     * Only the ordinals of ITEM_FIRST and ITEM_CONTENT are returned by getItemViewType.
     */
    enum class ItemType {
        ITEM_FIRST, ITEM_HEAD,ITEM_CONTENT
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    open inner class PharmacyContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var periodIcon: ImageView? = itemView.findViewById(R.id.pharmacy_iv_period)
        var timeText: TextView? = itemView.findViewById(R.id.pharmacy_tv_time)
        var contentLayout: RoundLinearLayout? = itemView.findViewById(R.id.pharmacy_tv_content)
        var containerLayout: RoundLinearLayout? = itemView.findViewById(R.id.content_container)
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.item_pharmacy)
        var tvDelete: TextView? = itemView.findViewById(R.id.tv_delete)
        var feedbackText: TextView? = itemView.findViewById(R.id.executive_feedback_tv)
        var swipeMenu: SwipeMenuView? = itemView.findViewById(R.id.pharmacy_SwipeMenuView)
        /**
         * Declared non-null, so the layout must contain pharmacy_ll_sv or construction fails.
         */
        var drugContainer: LinearLayout = itemView.findViewById(R.id.pharmacy_ll_sv)
        var statusIcon: ImageView? = itemView.findViewById(R.id.in_progress_statue_iv)
        var progressLayout: ConstraintLayout? = itemView.findViewById(R.id.in_progress_cl)
        var dateText: TextView? = itemView.findViewById(R.id.pharmacy_tv_date)

        var headLayout: RoundRelativeLayout?= itemView.findViewById(R.id.pharmacy_rl_head)

    }

}
