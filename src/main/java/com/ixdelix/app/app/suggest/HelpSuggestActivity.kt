/*
 * Shows a help screen whose suggestion data comes from HelpSuggestViewModel, loaded according to
 * the "isHelper" intent extra. A PageWrapper around rootView switches between loading, content and
 * error states as the LiveData resource changes. On success, knowledge groups become data-bound
 * item views and hot topics become text views, and an empty list hides its own section. Clicking a
 * knowledge item or a hot topic looks up a URL in the web repository and opens
 * MockHelpTimeRecordWebActivity. Those subscriptions collect in urlDisposables until onDestroy,
 * and the flag also picks between a footer that opens online service and a coach-service entry.
 */
package com.ixdelix.app.app.suggest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.activity.FeedbackActivity
import com.ixdelix.app.databinding.ItemHelpSuggestActivityBinding
import com.ixdelix.app.web.MockHelpTimeRecordWebActivity
import com.ixdelix.commonlibrary.base.BaseTitleActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpSuggestBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.utils.dpToPx
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_help_suggest.*

class HelpSuggestActivity : BaseTitleActivity() {
    // Internal so HotItemClickListener can add its subscriptions here too; disposing in onDestroy
    // stops URL callbacks from opening pages after the activity is gone.
    internal val urlDisposables = CompositeDisposable()

