/*
 * Resolves keyed web-page and interface URLs into Observable<String> streams. Each getter picks a
 * key and looks up a WebUrlBean through getWebUrlBean (micro web table) or getInterfaceUrlBean
 * (interface table), then converts it to a string with BeanToUrlTransformer. The string is then
 * returned unchanged, formatted with an argument, extended with query parameters, or passed to a
 * WebUrls helper. Both lookup paths first ask NetRepository to refresh its URLs, then read
 * WebUrlRepository, and fall back to the network lookup only when the local stream errors. Both
 * repositories are created lazily and shared by every call on one instance.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import io.reactivex.Observable

class WebRepositoryImp: WebRepository {

    /**
     * Built on the first call to either lookup method, then reused for every later refresh and
     * fallback lookup.
     */
    private val netRepository: NetRepository by lazy {
        NetRepository()
    }

    /**
     * Queried first on every lookup, so its error, not an empty result, is what triggers the
     * network fallback.
     */
    private val localRepository: WebUrlRepository by lazy { WebUrlRepository() }

    override fun getServiceCoachPageUrl(): Observable<String> {
        // WebUrls.directUrl is called on the resolved URL, but the map emits the string exactly as
        // BeanToUrlTransformer produced it; the same pattern repeats in the other getters below.
        return getWebUrlBean("service_coach_page").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getChoseServiceCoachPageUrl(): Observable<String> {
        return getWebUrlBean("chose_service_coach_page").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getSchemeUrl(): Observable<String> {
        return getWebUrlBean("scheme").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * Uses the interface table rather than the micro web table. The three values are appended as
     * query parameters on the resolved URL.
     */
    override fun requestBind(userId: Int, phone: String?, nickname: String?): Observable<String> =
        getInterfaceUrlBean("key_customer_change_explain").compose(BeanToUrlTransformer())
            .map { it.addUrlParams("userId" to userId, "phone" to phone, "nickname" to nickname) }

    /**
     * makeSchemeUrl and changeSchemeUrl differ only in their key; both add toUserId.
     */
    override fun makeSchemeUrl(userId: Int): Observable<String> =
        getInterfaceUrlBean("makeScheme").compose(BeanToUrlTransformer()).map { it.addUrlParams("toUserId" to userId) }

    override fun changeSchemeUrl(userId: Int): Observable<String> =
        getInterfaceUrlBean("updateScheme").compose(BeanToUrlTransformer()).map { it.addUrlParams("toUserId" to userId) }

    override fun getReportDealerReduceUrl(): Observable<String> {
        return getWebUrlBean("report_dealer_reduce").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getHealthProposalUrl(): Observable<String> {
        return getInterfaceUrlBean("key_health_proposal").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getBlServiceBloodSugarUrl(): Observable<String> {
        return getWebUrlBean("blService_bloodSugarPlan").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getZhongYuanFinanceUrl(): Observable<String> {
        return getInterfaceUrlBean("key_zhongyuan_finance").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * Asks the network side to refresh micro URLs before the lookup. The fallback Observable is
     * built here at call time even when the local lookup succeeds, and it is subscribed only if
     * the local stream emits an error.
     */
    override fun getWebUrlBean(webKey: String): Observable<WebUrlBean> {
        netRepository.refreshMicroUrls()
        return localRepository.getMicroWebUrl(webKey).onErrorResumeNext(netRepository.getMicroWebUrl(webKey))
    }

    /**
     * Same structure as getWebUrlBean but against the interface URL table and refreshNetUrls, so
     * the same key can resolve to a different URL depending on which method is used.
     */
    fun getInterfaceUrlBean(webKey: String): Observable<WebUrlBean> {
        netRepository.refreshNetUrls()
        return localRepository.getWebUrl(webKey).onErrorResumeNext(netRepository.getNetWebUrl(webKey))
    }

    override fun getUrlByType(id: Int): Observable<String> {
        return getWebUrlBean("help_item_info").compose(BeanToUrlTransformer()).map {
            WebUrls.withItemId(it, id)
        }
    }

    override fun getGuideUrl(): Observable<String> {
        return getWebUrlBean("guide").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getBaikeSearchUrl(): Observable<String> {
        return getWebUrlBean("baike_search_html").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * Reads "updateScheme" from the micro web table, whereas changeSchemeUrl reads the same key
     * from the interface table.
     */
    override fun getShareUrlByType(studentUserId: Int): Observable<String> {
        return getWebUrlBean("updateScheme").compose(BeanToUrlTransformer()).map {
            WebUrls.withStudentUserId(it, studentUserId)
        }
    }

    override fun getCommunityUrlByType(studentUserId: Int): Observable<String> {
        return getWebUrlBean("makeScheme").compose(BeanToUrlTransformer()).map {
            WebUrls.withStudentUserIdQuery(it, studentUserId)
        }
    }


    override fun getReBackReviewUrl(): Observable<String> {
        return getWebUrlBean("return_order_audit_url").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * String.format fills placeholders in the stored URL, so "detail/%s" with id "apple" becomes
     * "detail/apple". If the stored URL has no placeholder, the extra argument is ignored and the
     * URL is returned as stored.
     */
    override fun getUrlByName(id: String): Observable<String> {
        return getWebUrlBean("baike_food_detail").compose(BeanToUrlTransformer()).map {
            it.format(id)
        }
    }

    override fun getCommunityUrlByName(id: String): Observable<String> {
        return getWebUrlBean("baike_word_detail").compose(BeanToUrlTransformer()).map {
            it.format(id)
        }
    }

    override fun getScalesHelpTipsPageUrl(): Observable<String> {
        return getWebUrlBean("scales_help_tips_page").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * This method and getHealthEvaluationUrl share the "doHealthTest" entry. Only the WebUrls
     * helper applied afterwards differs.
     */
    override fun getUrlByNameOptional(orderNo:String,hadHeader:Boolean): Observable<String> {
        return getWebUrlBean("doHealthTest").compose(BeanToUrlTransformer()).map {
            WebUrls.orderUrl(it, orderNo, hadHeader)
        }
    }

    override fun getHealthEvaluationUrl(urlType: Int, isForEvent: Boolean): Observable<String> {
        return getWebUrlBean("doHealthTest").compose(BeanToUrlTransformer()).map {
            WebUrls.healthTestUrl(it, urlType, isForEvent)
        }
    }

    override fun getBaikeReduceMethodUrl(): Observable<String> {
        // The identity map emits the converted URL without change.
        return getWebUrlBean("baike_reduce_method").compose(BeanToUrlTransformer()).map { it }
    }

    override fun getAnalysisUrl(): Observable<String> {
        return getWebUrlBean("analysis").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    override fun getAbout6StepsUrl(): Observable<String> {
        return getWebUrlBean("about6Steps").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }



    /**
     * The map overload of addUrlParams is used here; flag is sent under the key "emty".
     */
    override fun getUrlByFlagAndType(flag: Boolean, entryType: Int): Observable<String> {
        return getWebUrlBean("tangbaTest").compose(BeanToUrlTransformer()).map {
            it.addUrlParams(mapOf("emty" to flag, "entryType" to entryType))
        }
    }

    override fun getUrlWithParam(dealerId: Int, urlTimestamp: String): Observable<String> {
        return getWebUrlBean("return_order_url")
            .compose(BeanToUrlTransformer()).map {
                WebUrls.dealerTimestampUrl(it, dealerId, urlTimestamp)
            }
    }

    /**
     * Uses the same interface-table key as requestBind, but WebUrls.dealerUrl builds the final URL
     * instead of addUrlParams.
     */
    override fun getUrlWithTwoParams(
        id: Int,
        phone: String,
        nickName: String
    ): Observable<String> {
        return getInterfaceUrlBean("key_customer_change_explain").compose(BeanToUrlTransformer()).map {
            WebUrls.dealerUrl(it, id, phone, nickName)
        }
    }


    override fun getBetterUrl(): Observable<String> {
        return getWebUrlBean("better").compose(BeanToUrlTransformer()).map {
            WebUrls.directUrl(it)
            it
        }
    }

    /**
     * Only shows a fixed toast message; nothing in either repository is touched here.
     */
    override fun clearCache() {
        "很抱歉，该功能暂时无法使用！".showToast()
    }

}
