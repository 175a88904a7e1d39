/*
 * Shows a photo of a meal, compresses it and sends it to the view model for food recognition, then
 * fills two horizontal lists: recognized foods and the cooking variants of whichever food is
 * selected. The two lists are shared between the adapters, the recognition callbacks and the tag
 * click handler, which rebuild them in place and refresh the adapters. Confirming posts the
 * selected food, preferring a variant over its parent food, plus a calorie record scaled by the
 * ruler's weight, and then leaves the page. The view model's callbacks are wired in
 * initViewModelCallback, so they are in place before the upload in initView reports back.
 */
package com.ixdelix.caloriemodule.view.activity

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.databinding.ActivityPhotoRecognitionCaloriesBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.Glide
import com.dratavan.android.lib.extension.UrlUtils

class PhotoRecognitionCaloriesActivity : MBaseActivity<ActivityPhotoRecognitionCaloriesBinding>() {

    private var mealType = 0
    private var photoPath: String = ""
    /**
     * Weight chosen on the ruler; it starts at 100, so confirming without moving the ruler keeps
     * the item's calorie value unchanged.
     */
    private var amount = 100f
    val tagFoods: MutableList<CalorySearchBean.DataBean.FoodItemListBean> = arrayListOf()
    val cookingFoods: MutableList<CalorySearchBean.DataBean.FoodItemListBean> = arrayListOf()
    private val pageWrapper by lazy {
        PageWrapper.withContent(binding.rootView).apply { onRetry {} }.build()
    }

    /**
     * Each adapter wraps the same list instance that the callbacks mutate, so changing the list
     * and then notifying the adapter is enough to refresh it.
     */
    private var tagAdapter = CaloriesItemAdapter(tagFoods)
    private var cookingAdapter = CaloriesItemAdapter(cookingFoods)

    override fun getLayoutResId(): Int = R.layout.activity_photo_recognition_calories
    /**
     * Setting this as the lifecycle owner lets LiveData used in the layout bindings update the
     * views.
     */
    override fun setUpBinding(binding: ActivityPhotoRecognitionCaloriesBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner = this
        binding?.setAdapter(tagAdapter)
    }

