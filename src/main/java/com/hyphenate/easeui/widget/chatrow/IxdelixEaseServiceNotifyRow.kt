/*
 * Binds a service notification into the content container supplied by BaseEaseIxdelixInfoRow
 * through data binding. It shows the message's text body, a title with highlighted words, and an
 * action line taken from the extension map. The binding is reused when the container already has a
 * child and is inflated into it otherwise.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.hyphenate.easeui.databinding.BianlaEaseRowServiceNotifyBinding

class IxdelixEaseServiceNotifyRow(
        context: Context,
        message: EaseMessageDetailBean,
        position: Int,
        adapter: BaseAdapter
) : BaseEaseIxdelixInfoRow(context, message, position, adapter) {

    override fun generateContentView(parent: ViewGroup, message: EMMessage) {
        // An existing first child is rebound rather than inflating a second copy of the layout
        // into the container; the last argument of inflate attaches the new view to parent.
        val rowHolder = if (parent.childCount > 0) {
            DataBindingUtil.bind<BianlaEaseRowServiceNotifyBinding>(parent.children.first())
        } else {
            DataBindingUtil.inflate<BianlaEaseRowServiceNotifyBinding>(inflater, R.layout.ixdelix_ease_row_service_notify, parent, true)
        }
        // The block runs only when a binding was obtained.
        rowHolder?.also {
            // The message body must be an EMTextMessageBody, or the cast throws
            // ClassCastException.
            val bodyContent = (message.body as EMTextMessageBody).message
            val title = message.ext()["resultContent"]?.toString().orDefault("")
            // For example, "highLight" = "fee&date" gives ["fee", "date"]; a missing key gives an
            // empty list, so nothing is tinted.
            val highlightText = message.ext()["highLight"]?.toString()?.split('&').orEmpty()
            val notifyType = message.ext()["notifyType"].toString()
            val perationContent = message.ext()["operationContent"]?.toString().orDefault("")  //底部标题
            val userId = message.ext()["userId"].toString()
            val addition = message.ext()["additionInfo"]?.toString().orDefault("{}")

            it.tvBodyInfo.text = bodyContent
            // Each highlight word is paired with Color.RED and passed to tintTextWithOptionalBold,
            // with false as its first argument.
            it.tvTittleInfo.text = title.tintTextWithOptionalBold(false, *highlightText.map { key -> key to Color.RED }.toTypedArray())
            it.action.text = perationContent
        }
    }

}