    // Read once from the launching intent, and false when the extra is absent; it decides the
    // title, the footer branch and what search receives.
    private val helperFlag: Boolean by lazy {
        intent.getBooleanExtra("isHelper", false)
    }
    private val viewModel: HelpSuggestViewModel by lazy {
        getViewModel(HelpSuggestViewModel::class.java, HelpSuggestViewModel::class.java.simpleName)
    }
    // Built on first use; retry reloads with the same flag, so a retried load matches the first
    // one.
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.wrap(rootView).apply {
            onRetry {
                viewModel.load(helperFlag)
            }
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_suggest)
    }

    override fun onDestroy() {
        super.onDestroy()
        urlDisposables.dispose()
    }

    override fun initView() {
        super.initView()
        setTitle(if (helperFlag) "智能助手" else "在线客服")
        viewModel.load(helperFlag)
        btn_search_btn.setOnClickListener {
            SearchActivity.start(this, helperFlag)
        }
    }

    override fun initViewModelCallback() {
        viewModel.suggestions.observe(this, Observer { response ->
            if (null == response) return@Observer
            when (response.status) {

                Resource.STATUS.LOADING -> pageWrapper.showLoading()

                Resource.STATUS.SUCCESS -> {
                    pageWrapper.showContent()
                    // A success with null data shows the content area but leaves the previously
                    // bound views untouched.
                    response.data?.let { bindSuggestions(it) }
                }

                else -> pageWrapper.showError()
            }
        })

    }

    // Both containers are emptied first, so a second success (for example after retry) replaces
    // the items rather than appending to them.
    private fun bindSuggestions(suggestionsData: HelpSuggestBean) {
        //找答案
        ll_suggest_container.removeAllViews()
        //想知道
        want_to_know_container.removeAllViews()
        if (suggestionsData.knowledge.isNotEmpty()) {
            suggestionsData.knowledge.forEachIndexed { i, it ->
                val view = LayoutInflater.from(ll_suggest_container.context).inflate(R.layout.item_help_suggest_activity,
                        ll_suggest_container, false)
                val binding: ItemHelpSuggestActivityBinding = bindDataBinding(view)
                binding.apply {
                    binding.itemsContainer.setData(it.items)
                    binding.helpKnow = it.helpKnowClass
                    // True only for the last group: with 3 groups, index 2 gets true and indexes 0
                    // and 1 get false.
                    binding.showDivider = i == suggestionsData.knowledge.size - 1
                    // Applies the bound values at once, before the view is added to the container.
                    executePendingBindings()
                    // This lambda's it shadows the outer group, so it.id is the id of the clicked
                    // item, not of the group.
                    binding.itemsContainer.setOnItemClickListener { _, it ->
                        showLoading()
                        // On success, loading is hidden and the page opens with the id as a
                        // string; on error, loading is hidden and the web repository cache is
                        // cleared.
                        observeSafely(RepositoryFactory.getWebRepository().getUrlByType(it.id)).subscribe({ finalUrl ->
                            hideLoading()
                            MockHelpTimeRecordWebActivity.start(this@HelpSuggestActivity, finalUrl, it.id.toString())
                        }) { _ ->
                            hideLoading()
                            RepositoryFactory.getWebRepository().clearCache()
                        }.also { urlDisposables.add(it) }
                    }
                    ll_suggest_container.addView(view)
                }
            }
        }else{
            // center_line is hidden here and again when the hot list is empty, so it stays visible
            // only when both lists have entries.
            tv_title.visibility = View.GONE
            center_line.visibility = View.GONE
            ll_suggest_container.visibility = View.GONE
        }

        if (suggestionsData.hot.isNotEmpty()) {
            suggestionsData.hot.forEach {
                val view = LayoutInflater.from(want_to_know_container.context).inflate(R.layout.item_auto_text_view,
                        want_to_know_container, false)
                (view as TextView).text = it.title
                // The listener holds this activity so it can use its loading indicator and
                // urlDisposables.
                view.setOnClickListener(HotItemClickListener(it, this))
                want_to_know_container.addView(view)
            }
        }else{
            top_line.visibility = View.GONE
            center_line.visibility = View.GONE
            want_to_know_container.visibility = View.GONE
            tv_title_for_want_to_know.visibility = View.GONE
        }

        if (!helperFlag) {
            val itemFooterView = LayoutInflater.from(ll_suggest_container.context).inflate(
                    R.layout.item_lelp_suggest_activity_footer,
                    ll_suggest_container, false)
            itemFooterView.setOnClickListener {
                openOnlineService()
            }
            // Forces the container visible again even if an empty knowledge list hid it above, so
            // the footer always shows in this branch.
            ll_suggest_container.visibility = View.VISIBLE
            ll_suggest_container.addView(itemFooterView)
        } else {
            // Adds a 58dp spacer; unlike the footer branch, the container's visibility is not
            // reset, so with no knowledge items the spacer stays hidden.
            ll_suggest_container.addView(View(this),
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            dpToPx(58)))
            ll_coach_service.visibility = View.VISIBLE
            ll_coach_service.setOnClickListener(ConsultClickListener.instance())
        }
    }

    /**
     * 拼接字符串：&uid=...&name=...&mobile=...&level=...&avatar=...&origin=BL
     */
    private fun openOnlineService() {
        // This request is started before either branch below and does not affect which one is
        // taken.
        observeSafely(MicroApi.getMicroNetApi().dealerHealthBeanInfo()).abortExceptionSubscribe()
        val startUpInfo = AdStartUpRepository.getStartUpInfo()
        // The online service page opens only when startup info exists and geteBossOnOff() returns
        // exactly 1; null info or any other value opens FeedbackActivity.
        if (startUpInfo != null && startUpInfo.geteBossOnOff() == 1) {
            // The user fields in the query are read from UserConfigProvider when the click
            // happens.
            H5Urls.blhtml_link_online_service.goToWebWithTitle("在线客服", false,
                    "uid" to UserConfigProvider.getInstance().userId,
                    "name" to UserConfigProvider.getInstance().userInfo.nickname,
                    "mobile" to UserConfigProvider.getInstance().userInfo.phone_number,
                    "level" to UserConfigProvider.getInstance().userInfo.level,
                    "avatar" to UserConfigProvider.getInstance().userInfo.image_url,
                    "origin" to "BL"
            )

        } else{
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, isHelper: Boolean = false) {
            if (null == context) return
            context.getActivity()?.let {
                val intent = Intent(it, HelpSuggestActivity::class.java)
                intent.putExtra("isHelper", isHelper)
                it.startActivity(intent)
            }
        }

    }
}