    /**
     * The view model is fetched under an explicit string key, so every lookup with that key in
     * this activity returns the same instance.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get("PhotoRecognItionCaloriesViewModel", PhotoRecognItionCaloriesViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        CommonUtils.setLightMode(this)
        // The meal type defaults to -1 when the extra is absent, which mealTypeCode maps to an
        // empty code.
        mealType = intent.getIntExtra("CALORIE_ADD_FOOD_RECORD_TYPE", -1)
        binding.tagSelectRv.adapter = tagAdapter
        binding.tagSelectRv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)

        binding.cookingSelectRv.adapter = cookingAdapter
        binding.cookingSelectRv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)

        // Selecting a recognized food clears any variant selection and rebuilds the variant list
        // from that food's extFoods. The variant label is shown only when there is at least one
        // variant.
        tagAdapter.setOnItemClickListener {
            cookingFoods.clear()
            cookingAdapter.updateSelectTag(null)
            if (it?.extFoods?.isNotEmpty() == true) {
                binding.cookingSelectTv.visibility = View.VISIBLE
                it.extFoods?.forEach { extBean ->
                    val item = CalorySearchBean.DataBean.FoodItemListBean(extBean.id, extBean.name,
                            CommonUtils.parseFloatOrZero(extBean.calory), "", extBean.picture,
                            false, extBean.gi.toString(), extBean.gl.toString(),
                            null, extBean.fat, extBean.protein, extBean.carbohydrate
                    )
                    cookingFoods.add(item)
                }
            } else {
                binding.cookingSelectTv.visibility = View.GONE
            }

            cookingAdapter.notifyDataSetChanged()
        }

        cookingAdapter.setOnItemClickListener { item ->

        }

        val recordDate: String = intent.getStringExtra("CALORIE_ADD_FOOD_RECORD_DATE")

        photoPath = intent.getStringExtra("photoUrl")

        // Nothing is uploaded for an empty path. Otherwise the compressed file replaces the
        // original path, and the loading state started here is ended by whichever view model
        // callback fires.
        if (photoPath.isNotEmpty()) {
            val path = BitmapUtils.compressImage(photoPath, 720f, false)
            Glide.with(this).load(path).placeholder(R.drawable.common_default_female).centerCrop().into(binding.photoImage)
            pageWrapper.requestStarted()
            photoPath = path
            viewModel.uploadPhoto(path)
        }

        binding.backButton.setOnClickListener { finish() }

        binding.manualSearchContainer.setOnClickListener { exitPage() }

        binding.manualSearchTv.setOnClickListener { exitPage() }

        // Confirming needs a recognized food; if none is selected, a toast asks the user to pick
        // one or search manually.
        binding.confirmTv.setOnClickListener {
            if (null == tagAdapter.getSelectTag()) {
                UrlUtils.showToast("请选择识别出来的食物或者手动搜索")
                return@setOnClickListener
            }
            if (cookingAdapter.getSelectTag() != null) {
                BEvents.selectCalorieItem.postEvent(cookingAdapter.getSelectTag())
            } else {
                BEvents.selectCalorieItem.postEvent(tagAdapter.getSelectTag())
            }

            // Same precedence as the event above: a selected variant wins over its parent food.
            val selectFoodBean = when (cookingAdapter.getSelectTag()) {
                null -> tagAdapter.getSelectTag()
                else -> cookingAdapter.getSelectTag()
            }

            selectFoodBean?.let { item ->
                BEvents.addFoodForPhotoRecognition.postEvent(CalorieDetailListBean().apply {
                    mealType = mealTypeCode(this@PhotoRecognitionCaloriesActivity.mealType)
                    foodItemId = item.id
                    // The item's calorie is scaled by amount/100. For example, a calorie of 120
                    // with a weight of 250 gives 120 * 250 / 100 = 300.
                    calorie = item.calorie * this@PhotoRecognitionCaloriesActivity.amount / 100
                    this.amount = this@PhotoRecognitionCaloriesActivity.amount
                    foodType = 0
                    imageUrl = viewModel.getResultLiveData().value?.imageUrl
                })
                activity.onBackPressed()
            }
        }

        // The ruler value is stored for the calorie calculation on confirm, and the weight text is
        // shown with the gram unit appended.
        binding.weightRuler.setSelectListener {
            amount = it
            viewModel.getWeightText().set("${it}克")
        }
    }

    /**
     * 离开当前页面
     */
    private fun exitPage() {
        finish()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // On success, the recognized foods are appended to the tag list, and the variant list is
        // pre-filled from the first food's extFoods. This matches what clicking the first tag
        // would show. Then the first tag is selected and the result container is shown.
        viewModel.requestSuccess = {
            val foodList = it.foodList
            pageWrapper.requestFinished()
            foodList.forEach { ite ->
                tagFoods.add(
                        CalorySearchBean.DataBean.FoodItemListBean(ite.id, ite.name,
                                CommonUtils.parseFloatOrZero(ite.calory), "",
                                ite.picture, false, ite.gi.toString(),
                                ite.gl.toString(), ite.extFoods, ite.fat, ite.protein, ite.carbohydrate
                        )
                )
            }

            if (foodList?.isNotEmpty() == true) {
                // The first food's variants keep their own extFoods here, whereas the click
                // handler passes null for them.
                if (foodList[0].extFoods?.isNotEmpty() == true) {
                    foodList[0].extFoods?.forEach { ita ->
                        binding.cookingSelectTv.visibility = View.VISIBLE
                        cookingFoods.add(
                                CalorySearchBean.DataBean.FoodItemListBean(ita.id, ita.name,
                                        CommonUtils.parseFloatOrZero(ita.calory), "",
                                        ita.picture, false, ita.gi.toString(),
                                        ita.gl.toString(), ita.extFoods, ita.fat, ita.protein, ita.carbohydrate
                                )
                        )
                    }
                } else {
                    binding.cookingSelectTv.visibility = View.GONE
                }
            }
            tagAdapter.selectFirst()

            binding.noDataContainer.visibility = View.GONE
            binding.hasDataContainer.visibility = View.VISIBLE
        }
        // When nothing is recognized, the photo is resized to 279 × 237 dp and the no-data
        // container replaces the results.
        viewModel.noDataShow = {
            val layoutParams = (binding.photoImage).layoutParams
            layoutParams.width = DensityUtils.dpToPx(this, 279f)
            layoutParams.height = DensityUtils.dpToPx(this, 237f)

            pageWrapper.requestFinished()
            binding.noDataContainer.visibility = View.VISIBLE
            binding.hasDataContainer.visibility = View.GONE
        }
        // On failure, the message is shown as a toast and the page switches to the no-data
        // container.
        viewModel.requestError = {
            pageWrapper.requestFinished()
            UrlUtils.showToast(it)
            binding.noDataContainer.visibility = View.VISIBLE
            binding.hasDataContainer.visibility = View.GONE
        }
        viewModel.onRequestErrorChanged { UrlUtils.showToast(it) }
        // This observer returns RESULT_OK to the caller and closes the page.
        viewModel.onNoDataShowChanged {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Maps meal types 1 to 6 to the codes "10" to "60"; for example, 3 gives "30". Any other
     * value, including the default -1, gives an empty string.
     */
    private fun mealTypeCode(type: Int): String {
        return when (type) {
            1 -> "10"
            2 -> "20"
            3 -> "30"
            4 -> "40"
            5 -> "50"
            6 -> "60"
            else -> ""
        }
    }
}
