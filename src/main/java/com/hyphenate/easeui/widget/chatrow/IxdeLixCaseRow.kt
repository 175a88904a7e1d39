/*
 * A case row that fills the base row's container with a data-binding layout and shows an optional
 * title and an optional bottom text, both read from message attributes.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.hyphenate.easeui.databinding.BianlaHealthTestRowNewBinding

class IxdeLixCaseRow(
    context: Context, message: EaseMessageDetailBean,
    position: Int,
    adapter: BaseAdapter,
    var bean: SendGroupBean?
) : BaseEaseIxdelixInfoRow(context, message, position, adapter) {
    override fun generateContentView(parent: ViewGroup, message: EMMessage) {
        // If the container already has a child, that first child is bound again instead of
        // inflating a new copy, so repeated setup does not stack layouts. Otherwise the layout is
        // inflated and attached to the container. If binding returns null, setup stops without
        // touching any view.
        val binding: BianlaHealthTestRowNewBinding = if (parent.childCount > 0) {
            DataBindingUtil.bind<BianlaHealthTestRowNewBinding>(parent.children.first())
        } else {
            DataBindingUtil.inflate<BianlaHealthTestRowNewBinding>(
                inflater,
                R.layout.ixdelix_health_test_row_new,
                parent,
                true
            )
        } ?: return

        setClickListener()


        val textbody = message.body as EMTextMessageBody

        val tittleInfo = message.getStringAttribute("title", "")
        // The title attribute defaults to an empty string, so a missing key hides the title view
        // instead of failing.
        if(tittleInfo.isNullOrEmpty()){
            binding.tvTittleInfo?.visibility=View.GONE
        }else{
            binding.tvTittleInfo?.visibility=View.VISIBLE
            binding.tvTittleInfo?.text = tittleInfo
        }
        val bodyInfo = message.ext()["content"]?.toString()
        // A missing content key gives null here, and like an empty value it hides the bottom text.
        if(bodyInfo.isNullOrEmpty()){
            binding.tvBottomMessage?.visibility=View.GONE
        }else{
            binding.tvBottomMessage?.visibility=View.VISIBLE
            binding.tvBottomMessage?.text = bodyInfo
        }
    }
}
