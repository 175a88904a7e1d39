/*
 * Shows the calorie home page: a pull-to-refresh, two-column grid of food classes, a search bar
 * and a popup that lists food search results. loadData turns the spinner on and asks the presenter
 * for the classes, and a pull gesture asks again through onRefresh. The presenter's results come
 * back through the CalorieClassView callbacks: setData fills the grid and hideRefresh stops the
 * spinner. initEvent builds the popup and wires every click. Grid taps, the see-all button and the
 * search bar each start a separate activity.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieRecommendAdapter
import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.presenter.CalorieClassPresenter
import com.ixdelix.caloriemodule.view.CalorieClassView
import com.ixdelix.caloriemodule.view.FoodSearchPopup
import com.ixdelix.caloriemodule.view.activity.CalorieSearchActivity
import com.ixdelix.caloriemodule.view.activity.SelectFoodActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.LifeViewPagerFragment
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.FoodPopupWindow
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.calorie_fragment_home.*

/**
 * 首页卡路里控制模块默认页面
 */
class CalorieHomeFragment : LifeViewPagerFragment<CalorieClassView, CalorieClassPresenter>(), CalorieClassView,
    SwipeRefreshLayout.OnRefreshListener {
    // Built once with the fragment and attached to the grid in initEvent, so the grid data lives
    // in this adapter.
    private val recommendAdapter: CalorieRecommendAdapter = CalorieRecommendAdapter()

    // Stays null until initEvent builds the popup, which is why it is reached with ?. calls.
    private var foodSearchPanel: FoodSearchPopup? = null


    override fun getLayoutId(): Int {
        return R.layout.calorie_fragment_home
    }

    override fun attach(): CalorieClassView {
        return this
    }

    override fun hideRefresh() {
        calorie_srl_home.isRefreshing = false
    }

    override fun initEvent() {
        this.foodSearchPanel = FoodSearchPopup(
                activity,
                input_layout,
                mainLayout,
                R.layout.calorie_item_food_list,
                object : FoodPopupWindow.PopupItemListener {
                    // Binds one search result row. Null data leaves the row as it was. Any type
                    // other than FoodItemListBean would throw ClassCastException at the cast.
                    override fun onBindItem(view: View, data: Any?) {
                        if (data != null) {
                            val bean = data as CalorySearchBean.DataBean.FoodItemListBean

                            val iv_food_pic: ImageView =
                                    view.findViewById<ImageView>(R.id.food_pic_iv)
                            // The same placeholder is shown while the image loads and if it fails
                            // to load.
                            val options: RequestOptions = RequestOptions()
                                    .placeholder(R.drawable.common_icon_image_place_holder)
                                    .error(R.drawable.common_icon_image_place_holder)
                            Glide.with(this@CalorieHomeFragment).load(bean.iconUrl)
                                    .apply(options)
                                    .into(iv_food_pic)

                            val foodName: TextView =
                                    view.findViewById(R.id.food_name_tv)
                            foodName.text = bean.itemName
                            val foodQuantity: TextView =
                                    view.findViewById<TextView>(R.id.food_quantity_tv)
                            val foodWeight: TextView =
                                    view.findViewById<TextView>(R.id.food_weight_tv)
                            // The figure is the calorie value per 100 of the item's unit. For
                            // example, calorie 52 with unit "g" shows "52千卡" and "/每100g".
                            foodQuantity.text = "" + bean.calorie + "千卡"
                            foodWeight.text = "/每" + "100" + bean.unit
                        }
                    }
                }

        )
        // The anchor height is given as 40 dp run through DensityUtils.dp2px with the application
        // context.
        foodSearchPanel?.setAnchorHeight(
                DensityUtils.dp2px(
                        App.getApplicationInstance(),
                        40f
                )
        )

        // A tap on the search bar opens CalorieSearchActivity instead of searching in place.
        input_layout.setOnClickListener {
            val intent: Intent = Intent(activity?.applicationContext, CalorieSearchActivity::class.java)
            startActivity(intent)
        }

        calorie_srl_home.setColorSchemeColors(
                ContextCompat.getColor(
                        requireContext(),
                        R.color.b_color_primary
                )
        )
        calorie_srl_home.setOnRefreshListener(this)

        // Two columns in a vertical grid; MyItemDecoration below sets the gaps between them.
        calorie_home_recommend.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        calorie_home_recommend.addItemDecoration(MyItemDecoration())

        calorie_home_recommend.adapter = recommendAdapter
        // An entry with id -1 opens the food selector with no extras. Any other id is passed as
        // SelectId, with is_search set to false.
        recommendAdapter.setOnItemClickListener { data ->
            if (data.id == -1) {
                val intent = Intent(activity?.applicationContext, SelectFoodActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(activity?.applicationContext, SelectFoodActivity::class.java)
                intent.putExtra("SelectId", data.id)
                intent.putExtra("is_search", false)
                startActivity(intent)
            }
        }

        // Opens the selector with no extras, the same as the id -1 entry.
        btn_see_all_food_calorie.setOnClickListener {
            startActivity(Intent(activity?.applicationContext, SelectFoodActivity::class.java))
        }
    }

    override fun initPresenter(): CalorieClassPresenter {
        return CalorieClassPresenter(this)
    }

    // Turns the spinner on first so the presenter's hideRefresh callback has something to stop.
    // onRefresh skips this step because the swipe gesture has already shown the spinner.
    override fun loadData() {
        showRefresh()
        mPresenter.loadCalorieClasses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Replaces the grid's contents with the classes the presenter delivers.
    override fun setData(datas: List<CalorieClassBean.FoodClassListBean>) {
        recommendAdapter.setData(datas)
    }

    override fun onRefresh() {
        mPresenter.loadCalorieClasses()
    }

    fun showRefresh() {
        calorie_srl_home.isRefreshing = true
    }

    inner class MyItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // The parity of the layout position picks the column, so this assumes every item takes
            // one span. For example, position 3 is odd and lands in the right column. Even items
            // get 15 dp on the left; odd items get 10 dp on the left and 15 dp on the right. This
            // gives 15 dp at both outer edges and a 10 dp gap between columns. Every item gets 10
            // dp below it.
            val postion = parent.getChildLayoutPosition(view)
            if (postion % 2 == 0) {
                outRect.left = DensityUtils.dp2px(context, 15f)
            } else {
                outRect.left = DensityUtils.dp2px(context, 10f)
                outRect.right = DensityUtils.dp2px(context, 15f)
            }
            outRect.bottom = DensityUtils.dp2px(context, 10f)
        }
    }

}
