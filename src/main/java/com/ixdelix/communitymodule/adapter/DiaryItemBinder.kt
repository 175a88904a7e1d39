/*
 * Binds one blood-sugar record into a row of the nested diary list by setting it on the row's data
 * binding.
 */
package com.ixdelix.communitymodule.adapter

import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.communitymodule.databinding.CommunityItemDiabetesBloodSugarBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem

val DiaryItemBinder: (h: BindingViewHolder, i: DiabetesRecordItem) -> Unit =
    { h, i ->
        val binding = h.getBinding<CommunityItemDiabetesBloodSugarBinding>()
        binding?.setRecord(i)
        binding?.executePendingBindings()
    }
