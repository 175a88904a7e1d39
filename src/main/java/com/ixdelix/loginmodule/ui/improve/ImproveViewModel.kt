/*
 * Keeps the profile being filled in as one mutable ImproveUserBean in userLiveData, seeded from
 * the saved draft or else from the stored user info. Getters fill gaps with gender-based defaults.
 * submitUserInfo saves the draft. healthRecordsData sends everything through
 * UserApi.uploadBasicInfo and, on success, updates the stored user info and health records and
 * drops the draft.
 */
package com.ixdelix.loginmodule.ui.improve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.net.UserApi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * 完善资料：各步填写的信息先存在本地（AppJsonCache.improveLocalData），最后一步一起提交（api/health_logs/add.action，type basics）
 */
class ImproveViewModel : ViewModel() {

    val userLiveData = MutableLiveData(AppJsonCache.improveLocalData ?: fromUserInfo())

    val recordsLiveData = MutableLiveData<Resource<UserHealthRecords>>()

    private val disposables = CompositeDisposable()

    /**
     * This is never null, since userLiveData is created with a value. Setters change this bean in
     * place without setting the LiveData, so observers are not notified.
     */
    private val user: ImproveUserBean
        get() = userLiveData.value!!

    val coachPhone: String?
        get() = user.coachPhone

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * A gender of "m" gives true, any other gender false and no gender null. An empty birthdate,
     * or a height of 0 or less, becomes null so that the defaults apply.
     */
    private fun fromUserInfo(): ImproveUserBean {
        val info = UserConfigProvider.getInstance().userInfo
        return ImproveUserBean(info?.gender?.let { it == "m" }, info?.birthdate?.takeIf { it.isNotEmpty() },
                info?.height?.takeIf { it > 0 }, null, null, null, info?.nickname)
    }

    fun setNickName(name: String) {
        user.nickName = name
    }

    fun getNickName() = user.nickName

    fun setGender(male: Boolean) {
        user.isMale = male
    }

    fun isMale() = user.isMale == true

    fun setBirthday(birthday: String) {
        user.birthday = birthday
    }

    fun getBirthday(bean: ImproveUserBean) = bean.birthday

    fun isInvalidBirthday(birthday: String?) = birthday.isNullOrEmpty()

    fun getBirthdayCalendar(bean: ImproveUserBean): Calendar {
        // A null birthday reads as 1990-1-1, and missing or non-numeric parts read as 1. The month
        // part M is set as M - 1, because Calendar months start at 0.
        val parts = (bean.birthday ?: "1990-1-1").split("-").map { it.toIntOrNull() ?: 1 }
        return Calendar.getInstance().apply { set(parts[0], parts.getOrElse(1) { 1 } - 1, parts.getOrElse(2) { 1 }) }
    }

    fun getAge(): Int? = user.birthday?.let {
        // Only the year numbers are subtracted, so month and day do not change the result; with no
        // birthday the result is null.
        Calendar.getInstance().get(Calendar.YEAR) - getBirthdayCalendar(user).get(Calendar.YEAR)
    }

    fun setHeight(height: Int) {
        user.height = height
    }

    fun getHeight() = user.height ?: defaultHeight()

    fun isDefaultHeight(height: Int) = height == defaultHeight()

    /**
     * With gender unset, isMale() is false, so the second values apply: height 160 and weight
     * 55.0.
     */
    private fun defaultHeight() = if (isMale()) 170 else 160

    fun setWeight(weight: Float) {
        user.weight = weight
    }

    fun getWeight() = user.weight ?: defaultWeight()

    fun isDefaultWeight(weight: Float) = weight == defaultWeight()

    private fun defaultWeight() = if (isMale()) 65.0f else 55.0f

    fun setPlanWeight(weight: Float?) {
        user.planWeight = weight
    }

    /**
     * Falls back to the current weight, itself possibly a default, which is why
     * isDefaultPlanWeight compares against getWeight().
     */
    fun getPlanWeight() = user.planWeight ?: getWeight()

    fun isDefaultPlanWeight(weight: Float) = weight == getWeight()

    fun isValidPhone(phone: String) = phone.length == 11

    /**
     * 保存当前填写的信息
     */
    fun submitUserInfo(): Observable<ImproveUserBean> = Observable.fromCallable {
        // Runs only on subscription, so nothing is saved until the caller subscribes.
        AppJsonCache.improveLocalData = user
        user
    }

    fun submitCoachPhone(phone: String) {
        user.coachPhone = phone
        healthRecordsData(recordsLiveData)
    }

    /**
     * 提交全部资料，结果只在这次调用的 [result] 里（管理师手机号一步的在 recordsLiveData）：错误 "0" 管理师不存在，"2" 昵称违规
     */
    fun healthRecordsData(result: MutableLiveData<Resource<UserHealthRecords>> = MutableLiveData()): MutableLiveData<Resource<UserHealthRecords>> {
        val bean = user
        // setValue requires the main thread; the later results arrive from the io thread through
        // postValue.
        result.value = Resource.loading()
        // A missing birthday is sent as "", and missing height and weight as their defaults.
        // planWeight, coachPhone and nickName may be sent as null.
        disposables.add(UserApi.uploadBasicInfo(isMale(), bean.birthday ?: "", getHeight(), getWeight(), bean.planWeight,
                bean.coachPhone, bean.nickName)
                .subscribeOn(Schedulers.io())
                .subscribe({ records ->
                    if (records.isSuccess) {
                        // Copies what was sent into the cached user info, when there is one, and
                        // saves it.
                        UserConfigProvider.getInstance().userInfo?.let {
                            it.gender = if (isMale()) "m" else "f"
                            it.birthdate = bean.birthday
                            it.height = getHeight()
                            bean.nickName?.let { name -> it.nickname = name }
                            UserConfigProvider.getInstance().saveUserInfo(it, false)
                        }
                        RepositoryFactory.getUsrRepository().saveHealthRecords(records).subscribe()
                        // With the draft cleared, the next ViewModel starts from the stored user
                        // info.
                        AppJsonCache.improveLocalData = null
                        result.postValue(Resource.success(records))
                    } else {
                        // Known server messages become short codes; any other message is passed
                        // through unchanged.
                        result.postValue(Resource.error(when (records.errormessage) {
                            "dealer-not-found" -> "0"
                            "nickname-contain-illegalword" -> "2"
                            else -> records.errormessage
                        }))
                    }
                }, ErrorHandler(result)))
        return result
    }
}
