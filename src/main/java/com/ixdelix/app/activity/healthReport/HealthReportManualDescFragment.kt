/*
 * Shows the explanatory page for manually entered health data. loadData fetches an introduction
 * from ApiRepository, runs it through entity, cache and lifecycle transformers, and renders each
 * emitted result. The result's contents become a column of styled TextViews in llDesc, and its
 * picture becomes a banner in imageView that hands a non-empty click URL to UrlClickListener.
 * PageWrapper switches between loading, content and error states, and its retry hook calls
 * loadData again, which restarts the whole request chain.
 */
package com.ixdelix.app.activity.healthReport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.databinding.FragmentHealthreportManualDescBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthDataManualIntroduceRes
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.ResUtils
import com.dratavan.android.lib.extension.dp2px
import com.dratavan.android.lib.extension.encodeImageUrl
import com.dratavan.android.lib.extension.safe
import com.hyphenate.easeui.R
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class HealthReportManualDescFragment : MBaseFragment<FragmentHealthreportManualDescBinding>() {
    override fun getLayoutResId(): Int
        = com.hyphenate.easeui.R.layout.fragment_healthreport_manual_desc

    override fun getHeaderTitle(): String
        = "录入数据说明"

    /**
     * Built lazily on first use, so the wrapper attaches to this fragment only when loadData first
     * shows loading; a retry from the error state calls loadData again.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(this)
                .apply { onRetry { loadData() } }
                .build()
    }

    override fun loadData() {
        super.loadData()
        pageWrapper.showLoading()
        ApiRepository.fetchManualPageIntroduce()
                .compose(BaseEntityTransformer())
                .compose(CacheTransformer(object : TypeToken<BaseEntity<HealthDataManualIntroduceRes>>() {}, "KEY_HOT_SEARCH")
                        .apply { useCacheAndNetwork() })
                .compose(bindToLifecycle())
                .doOnNext(Consumer { data ->
                    pageWrapper.showContent()
                    // Each content item becomes a TextView. An empty list maps to an empty list,
                    // which is still passed to setAllViews.
                    data?.first?.data?.contents
                            ?.map {
                                TextView(context).apply {
                                    textSize = 14f
                                    text = it.text
                                    // The 23dp line height is converted to pixels.
                                    TextViewCompat.setLineHeight(this, 23.dp2px())
                                    // Font padding is turned off so that the fixed line height
                                    // alone sets the spacing between lines.
                                    includeFontPadding = false
                                    setTextColor(ResUtils.getColor(activity, R.color.b_color_gray_l_6))
                                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                }
                            }?.let {
                                binding.llDesc.setAllViews(it)
                            }
                    // The description block is visible only when contents is non-null and holds at
                    // least one item. For example, a null list or a size of 0 hides it with GONE.
                    binding.llDesc.visibility = if (data?.first?.data?.contents != null && data.first?.data?.contents?.size.safe() > 0) View.VISIBLE else View.GONE
                    // picUrl may be null and is encoded before loading. The placeholder drawable
                    // shows until the image arrives.
                    Glide.with(requireActivity()).load(data?.first?.data?.picUrl.encodeImageUrl()).placeholder(R.drawable.common_default_image).into(binding.imageView)
                    // A click listener is attached only when clickUrl is present and non-empty.
                    // Otherwise the banner keeps whatever listener it already had.
                    data?.first?.data?.clickUrl?.let {
                        if (it.isNotEmpty())
                            binding.imageView.setOnClickListener(UrlClickListener(it))
                    }
                })
                .doOnError(Consumer {
                    // Any failure in the chain replaces the page with the error state, from which
                    // the wrapper's retry runs loadData again.
                    pageWrapper.showError()
                })
                .doOnComplete(Action { pageWrapper.showContent() })
                .subscribe(NoOpConsumer(), ErrorLogConsumer())
                .isDisposed
    }
}
