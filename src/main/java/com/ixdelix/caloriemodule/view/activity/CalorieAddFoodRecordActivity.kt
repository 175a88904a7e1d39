/*
 * Lets the user build a list of foods for one meal and date, then save them all in one network
 * request. The three tabs, the search popup, the photo recognition flow, the search and calculator
 * screens, the event bus and the fragments (through addFood) all add items to selectedFoods. After
 * every change, refreshSelectionUi redraws the bottom bar. submitData turns the list into one JSON
 * body and closes the screen once the server returns code 1. The tab order set in onCreate and
 * initData matters, because onRestart finds the custom-food fragment at index 2.
 */
package com.ixdelix.caloriemodule.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.adapter.CalorieAddRecordMainAdapter
import com.ixdelix.caloriemodule.bean.CalorieDetailIdBean
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.FoodSearchPopup
import com.ixdelix.caloriemodule.view.fragment.CalorieCustomizeFoodFragment
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordCommonAddFragment
import com.ixdelix.caloriemodule.view.fragment.CalorieRecordNewlyAddFragment
import com.ixdelix.caloriemodule.view.fragment.FoodListFragment
import com.ixdelix.caloriemodule.weight.SelectFoodListDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.formatDate
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.FoodPopupWindow
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dratavan.android.lib.extension.orDefault

import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.calorie_add_food_record_activity.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscription

/**
 * 添加食物
 */
class CalorieAddFoodRecordActivity : BaseActivity() {

