/*
 * Fills a chat row with up to three text sections: the text body as title, the ext value
 * "descriptionContent" as description and "operationContent" as bottom line. Highlight rules come
 * as JSON strings in the message attributes "titleAttributes" and "descriptionAttributes". They
 * are parsed into TitleAttributesItem lists and turned into text-and-color pairs for
 * tintTextWithOptionalBold. Each section, with its divider where it has one, is hidden when its
 * text is null or empty.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.dataserviceslibrary.bean.user.contacts.SendGroupBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.safe
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.hyphenate.easeui.databinding.BianlaCommonMessageRowBinding

class EaseRowCommonMessage(
    context: Context,
    message: EaseMessageDetailBean,
    position: Int,
    adapter: BaseAdapter,
    var bean: SendGroupBean?
) : BaseEaseIxdelixInfoRow(
    context, message, position, adapter
) {
    override fun generateContentView(parent: ViewGroup, message: EMMessage) {
        // A parent that already holds a child is a reused row, so its first child is bound again
        // instead of inflating a second layout on top of it; if binding yields null, the whole
        // fill step below is skipped.
        val viewBinding =
            if (parent.childCount > 0) DataBindingUtil.bind<BianlaCommonMessageRowBinding>(parent.children.first())
            else DataBindingUtil.inflate<BianlaCommonMessageRowBinding>(
                inflater,
                R.layout.ixdelix_common_message_row,
                parent,
                true
            )

        val ext = message.ext()

        // A missing attribute is turned into an exception so that, like malformed JSON, it ends in
        // null, which then means no highlighting.
        val tittleAttributes = runCatching {
            val string = message.getStringAttribute("titleAttributes") ?: throw NullPointerException()
            val gson = Gson()
            gson.fromJson<ArrayList<TitleAttributesItem>>(
                string, object : TypeToken<ArrayList<TitleAttributesItem?>?>() {}.type
            )
        }.getOrNull()

        val descriptionAttributes = runCatching {
            val string = message.getStringAttribute("descriptionAttributes") ?: throw NullPointerException()
            val gson = Gson()
            gson.fromJson<ArrayList<TitleAttributesItem>>(
                string, object : TypeToken<ArrayList<TitleAttributesItem?>?>() {}.type
            )
        }.getOrNull()


        viewBinding?.apply {
            val tittleInfo = (message.body as EMTextMessageBody).message

            with(tvTittleInfo) {
                visibility = if (tittleInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            with(vDivider1) {
                visibility = if (tittleInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            tittleInfo?.also {
                // Items without text or color are dropped; if tinting throws, the plain title is
                // shown instead.
                tvTittleInfo.text = runCatching {
                    it.tintTextWithOptionalBold(
                        false, *tittleAttributes?.map { it?.getPair() }?.filterNotNull().safe()
                            .toTypedArray()
                    )
                }.getOrElse { tittleInfo }
            }


            // An absent key gives null, which hides both the description and view2.
            val tvBodyInfo = ext["descriptionContent"]?.toString()

            with(this.tvBodyInfo) {
                visibility = if (tvBodyInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            with(this.view2) {
                visibility = if (tvBodyInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            tvBodyInfo?.also {
                this.tvBodyInfo.text = runCatching {
                    it.tintTextWithOptionalBold(
                        false, *descriptionAttributes?.map { it?.getPair() }?.filterNotNull().safe()
                            .toTypedArray()
                    )
                }.getOrElse { tvBodyInfo }
            }


            val tvBottom = ext["operationContent"]?.toString()


            with(tvBottomMessage) {
                visibility = if (tvBottom.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // The bottom line is shown as is, with no highlighting.
            tvBottom?.also {
                tvBottomMessage.text = tvBottom
            }
        }
    }
}
