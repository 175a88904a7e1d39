/*
 * Binds weight log rows through BaseQuickAdapter. convert first fills the item layout through data
 * binding and then overwrites the time, weight, fat and fat-weight texts itself. It picks 斤 or kg
 * labels for fat weight and shows a correction icon for some entries. It registers the delete and
 * change-weight views so their taps reach the adapter's child click listener.
 */
package com.ixdelix.app.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hyphenate.easeui.R
import com.ixdelix.app.databinding.ItemHealthLogListBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WeightRecordListAdapter : BaseQuickAdapter<HealthLogListBean.HealthLogsBean, BaseViewHolder>(R.layout.item_health_log_list, null) {

    override fun convert(helper: BaseViewHolder, item: HealthLogListBean.HealthLogsBean) {
        // Binds the already inflated row view; the safe calls cover a null result when the view
        // has no binding.
        val binding = DataBindingUtil.bind<ItemHealthLogListBinding>(
            helper.itemView
        )
        binding?.healthLog = item
        binding?.executePendingBindings()

        // Dashes become slashes, so a "yyyy-MM-dd" time shows as "yyyy/MM/dd".
        helper.setText(
            R.id.tvCreateTime,
            item.time.replace("-", "/")
        )
        // The formatter output carries a unit; the replace chain strips the 斤 and kg labels from
        // it before display.
        helper.setText(
            R.id.tvWeight,
            WeightFormatter.formatStringWithUnit(item.weight).replace("斤", "")
                .replace("公斤", "")
                .replace("kg", "")
        )
        helper.setText(
            R.id.tvFat,
            item.fatPercent
        )

        if (WeightFormatter.formatStringWithUnit(item.fatWeight).contains("斤")) {
            helper.setText(
                R.id.tvWeightFat,
                WeightFormatter.formatStringWithUnit(item.fatWeight).replace("斤", "")
            )
                .setText(R.id.tvWeightFatUnitTitle, "斤")
                .setText(R.id.tvRightWeightFatUnitTitle, "斤")
        } else {
            helper.setText(
                R.id.tvWeightFat,
                WeightFormatter.formatStringWithUnit(item.fatWeight).replace("kg", "")
            )
                .setText(R.id.tvWeightFatUnitTitle, "kg")
                .setText(R.id.tvRightWeightFatUnitTitle, "kg")
        }
        val isDirty = item.isDirty
        // The correction icon shows only when isDirty is exactly the string "3".
        if (isDirty != "3") {
            helper.itemView.findViewById<View>(R.id.ivWeightCorrection).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<View>(R.id.ivWeightCorrection).visibility =
                View.VISIBLE
        }
        // Registers these child views so their taps reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.tv_delete)
            .addOnClickListener(R.id.llChangeWeight)
    }


}
