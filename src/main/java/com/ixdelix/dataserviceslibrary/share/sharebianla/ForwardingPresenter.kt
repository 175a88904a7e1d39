/*
 * Drives a post-composition screen through ShareView. It fills the view's image adapter from a
 * ForwardingCenter, asks before leaving with unsaved content, and uploads a new topic as a
 * multipart form. publishTopic reads the view's fields on the calling thread, then builds and
 * signs the request on a ThreadFactory executor and enqueues it with OkHttp, with results
 * returning through MainThreadGsonCallback. The pending Call is kept in a field so destroy can
 * cancel it.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla

import android.content.Context
import android.text.TextUtils
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.ForwardingBean
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ShareView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.LifecycleProvider
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File

class ForwardingPresenter(
        private var context: Context,
        lifecycleProvider: LifecycleProvider<ActivityEvent>
) : ActivityPresenter<ShareView>(lifecycleProvider) {

    /**
     * Reassigned on each publishTopic, so only the latest request is held for cancelling.
     */
    private var call: Call? = null

    override fun init() {

    }

    fun showBackDialog() {
        // Finishes at once only when the adapter has no items and isShareable is true; otherwise
        // it builds a dialog whose negative button finishes and whose positive button does
        // nothing.
        if (view.forwardAdapter.items.isEmpty() && view.isShareable()) {
            view.finishActivity()
        } else {
            val dialog = CustomNormalDialog(context)
            dialog.setContent("帖子内容未保存，是否立即退出？")
            dialog.addNegativeButton("退出") { view.finishActivity() }
            dialog.addPositiveButton("继续编辑") { }
        }
    }

    fun showForwardingCenter(forwardingCenter: ForwardingCenter) {
        val forwardingType = forwardingCenter.forwardingType
        // Only types 2 and 3 load images; every other type leaves the view untouched.
        when (forwardingType) {
            2, 3 -> displayImages(forwardingCenter)
            else -> {
            }
        }
    }


    private fun displayImages(center: ForwardingCenter) {

        // 处理图片路径列表
        val imagePaths = center.imagePaths
        // A non-null list must be a java.util.ArrayList instance for this cast to succeed.
        val paths = if (imagePaths != null) imagePaths as java.util.ArrayList<String> else null

        // 处理图片URL列表
        val imageUrls = center.imageUrls
        val urls = if (imageUrls != null) imageUrls as java.util.ArrayList<String> else null

        // 更新adapter数据
        if (paths != null) {
            view.forwardAdapter.updateData(paths, true)
        }
        // When both lists are present, paths go in first and then urls, each with the flag true.
        if (urls != null) {
            view.forwardAdapter.updateData(urls, true)
        }

    }

    /*
     * 发表新帖子
     */
    fun publishTopic(shareSign: Boolean) {

        val list = view.forwardAdapter.items
        val title = view.getShareTitle()
        var position = view.getShareContent()
        val shareType = view.getShareType()
        val books = view.getBooks()
        // 当body为空的时候，要求输入
        if (list.isEmpty() && view.isShareable()) {
            val message = context.getString(R.string.common_please_enter_the_post_content)
            ToastUtils2.showToast(message)
            return
        }
        view.showLoading()

        ThreadFactory.getInstance().executor.execute {

            // Placeholder location texts are sent as an empty position.
            if ("所在位置" == position
                    || "正在定位..." == position)

                position = ""

            val url = RequestSigner.getInstance().signUrl("https://apibbs.example/api/community/addTopic.action")

            // Joins theme ids with a trailing comma, so ids 4 and 9 give "4,9,", and no books give
            // an empty string.
            val tagBuilder = StringBuilder()
            for (b in books) {
                tagBuilder.append(b.id).append(",")
            }

            val client = OkHttpManager.getInstance().client
            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
            // content falls back to the fixed share-image text when the title is empty. shareSign
            // carries the caller's flag only when the title is empty or equals that fallback text;
            // otherwise it is "0".
            val build = builder.setType(MultipartBody.FORM)
                    .addFormDataPart("content",
                            if (TextUtils.isEmpty(title)) {
                                "分享图片"
                            } else {
                                title
                            })
                    .addFormDataPart("position", position)
                    .addFormDataPart("permission", shareType.toString())
                    .addFormDataPart("shareSign",
                            if (TextUtils.isEmpty(title) || "分享图片" == title) {
                                if (shareSign) {
                                    "1"
                                } else {
                                    "0"
                                }
                            } else {
                                "0"
                            })
                    .addFormDataPart("themeIds", tagBuilder.toString())

            // Only local paths are uploaded. Entries starting with http: or https: are skipped, as
            // are paths that are not existing regular files.
            for (imageUrl in list) {
                if (!imageUrl.startsWith("http:")
                        && !imageUrl.startsWith("https:")) {
                    val file = File(imageUrl)
                    if (file.exists() && file.isFile) {
                        val compressImage = BitmapUtils.compressImage(imageUrl, 720f, false)
                        // The body holds the compressed file, but the part is named myFile and
                        // carries the original file's name.
                        val imageBody = RequestBody.create(mediaType, File(compressImage))
                        build.addFormDataPart("myFile", file.name, imageBody)
                    }
                }
            }
            val body = build.build()
            val request = Request.Builder().url(url).post(body).build()
            call = client.newCall(request)
            // Both outcomes hide loading first. The activity finishes with the new topicId only
            // when bean.success is true; otherwise the server's alertMsg is shown and editing
            // continues.
            call?.enqueue(object : MainThreadGsonCallback<ForwardingBean>(ForwardingBean::class.java) {
                override fun onSuccess(bean: ForwardingBean) {
                    view.hideLoading()
                    if (bean.success) {
                        view.showToast(bean.alertMsg)

                        view.finishActivity(bean.topicId)
                    } else {
                        view.showToast(bean.alertMsg)
                    }
                }

                // Any failure shows a fixed failure text and ignores the result string.
                override fun onFail(result: String) {
                    view.hideLoading()
                    view.showToast("发帖失败")
                }
            })
        }
    }

    override fun destroy() {
        // A null field means no request was ever enqueued.
        if (call != null && call != null) {
            call!!.cancel()
        }
    }

    companion object {
        /**
         * Shared media type for every image part.
         */
        private val mediaType = "image/png".toMediaTypeOrNull()
    }


}
