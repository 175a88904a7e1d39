/*
 * Shows a food library screen with a list of food categories and a paged list of food items for
 * the selected category. Data arrives through SelectFoodPresenter, which calls back into the
 * public methods below. onCreate builds the presenter first and then requests categories and,
 * depending on the launch extras, the first page of items. The fields selectedId and page are the
 * shared state: a category tap switches selectedId and resets page to 1, load-more increments
 * page, and refresh or the empty-state tap restart from page 1.
 */
package com.ixdelix.caloriemodule.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.FoodItemAdapter
import com.ixdelix.caloriemodule.adapter.SelectFoodAdapter
import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.ixdelix.caloriemodule.presenter.SelectFoodPresenter
import com.ixdelix.caloriemodule.view.SoftKeyboardHelper
import com.ixdelix.caloriemodule.view.WrapContentLinearLayoutManager
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.ixdelix.dataserviceslibrary.domain.BaseEntity

@Route(path = "/CalorieModule/CALORIE_FOOD_LIB_ACTIVITY")
class SelectFoodActivity : BaseActivity(), View.OnLayoutChangeListener {
    private var foodTypeAdapter: SelectFoodAdapter? = null
    private var foodItemAdapter: FoodItemAdapter? = null     //食物item数据
    /**
     * Id of the category whose items are listed; 0 means none chosen yet, which lets
     * onFoodTypesLoaded and setSelectedIdIfUnset fill it in.
     */
    private var selectedId: Int = 0
    private var presenter: SelectFoodPresenter? = null
    /**
     * Read from the is_search extra; when true, initData stops before reading any category extras.
     */
    private var isSearch: Boolean = false
    /**
     * Incremented only by load-more; reset to 1 by reloadData and by category taps.
     */
    private var page = 1//页数, 默认1
    /**
     * Also the threshold in addData, where a page shorter than this ends paging.
     */
    private val pageSize = 20//每页数量

    /**
     * Reads the launch extras; a FOOD_ITEM_BEAN category sets selectedId, requests its first page
     * and shows its name, otherwise the SelectId extra, or 0 without extras, stays in selectedId.
     */
    private fun initData() {
        val extras = intent.extras

        val foodClassSelectItem: CalorieClassBean.FoodClassListBean? = if (extras != null) {
            isSearch = extras.getBoolean("is_search")
            // This return leaves initData itself, so in search mode selectedId and the title keep
            // their defaults.
            if (isSearch) return
            selectedId = extras.getInt("SelectId")
            extras.getSerializable("FOOD_ITEM_BEAN") as CalorieClassBean.FoodClassListBean?
        } else {
            null
        }
        if (foodClassSelectItem != null) {
            // The bean's id overrides the SelectId extra read above.
            selectedId = foodClassSelectItem.id
            presenter!!.loadFoodList(selectedId, page, pageSize)
            findViewById<TextView>(R.id.food_type_name_tv).text = foodClassSelectItem.className
        }
    }


    /**
     * Wires the listeners, then requests the current page for selectedId; onCreate runs this after
     * initData, so the id is whatever initData left, or 0.
     */
    private fun initEvent() {
        // Hides the main layout while the soft keyboard is up; INVISIBLE keeps its space, so the
        // layout does not jump when it returns.
        SoftKeyboardHelper.attach(this, object : SoftKeyboardHelper.KeyboardListener {
            override fun onKeyboardShown(keyboardHeight: Int) {
                findViewById<LinearLayout>(R.id.mainLayout).visibility = View.INVISIBLE
            }

            override fun onKeyboardHidden(keyboardHeight: Int) {
                findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
            }
        })
        findViewById<LinearLayout>(R.id.go2search_container_ll).setOnClickListener {
            startActivity(Intent(this@SelectFoodActivity, CalorieSearchActivity::class.java))
        }
        findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record).setOnRefreshListener {
            reloadData()
        }

        findViewById<ImageView>(R.id.back_iv).setOnClickListener { finish() }

