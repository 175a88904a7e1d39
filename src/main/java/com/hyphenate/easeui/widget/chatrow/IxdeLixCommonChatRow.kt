/*
 * A chat row that shows a title from the text body, plus a description and an operation line from
 * message extensions, hiding each view whose text is empty. Optional JSON attribute lists are
 * parsed into TitleAttributesItem entries, and their pairs style the title and description through
 * tintTextWithOptionalBold. Setup writes into three lateinit views that onFindViewById binds, so
 * reading them before that binding throws.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.google.gson.Gson
import com.dratavan.android.lib.extension.fromJson
import com.dratavan.android.lib.extension.safe
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdeLixCommonChatRow(
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {

    private lateinit var tvTittleInfo: TextView
    private lateinit var tvBodyInfo :TextView
    private lateinit var tvBottomMessage :TextView

    override fun onFindViewById() {
        adapter.notifyDataSetChanged()
        tvTittleInfo = findViewById(R.id.tv_tittle_info)
        tvBodyInfo = findViewById(R.id.tv_body_info)
        tvBottomMessage = findViewById(R.id.tv_bottom_message)


    }

    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.ixdelix_common_chat_row
            else R.layout.ixdelix_common_chat_row, this
        )
    }

    override fun onSetUpView() {
        val ext = message.ext()


        // The outer runCatching catches any failure reading the attribute, and the inner one
        // catches any Gson parse failure. In either case the list is null and the text is later
        // shown without styling.
        val attributesItems: ArrayList<TitleAttributesItem?>? = kotlin.runCatching {
            val value = message.getStringAttribute("titleAttributes")
            kotlin.runCatching {
                Gson().fromJson<ArrayList<TitleAttributesItem?>?>(value)
            }.getOrDefault(null)
        }.getOrDefault(null)


        // This uses the same two-level fallback, this time for the description styling.
        val attributesItemsBody: ArrayList<TitleAttributesItem?>? = kotlin.runCatching {
            val value = message.getStringAttribute("descriptionAttributes")
            kotlin.runCatching {
                Gson().fromJson<ArrayList<TitleAttributesItem?>?>(value)
            }.getOrDefault(null)
        }.getOrDefault(null)

        val titleInfo = (message.body as EMTextMessageBody).message
        if(titleInfo.isNullOrEmpty()){
            tvTittleInfo.visibility = View.GONE
        }else{
            tvTittleInfo.visibility = View.VISIBLE
            val result = runCatching {
                // Entries that are null, or whose getPair returns null, are dropped. For example,
                // a parsed list of three items with one null entry gives at most two pairs.
                val list1 = attributesItems?.map {
                    it?.getPair()
                }?.filterNotNull()
                val array = list1.safe()
                titleInfo.tintTextWithOptionalBold(false, *array.toTypedArray())
            }.getOrElse {
                titleInfo
            }
            tvTittleInfo.text = result

        }

        val bodyInfo = ext["descriptionContent"]?.toString()
        if(bodyInfo.isNullOrEmpty()){
            tvBodyInfo.visibility = View.GONE
        }else{
            tvBodyInfo.visibility = View.VISIBLE
            val result = runCatching {
                val list1 = attributesItemsBody?.map {
                    it?.getPair()
                }?.filterNotNull()
                val array = list1.safe()
                bodyInfo.tintTextWithOptionalBold(false, *array.toTypedArray())
            }.getOrElse {
                bodyInfo
            }
            tvBodyInfo.text = result

        }
        // The operation line is shown as plain text, with no attribute styling.
        val bottomInfo = ext["operationContent"]?.toString()
        if(bottomInfo.isNullOrEmpty()){
            tvBottomMessage.visibility = View.GONE
        }else{
            tvBottomMessage.visibility = View.VISIBLE
            tvBottomMessage.text = bottomInfo
        }

        // This is called last, after all three views are filled.
        handleTextMessage()
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }
}
