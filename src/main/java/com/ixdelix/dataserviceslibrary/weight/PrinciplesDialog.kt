/*
 * Shows a bundled HTML notice in a dialog and records the user's acceptance of it. The docType
 * picks the title, the button label, which asset is read on an IO thread, and which agreement
 * category is sent to the server. A layout listener and a scroll listener work together to gate
 * the confirm button. On confirm, the caller's callback runs first. Then, for types with a
 * category, the server call is made and the cached principles list is updated before the dialog
 * closes.
 */
package com.ixdelix.dataserviceslibrary.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.ixdelix.commonlibrary.animVisibility
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.base.BaseDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PrinciplesDialog(context: Context, private val docType: Int) : BaseDialog<PrinciplesDialog>(context) {
    private lateinit var rootView: View
    /**
     * Set by the first scroll event and never cleared. From then on the layout listener leaves the
     * button and hint alone.
     */
    private var hasScrolled = false
    private var confirmCallback: (() -> Unit)? = null
    private var backPressedCallback: (() -> Unit)? = null
    init {
        // The dialog takes 91% of the width and 90% of the height; the height ratio sets how tall
        // the scroll viewport can be.
        widthRatio(0.91f)
        heightRatio(0.9f)

    }

    override fun onBackPressed() {
        backPressedCallback?.invoke()
        // The caller's callback runs before the default back handling dismisses the dialog.
        super.onBackPressed()
    }
    override fun onCreateView(): View {
        rootView = layoutInflater.inflate(R.layout.dialog_principles, null)
        return rootView
    }
    @SuppressLint("CheckResult")
    override fun setUiBeforShow() {

        setCanceledOnTouchOutside(false)
        // A docType other than 0, 1 or 100 gets an empty title, an empty button label, no document
        // text and no server call.
        rootView.findViewById<TextView>(R.id.tv_title).text = when (docType) {
            0 -> "糖脂代谢管理师服务规范与准则"
            1 -> "使用变啦健康减脂方案须知"
            100 -> "体检须知"
            else -> ""
        }
        rootView.findViewById<Button>(R.id.button).text = when (docType) {
            0, 1 -> "我已阅读并同意该协议"
            100 -> "确定"
            else -> ""
        }

        // The asset is read off the main thread and the text is set on the main thread. The
        // subscription is not kept, so it is not cancelled when the dialog closes.
        Observable
            .create<String> {
                val result = when (docType) {
                    0 -> {
                        context.assets.open("CoachServicePrinciplesDoc.html").bufferedReader().use { r -> r.readText() }
                    }
                    1 -> {
                        context.assets.open("UserHealthLossWeightDoc.html").bufferedReader().use { r -> r.readText() }
                    }
                    100 -> {
                        context.assets.open("MedicalGuideDoc.html").bufferedReader().use { r -> r.readText() }
                    }
                    else -> ""
                }
                it.onNext(result)
                it.onComplete()

            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { h ->
                runCatching {
                    // runCatching discards any exception from parsing the HTML or setting the
                    // text, leaving the text view unchanged.
                    rootView.findViewById<TextView>(R.id.tv_doc).text = Html.fromHtml(h)
                }
            })

        val scrollView = rootView.findViewById<NestedScrollView>(R.id.scrollView)
        val confirmBtn = rootView.findViewById<Button>(R.id.button)
        val ivMore = rootView.findViewById<ImageView>(R.id.iv_more)
        // Until the user scrolls, confirm stays disabled while the document is taller than the visible area
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener() {
            if (hasScrolled) return@OnGlobalLayoutListener
            // This assumes the NestedScrollView has a child. With a 2000 px child in a 1200 px
            // viewport, the hint shows and confirm is disabled.
            if (scrollView.getChildAt(0).height > scrollView.measuredHeight) {
                ivMore.visibility = View.VISIBLE
                confirmBtn.isEnabled = false
            } else {
                ivMore.visibility = View.GONE
                confirmBtn.isEnabled = true
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                hasScrolled = true
                // The button is enabled only when scrollY equals the maximum offset exactly. In
                // the example above, that is 2000 − 1200 = 800.
                if (scrollY == (scrollView.getChildAt(0).height - scrollView.measuredHeight)) {
                    confirmBtn.isEnabled = true
                }
                // The hint hides once the user has scrolled more than 100 px, whether or not the
                // end has been reached.
                if (scrollY > 100) ivMore.animVisibility(View.GONE, 500)

            })
        ivMore.setOnClickListener(ScrollDownClickListener(scrollView))

        confirmBtn.setOnClickListener {
            confirmCallback?.invoke()
            // Agreement category reported to the server for this document type
            val category = when (docType) {
                0 -> 5
                1 -> 4
                else -> -1
            }

            // Only docTypes 0 and 1 contact the server; every other type just closes the dialog.
            if (category != -1) ContactApi.NetApi.instance
                .addAgreement(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The local cache changes only when the response code is 1. The dialog is
                    // dismissed on success, on any other code and on error.
                    if (it.code == 1) {
                        val userConfigProvider = UserConfigProvider.getInstance()
                        val arrayList = userConfigProvider.principlesInfo
                        val principles = HashSet<PrinciplesBean>()
                        if (arrayList != null) {
                            val element = arrayList.find { it -> it.category == category }
                            if (element != null) {
                                element.hasAgreed = true
                                principles.add(element)
                                // The matched element is added before the full list. The saved
                                // list is rebuilt from a HashSet, so its order follows the set's
                                // iteration rather than the original list.
                                principles.addAll(arrayList)
                                UserConfigProvider.getInstance().principlesInfo =
                                    principles.toList().toArrayList()
                            }
                        }
                    }
                    dismiss()
                }, {
                    dismiss()
                })
            else dismiss()

        }
    }


    fun setConfirmCallback(function: (() -> Unit)?) {
        this.confirmCallback = function
    }
    fun setBackPressedCallback(function: (() -> Unit)?) {
        this.backPressedCallback = function
    }

    private class ScrollDownClickListener(val scrollView: NestedScrollView) : View.OnClickListener {
        override fun onClick(view: View) {
            // Each tap scrolls by three quarters of the viewport height, for example 900 px for a
            // 1200 px viewport.
            scrollView.smoothScrollBy(0, scrollView.measuredHeight * 3 / 4)
        }

    }

}