    companion object {
        /**
         * Request code that start passes to startActivityForResult, so the calling activity can
         * match this screen's result.
         */
        var requestCode: Int = 130

        /**
         * Tag sent in a MessageBean on the event bus after a successful save.
         */
        var recordTag: String = "ADD_FOOD_RECORD"

        /**
         * recordDate defaults to today in "yyyy-MM-dd" form, and the same format is sent unchanged
         * as the "date" field in submitData.
         */
        fun start(
                activity: Activity, recordType: Int,
                recordDate: String = formatDate(Date(), "yyyy-MM-dd")
        ) {
            val intent = Intent(activity, CalorieAddFoodRecordActivity::class.java).apply {
                putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
                putExtra("CALORIE_ADD_FOOD_RECORD_DATE", recordDate)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays -1 when the launching intent has no type extra; -1 falls into the else branch of the
     * meal type mapping and gives "".
     */
    private var recordType = -1
    private var recordDate: String? = null
    private var pagerAdapter: CalorieAddRecordMainAdapter? = null
    private var foodSearchPopup: FoodSearchPopup? = null
    /**
     * Items are kept in the order they were added. Adding never checks for duplicates, so picking
     * the same food twice gives two entries that are saved separately.
     */
    private val selectedFoods = mutableListOf<CalorieDetailListBean>()
    /**
     * Derived from recordType in onCreate and given only to items coming back from the search
     * activity (request 10086).
     */
    private var mealType = ""

    /**
     * Sums the raw calorie values and rounds once. For example, 120.4 and 80.3 show as "201",
     * while submitData rounds each item on its own and sends 120 and 80.
     */
    private fun sumCalories(): String = selectedFoods.map { it.calorie }.sum().roundToInt().toString()


    /**
     * Every count, total and visibility rule here depends on whether the list is empty, so it must
     * run after each change to selectedFoods.
     */
    private fun refreshSelectionUi() {
        rtb_right.text = if (selectedFoods.size > 0) "已选择：" else "未添加饮食记录"
        save_food_select_btn.isEnabled = selectedFoods.size > 0
        select_count_tv.text = selectedFoods.size.toString()
        select_cal_tv.text = sumCalories()
        select_count_tv.visibility = if (selectedFoods.size > 0) View.VISIBLE else View.GONE
        tv_cal_hint.visibility = if (selectedFoods.size > 0) View.VISIBLE else View.GONE
        select_cal_tv.visibility = if (selectedFoods.size > 0) View.VISIBLE else View.GONE
        select_cal_unit.visibility = if (selectedFoods.size > 0) View.VISIBLE else View.GONE
    }


    /**
     * Must run after pagerAdapter is built in onCreate, or the pager gets a null adapter.
     */
    private fun initData() {
        calorie_add_record_container.adapter = pagerAdapter
        calorie_add_record_container.setNoScroll(true)
        // With three pages, a limit of 3 keeps all fragments alive while the user switches tabs,
        // so their state is kept.
        calorie_add_record_container.offscreenPageLimit = 3
        // These titles line up by position with the fragment list in onCreate: recent, category
        // (FoodListFragment) and custom (CalorieCustomizeFoodFragment).
        val list = listOf<String>("最近添加", "食物分类", "自定义食物")
        calorie_add_record_tab_layout.setViewPager(calorie_add_record_container, list.toTypedArray())
        calorie_add_record_tab_layout.currentTab = 0
    }


    private fun initEvent() {
        food_identification_iv.setOnClickListener {
            // 拍照图片识别
            ImageSelectorActivity.start(this,
                    1,
                    1,
                    2,
                    true,
                    false,
                    false,
                    2, 2)
        }

        // The dialog opens only when something is selected. Its callback replaces the list
        // contents in place with the edited list it returns.
        show_select_container.setOnClickListener {
            if (selectedFoods.size > 0){
                SelectFoodListDialog(selectedFoods, this) {
                    this.selectedFoods.clear()
                    this.selectedFoods.addAll(it)
                    refreshSelectionUi()
                }.show()
            }
        }

        // Each search result row is bound here. Tapping a row opens the calculator for that food
        // and closes the popup.
        foodSearchPopup = FoodSearchPopup(this, input_layout, mainLayout, R.layout.calorie_item_food_list, object : FoodPopupWindow.PopupItemListener {
            override fun onBindItem(contentView: View?, any: Any?) {
                if (any != null) {
                    // The popup's items are cast directly to the search result food type, so it
                    // must only be fed that type.
                    val item: CalorySearchBean.DataBean.FoodItemListBean = any as CalorySearchBean.DataBean.FoodItemListBean
                    val foodPicVI = contentView!!.findViewById<ImageView>(R.id.food_pic_iv)
                    val foodNameTV = contentView.findViewById<TextView>(R.id.food_name_tv)
                    val foodQuantityTV = contentView.findViewById<TextView>(R.id.food_quantity_tv)
                    val foodWeightTV = contentView.findViewById<TextView>(R.id.food_weight_tv)

                    val options: RequestOptions = RequestOptions()
                            .placeholder(R.drawable.common_icon_image_place_holder)
                            .error(R.drawable.common_icon_image_place_holder)
                    Glide.with(this@CalorieAddFoodRecordActivity).load(item.iconUrl).apply(options).into(foodPicVI)
                    foodNameTV.text = item.itemName
                    // Shows the calories per 100 of the item's unit, for example "250千卡" and
                    // "/每100g".
                    foodQuantityTV.text = item.calorie.toString() + "千卡"
                    foodWeightTV.text = "/每100" + item.unit
                    contentView.setOnClickListener {
                        openFoodCalculator(item)
                        foodSearchPopup?.dismiss()
                    }
                }
            }
        })

        foodSearchPopup?.setAnchorHeight(DensityUtils.dp2px(App.getAppContext(), 40f))

        et_search_food_calorie.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Searches again on every keystroke with the full current text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                foodSearchPopup?.searchFood(s.toString())
            }
        })
        search_food_container_ll.setOnClickListener {
            val intent = Intent(this, CalorieSearchActivity::class.java)
            intent.putExtra("isOnlySearch", false)
            // The result arrives under request 10086, and that branch does not check resultCode.
            startActivityForResult(intent, 10086)
        }

        save_food_select_btn.setOnClickListener {
            submitData()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. For request 66, the first path in "outputList" goes to photo
        // recognition along with the meal type and date. An empty or missing list does nothing.
        if (resultCode == -1 && requestCode == 66) {
            run {
                val outputList: ArrayList<String>? = data?.getSerializableExtra("outputList") as ArrayList<String>?
                val photoUrl = outputList?.getOrNull(0) ?: ""
                if (photoUrl.isNotEmpty()) {
                    val intent = Intent(this, PhotoRecognitionCaloriesActivity::class.java)
                    intent.putExtra("photoUrl", photoUrl)
                    intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
                    intent.putExtra("CALORIE_ADD_FOOD_RECORD_DATE", recordDate)
                    startActivityForResult(intent, 10010)
                }
            }
        } else if (resultCode == -1 && requestCode == 10010) {
            // After photo recognition succeeds, this screen closes and passes custom code 10086 to
            // its caller instead of RESULT_OK.
            setResult(10086)
            finish()
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            /* 食物计算器返回的记录 */
            data?.getSerializableExtra("ADD_CALORIE_DETAIL_RESULT ")?.let {
                val calorieDetail: CalorieDetailListBean = it as CalorieDetailListBean
                selectedFoods.add(calorieDetail)
                refreshSelectionUi()
            }
        } else if (requestCode == 10086 && data != null) {
            data.getSerializableExtra("ADD_CALORIE_DETAIL_RESULT ")?.let {
                val calorieDetail: CalorieDetailListBean = it as CalorieDetailListBean
                calorieDetail.mealType = mealType
                selectedFoods.add(calorieDetail)
                refreshSelectionUi()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calorie_add_food_record_activity)
        this.setLightMode()
        // Registered here and unregistered in onDestroy, so onHandleBEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(this)
        recordType = intent.getIntExtra("CALORIE_ADD_FOOD_RECORD_TYPE", -1)
        recordDate = intent.getStringExtra("CALORIE_ADD_FOOD_RECORD_DATE")
        // One Bundle holding only the record type is shared as the arguments of all the fragments.
        val bundle = Bundle()
        bundle.putInt("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
        val recordNewlyAddFragment: Fragment = CalorieRecordNewlyAddFragment()
        recordNewlyAddFragment.arguments = bundle


        val customizeFragment: Fragment = CalorieCustomizeFoodFragment()
        customizeFragment.arguments = bundle

        val foodListFragment: Fragment = FoodListFragment()
        foodListFragment.arguments = bundle

        val recordCommonAddFragment: Fragment = CalorieRecordCommonAddFragment()
        recordCommonAddFragment.arguments = bundle
        // This order sets the tab positions: index 2 must stay CalorieCustomizeFoodFragment for
        // the cast in onRestart.
        val list = listOf(
                recordNewlyAddFragment,
                foodListFragment,
                customizeFragment)

        pagerAdapter = CalorieAddRecordMainAdapter(list, supportFragmentManager)
        btn_back.setOnClickListener {
            onBackPressed()
        }
        // Turns the record type into the server's meal code, so recordType 3 gives "30". Any value
        // outside 1 to 6 gives "".
        mealType = when (recordType) {
            1 -> "10"
            2 -> "20"
            3 -> "30"
            4 -> "40"
            5 -> "50"
            6 -> "60"
            else -> ""
        }
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent() {
        val bEventBeans: BEvents = BEvents

    }


    @Subscribe
    fun onHandleBEvent(bEventBean: EventBean) {


        // Photo recognition results posted on the bus go straight into the list. Events carrying
        // any other data type are ignored.
        if (bEventBean.eventOf(BEvents.addFoodForPhotoRecognition)) {
            //图片识别直接添加食物
            bEventBean.data?.let {
                if (it is CalorieDetailListBean) {
                    selectedFoods.add(it)
                    refreshSelectionUi()
                }
            }
        }

    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the custom food list when the user comes back to this screen while that tab is
        // showing.
        if (calorie_add_record_tab_layout.currentTab == 2) {
            (pagerAdapter?.fragments?.get(2) as CalorieCustomizeFoodFragment).loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (calorie_add_record_tab_layout.indicatorColor == 2) {
            (pagerAdapter?.getItem(2) as CalorieCustomizeFoodFragment).loadData()
        }
    }

    fun submitData() {
        // With nothing selected, no request is made and the screen just closes.
        if (selectedFoods.isEmpty()) {
            onBackPressed()
        } else {
            showLoading()
            // The body has the form {"date": recordDate, "calorieDetailList": [{mealType,
            // foodItemId, calorie, amount, foodType, imageUrl}, ...]}, with one object per
            // selected item.
            val contentJOb = JsonObject()
            val foodArray = JsonArray()
            selectedFoods.forEach {
                val foodObj = JsonObject()
                foodObj.addProperty("mealType", it.mealType)
                foodObj.addProperty("foodItemId", it.foodItemId)
                // Each item's calorie is rounded to a whole number on its own before it is sent.
                foodObj.addProperty("calorie", it.calorie.roundToInt().orDefault(0))
                foodObj.addProperty("amount", it.amount)
                foodObj.addProperty("foodType", it.foodType)
                foodObj.addProperty("imageUrl", it.imageUrl)
                foodArray.add(foodObj)
            }
            contentJOb.addProperty("date", recordDate)
            contentJOb.add("calorieDetailList", foodArray)

            CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().addCalorieDetails(RetrofitClient.toRequestBody(contentJOb.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : FlowableSubscriber<BaseEntity<CalorieDetailIdBean>> {

                        override fun onNext(t: BaseEntity<CalorieDetailIdBean>?) {
                            hideLoading()
                            t?.let {
                                // Only code 1 counts as success. Any other code shows the server's
                                // alertMsg and keeps the selection, so the user can try again.
                                if (t.code != 1) {
                                    showToast(t.alertMsg)
                                } else {
                                    // The result is set before closing so the caller receives
                                    // RESULT_OK. The bus message then tells other screens to
                                    // refresh.
                                    setResult(RESULT_OK)
                                    onBackPressed()
                                    EventBus.getDefault().post(MessageBean(recordTag))
                                }
                            }
                        }

                        override fun onError(e: Throwable?) {
                            hideLoading()
                            showToast("添加失败,请稍后再试")
                        }

                        override fun onSubscribe(s: Subscription) {
                            // A Reactive Streams subscriber gets nothing until it requests;
                            // Long.MAX_VALUE asks for every emission without limit.
                            s.request(Long.MAX_VALUE)
                        }

                        override fun onComplete() {
                        }

                    })
        }
    }


    /**
     * Copies the search result into the bean type the calculator screen reads. Its result comes
     * back under request 111.
     */
    private fun openFoodCalculator(it: CalorySearchBean.DataBean.FoodItemListBean) {
        val intent = Intent(this, CalorieFoodCalculatorActivity::class.java)
        val foodItemListBean: CalorieRecordNewlyAddBean.FoodItemListBean = CalorieRecordNewlyAddBean.FoodItemListBean()
        foodItemListBean.iconUrl = it.iconUrl
        foodItemListBean.calorie = it.calorie
        foodItemListBean.id = it.id
        foodItemListBean.itemName = it.itemName
        foodItemListBean.unit = it.unit
        intent.putExtra("CALORIE_FOOD_CALCULATOR_DATA", foodItemListBean)
        intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", recordType)
        startActivityForResult(intent, 111)
    }

    /**
     * Public entry point that adds one item and refreshes the bar, the same way the internal
     * result paths do.
     */
    fun addFood(calorieDetailListBean: CalorieDetailListBean) {
        selectedFoods.add(calorieDetailListBean)
        refreshSelectionUi()
    }


}
