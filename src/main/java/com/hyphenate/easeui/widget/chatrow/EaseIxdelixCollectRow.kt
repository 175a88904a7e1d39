/*
 * Renders a chat row for a favorite item: it picks the received or sent layout from the message
 * direction and looks up the title, photo and content views. It then fills the title and loads the
 * photo from the message's extension map, which is parsed into a FavoriteBean. The view fields
 * stay null until onFindViewById runs, and the safe calls in onSetUpView skip any view that is
 * still null.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class EaseIxdelixCollectRow(
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {
    private var tx_title: TextView? = null
    private var iv_photo: ImageView? = null
    private var tv_chatcontent: TextView? = null
    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() === EMMessage.Direct.RECEIVE) R.layout.ixdelix_ease_row_collect_received else R.layout.ixdelix_ease_row_collect_sent,
            this
        )
    }

    override fun onFindViewById() {
        tx_title = findViewById(R.id.tv_tittle_)
        iv_photo = findViewById(R.id.iv_photo_)
        tv_chatcontent = findViewById(R.id.tv_chatcontent)
    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }

    private var tv_subtitle: TextView? = null
    override fun onSetUpView() {
        if (message != null) {
            val gson = Gson()
            // Serializing the extension map back to JSON and parsing it again lets Gson match map
            // keys to FavoriteBean fields by name, so a key with no matching field is dropped.
            val bean: FavoriteBean =
                gson.fromJson(gson.toJson(message.ext()), FavoriteBean::class.java)
            tx_title?.text = bean.title
            tv_subtitle?.text = bean.title


            // The same drawable is used as placeholder and error image, so a failed load looks the
            // same as one still in progress; DiskCacheStrategy.ALL keeps both the source and the
            // transformed image on disk.
            iv_photo?.let { photo ->
                Glide.with(context).load(bean.imgUrl).apply(
                    RequestOptions()
                        .placeholder(R.drawable.iv_chat_baby_hit)
                        .error(R.drawable.iv_chat_baby_hit)
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .transform(CornerTransform(3))
                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(photo)
            }

        }
    }

}
