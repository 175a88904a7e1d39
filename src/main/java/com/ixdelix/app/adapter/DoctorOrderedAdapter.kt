/*
 * Shows a list of doctor orders in a RecyclerView, one data-bound card per order. Each card gets a
 * status icon, a progress line and header colors from the order's completed value. Its medicine
 * advices are grouped into time-of-day sections that are built by hand inside the card's
 * pharmacyLlSv container. The adapter works on the caller's dataList directly, and removeItem and
 * addAllData refresh the list after changing it. A tap on a card's number text passes that order's
 * whole advice list to the container listener.
 */
package com.ixdelix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.activity.circumference.BindingViewHolder
import com.ixdelix.app.databinding.ItemPharmacyDocotrOrderedContentBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineDoctorAdvice
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout
import com.dratavan.android.lib.databinding.setRoundBackgroundColor
import kotlinx.android.synthetic.main.item_pharmacy_ordered_time_title.view.*

class DoctorOrderedAdapter(var dataList: MutableList<DoctorOrderBean>) : RecyclerView.Adapter<BindingViewHolder<ItemPharmacyDocotrOrderedContentBinding>>() {

    private val array: TypedArray = App.getAppContext().resources.obtainTypedArray(R.array.period_type).also { it.recycle() }
    private var mListener: ((Int, Int) -> Unit)?=null
    // This is lateinit, so setOnContainerClickListener must be called before any number text is
    // tapped, or reading it throws.
    private lateinit var mOnContainerClickListener:(List<MedicineDoctorAdvice>)->Unit
    private var mOnSelectCountListener:((Int) -> Unit)?=null
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ItemPharmacyDocotrOrderedContentBinding>, position: Int) {
        val doctorOrder = dataList[position]
        holder.binDing.doctorOrder=doctorOrder
        // The item view's context must be a LifecycleOwner, such as the hosting activity, or this
        // cast throws.
        holder.binDing.lifecycleOwner = holder.itemView.context as LifecycleOwner

        // Applies the doctorOrder binding at once, so the view properties set by hand below are
        // written after the bound values.
        holder.binDing.executePendingBindings()
        // completed 0 hides the status icon, 1 and 2 each show their own icon, and any other value
        // hides it as 0 does.
        when (doctorOrder.completed) {
            0 -> {
                holder.binDing.inProgressStatueIv.visibility = View.GONE
            }
            1 -> {
                holder.binDing.inProgressStatueIv.visibility = View.VISIBLE
                holder.binDing.inProgressStatueIv.setImageResource(R.drawable.icon_completed)
            }
            2 -> {
                holder.binDing.inProgressStatueIv.visibility = View.VISIBLE
                holder.binDing.inProgressStatueIv.setImageResource(R.drawable.icon_close_completed)
            }
            else -> {
                holder.binDing.inProgressStatueIv.visibility = View.GONE
            }
        }
        holder.binDing.progressTv.text = "执行完成度${doctorOrder.progress}%"
        // Only completed == 0 gets the first header and date color pair, and every other status
        // gets the grey pair.
        holder.binDing.pharmacyRlHead.setRoundBackgroundColor(Color.parseColor(if (doctorOrder.completed == 0) "#00CB84" else "#DDDDDD"))
        holder.binDing.dateText.setTextColor(Color.parseColor(if (doctorOrder.completed == 0) "#FFFFFF" else "#999999"))

        // Holders are reused, so the previous order's sections must be cleared here or they would
        // pile up under the new ones.
        holder.binDing.pharmacyLlSv.removeAllViews()
        // Sections always appear in the order 10, 20, 30, 40, and advices with any other
        // timeStatus are not shown; with statuses [30, 10, 10] the card shows one section of two
        // rows, then one section of one row.
        initDataView(doctorOrder.medicineDoctorAdviceList.filter { t-> t.timeStatus ==10},holder,10)
        initDataView(doctorOrder.medicineDoctorAdviceList.filter { t-> t.timeStatus ==20},holder,20)
        initDataView(doctorOrder.medicineDoctorAdviceList.filter { t-> t.timeStatus ==30},holder,30)
        initDataView(doctorOrder.medicineDoctorAdviceList.filter { t-> t.timeStatus ==40},holder,40)

        holder.binDing.numberText.setOnClickListener {
            mOnContainerClickListener.invoke(doctorOrder.medicineDoctorAdviceList)
        }
    }


    // A position at or past the end is skipped, but the whole list is still refreshed; a negative
    // position makes removeAt throw.
    fun removeItem(position: Int) {
        if (dataList.size > position) {
            dataList.removeAt(position)
        }
        notifyDataSetChanged()
    }

    // Does not notify the RecyclerView, so the view keeps its old rows until a later notifying
    // call such as addAllData.
    fun clearData() {
        dataList.clear()
    }

    fun addAllData(list: ArrayList<DoctorOrderBean>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Builds the same completion text that onBindViewHolder writes into progressTv.
    fun getProgressStr(progress:Int):String{
        return "执行完成度${progress}%"
    }

    fun setOnClickListener(listener: (Int, Int) -> Unit) {
        mListener=listener
    }
    fun setOnContainerClickListener(listener: (List<MedicineDoctorAdvice>) -> Unit) {
        this.mOnContainerClickListener=listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<ItemPharmacyDocotrOrderedContentBinding> {
        val layoutInflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        val binDing = DataBindingUtil.inflate<ItemPharmacyDocotrOrderedContentBinding>(layoutInflater, R.layout.item_pharmacy_docotr_ordered_content, viewGroup, false)
        return BindingViewHolder(binDing)
    }

    fun setOnSelectCountListener(mOnSelectCountListener: (Int) -> Unit) {
        this.mOnSelectCountListener=mOnSelectCountListener
    }

    /**
     * Adds a time-of-day header followed by one row per medicine of that period.
     */
    @SuppressLint("SetTextI18n")
    private fun initDataView(list: List<MedicineDoctorAdvice>, holder: BindingViewHolder<ItemPharmacyDocotrOrderedContentBinding>, timeStatus: Int) {

        // An empty period adds nothing, not even its header.
        if(list.isEmpty()){
            return
        }
        val layout = holder.binDing.pharmacyLlSv
        // The header is sized against the card container but added to it only after its icon and
        // label are set.
        var inflate = LayoutInflater.from(layout.context).inflate(R.layout.item_pharmacy_ordered_time_title, holder.binDing.pharmacyLlSv,false)
        // A timeStatus outside 10 to 40 falls back to the icon used for 20.
        val imageSrc=when (timeStatus) {
            10 -> R.drawable.icon_takethe_drug_morning
            20 -> R.drawable.icon_takethe_drug_day
            30 -> R.drawable.icon_takethe_drug_night
            40 -> R.drawable.icon_takethe_drug_sleep
            else -> R.drawable.icon_takethe_drug_day
        }
        inflate.pharmacy_iv_period.setImageResource(imageSrc)
        // The labels are morning, noon, evening and before sleep, and an unknown status gets the
        // same label as 10.
        val value = when (timeStatus) {
            10 -> "早上"
            20 -> "中午"
            30 -> "晚上"
            40 -> "睡前"
            else -> "早上"
        }
        inflate.pharmacy_tv_time.text = value
        holder.binDing.pharmacyLlSv.addView(inflate)

        // Each medicine becomes a row inside the header's own pharmacy_tv_content container, in
        // list order.
        list.forEachIndexed { index, dataItem ->
            val layout = inflate.pharmacy_tv_content
            var inflateData = LayoutInflater.from(layout.context).inflate(R.layout.item_pharmacy_ordered_time_item_data, inflate.pharmacy_tv_content,false)

            inflateData.findViewById<TextView>(R.id.drug_name_tv).text =dataItem.medicineName
            // Concatenates dosage, unit and the fixed suffix into one string with no separators.
            inflateData.findViewById<TextView>(R.id.reuse_metering_tv).text = dataItem.dosage + dataItem.doseUnit+"单位"
            //以及最后一个去掉虚线
            if(index == (list.size-1)){
                inflateData.findViewById<View>(R.id.bottom_line).visibility = View.GONE
            }
            inflate.findViewById<RoundLinearLayout>(R.id.pharmacy_tv_content).addView(inflateData)
        }

    }
}
