/*
 * Handles publishing a fat-loss diary with one before image and one after image. Text and both
 * images are required. Placeholder address text is blanked, and images already given as http or
 * https URLs are sent as empty paths. The upload runs on a shared executor, and on success an
 * EventMessage is posted on EventBus. Pressing back closes the screen at once only when no text
 * and no images are present. Location starts only while the address still shows its placeholder.
 */
package com.ixdelix.app.presenter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ixdelix.app.R
import com.ixdelix.app.activity.IPostReduceFat
import com.ixdelix.app.model.DiaryModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import org.greenrobot.eventbus.EventBus

class PostReduceFatPresenter(private val context: Context,lifecycleProvider: LifecycleProvider<ActivityEvent>) :
        ActivityPresenter<IPostReduceFat>(lifecycleProvider) {

    /**
     * Assigned only in init, so the model is not ready before init runs.
     */
    private lateinit var model: DiaryModel

    override fun init() {
        model = DiaryModel()
    }

    /** 开启定位  */
    fun startLocationIfNeeded() {
        // The in-progress text differs from the placeholder, so a lookup is not restarted while
        // one is running or after an address has been set.
        if (view.getAddress() == "所在位置") {
            LogUtils.info("start location")
            view!!.startLocation()
        }
    }

    fun showLocationPlaceholder() {
        view!!.setLocation("所在位置", false)
    }

    /** 发表日记  */
    fun publishDiary() {
        MobclickBean.sendEvent("my_release_of_fat_stories")
        val content = view.getPostDiaryText()
        var address = view.getAddress()
        var beforeReduceFatImagePath = view.getBeforeReduceFatImage()
        var afterReduceFatImagePath = view.getAfterReduceFatImage()
        //过滤"正在定位"和"所在位置"
        if ("所在位置" == address || "正在定位..." == address) {
            address = ""
        }
        val jurisdiction = view.getJurisdiction()
        // Checks run in order, so only one toast appears. With nothing entered, the combined
        // message shows. With text and only the before image, the image message shows.
        if (TextUtils.isEmpty(content) &&
                TextUtils.isEmpty(beforeReduceFatImagePath) &&
                TextUtils.isEmpty(afterReduceFatImagePath)) {
            val string = App.getInstance().getString(R.string.write_post_content_and_pic)
            ToastUtils2.showToast(string)
            return
        }
        if (TextUtils.isEmpty(content)) {
            val string = App.getInstance().getString(R.string.write_post_content)
            ToastUtils2.showToast(string)
            return
        }
        if (TextUtils.isEmpty(beforeReduceFatImagePath) || TextUtils.isEmpty(afterReduceFatImagePath)) {
            val string = App.getInstance().getString(R.string.post_reduce_pic)
            ToastUtils2.showToast(string)
            return
        }
        view.showLoading()

        // Only paths that do not start with http: or https: reach uploadDiary, so an
        // already-remote image is sent as an empty path.
        if (beforeReduceFatImagePath.startsWith("http:") || beforeReduceFatImagePath.startsWith("https:")) {
            beforeReduceFatImagePath = ""
        }
        if (afterReduceFatImagePath.startsWith("http:") || afterReduceFatImagePath.startsWith("https:")) {
            afterReduceFatImagePath = ""
        }

        // Callbacks use safe calls on view because destroy sets it to null, and an upload can
        // finish after the screen is gone.
        ThreadFactory.getInstance().getExecutor().execute(Runnable { model.uploadDiary(content, beforeReduceFatImagePath, afterReduceFatImagePath, address, jurisdiction,
                onSuccessListener = {
                    EventBus.getDefault().post(EventMessage(4, "POSTSTORY"))
                    view?.hideLoading()
                    view?.showToast(it)
                    view?.setPostState()
                },
                onFailListener = {
                    view?.hideLoading()
                    view?.showToast(it)
                }) })


    }

    /** 取消发表时
     *
     * （1）如果输入框中有文字或已选择图片：出现界面【是否退出编辑】
     * 【继续编辑】界面关闭，用户继续编辑
     * 【退出】界面关闭，并且用户返回前一个界面
     * （2）如果输入框中没有文字且未选择图片：直接用户返回前一个界面
     */
    fun onBackPressed() {
        // Same emptiness test as publishDiary uses, so an untouched screen closes without any
        // prompt.
        if (TextUtils.isEmpty(view.getPostDiaryText()) &&
                TextUtils.isEmpty(view.getBeforeReduceFatImage()) &&
                TextUtils.isEmpty(view.getAfterReduceFatImage())) {
            view!!.finish()
            return
        }
        val dialog = CustomNormalDialog(context)
        dialog.setTitle(R.string.msg_exit_edit_ayn)
        dialog.addNegativeButton("退出") { view.finish() }
        dialog.addPositiveButton("继续编辑") { /*continue posting*/ }
    }

    override fun destroy() {
        // Clearing view turns any later upload callbacks into no-ops through their safe calls.
        view = null
    }

    fun confirmDeleteImage(context: Context, deleteImageView: ImageView) {
        // The image is removed only inside the callback handed to showBottomDialog, not at the
        // moment of this call.
        model.showBottomDialog( context, {
            view!!.deleteImage(deleteImageView)
        })
    }

}