        // Tapping the empty-state view retries with a full reload from page 1.
        findViewById<LinearLayout>(R.id.no_data_show_iv).setOnClickListener {
            if (findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record) != null) {
                reloadData()

            }
        }
        presenter!!.loadFoodList(selectedId, page, pageSize)
    }

    /**
     * Restarts the item list: page 1, adapter emptied and footer reset, categories requested again
     * only when none are shown, then page 1 of selectedId. Example: after pages 1 to 3 are shown,
     * a swipe refresh drops those 60 items and requests page 1 again.
     */
    private fun reloadData() {
        page = 1//页数, 默认1
        foodItemAdapter?.apply {
            clearData()
            resetFootState()
        }
        if (foodTypeAdapter == null || foodTypeAdapter!!.itemCount == 0) {
            presenter!!.loadFoodTypes()
        }
        presenter!!.loadFoodList(selectedId, page, pageSize)
    }

    /**
     * Must run first, since initView, initData and initEvent all dereference presenter with !!.
     */
    private fun initPresenter() {
        presenter = SelectFoodPresenter(this)
    }
    

    /**
     * Makes the status bar translucent and pads the header below it, then requests the category
     * list, whose reply reaches onFoodTypesLoaded.
     */
    private fun initView() {
        StatusBarUtils.setTranslucent(this, 0F)
        StatusBarUtils.setStatusBarPadding(this, findViewById<FrameLayout>(R.id.ll_header))
        //食物小类
        val listBeans = ArrayList<CalorieClassBean.FoodClassListBean>()
        listBeans.add(CalorieClassBean.FoodClassListBean(0, "1",
                "http://img1.imgtn.bdimg.com/it/u=1577759731,3108671782&fm=26&gp=0.jpg", "asd", true))
        listBeans.add(CalorieClassBean.FoodClassListBean(0, "2",
                "http://pic.58pic.com/58pic/15/68/59/71X58PICNjx_1024.jpg", "asd", true))
        listBeans.add(CalorieClassBean.FoodClassListBean(0, "3",
                "http://img3.redocn.com/20100203/Redocn_2010020208535944.jpg", "asd", true))
        listBeans.add(CalorieClassBean.FoodClassListBean(0, "4",
                "http://img.daimg.com/uploads/allimg/140428/3-14042Q43201.jpg", "asd", true))
        presenter!!.loadFoodTypes()
    }




    /**
     * Order matters: presenter, then views and the category request, then extras, then listeners
     * and the item request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calorie_activity_select_food)
        initPresenter()
        initView()
        initData()
        initEvent()
    }
    /**
     * Both refresh helpers check the lookup for null before touching the spinner.
     */
    fun hideRefresh() {
        if (findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record) != null) {
            findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record).isRefreshing = false
        }
    }
    fun showRefreshing() {
        if (findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record) != null) {
            findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record).isRefreshing = true
        }
    }

    /**************************************************Presenter调用开始*/
    fun onFoodTypesLoaded(foodTypeList: BaseEntity<FoodTypeBean>) {
        // Shows the first category's name when there is one; the selected category's name further
        // down may replace it.
        if (foodTypeList.data?.foodClassList?.firstOrNull()?.className != null) {
            findViewById<TextView>(R.id.food_type_name_tv).text = foodTypeList.data.foodClassList[0].className
        }
        //初始化食物type
        if (foodTypeAdapter == null) {
            // Layout manager and adapter are built only on the first reply; later replies update
            // just the title above.
            findViewById<RecyclerView>(R.id.select_type_rv).setLayoutManager(WrapContentLinearLayoutManager(applicationContext))
            // A category from the extras wins; the first category is picked only while selectedId
            // is still 0.
            if (selectedId == 0 && foodTypeList.data.foodClassList.isNotEmpty()) {
                selectedId = foodTypeList.data.foodClassList[0].id
            }
            foodTypeAdapter = SelectFoodAdapter(applicationContext, foodTypeList.data.foodClassList, selectedId)
            findViewById<RecyclerView>(R.id.select_type_rv).setAdapter(foodTypeAdapter)
            for (foodTypeBean in foodTypeList.data.foodClassList) {
                if (selectedId == foodTypeBean.id) {
                    findViewById<TextView>(R.id.food_type_name_tv).text = foodTypeBean.className
                    break
                }
            }
            // Requests page 1 for the now known category and clears items loaded before it was
            // chosen.
            reloadData()
            foodTypeAdapter?.setOnItemClickListener(object : SelectFoodAdapter.OnItemClickListener {
                // A null bean only resets the footer and shows the spinner without a request;
                // tapping the selected category changes nothing more; otherwise the id switches,
                // items clear and page 1 of the new id is requested.
                override fun onItemClick(view: View, position: Int, foodClassListBean: FoodTypeBean.FoodClassListBean?) {
                    page = 1//设置为1
                    foodItemAdapter?.apply { resetFootState() }
                    if (null == foodClassListBean) {
                        foodItemAdapter?.resetFootState()
                        showRefreshing()
                        return
                    }
                    if (selectedId == foodClassListBean.id) {
                        return
                    }
                    selectedId = foodClassListBean.id
                    findViewById<TextView>(R.id.food_type_name_tv).text = foodClassListBean.className
                    showRefreshing()
                    foodItemAdapter?.clearData()
                    page = 1//设置为1
                    presenter!!.loadFoodList(foodClassListBean.id, page, pageSize)
                }
            })
        }

    }

    /**
     * Lets the presenter supply a default category without replacing one set by extras or a tap.
     */
    fun setSelectedIdIfUnset(id: Int) {
        if (selectedId == 0) {
            selectedId = id
        }
    }


    /**
     * The first reply creates the item adapter with this page and wires item taps and load-more;
     * later replies go through upData with the current selectedId.
     */
    fun onFoodItemsLoaded(foodItemListBean: BaseEntity<FoodItemListBean>) {
        //初始化食物item信息
        if (foodItemAdapter == null) {
            findViewById<RecyclerView>(R.id.select_foot_rv).setLayoutManager(LinearLayoutManager(applicationContext))
            foodItemAdapter = FoodItemAdapter(findViewById(R.id.select_foot_rv), applicationContext,
                    foodItemListBean.data.foodItemList, selectedId)
            findViewById<RecyclerView>(R.id.select_foot_rv).setAdapter(foodItemAdapter)
            foodItemAdapter?.setOnItemClickListener(object : FoodItemAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int, foodItemListBean: FoodItemListBean.FoodItemListBeans) {
                    // Items with isUserCommon set return before the footer reset.
                    if (foodItemListBean.isUserCommon) return
                    foodItemAdapter!!.resetFootState()
                }
            })
            //上拉加载更多
            foodItemAdapter?.setOnLoadMoreListener(object : PushToLoadAdapter.OnLoadMoreListener {
                override fun loadMore() {
                    // No paging while a refresh runs, so page is not advanced over a reload that
                    // set it to 1. Example: at page 2, reaching the list end requests page 3 of
                    // selectedId.
                    if (findViewById<SwipeRefreshLayout>(R.id.calorie_srl_record).isRefreshing) return
                    page++
                    presenter!!.loadFoodList(selectedId, page, pageSize)//页码+1刷新显示更多
                }
            })
        } else {
            foodItemAdapter?.upData(foodItemListBean.data.foodItemList, selectedId)
        }
        // The empty-state view is shown only when the delivered list is empty.
        findViewById<LinearLayout>(R.id.no_data_show_iv).visibility = if (foodItemListBean.data.foodItemList.size > 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.no_data_show_tv).text = "暂无数据"
    }

    /**
     * Clears the items and shows message in the empty-state view with the visibility the caller
     * passes, such as View.VISIBLE or View.GONE.
     */
    fun showEmptyState(message: String, visibility: Int) {
        foodItemAdapter?.clearData()
        findViewById<LinearLayout>(R.id.no_data_show_iv).visibility = visibility
        findViewById<TextView>(R.id.no_data_show_tv).text = message
    }

    /**
     * Appends a further page. With pageSize 20, a page of 12 items, or an empty one, marks no more
     * data, while a full 20 leaves load-more active.
     */
    fun addData(foodItemList: List<FoodItemListBean.FoodItemListBeans>) {
        foodItemAdapter?.addData(foodItemList, selectedId)
        if (foodItemList.size < pageSize) {
            foodItemAdapter?.notifyNoMoreData()
        }
    }

    /**************************************************Presenter调用结束*/
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {}

}
