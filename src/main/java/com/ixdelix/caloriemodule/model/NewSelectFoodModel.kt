/*
 * Fetches food categories and paged food items from the calorie network API and publishes the
 * results, plus loaded and error flags, through LiveData for a screen to observe. Each load runs
 * its request on the IO scheduler and handles the result on the main thread, which is why the
 * callbacks set `value` directly. Success and failure each set every flag of that load.
 */
package com.ixdelix.caloriemodule.model

import androidx.lifecycle.MutableLiveData
import com.ixdelix.caloriemodule.bean.FoodItemListBean
import com.ixdelix.caloriemodule.bean.FoodTypeBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewSelectFoodModel : BaseViewModel() {

    val foodClasses = MutableLiveData<MutableList<FoodTypeBean.FoodClassListBean>>()
    val foodItems = MutableLiveData<MutableList<FoodItemListBean.FoodItemListBeans>>()
    val keyword = MutableLiveData<String>()

    val itemLoaded = MutableLiveData<Boolean>()
    val typeError = MutableLiveData<Boolean>()
    val itemError = MutableLiveData<Boolean>()

    fun loadFoodTypes() {
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getFoodTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    typeError.value = false
                    // If the response has no data or no class list, foodClasses keeps its previous
                    // value while typeError still becomes false.
                    it.data?.foodClassList?.let { foodClasses.value = it }
                }, {
                    typeError.value = true
                }).isDisposed
    }

    fun loadFoodItems(typeId: Int, pageNo: Int, pageSize: Int) {
        // The item list endpoint takes its paging arguments as a JSON body
        val jsonObject = JsonObject()
        // For example, typeId 3, page 1, size 20 gives the body
        // {"classId":3,"pageNo":1,"pageSize":20}.
        jsonObject.addProperty("classId", typeId)
        jsonObject.addProperty("pageNo", pageNo)
        jsonObject.addProperty("pageSize", pageSize)
        val body = RetrofitClient.createRequestBody(jsonObject.toString())
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getFoodItemList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A missing list leaves foodItems unchanged, yet itemLoaded still turns true
                    // below.
                    it.data?.foodItemList?.let { foodItems.value = it }
                    itemLoaded.value = true
                    itemError.value = false
                }, {
                    // On failure both flags are set, so observers see an error and no finished
                    // load.
                    itemError.value = true
                    itemLoaded.value = false
                }).isDisposed
    }

}
