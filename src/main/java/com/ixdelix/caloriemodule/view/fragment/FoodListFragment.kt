/*
 * Runs a food picker in which a category list chooses which foods are listed, and the food list
 * pages in more rows through swipe-to-refresh and load-more. initView creates the presenter, and
 * setFoodTypeData, setFoodItemData, addData and showEmptyView take the loaded results and fill or
 * update the two RecyclerViews. selectId (the chosen category) and pageNum (the current page) are
 * shared by these methods and by the listeners, and each reload or category switch resets them.
 * Tapping a food opens an amount dialog, and the result is turned into a CalorieDetailListBean
 * that is passed to the hosting CalorieAddFoodRecordActivity.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.FoodListAdapter
import com.ixdelix.caloriemodule.adapter.SelectFoodAdapter
import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.ixdelix.caloriemodule.presenter.FoodListPresenter
import com.ixdelix.caloriemodule.view.SoftKeyboardHelper
import com.ixdelix.caloriemodule.view.WrapContentLinearLayoutManager
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.weight.SelectListSelectFoodDialog
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity

import kotlinx.android.synthetic.main.calorie_fragment_food_list.*

/**
 * 选择食物
 */

class FoodListFragment : BaseFragment() {

    private var foodTypeAdapter: SelectFoodAdapter? = null
    private var foodListAdapter: FoodListAdapter? = null
    private var presenter: FoodListPresenter? = null
    // Read once from the fragment arguments in onAttach and later mapped to the meal type code of
    // each added food; it is 0 when the argument is absent.
    var mType = 0
        private set


    // One-based page index: reset to 1 by reloadData and by a category switch, and raised by one
    // on each load-more.
    private var pageNum = 1
    private val pageSize = 20
    private val noSelectId = -1
    // -1 means no category is chosen yet; setFoodTypeData then selects the first category on its
    // first call.
    private var selectId = noSelectId


    override fun getLayoutId(): Int {
        return R.layout.calorie_fragment_food_list
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mType = arguments?.getInt("CALORIE_ADD_FOOD_RECORD_TYPE") ?: 0
    }

    fun showRefresh() {
        calorie_srl_record?.isRefreshing = true
    }

    fun hideRefresh() {
        calorie_srl_record?.isRefreshing = false
    }


    // Starts over from page 1: it empties the food list and clears the adapter's footer state
    // before requesting the first page of the current category.
    private fun reloadData() {
        pageNum = 1
        foodListAdapter?.clearData()
        foodListAdapter?.resetFootState()
        // Categories are fetched again only when the category adapter is missing or has no items,
        // so an ordinary refresh reloads only the food list.
        if (foodTypeAdapter == null || foodTypeAdapter?.itemCount == 0) {
            presenter!!.loadFoodTypes()
        }
        presenter!!.loadFoodList(selectId, pageNum, pageSize)
    }

    override fun initData() {
        // A category id passed in the arguments preselects that category, which skips the
        // automatic first-category selection in setFoodTypeData.
        arguments?.let { selectId = it.getInt("SelectId", noSelectId) }
    }

