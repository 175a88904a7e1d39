/*
 * Turns each new warning list into rows inside the customer card, giving every row its data, a
 * click handler and a divider.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeCardItemCustomManagerBinding
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning

internal class WarningListObserver(internal val fragment: HomeModuleCustomerManage)
    : Observer<List<HomeCustomerKetoneWarning>> {
    override fun onChanged(list: List<HomeCustomerKetoneWarning>?) {
        // A null or empty list hides the whole card.
        fragment.binding.root.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        list?.let {
            // Old rows are cleared first, so repeated emissions never stack duplicates.
            fragment.binding.listContainer.removeAllViews()
            list.forEachIndexed { index, homeCustomersAttention ->
                val binding: HomeCardItemCustomManagerBinding = inflateDataBinding<HomeCardItemCustomManagerBinding>(R.layout.home_card_item_custom_manager, fragment.layoutInflater, fragment.binding.listContainer, true) ?: return@forEachIndexed
                binding.item = homeCustomersAttention
                binding.root.setOnClickListener(WarningItemClickListener(homeCustomersAttention, list, this))
                // The divider is hidden only on the last row: with 3 items, indexes 0 and 1 show
                // it and index 2 does not.
                binding.vDivider.visibility = if (index != list.size - 1) View.VISIBLE else View.GONE
            }
        }
    }
}
