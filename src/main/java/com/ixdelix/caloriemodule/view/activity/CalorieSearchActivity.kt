/*
 * Lets the user look up foods: opening the screen loads the server-side search history, and typing
 * or submitting a keyword runs a server search whose results replace the history in the same
 * adapter. initView reads the launch flags that pick the adapter's display mode, initData fills
 * the history, and initEvent wires the text field, the clear button and the item handler.
 * Overlapping searches are avoided through searchSubscription, which holds the latest search and
 * is cancelled whenever a newer one starts or the text is cleared. The item handler ends the
 * screen by setting a result, navigating onward, or opening a web page.
 */
package com.ixdelix.caloriemodule.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.SearchLogsAdapter
import com.ixdelix.caloriemodule.bean.CalorieSearchBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.weight.SelectSearchWeightDialog
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_calorie_search.*
import org.reactivestreams.Subscription

@Route(path = "/CalorieModule/view/activity/CalorieSearchActivity")
class CalorieSearchActivity : BaseLifeActivity() {

    val searchLogsAdapter = SearchLogsAdapter()
    private var searchSubscription: Subscription? = null
    /**
     * Built lazily on first use, which is the showLoading call in initData after setContentView;
     * it must not be touched earlier, because it wraps search_rv from the inflated layout.
     */
    private val pageWrapper by lazy {
        val builder = PageWrapper.pageWrapperOf(search_rv)
        builder.customLayoutRes(R.layout.common_page_default_empty_search)
        // retrying reloads the search history
        builder.reloadBy {
            initData()
        }
        builder.build()
    }
    /**
     * Set only in initView from the launch intent; together with isSugarLoadCalculator it picks
     * the mode value that doSearch passes to the adapter.
     */
    var isOnlySearch = false
        private set
    var isSugarLoadCalculator = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calorie_search)
        setLightMode()
        initView()
        initData()
        initEvent()

        // setText fires the TextWatcher added in initEvent, which already calls doSearch; the
        // explicit call below starts a second search, and its onSubscribe cancels the first.
        var word = intent.getStringExtra("searchFood")
        if (word != null && word.isNotEmpty()) {
            search_et.setText(word)
            doSearch(word)
        }

    }

    /**
     * Shows loading, then either the history list or the empty start-search prompt; a failure
     * shows the wrapper's error state, whose retry comes back here.
     */
    private fun initData() {
        pageWrapper.showLoading()
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .searchFoodLogs()
            .compose(BaseEntityTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                pageWrapper.showContent()
                searchLogsAdapter.swapLogsData(
                    it.data.foodSearchLogs,
                    2
                )
                // With no history, both the list and its header row are hidden and the wrapper
                // shows the start-search prompt instead.
                if (it.data.foodSearchLogs.size <= 0) {
                    search_rv.visibility = View.GONE
                    search_container_rl.visibility = View.GONE
                    pageWrapper.customView(R.string.common_page_not_have_data_search_start)
                } else {
                    search_container_rl.visibility = View.VISIBLE
                }
            }
            .doOnError { pageWrapper.showError() }
            .subscribe({}, {})
            .isDisposed


    }

    private fun initEvent() {
        cancel_search_tv.setOnClickListener { finish() }
        // Deletes every history entry on the server; the local list is cleared only after that
        // call succeeds, and a failure leaves it untouched.
        clear_search_tv.setOnClickListener {
            CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
                .deleteAllSearchFoodLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchLogsAdapter.clearLogs()
                    if (searchLogsAdapter.itemCount <= 0) {
                        pageWrapper.customView(R.string.common_page_not_have_data_search_start)
                        search_container_rl.visibility = View.GONE
                    }
                }, {
                    showToast("删除失败请稍后重试")
                })

        }

        search_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The trim predicate drops leading and trailing spaces and control characters, so
                // whitespace-only input counts as empty: any pending search is cancelled and the
                // history is reloaded.
                val keyword = search_et.text.toString().trim { it <= ' ' }
                if (keyword.isEmpty()) {
                    searchSubscription?.cancel()
                    initData()
                } else {
                    doSearch(keyword)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Returning false leaves the key event to the editor's default handling after the search
        // starts.
        search_et.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword = search_et.text.toString().trim { it <= ' ' }
                    doSearch(keyword)
                }
            }
            false
        }

        searchLogsAdapter.setItemsOnClickListener(SearchLogsItemClickHandler())
    }

    private fun doSearch(keyword: String) {
        val jObj = JsonObject().apply {
            addProperty("keyword", keyword)
        }
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .searchFood(RetrofitClient.toRequestBody(jObj.toString()))
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<CalorySearchBean> {
                override fun onSubscribe(d: Subscription) {
                    // Cancelling the previous subscription means only the newest keyword's results
                    // reach onNext; then unbounded demand is requested.
                    searchSubscription?.cancel()
                    searchSubscription = d
                    d.request(Long.MAX_VALUE)
                }

                override fun onNext(it: CalorySearchBean?) {
                    // Any response hides the history header, because the list now shows search
                    // results or an empty state.
                    search_container_rl.visibility = View.GONE
                    if (it!!.success) {
                        // Elvis binds tighter than <=, so a null data or null list counts as size
                        // 0 and shows the no-results view.
                        if (it.data?.foodItemList?.size ?: 0 <= 0) {
                            pageWrapper.customView(R.string.common_page_not_have_data_search)
                        } else {
                            pageWrapper.showContent()
                            // Mode values by flag: only-search with the sugar-load flag gives 4,
                            // only-search alone gives 1, and not only-search gives 3 whatever the
                            // sugar-load flag is.
                            if (isOnlySearch) {
                                if (isSugarLoadCalculator) {
                                    searchLogsAdapter.swapSearchData(
                                        it.data?.foodItemList ?: ArrayList(),
                                        4
                                    )
                                } else {
                                    searchLogsAdapter.swapSearchData(
                                        it.data?.foodItemList ?: ArrayList(),
                                        1
                                    )
                                }
                            } else {
                                searchLogsAdapter.swapSearchData(
                                    it.data?.foodItemList ?: ArrayList(),
                                    3
                                )
                            }
                        }
                    } else {
                        pageWrapper.showError()
                        showToast(it.alertMsg)
                    }
                }

                override fun onError(e: Throwable?) {
                    pageWrapper.showError()
                }

                override fun onComplete() {
                }

            })
    }

    private fun initView() {
        search_rv.adapter = searchLogsAdapter
        search_rv.layoutManager = LinearLayoutManager(this)
        // Without the extra the screen defaults to only-search mode; the sugar-load flag defaults
        // to false.
        isOnlySearch = intent.getBooleanExtra("isOnlySearch", true)
        isSugarLoadCalculator = intent.getBooleanExtra("isSugarLoadCalculator", false)
        // The add-food hint takes priority; the sugar-load hint is used only in only-search mode.
        if (!isOnlySearch) {
            search_et.hint = "输入食品名称进行添加"
        } else if (isSugarLoadCalculator) {
            search_et.hint = "输入食品名称查询"
        }
    }

    /**
     * Inner so that it can call doSearch, setResult, finish and the adapter and wrapper of the
     * enclosing activity.
     */
    private inner class SearchLogsItemClickHandler : SearchLogsAdapter.OnItemClickListener {

        override fun onClick(bean: CalorieSearchBean.FoodSearchLogsBean) {
            doSearch(bean.foodName)
        }

        override fun onSelectSugarLoadClick(
            bean: DataBean.FoodItemListBean,
            position: Int
        ) {
            // The chosen bean is added to the activity's own launch intent, so the result carries
            // the original extras plus selectBean; then events are posted, the calculator screen
            // is opened and this screen finishes.
            intent.putExtra("selectBean", bean)
            setResult(10010, intent)
            BEvents.selectCalorieItem.postEvent(bean)
            BEvents.addFoodForPhotoRecognition.postEvent(null)
            BRouters.SugarLoadCalculatorActivity.navigation(
                bundle = bundleOf("selectBean" to bean)
            )
            finish()
        }

        override fun onAddClick(bean: DataBean.FoodItemListBean, position: Int) {
            // The dialog's listener receives the chosen amount; nothing is returned until the user
            // confirms in it.
            val dialog = SelectSearchWeightDialog(this@CalorieSearchActivity, bean)
            dialog.setOnSelectListener {
                val detail = CalorieDetailListBean()
                detail.amount = it
                detail.foodItemName = bean.itemName
                detail.unit = bean.unit
                detail.iconUrl = bean.iconUrl
                // Scales the item's calorie value by the chosen amount divided by 100, e.g. 52
                // with an amount of 150 gives 52 * 150 / 100 = 78.
                detail.calorie = bean.calorie * it / 100
                detail.foodItemId = bean.id
                detail.protein = bean.protein
                detail.fat = bean.fat
                detail.carbohydrate = bean.carbohydrate
                val intent = Intent()
                var bundle = Bundle()
                // The caller must read the detail with this key string, character for character.
                bundle.putSerializable("ADD_CALORIE_DETAIL_RESULT ", detail)
                intent.putExtras(bundle)
                setResult(10086, intent)
                finish()
            }
            // Prevents calling show on a dialog that is already visible.
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        @SuppressLint("CheckResult")
        override fun onDelClick(
            bean: CalorieSearchBean.FoodSearchLogsBean,
            position: Int
        ) {

            val jObj = JsonObject().apply {
                addProperty("logId", bean.id)
            }
            // Deletes one history entry by its id; the row is removed locally only after the
            // server confirms.
            CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
                .deleteSearchFoodLog(RetrofitClient.toRequestBody(jObj.toString()))
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchLogsAdapter.removeItem(bean)
                    // Once the last entry is gone, the header is hidden and the start-search
                    // prompt replaces the empty list.
                    if (searchLogsAdapter.itemCount <= 0) {
                        search_container_rl.visibility = View.GONE
                        pageWrapper.customView(R.string.common_page_not_have_data_search_start)
                    }
                }, {
                    showToast("删除失败请稍后重试")
                })
        }

        override fun onDetailClick(bean: DataBean.FoodItemListBean) {
            // The item id, as a string, is the name used to look up the detail page URL, which is
            // then opened.
            RepositoryFactory.webRepository
                .getUrlByName(bean.id.toString())
                .observeSafely()
                .doOnNext {
                    WebUrls.openPage(it)
                }
                .ixdelixSubscribe()
        }

    }


}
