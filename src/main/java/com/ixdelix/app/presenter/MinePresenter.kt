/*
 * Backs the "mine" screen. It reads the cached user for the name and avatar, fetches the zone
 * counts from the network, and turns each menu tap into an activity start, an in-app web page or a
 * full-screen web view. The view is expected to be a Fragment; if it is not, or it has no
 * activity, entries that go through start or activity do nothing. Activities started for a result
 * report back through onActivityResult, which either sets the two privacy flags or marks that the
 * user now has a story. Network results are applied on the main thread, and failures go to
 * ErrorLogConsumer.
 */
package com.ixdelix.app.presenter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixdelix.app.activity.FeedbackActivity
import com.ixdelix.app.activity.LossWeightCoachPlanActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.MineIntegralActivity
import com.ixdelix.app.activity.NewEditActivity
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.PostReduceFatActivity
import com.ixdelix.app.activity.fragment.IMineFragment
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.functions.SurveyFunctionsJump
import com.ixdelix.app.app.mine.favorite.MyFavoriteFragment
import com.ixdelix.app.app.shop.orderlist.MyOrderViewActivity
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.Utils
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * “我的”页：顶部个人信息、社区数据，以及各功能条目的跳转
 */
class MinePresenter(private val view: IMineFragment) {

    /**
     * This is null when the view is not a Fragment or is detached, and the callers below then skip
     * their navigation.
     */
    private val activity: Activity?
        get() = (view as? Fragment)?.activity

    /**
     * A requestCode of -1 means no result is wanted. extra runs on the new Intent to add its
     * extras before the start.
     */
    private fun start(target: Class<out Activity>, requestCode: Int = -1, extra: Intent.() -> Unit = {}) {
        val fragment = view as? Fragment ?: return
        val intent = Intent(fragment.activity ?: return, target).apply(extra)
        // The activity is started through the fragment, so any result is delivered to the fragment
        // rather than to the activity.
        if (requestCode == -1) fragment.startActivity(intent) else fragment.startActivityForResult(intent, requestCode)
    }

    private fun openUrl(url: Observable<String>) {
        // The page opens once the repository's URL arrives, and errors are only logged.
        url.observeSafely().subscribe({ WebUrls.openPage(it) }, ErrorLogConsumer()).isDisposed
    }

