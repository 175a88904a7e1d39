/*
 * Maps each H5 page to a lookup key, turns that key into a page URL and then shows the page in one
 * of several ways. Every method starts from the web repository's WebUrlBean lookup for this
 * constant's key and adds the caller's parameter pairs with addUrlParams. getUrl is the base
 * stream. getUrlDef turns that stream into a coroutine Deferred, which getFragment and
 * goToFullScreenWebSus await. The methods that return a Disposable subscribe at once and act in
 * doOnNext. Pages open through ARouter in the fullscreen web activity, as a web fragment, or
 * through the provider's chat methods.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.extension.logError
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Each constant's key repeats its name. The lookup uses key rather than the enum name, so only the
 * key string has to match an entry the web repository knows.
 */
enum class H5Urls(val key: String) {
    healthRecord("healthRecord"),
    doctors("doctors"),
    myDoctor("myDoctor"),//在线咨询
    doctorPage("doctorPage"),//专家/教练详情
    inviteDoctor("inviteDoctor"),
    inviteDoctorByCoach("inviteDoctorByCoach"),
    serviceOrderList("serviceOrderList"),//我的咨询
    doctorVerify("doctorVerify"),//认证中心
    formulateAntifadingPlan("formulateAntifadingPlan"),//抗衰方案
    antifadingPlanHistory("antifadingPlanHistory"),//抗衰方案列表
    antifadingPlan("antifadingPlan"),//抗衰方案详情
    sugarControlPlan("sugarControlPlan"),//控糖方案详情
    formulateSugarControlPlan("formulateSugarControlPlan"),//控糖方案
    sugarControlPlanHistory("sugarControlPlanHistory"),//控糖方案列表
    antiagingTestHistory("antiagingTestHistory"),//抗衰自检历史记录
    tangbaTest("tangbaTest"),//控糖自检
    myCommission("myCommission"),//我的佣金
    inviteHistory("inviteHistory"),//我要推荐
    blhtml_link_dsecurity_deposit("blhtml_link_dsecurity_deposit"),//保证金详情
    blhtml_link_recommend_doctor("blhtml_link_recommend_doctor"),//专家推荐
    blhtml_link_recommend_diabetes("blhtml_link_recommend_diabetes"),//控糖自检
    blhtml_link_recommend_fat("blhtml_link_recommend_fat"),//减脂自检
    blhtml_link_recommend_stayage("blhtml_link_recommend_stayage"),//抗衰自检
    blhtml_link_sellServiceLoseFat("blhtml_link_sellServiceLoseFat"),//减脂详情
    blhtml_link_doctorPersonalHomepage("blhtml_link_doctorPersonalHomepage"),//医生个人主页
    blhtml_link_doctorPersonalInformationEdit("blhtml_link_doctorPersonalInformationEdit"),//个人资料修改
    healthArchiveWhole("healthArchiveWhole"),//档案
    blhtml_link_diabetestest_stepone("blhtml_link_diabetestest_stepone"),//控糖自检 第一页（入组测评）
    blhtml_link_diabetestest_steptwo("blhtml_link_diabetestest_steptwo"), //控糖自检 第二页（生活事件筛查）
    blhtml_link_diabetestest_stepthree("blhtml_link_diabetestest_stepthree"), //控糖自检第三页（基本症状筛查）
    blhtml_link_diabetestest_stepfour("blhtml_link_diabetestest_stepfour"),//控糖自检第四页（精神体力筛查）
    blhtml_link_diabetestest_stepfive("blhtml_link_diabetestest_stepfive"),//控糖自检第五页（心理状况筛查）
    blhtml_link_diabetestest_stepsix("blhtml_link_diabetestest_stepsix"),//控糖自检第六页（提交测评）
    blhtml_link_glucometer_instruction("blhtml_link_glucometer_instruction"), //控糖 血表说明
    blhtml_link_sphygmomanometer_instruction("blhtml_link_sphygmomanometer_instruction"), //血压计说明
    blhtml_link_glucoseload_instruction("blhtml_link_glucoseload_instruction"), //糖负荷门诊 血表说明
    blService_bloodSugarPlan("blService_bloodSugarPlan"), //控糖制定方案运动任务选择
    blhtml_link_doctor_ai_tools("blhtml_link_doctor_ai_tools"), //工具
    blhtml_link_set_target("blhtml_link_set_target"), //设置目标
    blhtml_link_set_intervene("blhtml_link_set_intervene"), //设置干预
    blhtml_link_set_monitor("blhtml_link_set_monitor"), //设置监测
    blhtml_link_mine_sugarscheme("blhtml_link_mine_sugarscheme"), //我的控糖方案
    blhtml_link_otherlook_sugarscheme("blhtml_link_otherlook_sugarscheme"), //他人查看控糖方案
    blhtml_link_online_service("blhtml_link_online_service"), //在线服务
    blhtml_link_diabeteUserManagerDetail("blhtml_link_diabeteUserManagerDetail"), //用户管理-控糖档案
    blhtml_link_dailyReport("blhtml_link_dailyReport"), //每日播报及下次复查
    blhtml_link_doctorRestSet("blhtml_link_doctorRestSet"), //医生休假设置
    blhtml_link_appointmentDetail("blhtml_link_appointmentDetail"), //咨询预约详情
    blhtml_link_appointmentDoctorDetail("blhtml_link_appointmentDoctorDetail"), //咨询预约详情-医生端
    blhtml_link_consultAppointmentDetail("blhtml_link_consultAppointmentDetail"), //个人主页-咨询预约
    blhtml_link_sugarFatManagerHomepage("blhtml_link_sugarFatManagerHomepage"), //控糖管理首页
    blhtml_link_five_day_contrast_detail("blhtml_link_five_day_contrast_detail"), //五日对比详情
    blhtml_link_aboutUsLicense("blhtml_link_aboutUsLicense") //关于我们-相关资质
    ;

