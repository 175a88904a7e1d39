package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import io.reactivex.Observable

/**
 * web链接仓库接口
 *
 */
interface WebRepository {

    /** [WebUrlConstWebNames]根据本地设定的FloatType获取链接，用于重载 **/
    fun getUrlByType(urlType:Int):Observable<String>

    /**
     * 根据指定的参数返回URL
     * @param urlType
     * @param params 参数值
     */
    fun getUrlWithParam(
            @WebUrlConstWebNames.FloatType urlType: Int,
            params: String
    ):Observable<String>

    /**
     * 根据指定的参数返回URL
     * @param urlType
     * @param param1 参数值
     * @param param2 参数值
     */
    fun getUrlWithTwoParams(
            @WebUrlConstWebNames.FloatType urlType: Int,
            param1: String,
            param2: String
    ):Observable<String>

    /**
     * 根据指定的参数返回URL
     * 健康评估公众号链接
     * @param urlType 公众号类型，默认个性化公众号
     * @param isForEvent 是否为活动公众号
     */
    fun getHealthEvaluationUrl(
            @WebUrlConstWebNames.FloatType urlType: Int = 1,
            isForEvent: Boolean = true
    ):Observable<String>

    /**
     * 根据指定的参数返回URL
     *
     * @param webName web名称
     */
    fun getUrlByName(webName:String):Observable<String>

    /**
     * 根据指定的参数返回URL
     * 支持URL获取缺省的错误处理方式，返回error还是返回空
     * @see getUrlByName
     *
     * @param webName web名称
     * @param ignoreEmptyUrl 返回空字符串还是通知错误
     * @return url链接 或 ""
     */
    fun getUrlByNameOptional(webName:String,ignoreEmptyUrl:Boolean):Observable<String>

    /**
     * 根据 会员状态和会员段位返回URL
     */
    fun getUrlByFlagAndType(flag:Boolean,type:Int):Observable<String>

    fun getServiceCoachPageUrl():Observable<String>

    fun getChoseServiceCoachPageUrl():Observable<String>

    fun getSchemeUrl():Observable<String>

    /** 管理师等级变动说明页，带上管理师[userId]、[phone]、[nickname] */
    fun requestBind(userId: Int, phone: String?, nickname: String?):Observable<String>

    /** 管理师为学员[userId]制定方案 */
    fun makeSchemeUrl(userId: Int):Observable<String>

    /** 管理师调整学员[userId]的方案 */
    fun changeSchemeUrl(userId: Int):Observable<String>

    fun getReportDealerReduceUrl():Observable<String>

    fun getHealthProposalUrl():Observable<String>

    fun getBlServiceBloodSugarUrl():Observable<String>

    fun getZhongYuanFinanceUrl():Observable<String>

    fun getGuideUrl():Observable<String>

    fun getBaikeSearchUrl():Observable<String>

    fun getReBackReviewUrl():Observable<String>

    /**
     * 根据指定的参数返回URL
     * @param  type 1代表全链接，2代表半链接
     */
    fun getCommunityUrlByType(type:Int):Observable<String>

    fun getScalesHelpTipsPageUrl():Observable<String>

    fun getBaikeReduceMethodUrl():Observable<String>

    /**
     * 根据[name]获取链接
     *
     * 当本地beans中不存在[name]，则去服务器获取一次，故不一定是从本地拿数据
     *
     * 支持任意接口名获取
     * @param name [WebUrlConstModuleName.settings]
     */
    fun getWebUrlBean(name:String):Observable<WebUrlBean>

    /**
     * 兼容型调用方法，建议使用 [getCommunityUrlByType]
     * @param webName 指定webName，不存在的将抛异常
     */
    fun getCommunityUrlByName(webName: String):Observable<String>

    fun getAnalysisUrl():Observable<String>

    /**
     * 获取分享连接
     * @param type 1代表全分享，2代表半分享
     */
    fun getShareUrlByType(type:Int):Observable<String>

    fun getAbout6StepsUrl():Observable<String>

    fun getBetterUrl():Observable<String>

    /**
     * 清空缓存
     */
    fun clearCache()


}
