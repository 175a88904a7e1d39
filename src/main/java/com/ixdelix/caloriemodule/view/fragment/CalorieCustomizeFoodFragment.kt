/*
 * Shows a paged list of the user's custom foods loaded from the network, and lets the user add one
 * to the current meal record, edit it or delete it. initView creates the adapter and initEvent
 * attaches its listeners with safe calls, so listeners are only set if the adapter already exists.
 * The shared pageNo decides the outcome of each response: a pull-to-refresh or a delete resets it
 * to 1 so the list is replaced, and load-more increments it so results are appended. All requests
 * go into one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.ixdelix.caloriemodule.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieCustomizeFoodAdapter
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.activity.AddCustomizeFoodActivity
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.weight.SelectCustomizeWeightDialog
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.calorie_fragment_customize_food.*

class CalorieCustomizeFoodFragment : BaseFragment() {

    private var adapter: CalorieCustomizeFoodAdapter? = null

    private val disposables = CompositeDisposable()

    // Meal slot read from the arguments in onAttach and mapped to a meal type code when a food is
    // added; it defaults to 0.
    var mType = 0
        private set

    // A value of 1 makes loadData replace the list; any higher value makes it append.
    var pageNo = 1
    private val pageSize = 20


    // Built lazily around all_container_fl on first access; a retry reruns initData, which reloads
    // using the current pageNo.
    private val pageWrapper by lazy {
        PageWrapper.builder(all_container_fl).apply {
            onRetryListener {
                initData()
            }
        }.build()
    }

    override fun getLayoutId(): Int {
        return R.layout.calorie_fragment_customize_food
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        loadData()
    }

    override fun initEvent() {
        adapter?.setOnLoadMoreListener(object : PushToLoadAdapter.OnLoadMoreListener {
            override fun loadMore() {
                // The page number is raised before the request, so the response handler sees
                // pageNo > 1 and appends.
                pageNo++
                loadData()
            }

        })

        // 下拉刷新
        calorie_customize_add_srl.setOnRefreshListener {
            // Resetting to 1 makes the response replace the whole list.
            pageNo = 1
            loadData()
        }

        add_food_container_ll.setOnClickListener {
            startActivity(Intent(context, AddCustomizeFoodActivity::class.java))
        }

        adapter?.setOnAddClickListener { data ->
            // 弹窗选择重量
            val mGiDialog = SelectCustomizeWeightDialog(context!!, data)
            mGiDialog.setOnSelectListener { amount ->
                if (activity != null) {
                    // meal type code sent with the record
                    val type = when (mType) {
                        // Example: mType 3 gives "30"; 0, 1 or any value not listed gives 10.
                        2 -> 20
                        3 -> 30
                        4 -> 40
                        5 -> 50
                        6 -> 60
                        else -> 10
                    }
                    val detail = CalorieDetailListBean().apply {
                        this.amount = amount
                        foodItemName = data.itemName
                        unit = data.unit
                        iconUrl = data.iconUrl
                        // Scales the food's calories to the chosen amount, e.g. 200 kcal per 100 g
                        // with 150 g chosen gives 150 × 200 / 100 = 300. The zero checks avoid
                        // dividing by a zero base amount.
                        calorie = if (data.calorie == 0f || data.amount == 0f) 0f else amount * data.calorie / data.amount
                        foodItemId = data.id
                        mealType = "$type"
                        foodType = 1
                        gi = data.gi
                        gl = data.gl
                    }
                    (activity as CalorieAddFoodRecordActivity).addFood(detail)
                }
            }
            // Guards against showing the same dialog twice.
            if (!mGiDialog.isShowing) {
                mGiDialog.show()
            }
        }
        adapter?.setOnDelListener { data ->
            CustomNormalDialog(context!!).run {
                setTitle("删除后数据不可恢复\n是否确定删除？")
                addNegativeButton("取消") { }
                // The food is deleted only when the user confirms; cancel does nothing.
                addPositiveButton("确定") {
                    deleteFood(data)
                }
            }
        }
        adapter?.setOnItemClickListener { data ->
            val intent = Intent(context, AddCustomizeFoodActivity::class.java)
            val bundle = Bundle()
            // The tapped item goes to AddCustomizeFoodActivity as a Serializable under the key
            // "FoodCustomBean".
            bundle.putSerializable("FoodCustomBean", data)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun initView() {
        adapter = CalorieCustomizeFoodAdapter(calorie_customize_add_rv)
        calorie_customize_add_rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        calorie_customize_add_rv.adapter = adapter
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        val json = JsonObject()
        json.addProperty("pageNo", pageNo)
        json.addProperty("pageSize", pageSize)
        // Posts pageNo and pageSize as JSON, runs the call on the IO scheduler and handles the
        // result on the main thread.
        disposables.add(CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
                .getCustomFoodList(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After the view is destroyed the synthetic view lookup returns null, so the
                    // response is dropped.
                    if (calorie_customize_add_srl == null) {
                        return@subscribe
                    }
                    calorie_customize_add_srl.isRefreshing = false
                    hideLoading()
                    // Only code 1 changes the list; any other code just stops the refresh
                    // indicator.
                    if (it.code == 1) {
                        if (pageNo == 1) {
                            adapter!!.notifySetData(it.data.foodCustomList)
                        } else {
                            // An empty page after the first means the end of the list has been
                            // reached.
                            if (it.data.foodCustomList.size > 0) {
                                adapter!!.notifyDataAdded(it.data.foodCustomList)
                            } else {
                                adapter?.notifyNoMoreData()
                            }
                        }
                    }
                }, {
                    hideLoading()
                    // A safe call is used because the view may already be gone when the error
                    // arrives.
                    calorie_customize_add_srl?.isRefreshing = false
                }))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so mType is set before any add dialog can open.
        mType = arguments?.getInt("CALORIE_ADD_FOOD_RECORD_TYPE") ?: 0
    }

    @SuppressLint("CheckResult")
    private fun deleteFood(data: CustomFoodListBean.FoodCustomListBean) {
        val json = JsonObject()
        // The food's id is sent under the key logId.
        json.addProperty("logId", data.id)
        disposables.add(CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
                .deleteCustomFood(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    if (it.code == 1) {
                        showToast("删除成功")
                        // After a successful delete the list is reloaded from page 1, so the
                        // deleted item disappears.
                        pageNo = 1
                        loadData()
                    } else {
                        showToast("删除失败请稍后重试")
                    }
                }, {
                    hideLoading()
                    showToast("删除失败请稍后重试")
                }))
    }

    override fun onDestroyView() {
        // clear() cancels pending requests so their callbacks cannot touch destroyed views, and it
        // keeps the composite usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
