/*
 * Renders a product card for received messages and a plain text row for sent ones, because each
 * direction inflates a different layout. The view lookup and the data binding both branch on
 * direction again, so only the views found in onFindViewById are filled in onSetUpView. Fields for
 * the other direction stay null and are skipped by safe calls.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdelixBabyRow(
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {
    private var tx_title: TextView? = null
    private var tx_price: TextView? = null
    private var iv_photo: ImageView? = null
    private var tv_chatcontent: TextView? = null

    override fun onInflateView() {
        // A received message gets the product card layout; a sent one gets the layout that holds
        // only tv_chatcontent.
        inflater.inflate(
            if (message.direct() === EMMessage.Direct.RECEIVE) R.layout.ixdelix_ease_row_baby else R.layout.ixdelix_ease_row_retract_msg,
            this
        );
    }

    override fun onFindViewById() {
        adapter.notifyDataSetChanged()
        // This check must match the one in onInflateView, since only the inflated layout has these
        // ids.
        if (message != null && message.direct() === EMMessage.Direct.RECEIVE) {
            tx_title = findViewById(R.id.tv_tittle_)
            tx_price = findViewById(R.id.tv_price)
            iv_photo = findViewById(R.id.iv_photo_)
        } else {
            tv_chatcontent = findViewById(R.id.tv_chatcontent)
        }
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }

    override fun onSetUpView() {
        val msg = message
        if (msg != null) {
            if (msg.direct() === EMMessage.Direct.RECEIVE) {
                // A missing "title" key yields null, and setting null text leaves the view empty.
                tx_title?.text = msg.ext()["title"]?.toString()
                val price = msg.ext()["price"]?.toString()
                val unit = msg.ext()["price"].toString()
                tx_price?.text = price
                val url = msg.ext()["productsImageLinkUrl"]?.toString()
                val URL1 = msg.ext()["productsDetailLinkUrl"].toString()
                // The product image URL comes from the "productsImageLinkUrl" key; a null URL
                // leaves the placeholder drawable showing.
                iv_photo?.let { imageview ->
                    Glide.with(context).load(url).apply(
                        RequestOptions().placeholder(R.drawable.iv_chat_baby_hit)
                            .transform(CornerTransform(3))
                    ).into(imageview)
                }

            } else {
                // A sent message must carry an EMTextMessageBody; any other body type makes this
                // cast throw ClassCastException.
                tv_chatcontent?.text = (msg.body as EMTextMessageBody).message
            }

        }
    }
}
