/*
 * Shows a two-pane food picker: a category list, and a paged list of food items for the selected
 * category, fed by NewSelectFoodModel through LiveData observers. Loading starts in loadData with
 * the category request. When categories arrive, the first one is selected and page 1 of its items
 * is requested. typeId and pageNum are state shared by the click handlers, the refresh and
 * load-more callbacks and the observers. Every item request reads them, and the item observer uses
 * pageNum to choose between replacing and appending. Tapping a food item looks up a web URL by its
 * id and opens that page.
 */
package com.ixdelix.caloriemodule.view.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.NewFoodClassifyAdapter
import com.ixdelix.caloriemodule.adapter.NewFoodItemAdapter
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.ixdelix.caloriemodule.databinding.CalorieActivitySelectFoodNewBinding
import com.ixdelix.caloriemodule.model.NewSelectFoodModel
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.calorie_activity_select_food_new.*

@Route(path = "/CalorieModule/CALORIE_FOOD_LIB_NEW_ACTIVITY")
class NewSelectFoodActivity : MBaseActivity<CalorieActivitySelectFoodNewBinding>(),
    OnLoadMoreListener, OnRefreshListener {
    // Id of the selected category, which every item request sends; it stays 0 until the first
    // category list arrives.
    private var typeId = 0
    // Page being requested, starting at 1. Load-more raises it and a failed later page rolls it
    // back by one. Page 1 means the list is replaced, and higher pages mean it is appended to.
    private var pageNum = 1
    private val pageSize = 20

    // Wraps mainLayout for the error and content states. Its retry reloads the categories, and
    // their observer then re-selects the first category and reloads its items.
    private val pageWrapperLazy: PageWrapper by lazy {
        PageWrapper.builder(mainLayout)
            .apply { onRetry { viewModel.loadFoodTypes() } }
            .build()
    }

    private val classifyAdapterLazy by lazy {
        NewFoodClassifyAdapter()
    }

    private val itemAdapterLazy by lazy {
        NewFoodItemAdapter(this)
    }

    private val viewModelLazy by lazy {
        NewSelectFoodModel()
    }

    /**
     * 刷新第一页视图
     */
    private fun reloadFirstPage() {
        // A refresh always restarts at page 1. With no categories loaded there is no valid typeId,
        // so the category list is fetched instead, and its observer then loads the items.
        pageNum = 1
        if (classifyAdapter.itemCount == 0) {
            viewModel.loadFoodTypes()//重新请求分类列表数据
        } else {
            viewModel.loadFoodItems(typeId, pageNum, pageSize)//重新请求热量食对应分类的热量食
        }
    }

    /**
     * 热量分类适配器
     */
    private val classifyAdapter: NewFoodClassifyAdapter
        get() = classifyAdapterLazy

    /**
     * 热量食列表适配器
     */
    private val itemAdapter: NewFoodItemAdapter
        get() = itemAdapterLazy

    /**
     * MVVM viewModel
     */
    private val viewModel: NewSelectFoodModel
        get() = viewModelLazy

    fun getPageWrapper(): PageWrapper = pageWrapperLazy

    override fun getLayoutResId(): Int = R.layout.calorie_activity_select_food_new

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarAlpha(this, 0F)
        // Pads the header by the status bar height, since the bar was made fully transparent on
        // the line above.
        StatusBarUtils.setStatusBarPadding(this, ll_header)
    }

    override fun initView() {
        super.initView()

        select_foot_rv.layoutManager = LinearLayoutManager(this)
        // The adapter shows this when its data is empty, for example after itemError clears the
        // list.
        itemAdapter.emptyView = View.inflate(this, R.layout.item_no_data_layout, null)
        select_foot_rv.adapter = itemAdapter
        select_type_rv.layoutManager = LinearLayoutManager(this)
        select_type_rv.adapter = classifyAdapter
        // Gives each category row a 1dp bottom gap and the last row a 10dp gap.
        select_type_rv.addItemDecoration(SpacesItemDecoration(1f))//设置item间距
        // Tapping the row that is already selected is ignored, which avoids a repeat request. Any
        // other row resets paging to 1 so that its items replace the old list.
        classifyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == classifyAdapter.selectPosition) {
                return@setOnItemClickListener
            }
            pageNum = 1
            classifyAdapter.selectPosition = position
            val foodClassBean = adapter.data[position] as FoodTypeBean.FoodClassListBean
            typeId = foodClassBean.id
            // Writes the category name into the model's keyword, the same as the initial selection
            // does.
            viewModel.keyword.value = foodClassBean.className
            viewModel.loadFoodItems(typeId, pageNum, pageSize)
        }
        itemAdapter.setOnItemClickListener(FoodItemClickListener)
        go2search_container_ll.setOnClickListener {
            startActivity(Intent(this@NewSelectFoodActivity, CalorieSearchActivity::class.java))
        }
        back_iv.setOnClickListener {
            this@NewSelectFoodActivity.finish()
        }

        refresh_root.setOnLoadMoreListener(this)
        refresh_root.setOnRefreshListener(this)
        // Load-more fires only when the user pulls up, not automatically on reaching the end of
        // the list.
        refresh_root.setEnableAutoLoadMore(false)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // A null or empty category list is ignored, which leaves any current selection in place.
        viewModel.foodClasses.observe(this) {
            if (it == null || it.isEmpty()) return@observe
            //默认选中首条，加载该分类下的热量食数据
            val foodClassBean = it[0]
            classifyAdapter.setNewData(it)
            classifyAdapter.selectPosition = 0
            typeId = foodClassBean.id
            viewModel.keyword.value = foodClassBean.className
            // Uses pageNum as it stands: it is 1 on the first load, and reloadFirstPage resets it
            // to 1 before a category retry.
            viewModel.loadFoodItems(typeId, pageNum, pageSize)
        }
        viewModel.foodItems.observe(this) {
            if (it == null) return@observe
            // Example: after two load-mores pageNum is 3, so the next 20 items are appended; after
            // a refresh or a category change it is 1, and the list is replaced.
            if (pageNum == 1) itemAdapter.setNewData(it) else itemAdapter.addData(it)
        }
        // Ends both spinners on every result. If page 3 fails, pageNum drops back to 2 so that the
        // next load-more asks for page 3 again; page 1 is never decremented.
        viewModel.itemLoaded.observe(this) {
            refresh_root.finishLoadMore()
            refresh_root.finishRefresh()
            if (it == false && pageNum > 1) {//加载失败，页数-1
                --pageNum
            }
        }
        viewModel.typeError.observe(this) {
            if (it == null) return@observe
            // Category errors switch the whole page: true shows the error state and false shows
            // the content.
            if (it) getPageWrapper().showError() else getPageWrapper().showContent()
        }
        viewModel.itemError.observe(this) {
            if (it == true) {
                // Clearing the item list brings up the empty view.
                itemAdapter.setNewData(null)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadFoodTypes()
    }

    // Advances the page before requesting it; itemLoaded undoes this if the request fails.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++pageNum
        viewModel.loadFoodItems(typeId, pageNum, pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

    override fun setUpBinding(binding: CalorieActivitySelectFoodNewBinding?) {
        super.setUpBinding(binding)
        binding?.apply {
            setSelectFoodModel(viewModel)
        }
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding?.lifecycleOwner = this
    }

    /**
     * 定制列表item间距
     */
    inner class SpacesItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
        /**
         * Sets each row's bottom gap in dp. The last adapter position gets 10dp and every other
         * row gets spacing dp, so with spacing 1f and 5 items, rows 0 to 3 get 1dp and row 4 gets
         * 10dp.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val index = parent.getChildAdapterPosition(view)
            if (index == parent.layoutManager!!.itemCount - 1) {
                outRect.bottom = DensityUtils.dpToPx(this@NewSelectFoodActivity, 10f)
            } else {
                outRect.bottom = DensityUtils.dpToPx(this@NewSelectFoodActivity, spacing)
            }
        }
    }

    /**
     * 食物远程webUrl点击
     */
    private object FoodItemClickListener : BaseQuickAdapter.OnItemClickListener {
        /**
         * Looks up a page URL by the food id as a string and opens it. The row is cast to
         * FoodItemListBean.FoodItemListBeans, so the adapter's data has to hold that type.
         */
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>, view: View?, position: Int
        ) {
            val foodItem = adapter.data[position] as FoodItemListBean.FoodItemListBeans
            RepositoryFactory.webRepository.getUrlByName(foodItem.id.toString())
                .observeSafely()
                .doOnNext(ToastMessageConsumer)
                .ixdelixSubscribe()
        }

        /**
         * Opens each URL the repository emits; being an object, this one instance serves every
         * click.
         */
        private object ToastMessageConsumer : Consumer<String> {
            override fun accept(t: String) {
                WebUrls.openPage(t)
            }
        }
    }

}