    /** 头像、昵称，以及社区里的帖子/关注/粉丝数 */
    fun loadUserInfo() {
        // The name and avatar are set from the local cache first, so they show at once while the
        // zone counts load.
        refreshOnResume()
        // The request runs on an io thread and passes through BaseEntityTransformer; setTopMsg
        // then receives it.data on the main thread.
        IxdelixApi.NetApi.Factory.getApi().getMyZoneInfo()
            .toObservable()
            .compose(BaseEntityTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setTopMsg(it.data) }, ErrorLogConsumer())
            .isDisposed
    }

    /**
     * Showing the screen again reloads everything loadUserInfo loads, including the cached name
     * and avatar.
     */
    fun refreshOnShow() = loadUserInfo()

    fun refreshOnResume() {
        val user = UserConfigProvider.getInstance().userInfo
        // A null nickname or gender becomes an empty string before it reaches the view, while
        // image_url is passed unchanged.
        view.setNickName(user.nickname.orEmpty())
        view.setNickPic(user.image_url, user.gender.orEmpty())
    }

    /** 新版本红点，以及管理师才有的条目 */
    fun refreshStatus() {
        val version = AppJsonCache.startUpInfo?.versionNumberForAndroid
        // The update dot shows only when compareVersions(cached server version, installed version
        // name) is above 0. With no cached version it is false; with no activity, setIsShowUpdate
        // is not called at all.
        activity?.let { view.setIsShowUpdate(version != null && ScreenUtils.compareVersions(version, Utils.getVersionName(it)) > 0) }
        view.setIsShowCoachPage(UserConfigProvider.getInstance().isCoach)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The privacy screen returns its two switches, and a missing extra counts as true.
        if (requestCode == PRIVACY_REQUEST_CODE && resultCode == PRIVACY_RESULT_CODE && data != null) {
            view.setPrivacyState(data.getBooleanExtra("SHOWPOSITION", true), data.getBooleanExtra("SHOWTOPIC", true))
        } else if (resultCode == ResultCode.getResultCode()) {
            view.setHasStory(true)
        }
    }

    /**
     * Opens settings for a result, passing the current flags as the extras position and topic. The
     * answer comes back through onActivityResult.
     */
    fun toEditInfo(showPosition: Boolean, showTopic: Boolean) = start(NewSettingActivity::class.java, NewSettingActivity.ACTIVITY_NEW_SETTING) {
        putExtra("position", showPosition)
        putExtra("topic", showTopic)
    }

    fun toAvatarPage() = start(NewEditActivity::class.java)

    fun toMyCommunity() = WebUrls.openPage(WebUrls.myUrl())

    fun toAttention() = WebUrls.openPage(WebUrls.myAttentionUrl())

    fun toFans() = WebUrls.openPage(WebUrls.fansUrl())

    fun toOrder() = start(MyOrderViewActivity::class.java)

    fun toMargin() = H5Urls.blhtml_link_dsecurity_deposit.goToFullScreenWeb()

    fun toIntegral(integral: String?) = start(MineIntegralActivity::class.java) { putExtra("integral", integral) }

    fun toCollect() {
        activity?.let { MyFavoriteFragment.start(it) }
    }

    fun toCustomerService() = H5Urls.blhtml_link_online_service.goToFullScreenWeb()

    fun toReducePlan() {
        activity?.let { LossWeightCoachPlanActivity.startActivity(it) }
    }

    /** 有故事时看自己的故事，没有时去发一篇 */
    fun toStory(hasStory: Boolean) {
        // With a story, the user's own community page opens. Otherwise posting starts with
        // REQUEST_CODE, and a return carrying ResultCode's result code sets hasStory to true.
        if (hasStory) WebUrls.openPage(WebUrls.myUrl())
        else start(PostReduceFatActivity::class.java, ResultCode.REQUEST_CODE)
    }

    fun toFeedback() = start(FeedbackActivity::class.java)

    fun toTraining() = WebUrls.openPage(UserConfigProvider.getInstance().userInfo.trainBannerUrl)

    fun toMedicalOrder() = start(MedicalReportActivity::class.java)

    fun toCoachHomePage() = WebUrls.openPage(WebUrls.personalUrl(UserConfigProvider.getInstance().userId))

    fun toReturnAudit() = openUrl(RepositoryFactory.getWebRepository().getReBackReviewUrl())

    fun toFinance() = openUrl(RepositoryFactory.getWebRepository().getZhongYuanFinanceUrl())

    fun toBindGlucometer() = bindDevice("血糖仪")

    fun toBindBloodPressure() = bindDevice("血压计")

    private fun bindDevice(name: String) {
        // name and modulesType both carry the same device label, and the picture is 0.
        activity?.let { SurveyFunctionsJump.navigate(it, DiabetesFunctionsDomainBean(name = name, modulesType = name, modulesPicUrlInt = 0)) }
    }

    /** 打开邀请好友的页面，在页面里分享 */
    fun share(url: String) = WebUrls.openPage(url)

    fun openIntroduction(url: String) = WebUrls.openPage(url)

    /** 发布减脂故事后回到“我的”时的结果码 */
    object ResultCode {
        // The request code for posting a story is 0x4d1 and its result code is 0x4d2. Both differ
        // from the privacy pair 0x4d3 and 0x4d4, so onActivityResult can tell the two flows apart.
        const val REQUEST_CODE = 0x4d1
        @JvmStatic
        fun getResultCode() = 0x4d2
    }

    companion object {
        private const val PRIVACY_REQUEST_CODE = 0x4d3
        private const val PRIVACY_RESULT_CODE = 0x4d4

        /**
         * These let Java code read the private privacy codes as static methods.
         */
        @JvmStatic
        fun getPrivacyRequestCode() = PRIVACY_REQUEST_CODE

        @JvmStatic
        fun getPrivacyResultCode() = PRIVACY_RESULT_CODE
    }
}
