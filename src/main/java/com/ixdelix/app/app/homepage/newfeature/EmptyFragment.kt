/*
 * Shows an empty-state page with a title, message and image, each of which fragment arguments can
 * replace. The companion's show opens the fragment inside a titled host activity and passes the
 * values under the same keys that initVariable reads back. initVariable overwrites the defaults
 * from those arguments, and initView then writes the message and image into the layout's
 * empty-state views.
 */
package com.ixdelix.app.app.homepage.newfeature

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.dratavan.android.lib.extension.intOrDefault
import com.dratavan.android.lib.extension.stringOrDefault
import com.hyphenate.easeui.R

class EmptyFragment : BLBaseFragment() {

    private var headerTitle: String = "变啦"
    private var emptyMsg: String = "暂无数据～"
    @DrawableRes
    private var emptyImageRes: Int = R.drawable.common_ic_empty_view

    override fun getHeaderTitle(): String {
        return headerTitle
    }

    companion object {
        val argTitleKey = "ARG_TITLE"
        val argEmptyMsgKey = "ARG_EMPTY_MSG"
        val argEmptyImgKey = "ARG_EMPTY_IMG"

        fun getTitleKey(): String {
            return argTitleKey
        }

        fun getMsgKey(): String {
            return argEmptyMsgKey
        }

        fun getImgKey(): String {
            return argEmptyImgKey
        }

        /**
         * emptyImgRes may be null, and it is still put into the map under the image key.
         */
        fun show(
            activity: Activity, title: String, msg: String, @DrawableRes emptyImgRes: Int? = null
        ) {
            BLBaseActivity.startTargetActivity(
                activity, EmptyFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
                hashMapOf(
                    getTitleKey() to title, getMsgKey() to msg,
                    getImgKey() to emptyImgRes
                )
            )
        }
    }

    override fun initVariable(toolbarBundle: Bundle?) {
        super.initVariable(toolbarBundle)
        // Without arguments all three defaults stay as they are. Each read passes the current
        // value as the fallback.
        arguments?.let { bundle ->
            headerTitle = stringOrDefault(bundle.getString(argTitleKey), headerTitle)
            emptyMsg = stringOrDefault(bundle.getString(argEmptyMsgKey), emptyMsg)
            // Bundle.getInt returns 0 when the key is absent or holds no int, so intOrDefault
            // receives 0 in that case.
            emptyImageRes = intOrDefault(bundle.getInt(argEmptyImgKey), emptyImageRes)
        }
    }

    override fun initView() {
        super.initView()
        // The safe calls skip a view the layout lacks instead of throwing.
        findViewById<TextView>(R.id.common_page_default_empty_text)?.apply {
            text = emptyMsg
        }
        findViewById<ImageView>(R.id.common_page_default_empty_image)?.apply {
            setImageResource(emptyImageRes)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_fragment_empty
    }
}