    /**
     * Awaits the URL and wraps it in a web fragment. Any failure, including a key with no entry,
     * is logged and swallowed. The fragment is still created, but its bundle holds null under
     * URL_KEY instead of an address.
     */
    suspend fun getFragment(vararg params: Pair<String, Any?>): Fragment {
        val url = try {
            getUrlDef(* params).await()
        } catch (e: Throwable) {
            e.logError("getUrl error maybe not config in remote serve")
            null
        }
        // The cast to the non-null Fragment type throws if the router returns null or anything
        // that is not a Fragment.
        return BRouters.WebFragment.navigation(bundle = bundleOf(Pair("URL_KEY", url))) as Fragment
    }

    /**
     * This is a cold stream, so no request is made until someone subscribes. Each emitted bean is
     * mapped to its own url with the given pairs added by addUrlParams.
     */
    fun getUrl(vararg params: Pair<String, Any?>): Observable<String> =
            RepositoryFactory.getWebRepository()
                    .getWebUrlBean(key)
                    .map { it.url.addUrlParams(*params) }

    fun getUrlDef(vararg params: Pair<String, Any?>): Deferred<String> {
        // The Deferred is completed on the IO thread by the first value or by the error. Later
        // values are ignored, because complete on an already completed CompletableDeferred returns
        // false.
        val result = CompletableDeferred<String>()
        getUrl(* params)
                .subscribeOn(Schedulers.io())
                .doOnNext { result.complete(it) }
                .doOnError { result.completeExceptionally(it) }
                .ixdelixSubscribe()
        return result
    }

    /**
     * Subscribes at once and opens the fullscreen web activity without a title bar for each URL
     * emitted. The requestCode, -1 by default, is always passed together with the top activity,
     * unlike goToFullScreenWebSus, which drops the activity when the code is -1.
     */
    fun goToFullScreenWeb(pair: Array<out Pair<String, Any?>>, requestCode: Int = -1): Disposable =
            RepositoryFactory.getWebRepository()
                    .getWebUrlBean(key)
                    .observeSafely()
                    .doOnNext {
                        val url = it.url.addUrlParams(*pair)
                        ARouter.getInstance()
                                .build("/ixdelix/FullscreenWebViewActivity")
                                .withBoolean("extra_has_tittle", false)
                                .withString("extra_url", url)
                                .navigation(App.getInstance().getTopActivity(), requestCode)
                    }
                    .ixdelixSubscribe()

    /**
     * Forwards the vararg pairs as an array and keeps the default requestCode of -1.
     */
    fun goToFullScreenWeb(vararg pair: Pair<String, Any?>): Disposable = goToFullScreenWeb(pair)

    /**
     * This opens no screen itself. It passes the URL to the provider's setCurrentChat, skips that
     * step when no provider is present, and does nothing until the caller subscribes. Downstream
     * receives the original bean, not the URL with the added parameters.
     */
    fun goToFullScreenWebObs(vararg pair: Pair<String, Any?>): Observable<WebUrlBean> = RepositoryFactory.getWebRepository()
            .getWebUrlBean(key)
            .observeSafely()
            .doOnNext {
                val url = it.url.addUrlParams(*pair)
                ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
            }

    /**
     * Unlike getFragment, this does not catch a lookup failure; it is rethrown from await to the
     * caller.
     */
    suspend fun goToFullScreenWebSus(pair: Array<out Pair<String, Any?>>, requestCode: Int = -1) {
        val url = getUrlDef(* pair).await()
        val postcard = ARouter.getInstance()
                .build("/ixdelix/FullscreenWebViewActivity")
                .withBoolean("extra_has_tittle", false)
                .withString("extra_url", url)

        // A requestCode of -1 navigates without passing a context. Any other code is sent along
        // with the top activity.
        if (requestCode == -1) postcard.navigation()
        else postcard.navigation(App.getInstance().getTopActivity(), requestCode)
    }

    /**
     * Shows the URL as a conversation through the provider, passing the given title, the isGroup
     * flag and a fixed true. Because title and isGroup come before the vararg, pairs can be passed
     * by position only when isGroup is also given.
     */
    fun goToWebWithTitle(title: String, isGroup: Boolean = false, vararg pair: Pair<String, Any?>): Disposable = getUrl(* pair)
            .observeSafely()
            .doOnNext { ProviderManager.getIxdelixProvider()?.showConversation(it, isGroup, true, title) }
            .ixdelixSubscribe()
}
