/*
 * Renders an introduction card with the same layout for both directions, filled from the extension
 * map: a title, a body, an operation line and an optional cover image. The keys "messageTitle" and
 * "messageContent" decide which text views are used, and an empty cover URL hides the image. The
 * lateinit views must be assigned in onFindViewById before onSetUpView reads them.
 */
package com.hyphenate.easeui.widget.chatrow

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean

class IxdelixEaseIntroduceMsg(
    context: Context, message: EaseMessageDetailBean, position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {


    private lateinit var tvPerationContent: TextView
    private lateinit var tvTittleInfo: TextView
    private lateinit var tvBodyInfo: TextView
    private lateinit var coverImage: ImageView

    override fun onInflateView() {
        inflater.inflate(
            if (message.direct() === EMMessage.Direct.RECEIVE) R.layout.ixdelix_ease_introduce else R.layout.ixdelix_ease_introduce,  //这里获取布局文件
            this
        );
    }

    override fun onFindViewById() {
        adapter.notifyDataSetChanged()
        tvTittleInfo = findViewById(R.id.msg_title)
        tvBodyInfo = findViewById(R.id.msg_content)
        tvPerationContent = findViewById(R.id.operation_content)
        coverImage = findViewById(R.id.cover_image)

    }

    override fun onSetUpView() {

        val datas = message.ext()
        // Missing keys become empty strings, so the checks below compare only against "". Note
        // that bodyInfo holds "messageTitle" and tittleInfo holds "messageContent".
        val bodyInfo = datas["messageTitle"]?.toString() ?: ""
        val perationContent = datas["operationContent"]?.toString() ?: ""  //底部标题
        val tittleInfo = datas["messageContent"]?.toString() ?: ""
        val coverImgUrl = datas["messageCoverImageUrl"]?.toString() ?: ""

        // Cases: only content present puts it in the body view; both present show messageTitle in
        // the title view and messageContent in the body view; only title present puts it in the
        // body view; both empty touch neither view. The title view is made visible only in the
        // second case.
        if (bodyInfo == "" && tittleInfo != "") {
            tvBodyInfo.text = tittleInfo
        } else if (bodyInfo != "" && tittleInfo != "") {
            tvTittleInfo.visibility = View.VISIBLE
            tvTittleInfo.text = bodyInfo
            tvBodyInfo.text = tittleInfo
        } else if (bodyInfo != "" && tittleInfo == "") {
            tvBodyInfo.text = bodyInfo
        }

        // The operation line is always set, so a missing key shows an empty line.
        tvPerationContent.text = perationContent
        // A non-empty URL shows and loads the cover; an empty one hides it.
        if (coverImgUrl.isNotEmpty()) {
            coverImage.visibility = View.VISIBLE
            Glide.with(context).load(coverImgUrl).apply(
                RequestOptions().placeholder(R.drawable.iv_chat_baby_hit)
                    .transform(CornerTransform(3))
            ).into(coverImage)
        } else {
            coverImage.visibility = View.GONE
        }

    }

    override fun onUpdateView() {
        adapter.notifyDataSetChanged()
    }

    override fun onBubbleClick() {
    }
}
