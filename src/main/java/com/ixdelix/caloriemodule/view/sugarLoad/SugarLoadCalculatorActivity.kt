/*
 * Sugar load calculator screen: the user picks a meal time, a food and a weight, and the nutrient
 * texts update for that weight. Foods enter through selectFood, from the starting intent,
 * onNewIntent, the selectCalorieItem event or the similar-food list. A food whose GI parses to 0
 * starts a similar-food load, and its success callback refills that list. Tapping glView passes
 * the food, GL, weight, a meal code and any photo URL to the results screen, while photos go
 * through ImageSelectorActivity and onActivityResult to the recognition screen.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.databinding.ActivitySugarLoadCalculatorBinding
import com.ixdelix.caloriemodule.databinding.FoodItemSugarLoadTimeTitleBinding
import com.ixdelix.caloriemodule.view.activity.CalorieSearchActivity
import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsActivity
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.dratavan.android.lib.extension.showToast
import org.greenrobot.eventbus.Subscribe

/**
 * 糖负荷计算器：选择餐次、食物（搜索或拍照识别）和重量，计算结果见 [SugarLoadCalculatorResultsActivity]
 */
@Route(path = "/CalorieModule/view/activity/sugarLoad/SugarLoadCalculatorActivity")
class SugarLoadCalculatorActivity : MBaseActivity<ActivitySugarLoadCalculatorBinding>() {

    /** 餐次选择 */
    class TimesViewModel : ViewModel() {
        /**
         * Index into mealTitles, shared by every meal item binding and read by calculate; 0 is the
         * first meal.
         */
        val selectedTab = MutableLiveData(0)
    }

    /**
     * Order matters here: calculate turns index i into the code (i + 1) * 10, so 午餐 at index 2
     * gives 30.
     */
    private val mealTitles = listOf("早餐", "早餐后加餐", "午餐", "午餐后加餐", "晚餐", "晚餐后加餐")

    val viewModel: SugarLoadCalculateViewModel by viewModels()
    /**
     * Scoped to the activity, so all item bindings and calculate share one selected tab.
     */
    private val timesViewModel: TimesViewModel by viewModels()

    /** 拍照识别的图片 */
    private var foodImageUrl: String? = null
    /**
     * Refilled in the success callback, and the adapter is told to redraw after each refill.
     */
    private val similarFoods = mutableListOf<CalorySearchBean.DataBean.FoodItemListBean>()
    private val similarAdapter = SugarLoadNoGiAdapter(similarFoods)

    override var isEventBusRegister = true

    override fun getLayoutResId(): Int = R.layout.activity_sugar_load_calculator

    override fun setUpBinding(binding: ActivitySugarLoadCalculatorBinding?) {
        super.setUpBinding(binding)
        // Gives the layout's expressions access to viewModel.
        binding?.setViewModel(viewModel)
    }

