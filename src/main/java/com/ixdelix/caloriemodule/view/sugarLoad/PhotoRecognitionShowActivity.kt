/*
 * Shows a locally picked food photo, compresses and uploads it through the view model, and lets
 * the user pick one recognized food and optionally one of its cooking variants. initView wires two
 * horizontal lists, the button handlers and the upload, and initViewModelCallback fills the shared
 * recognizedFoods and extFoods lists from the result and switches between the has-data and no-data
 * containers. Each adapter is built over one of those lists, so the code edits the list and then
 * refreshes the adapter. Confirming posts the chosen item on BEvents.selectCalorieItem and closes
 * the screen.
 */
package com.ixdelix.caloriemodule.view.sugarLoad

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.databinding.ActivityPhotoRecognitionShowBinding
import com.ixdelix.caloriemodule.view.activity.CalorieSearchActivity
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.core.InjectEventBus
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.Glide
import com.dratavan.android.lib.extension.showToast

@InjectEventBus
class PhotoRecognitionShowActivity : MBaseActivity<ActivityPhotoRecognitionShowBinding>() {
    /**
     * Starts as the path from the intent and is replaced by the compressed image path before
     * upload.
     */
    private var photoUrl = ""// 照片 url

    /**
     * Appended to in requestSuccess and used as the data of tagAdapter.
     */
    private val recognizedFoods = mutableListOf<CalorySearchBean.DataBean.FoodItemListBean>()

    /**
     * Cooking variants of the currently selected recognized food; cleared and rebuilt on each tag
     * click.
     */
    private val extFoods = mutableListOf<CalorySearchBean.DataBean.FoodItemListBean>()
    /**
     * Lazily built over rootView, so it is first created by the showLoading call before upload.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(binding.rootView).apply {
            onRetry {
            }
        }.build()
    }

    /**
     * Runs at the end of initView, before any upload result has been added to recognizedFoods; the
     * view model callbacks switch the containers again later.
     */
    private fun initAdapter() {
        //这里需要判断下是否有数据，有数据的界面和无数据的界面不同
        if (tagAdapter.itemCount > 0  ) {
            //有数据
            binding.hasDataContainer.visibility = View.VISIBLE
            binding.noDataContainer.visibility = View.GONE

        } else {
            //无数据，显示加载失败的界面
            binding.hasDataContainer.visibility = View.GONE
            binding.noDataContainer.visibility = View.VISIBLE
        }


    }

    /**
     * These initializers need recognizedFoods and extFoods to exist, which holds only because
     * those properties are declared above.
     */
    private val tagAdapter = SugarLoadCalculatorAdapter(recognizedFoods)
    private val cookingAdapter = SugarLoadCalculatorAdapter(extFoods)