    override fun initEvent() {
        // 监听键盘
        SoftKeyboardHelper.attach(activity, object : SoftKeyboardHelper.KeyboardListener {
                override fun onKeyboardShown(height: Int) {
                    // The main layout is hidden while the soft keyboard is showing and restored
                    // when it closes, so the keyboard does not cover it.
                    mainLayout.visibility = View.INVISIBLE
                }

                override fun onKeyboardHidden(height: Int) {
                    mainLayout.visibility = View.VISIBLE
                }
            })


        calorie_srl_record!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {//下拉刷新
            override fun onRefresh() {
                reloadData()
            }
        })
        // Tapping the empty-state image retries the load, but only while the view still exists.
        no_data_show_iv.setOnClickListener {
            if (calorie_srl_record != null) {
                reloadData()
            }
        }
        // presenter is created in initView, so this call needs initView to have run first.
        if(selectId != noSelectId){
            presenter!!.loadFoodList(selectId, pageNum, pageSize)
        }
    }

    override fun initView() {
        presenter = FoodListPresenter(this)
        var list = ArrayList<CalorieClassBean.FoodClassListBean>()
        list.add(
            CalorieClassBean.FoodClassListBean(
                0, "1", "http://img1.imgtn.bdimg.com/it/u=1577759731,3108671782&fm=26&gp=0.jpg", "asd",
                true
            )
        )
        list.add(
            CalorieClassBean.FoodClassListBean(
                0, "2", "http://pic.58pic.com/58pic/15/68/59/71X58PICNjx_1024.jpg", "asd",
                true
            )
        )
        list.add(
            CalorieClassBean.FoodClassListBean(
                0, "3", "http://img3.redocn.com/20100203/Redocn_2010020208535944.jpg", "asd",
                true
            )
        )
        list.add(CalorieClassBean.FoodClassListBean(0, "4", "http://img.daimg.com/uploads/allimg/140428/3-14042Q43201.jpg", "asd",
            true))

        // The food list is requested right away only for a preselected category; otherwise it
        // waits until setFoodTypeData picks one.
        presenter!!.loadFoodTypes()
        if(selectId != noSelectId){
            presenter!!.loadFoodList(selectId, pageNum, pageSize)
        }
    }

    /**
     * 显示食物列表数据
     */
    fun setFoodItemData(bean: BaseEntity<FoodItemListBean>) {
        if (foodListAdapter == null) {

            // The view may already be gone when data arrives, so the result is dropped.
            if (select_foot_rv == null) {
                return
            }

            select_foot_rv.layoutManager = LinearLayoutManager(context)
            // The first response builds the adapter and wires its listeners, and later responses
            // go to upData in the else branch.
            foodListAdapter = FoodListAdapter(select_foot_rv, context!!, bean.data.foodItemList, selectId)
            select_foot_rv!!.adapter = foodListAdapter
            foodListAdapter?.let {
                it.setOnItemClickListener(object : FoodListAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int, foodClassListBean: FoodItemListBean.FoodItemListBeans) {
                        var dialog = SelectListSelectFoodDialog(context!!, foodClassListBean)
                        dialog.setOnSelectListener { amount ->

                            if (activity != null) {
                                // Maps mType to a meal code: 2 through 6 give ten times the value,
                                // e.g. 3 gives 30, and any other value, 0 and 1 included, gives
                                // 10.
                                var type = 10
                                when (mType) {
                                    2 -> type = 20
                                    3 -> type = 30
                                    4 -> type = 40
                                    5 -> type = 50
                                    6 -> type = 60
                                }

                                val model = CalorieDetailListBean()
                                model.amount = amount
                                model.foodItemName = foodClassListBean.itemName
                                model.unit = foodClassListBean.unit
                                model.iconUrl = foodClassListBean.iconUrl
                                // Calorie is per 100 of the smallest unit; for example, amount 150
                                // of a food with calorie 200 gives 150 × 200 / 100 = 300.
                                model.calorie = (amount * foodClassListBean.calorie) / 100 //用最小单位计算出热量
                                model.foodItemId = foodClassListBean.id
                                model.mealType = "" + type.toString()
                                (activity as CalorieAddFoodRecordActivity).addFood(model)

                            }
                        }
                        // The show call only runs when the dialog is not already visible.
                        if (!dialog.isShowing) {
                            dialog.show()
                        }

                    }
                })
            }

            foodListAdapter!!.setOnLoadMoreListener(object : PushToLoadAdapter.OnLoadMoreListener {
                override fun loadMore() {
                    // Load-more is ignored during a pull-to-refresh, so pageNum never advances
                    // past a page that is being reloaded.
                    if (calorie_srl_record!!.isRefreshing) {
                        return
                    }
                    pageNum++
                    presenter!!.loadFoodList(selectId, pageNum, pageSize)
                }
            })


        } else {
            // A later response replaces the list contents for the current selectId.
            foodListAdapter?.upData(bean.data.foodItemList, selectId)
        }
        // The empty-state image shows only when the response holds no food items.
        no_data_show_iv.visibility = if (bean.data.foodItemList.size > 0) View.GONE
        else View.VISIBLE
        no_data_show_tv.text = "暂无数据"
    }


    /**
     * 显示食物分类及标题名称
     */
    fun setFoodTypeData(bean: BaseEntity<FoodTypeBean>) {
        if (food_type_name_tv == null) {
            return
        }

        // The title is set to the first category's name only when every step of the chain exists.
        if (bean.data != null && bean.data.foodClassList != null && bean.data.foodClassList.isNotEmpty() && bean.data.foodClassList.get(0) != null && bean.data.foodClassList.get(
                0
            ).className != null
        ) {
            food_type_name_tv.text = bean.data.foodClassList.get(0).className
        }
        // Only the first call builds the category list and its click handling; later calls just
        // update the title above.
        if (foodTypeAdapter == null) {
            select_type_rv.layoutManager = WrapContentLinearLayoutManager(context)
            foodTypeAdapter =  SelectFoodAdapter(context, bean.data.foodClassList, selectId)
            // Switching category resets paging and reloads the food list; tapping the selected
            // category again only resets pageNum and the footer.
            val itemClick = { foodClassListBean: FoodTypeBean.FoodClassListBean ->
                pageNum = 1
                foodListAdapter?.resetFootState()
                if (selectId != foodClassListBean.id) {
                    selectId = foodClassListBean.id
                    food_type_name_tv.text = foodClassListBean.className
                    showRefresh()
                    foodListAdapter?.clearData()
                    pageNum = 1
                    presenter!!.loadFoodList(foodClassListBean.id, pageNum, pageSize)
                }
            }
            //第一次进入 选中第一项
            if(selectId == noSelectId && bean.data.foodClassList.isNotEmpty()){
                // The first category is selected through the same path as a user tap, so selectId,
                // the title and the first food request are all set before the adapter is attached.
                itemClick(bean.data.foodClassList.get(0))
                foodTypeAdapter?.setSelect(bean.data.foodClassList.get(0).id)
            }
            select_type_rv.adapter = foodTypeAdapter
            // This asks for page 1 of the now-selected category; categories are not fetched again
            // because the adapter now exists and holds items.
            reloadData()
            foodTypeAdapter?.setOnItemClickListener { _, _, foodClassListBean ->
                itemClick(foodClassListBean)
            }
        }
    }

    /**
     * 显示没有数据之类的界面
     */
    fun showEmptyView(text: String, visibility: Int) {
        // Clears the food rows so the message set below is not shown on top of stale results.
        foodListAdapter?.clearData()
        no_data_show_iv.visibility = visibility
        no_data_show_tv.text = text
    }

    fun addData(foodItemList: List<FoodItemListBean.FoodItemListBeans>) {
        foodListAdapter?.addData(foodItemList, selectId)
        // A short page marks the end: with pageSize 20, a page of 13 items stops further load-more
        // calls.
        if (foodItemList.size < pageSize) {
            foodListAdapter?.notifyNoMoreData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