    override fun initView() {
        super.initView()
        binding.backButton.setOnClickListener { finish() }
        binding.tagRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tagRv.adapter = MealTimeAdapter()
        // The search screen opens with isSugarLoadCalculator set. The selectBean extra in
        // onNewIntent and the selectCalorieItem event both lead to selectFood.
        findViewById<View>(R.id.search_container_cl).setOnClickListener {
            startActivity(Intent(this, CalorieSearchActivity::class.java).putExtra("isSugarLoadCalculator", true))
        }
        binding.topContainer.setOnClickListener {
            // The picked photo comes back in onActivityResult under
            // ImageSelectorActivity.REQUEST_IMAGE.
            ImageSelectorActivity.start(this, 1, 1, 2, true, false, false, 2, 2)
        }
        binding.foodListRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.foodListRv.adapter = similarAdapter
        // Null clicks are ignored.
        similarAdapter.setOnItemClickListener { it?.let { food -> selectFood(food) } }
        binding.weightRuler.setValue(1000f, 0f, 100f, 1f)
        binding.weightRuler.setSelectListener {
            // Each ruler change stores the weight, shows it truncated (150.7 becomes "150克") and
            // recomputes the nutrient texts.
            viewModel.weightValue.set(it)
            viewModel.weightLabel.set("${it.toInt()}克")
            showNutrients()
        }
        binding.glView.setOnClickListener { calculate() }
        (intent.getSerializableExtra("selectBean") as? CalorySearchBean.DataBean.FoodItemListBean)?.let { selectFood(it) }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Rebuilds the similar-food list from the results: calory goes through parseFloatOrZero,
        // and gi and gl become strings.
        viewModel.setSuccessCallback { list ->
            similarFoods.clear()
            list.forEach {
                similarFoods.add(CalorySearchBean.DataBean.FoodItemListBean(it.id, it.name, it.calory.parseFloatOrZero(), "",
                        it.picture, false, "${it.gi}", "${it.gl}", it.extFoods, it.fat, it.protein, it.carbohydrate))
            }
            similarAdapter.notifyDataSetChanged()
            // Exactly one of the two containers shows: the list when it is non-empty,
            // roundContainer otherwise.
            binding.bottomContainer.visibility = if (similarFoods.isEmpty()) View.GONE else View.VISIBLE
            binding.roundContainer.visibility = if (similarFoods.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.setErrorCallback { showToast(it) }
    }

    /**
     * Reads the new intent parameter, because getIntent() keeps returning the old intent unless
     * setIntent is called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (intent.getSerializableExtra("selectBean") as? CalorySearchBean.DataBean.FoodItemListBean)?.let { selectFood(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first entry of outputList is used, and only if it is a String; a null or
            // empty path does nothing.
            val photoUrl = (data?.getSerializableExtra("outputList") as? ArrayList<*>)?.getOrNull(0) as? String
            if (!photoUrl.isNullOrEmpty()) {
                startActivity(Intent(this, PhotoRecognitionShowActivity::class.java).putExtra("photoUrl", photoUrl))
            }
        }
    }

    @Subscribe
    fun onFoodEvent(event: EventBean) {
        if (event.eventOf(BEvents.selectCalorieItem)) {
            (event.data as? CalorySearchBean.DataBean.FoodItemListBean)?.let { selectFood(it) }
        } else if (event.eventOf(BEvents.addFoodForPhotoRecognition)) {
            // Each addFoodForPhotoRecognition event overwrites the stored image URL, with null if
            // the data is not a CalorieDetailListBean; calculate passes it on.
            foodImageUrl = (event.data as? CalorieDetailListBean)?.imageUrl
        }
    }

    private fun selectFood(food: CalorySearchBean.DataBean.FoodItemListBean) {
        // Set first because showNutrients reads selectedFood.
        viewModel.selectedFood.set(food)
        binding.setFoodItem(food)
        showNutrients()
        viewModel.addSearchRecord(food.id)
        // Both containers are hidden here; only the similar-food success callback shows one again.
        binding.bottomContainer.visibility = View.GONE
        binding.roundContainer.visibility = View.GONE
        // 没有 GI 值的食物，推荐有 GI 值的相似食物
        if (food.gi.parseFloatOrZero() == 0f) {
            // Reached when gi parses to 0, including missing or unparsable values.
            viewModel.loadPhotoRecognition(food.id)
        }
    }

    private fun showNutrients() {
        val food = viewModel.selectedFood.get() ?: return
        // Before any ruler change, the weight defaults to 100 grams.
        val weight = viewModel.weightValue.get() ?: 100f
        // b16 shows calories, c1 carbohydrate, c2 fat and foodTagNameView protein, each from the
        // food's own formatter for this weight.
        binding.b16.text = food.calorieStr(weight)
        binding.c1.text = food.getCarbohydrateStr(weight)
        binding.c2.text = food.getFatStr(weight)
        binding.foodTagNameView.text = food.getProteinStr(weight)
    }

    private fun calculate() {
        val food = viewModel.selectedFood.get()
        if (food == null) {
            showToast(getString(R.string.calorie_select_food))
            return
        }
        // An unparsable GL becomes 0 and the weight defaults to 100. Tab 4 (晚餐) gives meal code
        // 50, and foodImageUrl may be null.
        SugarLoadCalculatorResultsActivity.start(this, food, food.gl.parseFloatOrZero(), viewModel.weightValue.get() ?: 100f,
                ((timesViewModel.selectedTab.value ?: 0) + 1) * 10, foodImageUrl)
    }

    /** 餐次列表 */
    private inner class MealTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = mealTitles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DataBindingUtil.inflate<FoodItemSugarLoadTimeTitleBinding>(layoutInflater,
                    R.layout.food_item_sugar_load_time_title, parent, false)
            // With a lifecycle owner set, the item's expressions on the selectedTab LiveData
            // re-evaluate whenever it changes.
            itemBinding.lifecycleOwner = this@SugarLoadCalculatorActivity
            itemBinding.setTimesViewModel(timesViewModel)
            // A plain holder; onBindViewHolder gets the binding back from the item view.
            return object : RecyclerView.ViewHolder(itemBinding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemBinding = DataBindingUtil.getBinding<FoodItemSugarLoadTimeTitleBinding>(holder.itemView)
            itemBinding?.setTimeIndex(position)
            itemBinding?.setTimeTitle(mealTitles[position])
            // Selection changes go through the LiveData rather than through adapter notifications.
            holder.itemView.setOnClickListener { timesViewModel.selectedTab.value = position }
        }
    }
}