    /**
     * Fetched under a fixed key, so every lookup from this activity gets the same instance.
     */
    val photoViewModel: PhotoRecognItionShowViewModel by lazy {
        ViewModelProviders.of(this).get("PhotoRecognitionShowViewModel", PhotoRecognItionShowViewModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_photo_recognition_show
    }


    /**
     * The flag tells the search screen it is in sugar load mode; its result comes back under
     * request code 10086.
     */
    private fun openSugarLoadSearch() {
        val intent = Intent(this, CalorieSearchActivity::class.java)
        intent.putExtra("isSugarLoadCalculator", true)
        startActivityForResult(intent, 10086)
    }


    override fun initView() {
        super.initView()
        setLightMode()
        photoUrl = intent.getStringExtra("photoUrl")
        if (photoUrl.isNotEmpty()) {
            binding.tagSelectRv.adapter = tagAdapter
            binding.cookingSelectRv.adapter = cookingAdapter
            binding.tagSelectRv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            binding.cookingSelectRv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            // Selecting a recognized food discards the previous variants and the variant
            // selection, then rebuilds from that food: three extFoods give three cards and a
            // visible label, none give an empty list and a hidden label.
            tagAdapter.setOnItemClickListener {
                extFoods.clear()
                cookingAdapter.setSelectTag(null)
                if (it?.extFoods?.isNotEmpty() == true) {
                    binding.cookingSelectTv.visibility = View.VISIBLE
                    // map is used only for its side effect; each variant gets its calorie string
                    // parsed with a zero fallback, gi and gl as strings, and null nested variants.
                    it.extFoods?.map { extitem ->

                        CalorySearchBean.DataBean.FoodItemListBean(extitem.id, extitem.name, extitem.calory.parseFloatOrZero(), "", extitem.picture, false,
                                "${extitem.gi}", "${extitem.gl}", null, extitem.fat, extitem.protein, extitem.carbohydrate).apply {
                            this@PhotoRecognitionShowActivity.extFoods.add(this)
                        }
                    }
                } else {
                    binding.cookingSelectTv.visibility = View.GONE
                }

                // Called in both branches so old variants disappear even when the new food has
                // none.
                cookingAdapter.notifyDataSetChanged()
            }

            cookingAdapter.setOnItemClickListener {

            }
            photoUrl = intent.getStringExtra("photoUrl")
            if (photoUrl.isNotEmpty()) {
                //在上传图片以前先对图片进行本地压缩
                val compressImagePath = BitmapUtils.compressImage(photoUrl, 720f, false)
                Glide.with(this).load(compressImagePath).placeholder(R.drawable.common_default_female).centerCrop().into(binding.photoImage)
                // Stays visible until one of the three view model callbacks calls showContent.
                pageWrapper.showLoading()
                photoUrl = compressImagePath
                photoViewModel.uploadPhoto(photoUrl)
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.manualSearchContainer.setOnClickListener {
            openSugarLoadSearch()
        }
        binding.manualSearchTv.setOnClickListener {
            openSugarLoadSearch()
        }

        // Order of checks: no recognized food chosen shows a toast; otherwise a chosen variant
        // wins over its food, else the food itself is posted.
        binding.confirmTv.setOnClickListener {
            when {
                tagAdapter.selectedItem == null -> {
                    showToast("请选择识别出来的食物或者手动搜索")
                }
                cookingAdapter.selectedItem != null -> {
                    BEvents.selectCalorieItem.postEvent(cookingAdapter.selectedItem)
                    finish()
                }
                else -> {
                    BEvents.selectCalorieItem.postEvent(tagAdapter.selectedItem)
                    finish()
                }
            }
        }
        initAdapter()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Converts each result into a list item, keeping its variants for later tag clicks, then
        // preloads the first item's variants so the list matches the first item that
        // selectFirstItem picks.
        photoViewModel.requestSuccess = {
            pageWrapper.showContent()
            it.map { subItem ->
                CalorySearchBean.DataBean.FoodItemListBean(subItem.id, subItem.name, subItem.calory.parseFloatOrZero(), "", subItem.picture, false,
                        "${subItem.gi}", "${subItem.gl}", subItem.extFoods, subItem.fat, subItem.protein, subItem.carbohydrate).apply {
                    recognizedFoods.add(this)
                }
            }
            if (it.isNotEmpty()) {
                if (it[0].extFoods?.isNotEmpty() == true) {
                    binding.cookingSelectTv.visibility = View.VISIBLE
                    it[0].extFoods?.map { extitem ->
                        extFoods.add(CalorySearchBean.DataBean.FoodItemListBean(extitem.id, extitem.name, extitem.calory.parseFloatOrZero(), "", extitem.picture, false,
                                "${extitem.gi}", "${extitem.gl}", extitem.extFoods, extitem.fat, extitem.protein, extitem.carbohydrate))
                    }
                } else {
                    binding.cookingSelectTv.visibility = View.GONE
                }
            }
            tagAdapter.selectFirstItem()

            binding.noDataContainer.visibility = View.GONE
            binding.hasDataContainer.visibility = View.VISIBLE
        }
        // Empty result: hides the loader and shows the no-data container.
        photoViewModel.noDataShow = {
            pageWrapper.showContent()

            binding.noDataContainer.visibility = View.VISIBLE
            binding.hasDataContainer.visibility = View.GONE
        }

        // Failed request: hides the loader, shows the error text and the no-data container.
        photoViewModel.requestError = {
            pageWrapper.showContent()
            showToast(it)
            binding.noDataContainer.visibility = View.VISIBLE
            binding.hasDataContainer.visibility = View.GONE
        }
    }

    /**
     * Gives the layout the view model and this activity as lifecycle owner so bound LiveData
     * values update the views.
     */
    override fun setUpBinding(binding: ActivityPhotoRecognitionShowBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(photoViewModel)
        binding?.lifecycleOwner = this
    }

}
