/*
 * Binds a list of UserMedicineRecordVO to data-bound rows inflated from
 * item_daily_medicine_record, one row per element. Creating a row inflates the binding and wraps
 * it in a BindingViewHolder. Binding a row sets the row's context as lifecycle owner and flushes
 * pending bindings at once.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.activity.circumference.BindingViewHolder
import com.ixdelix.app.databinding.ItemDailyMedicineRecordBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserMedicineRecordVO

/**
 * dataList can be replaced, but the adapter sends no change notification itself, so the caller
 * must notify after reassigning it.
 */
class DailyDataMedicineRecordAdapter
    (var dataList: List<UserMedicineRecordVO>) :
    RecyclerView.Adapter<BindingViewHolder<ItemDailyMedicineRecordBinding>>() {

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    private var mOnContainerClickListener: ((Int) -> Unit)? = null

    private var mOnSelectCountListener: ((Int) -> Unit)? = null

    // Levels 0 to 8 map to fixed colours. Any other level, whether negative or above 8, falls back
    // to the level 0 colour.
    fun getBloodColor(level: Int): Int {
        when (level) {
            0 -> return Color.parseColor("#06CC86")
            1 -> return Color.parseColor("#EAC95F")
            2 -> return Color.parseColor("#00CB84")
            3 -> return Color.parseColor("#95D365")
            4 -> return Color.parseColor("#F2BE77")
            5 -> return Color.parseColor("#F28751")
            6 -> return Color.parseColor("#EA6074")
            7 -> return Color.parseColor("#AD515E")
            8 -> return Color.parseColor("#A84A90")
        }
        return Color.parseColor("#06CC86")
    }

    private var mListener: ((int: Int, code: Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return dataList.size
    }

    // Keeps only the most recent listener and replaces any earlier one.
    fun setOnClickListener(listener: (int: Int, code: Int) -> Unit) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDailyMedicineRecordBinding>, position: Int) {
        val item = dataList[position]
        holder.binDing.apply {
            // The item view's context must be a LifecycleOwner, such as the hosting activity, or
            // this cast throws ClassCastException.
            lifecycleOwner = holder.itemView.context as LifecycleOwner
        }
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // bound values.
        holder.binDing.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDailyMedicineRecordBinding> {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is false because RecyclerView adds the row itself. parent is still passed
        // so the layout's params are resolved.
        val binding = DataBindingUtil.inflate<ItemDailyMedicineRecordBinding>(inflater, R.layout.item_daily_medicine_record, parent, false)
        return BindingViewHolder(binding)
    }
}
