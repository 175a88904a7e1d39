/*
 * Presents a bottom sheet of share targets whose real work lives in open hooks meant for
 * subclasses. Each tap first reports a SHARE_TYPE constant to the listener set through
 * setOnShareItemClickListener, then runs the target: WeChat rows build content via
 * setShareContentData, the Weibo and community rows call their hooks, and the save row calls
 * saveLocal. The constructor flags only show or hide the save and community rows.
 */
package com.ixdelix.app.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.share2.WeiboShare
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 分享界面
 */
open class ShareSheetDialog(showSave: Boolean, showCommunity: Boolean, context: Activity) : BottomSheetDialog(context) {
    private lateinit var mWeChatManager: WeChatShare
    private lateinit var mWeBoShareManager: WeiboShare
    private var mShareTypeListener: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_share_action_sheet)
        //触摸外部，关闭对话框，默认为true
        setCanceledOnTouchOutside(true)

        // Both share managers are fetched once per dialog and reused by every click handler below.
        mWeChatManager = WeChatShare.getInstance(context)
        mWeBoShareManager = WeiboShare.getInstance(context)
        val llSave = findViewById<LinearLayout>(R.id.btn_share_save)
        llSave!!.visibility = if (showSave) View.VISIBLE else View.GONE
        val llIxdelix = findViewById<LinearLayout>(R.id.btn_share_community)
        llIxdelix!!.visibility = if (showCommunity) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.btn_share_pyq)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_PYQ)
            // WeChat is checked for installation before sharing; if it is missing, only a toast is
            // shown, but the type has already been reported to the listener.
            if (mWeChatManager!!.isWXAppInstalled) {
                mWeChatManager!!.share(setShareContentData(mWeChatManager!!), 1)
            } else {
                ToastUtils.showToast("请安装微信后再分享哦")
            }
        }

        findViewById<LinearLayout>(R.id.btn_share_wechat)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_TALK)
            if (mWeChatManager!!.isWXAppInstalled) {
                // Same path as the moments row above, but passes 0 instead of 1 as the second
                // share argument.
                mWeChatManager!!.share(setShareContentData(mWeChatManager!!), 0)
            } else {
                ToastUtils.showToast("请安装微信后再分享哦")
            }
        }

        findViewById<LinearLayout>(R.id.btn_share_webo)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_WEBO)
            shareByWeBo(mWeBoShareManager!!)
        }

        findViewById<LinearLayout>(R.id.btn_share_community)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_IXDELIX)
            shareByIxdelix()
        }

        findViewById<LinearLayout>(R.id.btn_share_save)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_SAVE)
            saveLocal()
        }

        findViewById<Button>(R.id.btn_share_cancel)!!.setDelayClickListener {
            mShareTypeListener?.invoke(SHARE_TYPE_CANCEL)
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    fun setOnShareItemClickListener(listener: ((Int) -> Unit)?) {
        this.mShareTypeListener = listener;
    }

    protected open fun shareByIxdelix() {

    }

    open fun shareByWeBo(manager: WeiboShare) {

    }

    /**
     * Returns null unless overridden, so subclasses must supply the WeChat content.
     */
    open fun setShareContentData(manager: WeChatShare): WeChatShare.ShareContent? {
        return null
    }

    open fun saveLocal() {
        //can override
    }

    companion object {
        /**
         * The constants run from 0 to 5 in row order, and these values are what the listener
         * receives.
         */
        const val SHARE_TYPE_PYQ = 0
        const val SHARE_TYPE_TALK = SHARE_TYPE_PYQ + 1
        const val SHARE_TYPE_WEBO = SHARE_TYPE_TALK + 1
        const val SHARE_TYPE_IXDELIX = SHARE_TYPE_WEBO + 1
        const val SHARE_TYPE_SAVE = SHARE_TYPE_IXDELIX + 1
        const val SHARE_TYPE_CANCEL = SHARE_TYPE_SAVE + 1
    }

}
