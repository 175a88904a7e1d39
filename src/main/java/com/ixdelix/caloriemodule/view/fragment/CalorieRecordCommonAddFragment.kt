/*
 * Lists food items for one record type, a page at a time, with pull-to-refresh and load-more. The
 * record type is read from the fragment arguments in onAttach, and the click listeners later send
 * it to the calculator screen. page is the shared paging state: loadData and onRefresh set it back
 * to 1, and loadMore advances it before each request. The presenter answers through the
 * CalorieRecordNewlyAddView callbacks, which fill the adapter, switch between the list and the
 * no-data view, or mark the end of the data.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieRecordAddAdapter
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.presenter.FoodItemListPresenter
import com.ixdelix.caloriemodule.view.CalorieRecordNewlyAddView
import com.ixdelix.caloriemodule.view.activity.CalorieFoodCalculatorActivity
import com.ixdelix.commonlibrary.base.ViewPagerFragment
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import kotlinx.android.synthetic.main.calorie_record_common_add_fragment.*

class CalorieRecordCommonAddFragment : ViewPagerFragment<CalorieRecordNewlyAddView, FoodItemListPresenter>(), CalorieRecordNewlyAddView,
    SwipeRefreshLayout.OnRefreshListener, PushToLoadAdapter.OnLoadMoreListener {

    // Created in initEvent because its constructor needs the RecyclerView; it is null before that,
    // hence the ?. calls.
    private var adapter: CalorieRecordAddAdapter? = null
    // The last page number requested; 1 is the first page.
    private var page = 1
    // Defaults to 0 when the arguments are missing or do not hold the key.
    private var recordType = 0

    override fun getLayoutId(): Int {
        return R.layout.calorie_record_common_add_fragment
    }

    override fun initEvent() {
        srl_calorie_common_add.setColorSchemeColors(getResources().getColor(R.color.common_green))

        rv_calorie_common_add.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = CalorieRecordAddAdapter(rv_calorie_common_add)
        rv_calorie_common_add.adapter = adapter

        srl_calorie_common_add.setOnRefreshListener(this)
        adapter?.setOnLoadMoreListener(this)

        // Item taps and add taps start the same calculator intent. Starting it through the host
        // activity with request code 111 sends the result to that activity's onActivityResult.
        adapter?.setOnItemClickListener { data ->
            val intent = Intent(context, CalorieFoodCalculatorActivity::class.java)
            intent.putExtra("CALORIE_FOOD_CALCULATOR_DATA", data)
            intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
            getActivity()?.startActivityForResult(intent, 111)
        }

        adapter?.setOnAddClickListener { data ->
            val intent = Intent(context, CalorieFoodCalculatorActivity::class.java)
            intent.putExtra("CALORIE_FOOD_CALCULATOR_DATA", data)
            intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
            getActivity()?.startActivityForResult(intent, 111)
        }
    }

    override fun loadData() {
        showRefresh()
        // Resetting page before asking for page 1 means the next loadMore requests page 2.
        page = 1
        mPresenter.loadFoodItems(1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val args = arguments
        // getInt gives 0 for a missing key, and ?: 0 covers null arguments.
        recordType = args?.getInt("CALORIE_ADD_FOOD_RECORD_TYPE") ?: 0
    }

    override fun attach(): CalorieRecordNewlyAddView {
        return this
    }


    override fun initPresenter(): FoodItemListPresenter {
        return FoodItemListPresenter()
    }

    override fun onRefresh() {
        page = 1
        mPresenter.loadFoodItems(1)
        // Resets the adapter's footer along with the page, so load-more can fire again after an
        // earlier end-of-data.
        adapter?.resetFootState()
    }

    fun showRefresh() {
        srl_calorie_common_add.isRefreshing = true
    }

    override fun hideRefresh() {
        srl_calorie_common_add.isRefreshing = false
    }

    // true shows the list and hides ll_no_data; false does the reverse.
    override fun setLoadingMore(loadingMore: Boolean) {
        if (loadingMore) {
            rv_calorie_common_add.visibility = View.VISIBLE
            ll_no_data.visibility = View.GONE
        } else {
            rv_calorie_common_add.visibility = View.GONE
            ll_no_data.visibility = View.VISIBLE
        }
    }

    override fun setFoodItems(foodItemList: List<CalorieRecordNewlyAddBean.FoodItemListBean>) {
        adapter?.notifyDataAdded(foodItemList)
    }

    override fun appendFoodItems(foodItemList: List<CalorieRecordNewlyAddBean.FoodItemListBean>) {
        adapter?.notifySetData(foodItemList)
    }

    override fun showEmpty() {
        // Only marks the adapter as having no more data; the items already shown stay.
        adapter?.notifyNoMoreData()
    }

    override fun loadMore() {
        // The pre-increment saves the new number and then requests it: with page 1, this asks for
        // page 2 and leaves page at 2.
        mPresenter.loadFoodItems(++page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
