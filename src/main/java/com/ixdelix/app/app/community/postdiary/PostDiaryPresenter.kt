/*
 * Drives the diary-posting screen's side work: it asks for location permissions and starts a
 * location lookup, resets the location text, loads the latest topic detail behind a loading,
 * content and error page wrapper, and shows a blocking tip dialog built from server-supplied
 * prompt items. Screen updates go to the inherited view. The page wrapper is built lazily around
 * the View passed to the constructor, so it exists only after the first loadTopicDetail call. Its
 * retry action runs that same load again.
 */
package com.ixdelix.app.app.community.postdiary

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixdelix.app.activity.IPostDiary
import com.ixdelix.app.model.LastTopicDetailLoader
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PostDiarySuccessBean
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class PostDiaryPresenter constructor(private var context: Context, lifecycleProvider: LifecycleProvider<ActivityEvent>, view: View)
    : ActivityPresenter<IPostDiary>(lifecycleProvider) {

    override fun init() {
    }

    override fun destroy() {
    }

    /**
     * Location starts only when both location permissions are granted and the view's address still
     * equals the literal that resetLocation writes, so an address that is already filled in is not
     * overwritten. A context that is not a FragmentActivity makes this do nothing at all.
     */
    fun requestLocation() {
        val contextLoc = context
        if (contextLoc is FragmentActivity)
            RxPermissions(contextLoc)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        when (view.address) {
                            "所在位置" -> view.startLocation()
                        }
                    }
                }.isDisposed
    }

    fun resetLocation() {
        // Puts back the same default address literal that requestLocation checks for, so a later
        // permission grant starts a fresh lookup.
        view.setLocation("所在位置", false)
    }

    private val topicModel = LastTopicDetailLoader()
    /**
     * Lazy, so the wrapper is created on the first loadTopicDetail call. Its retry action calls
     * loadTopicDetail again, which shows the loading state before each new attempt.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(view).run {
            retry { loadTopicDetail() }
            build()
        }
    }

    /**
     * On success the wrapper switches to content before the result reaches the view. On failure
     * only the error state is shown, and the wrapper's retry restarts this method.
     */
    fun loadTopicDetail() {
        pageWrapper.showLoading()
        topicModel.loadLastTopicDetail(lifecycleProvider, {
            pageWrapper.showContent()
            view.setInitDada(it)
        }, {
            pageWrapper.showError()
        })
    }

    /**
     * Builds one vertical, centred column of text views from the prompt items and shows it in a
     * dialog that cannot be cancelled. An item with an empty title or message simply adds no view
     * for that part.
     */
    fun showPhysicalPrompt(listData: ArrayList<PostDiarySuccessBean.PhysicalPromptBean>) {
        val contentListView = LinearLayout(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
        }
        listData.forEachIndexed { index, bean ->
            if (!TextUtils.isEmpty(bean.title)) {
                val textView = TextView(context).apply {
                    text = bean.title
                    setTextColor(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.common_grey))
                    textSize = 15f
                }
                val lp_01 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                contentListView.addView(textView, lp_01)
            }
            if (!TextUtils.isEmpty(bean.msg)) {
                val textView_01 = TextView(context).apply {
                    setTextColor(ContextCompat.getColor(context, com.hyphenate.easeui.R.color.black_3))
                    textSize = 15f
                    setLineSpacing(10F, 1.2F)
                    // Each redTags string is paired with the primary colour and passed as varargs,
                    // so every listed tag inside the message is tinted. An empty redTags list
                    // leaves the message without tint.
                    text = bean.msg.tintTextWithOptionalBold(
                        true,
                        *bean.redTags.map {
                            it to ContextCompat.getColor(context, com.hyphenate.easeui.R.color.b_color_primary)
                        }.toTypedArray()
                    )
                }
                val lp_02 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = CommonUtils.dpToPx(15)
                    // Every message gets 30dp below it except the one that belongs to the last
                    // list item, which gets 3dp. With three items, indexes 0 and 1 get 30 and
                    // index 2 gets 3. If the last item has no message, no view gets the 3dp
                    // margin.
                    bottomMargin = CommonUtils.dpToPx(if (index != listData.size - 1) 30 else 3)
                }
                contentListView.addView(textView_01, lp_02)
            }
        }
        // Back and outside touches are disabled, so the single button is the only way out. It
        // dismisses the dialog and then finishes the view.
        NormalWarningDialog(context).apply {
            setCustomView(contentListView)
            setTitle("轻舟小提示")
            setButtonCount(1)
            setButtonTexts("我知道了")
            setClickListeners({ v ->
                v.dismiss()
                view.finish()
            })
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setIconRes(1)
        }.show()
    }
}
