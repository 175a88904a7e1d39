/*
 * Runs a search screen: typing into et_search_btn and pressing the IME search action loads
 * suggestions for the trimmed keyword and saves it to history, while an emptied box reloads the
 * history list. The view model's suggestResults and historyResults LiveData drive pageWrapper's
 * loading, error and empty states, and each successful result replaces the single child of
 * fl_container. The keyword field is shared state: search, history saving, chip taps and the page
 * wrapper's retry all read or write it. isHelper, read once from the launching intent, goes with
 * every view model call. Tapping a result fetches a URL and opens a web screen; those
 * subscriptions are disposed in onDestroy.
 */
package com.ixdelix.app.app.suggest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.app.suggest.adapter.SearchResultAdapter
import com.ixdelix.app.web.MockHelpTimeRecordWebActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.binding.setBackground
import com.jakewharton.rxbinding2.widget.RxTextView
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.getColorCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.b_activity_search.*
import top.dratavan.flowlayout.FlowLayout

class SearchActivity : BaseActivity() {
    private var searchDisposable: Disposable? = null
    private val urlDisposables = CompositeDisposable()
    private var keyword: String = ""
    /**
     * Read lazily from the "isHelper" extra that start puts on the intent; it falls back to false
     * when the extra is absent.
     */
    private val isHelperLazy = lazy { intent.getBooleanExtra("isHelper", false) }
    private val isHelper by isHelperLazy
    /**
     * Built on first use, which happens in the LiveData observers after setContentView, so
     * fl_container already exists. Retry re-runs searchKeyword with whatever keyword was last set.
     */
    private val pageWrapperLazy = lazy {
        PageWrapper.getInstance(fl_container).apply {
            setErrorEmptyResource(R.layout.b_common_loading_error)
            setRetryCallback {
                searchKeyword()
            }
        }.create()
    }
    private val pageWrapper by pageWrapperLazy
    private val viewModelLazy = lazy { getViewModel(SearchViewModel::class.java) }
    private val viewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b_activity_search)
        CommonUtils.setLightMode(this)
        // The soft keyboard is requested through a 500 ms delayed post on the main handler rather
        // than straight away in onCreate.
        App.getMainHandler().postDelayed({
            val inputManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputManager.showSoftInput(et_search_btn as View, 0)
        }, 500)
        // initView comes before the observers are attached. The RxBinding textChanges stream emits
        // the current empty text on subscribe, so the first history load starts here, and LiveData
        // hands its latest value to the observers once they are active.
        initView()
        initViewModelCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDisposable?.dispose()
        urlDisposables.dispose()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        // an emptied search box brings the history back
        searchDisposable = RxTextView.textChanges(et_search_btn).map(EmptyTextFilter.instance)
            .subscribe { if (it) fetchHistory() }

        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs.
        et_search_btn.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means input of only spaces gives an empty keyword and nothing happens.
                // The search loads results, and only this path writes the keyword into history.
                keyword = et_search_btn.text.toString().trim()
                if (keyword.length > 0) {
                    searchKeyword()
                    fetchSuggestions()
                }
            }
            false
        }
    }

    private fun fetchSuggestions() {
        viewModel.saveSearchHistory(keyword, isHelper)
    }

    private fun searchKeyword() {
        viewModel.loadSuggestions(keyword, isHelper)
    }

    private fun fetchHistory() {
        viewModel.loadSearchHistory(isHelper)
    }

    private fun initViewModelCallback() {
        // SUCCESS builds the result view only when data is non-null; statuses outside the four
        // handled ones are ignored.
        viewModel.suggestResults.observe(this, Observer { result ->
            result?.let {
                when (it.status) {
                    Resource.STATUS.LOADING -> pageWrapper.showLoading()
                    Resource.STATUS.SUCCESS -> {
                        pageWrapper.showContent()
                        it.data?.let { list -> buildSearchResultView(list) }
                    }
                    Resource.STATUS.ERROR -> pageWrapper.showError()
                    Resource.STATUS.EMPTY -> pageWrapper.showEmpty()
                    else -> {
                    }
                }
            }
        })
        // The status is not checked: any non-null resource switches the wrapper to content, and
        // the list is drawn only when data is present.
        viewModel.historyResults.observe(this, Observer { result ->
            result?.let {
                pageWrapper.showContent()
                it.data?.let { list -> buildSearchHistoryView(list) }
            }
        })
    }

    //搜索历史view
    private fun buildSearchHistoryView(resultHistory: List<String>) {
        // The layout is inflated without being attached, because showInContainer adds it after
        // clearing the container.
        val historyView =
            LayoutInflater.from(fl_container.context)
                .inflate(R.layout.b_layout_search_history, fl_container, false)

        //清除搜索历史
        val clearRecord = historyView.findViewById<TextView>(R.id.tv_clear_search_history)
        clearRecord.setOnClickListener { viewModel.clearSearchHistory(isHelper) }
        // INVISIBLE keeps the button's space in the layout, so the header does not shift when the
        // history is empty.
        clearRecord.visibility = if (resultHistory.isEmpty()) View.INVISIBLE else View.VISIBLE

        val flowlayout = historyView.findViewById<FlowLayout>(R.id.flowlayout)
        // Clears any children the inflated layout already placed in the flow layout before the
        // chips are added.
        flowlayout.removeAllViews()

        //历史记录
        for (item in resultHistory) {
            //加入搜索历史记录
            val textView = TextView(flowlayout.context)
            textView.setBackground(
                com.hyphenate.easeui.R.drawable.b_common_search_btn_selector
            )
            textView.text = item
            textView.setTextColor(getColorCompat(this, com.hyphenate.easeui.R.color.b_color_gray_l_5))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setPadding(
                CommonUtils.dpToPx(12),
                CommonUtils.dpToPx(5),
                CommonUtils.dpToPx(12),
                CommonUtils.dpToPx(5)
            )
            // Tapping a chip reruns that keyword and puts it in the box with the cursor at the
            // end. It does not save the keyword to history again, and the non-empty text does not
            // trigger a history reload.
            textView.setOnClickListener {
                keyword = textView.text.toString().trim()
                et_search_btn.setText(keyword)
                CommonUtils.cursorToEnd(et_search_btn)
                searchKeyword()
            }

            // Each chip is wrap-content wide and 30 dp tall, with 5 dp margins on every side.
            val param =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    CommonUtils.dpToPx(30)
                )
            param.topMargin = CommonUtils.dpToPx(5)
            param.bottomMargin = CommonUtils.dpToPx(5)
            param.leftMargin = CommonUtils.dpToPx(5)
            param.rightMargin = CommonUtils.dpToPx(5)

            flowlayout.addView(textView, param)
        }

        showInContainer(historyView)
    }

    private fun buildSearchResultView(resultRecords: List<SuggestItem>) {
        val resultView =
            LayoutInflater.from(fl_container.context)
                .inflate(R.layout.b_search_suggestion_layout, fl_container, false)
        // The title embeds the list size; for example, three items give "搜索到3条内容".
        val resultTitle = "搜索到" + resultRecords.size + "条内容"
        resultView.findViewById<TextView>(R.id.tv_search_result_title)
            .text = resultTitle
        val list =
            resultView.findViewById<RecyclerView>(R.id.rv_search_result_list)
        val recyclerViewLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.layoutManager =
            recyclerViewLayoutManager
        val adapter =
            SearchResultAdapter(resultRecords)
        list.adapter = adapter
        // Looks up a URL for the tapped item's id and opens the web activity with that URL and the
        // id as a string. On failure the loading indicator is hidden and the web repository cache
        // is cleared. Each subscription goes into urlDisposables so onDestroy can dispose it.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val suggestItem = baseAdapter.getItem(position) as SuggestItem
            showLoading()
            RepositoryFactory.getWebRepository()
                .getUrlByType(suggestItem.id)
                .observeSafely()
                .subscribe({
                    hideLoading()
                    MockHelpTimeRecordWebActivity.start(this, it, "${suggestItem.id}")
                }, {
                    hideLoading()
                    RepositoryFactory.getWebRepository().clearCache()
                }).also { urlDisposables.add(it) }
        }

        showInContainer(resultView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * fl_container holds one view at a time, so history and results replace each other.
     */
    private fun showInContainer(view: View) {
        fl_container.removeAllViews()
        fl_container.addView(view)
    }

    /**
     * Maps text to true only when its length is zero; text made only of spaces maps to false, so
     * it does not bring back the history.
     */
    private class EmptyTextFilter : Function<CharSequence, Boolean> {
        override fun apply(str: CharSequence): Boolean {
            return isEmptyText(str)
        }

        private fun isEmptyText(str: CharSequence?): Boolean {
            return str?.length == 0
        }

        companion object {
            val instance = EmptyTextFilter()
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, helper: Boolean) {
            if (context != null) {
                val activity: Activity? = context.getActivity()
                if (activity != null) {
                    val intent =
                        Intent(activity, SearchActivity::class.java)
                    intent.putExtra("isHelper", helper)
                    activity.startActivity(intent)
                }
            }
        }
    }

}
