/*
 * Shows food items in a pull-to-refresh list and lets the user add one to the host activity's food
 * record. Loading goes through TodayFoodPresenter, which reports back through the view callbacks
 * here: appendFoodItems, setLoadingMore and hideRefresh. A tap on an item's add button opens a
 * weight dialog. The chosen amount is turned into a CalorieDetailListBean and passed to
 * CalorieAddFoodRecordActivity.addFood. The meal type on that bean comes from recordType, which is
 * read from the fragment arguments in onAttach.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieRecordAddAdapter
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.presenter.TodayFoodPresenter
import com.ixdelix.caloriemodule.view.CalorieRecordNewlyAddListView
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.weight.SelectWeightDialog
import com.ixdelix.commonlibrary.base.ViewPagerFragment
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import kotlinx.android.synthetic.main.calorie_record_newly_add_fragment.*

const val ARG_CALORIE_ADD_FOOD_RECORD_TYPE = "CALORIE_ADD_FOOD_RECORD_TYPE"

class CalorieRecordNewlyAddFragment : ViewPagerFragment<CalorieRecordNewlyAddListView, TodayFoodPresenter>(),CalorieRecordNewlyAddListView,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until initEvent runs, so the ?. calls do nothing before then.
     */
    private var adapter: CalorieRecordAddAdapter? = null
    override fun getLayoutId(): Int = R.layout.calorie_record_newly_add_fragment
    override fun initPresenter(): TodayFoodPresenter {
        return TodayFoodPresenter()
    }
    override fun hideRefresh() {
        srl_calorie_newly_add.isRefreshing = false
    }

    fun showRefresh() {
        srl_calorie_newly_add.isRefreshing = true
    }

    /**
     * After every delivery the list is set and notifyNoMoreData is called at once, so one load is
     * handled as the whole list with no paging.
     */
    override fun appendFoodItems(foodItemList: List<CalorieRecordNewlyAddBean.FoodItemListBean>) {
        adapter?.notifySetData(foodItemList)
        adapter?.notifyNoMoreData()
    }

    override fun initEvent() {
        srl_calorie_newly_add.setColorSchemeColors(resources.getColor(R.color.b_color_primary))
        rv_calorie_newly_add.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CalorieRecordAddAdapter(rv_calorie_newly_add)
        rv_calorie_newly_add.adapter = adapter
        srl_calorie_newly_add.setOnRefreshListener(this)
        adapter?.setOnAddClickListener {bean ->
            val selectWeightDialog = SelectWeightDialog(context!!, bean)
            selectWeightDialog.setOnSelectListener { ip ->
                when {
                    activity != null -> {
                        // Meal type code derived from the record type
                        var mealType = 10
                        // Maps 1..6 to 10..60, so recordType 3 gives 30. Any other value,
                        // including the default 0, keeps 10.
                        when(recordType) {
                            1 -> mealType = 10
                            2 -> mealType = 20
                            3 -> mealType = 30
                            4 -> mealType = 40
                            5 -> mealType = 50
                            6 -> mealType = 60
                        }
                        val detailBean = CalorieDetailListBean()
                        detailBean.amount = ip
                        detailBean.foodItemName = bean.itemName
                        detailBean.unit = bean.unit
                        detailBean.iconUrl = bean.iconUrl
                        // bean.calorie is scaled as a per-100 figure: an amount of 150 with
                        // calorie 200 gives 300.
                        detailBean.calorie = ip*bean.calorie/100
                        detailBean.foodItemId = bean.id
                        detailBean.mealType = mealType.toString()
                        (activity as CalorieAddFoodRecordActivity).addFood(detailBean)
                    }
                }
            }
            if(!selectWeightDialog.isShowing) selectWeightDialog.show()
        }
    }

    override fun attach(): CalorieRecordNewlyAddListView {
        return this
    }

    /**
     * A swipe already shows the indicator, so a refresh only reloads.
     */
    override fun onRefresh() {
        mPresenter.loadTodayFoods()
    }

    override fun loadData() {
        // On the first load nothing has started the indicator, so it is turned on here;
        // hideRefresh is the callback that clears it.
        showRefresh()
        mPresenter.loadTodayFoods()
    }

    private var recordType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt returns 0 when the key is absent, and missing arguments also give 0, which the
        // meal mapping turns into 10.
        recordType = arguments?.getInt(ARG_CALORIE_ADD_FOOD_RECORD_TYPE) ?: 0
    }

    /**
     * Shows either the list or the ll_no_data placeholder, never both.
     */
    override fun setLoadingMore(isShowData: Boolean) {
        if (isShowData) {
            rv_calorie_newly_add.visibility = View.VISIBLE
            ll_no_data.visibility = View.GONE
        } else {
            rv_calorie_newly_add.visibility = View.GONE
            ll_no_data.visibility = View.VISIBLE
        }
    }
}
