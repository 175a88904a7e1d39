package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import io.reactivex.m_2

class WebRepositoryImp: WebUrlRepository2 {

    private val netRepository: NetRepository by lazy {
        NetRepository()
    }

    private val localRepository: WebUrlRepository by lazy { WebUrlRepository() }

    override fun getServiceCoachPageUrl(): m_2<String> {
        return getWebUrlBean("service_coach_page").a(WebUrlTransformer2()).c {
            H5Route.getServiceCoachPage(it)
            it
        }
    }

    override fun getChoseServiceCoachPageUrl(): m_2<String> {
        return getWebUrlBean("chose_service_coach_page").a(WebUrlTransformer2()).c {
            H5Route.getChoseServiceCoachPage(it)
            it
        }
    }

    override fun getSchemeUrl(): m_2<String> {
        return getWebUrlBean("scheme").a(WebUrlTransformer2()).c {
            H5Route.getSchemeUrl(it)
            it
        }
    }

    override fun getReportDealerReduceUrl(): m_2<String> {
        return getWebUrlBean("report_dealer_reduce").a(WebUrlTransformer2()).c {
            H5Route.getBaikeSearch(it)
            it
        }
    }

    override fun getHealthProposalUrl(): m_2<String> {
        return getUrlByKey2("key_health_proposal").a(WebUrlTransformer2()).c {
            H5Route.getHealthProposalUrl(it)
            it
        }
    }

    override fun getBlServiceBloodSugarUrl(): m_2<String> {
        return getWebUrlBean("blService_bloodSugarPlan").a(WebUrlTransformer2()).c {
            H5Route.getBlServiceBloodsugarUrl(it)
            it
        }
    }

    override fun getZhongYuanFinanceUrl(): m_2<String> {
        return getUrlByKey2("key_zhongyuan_finance").a(WebUrlTransformer2()).c {
            H5Route.getZhongYuanFinanceUrl(it)
            it
        }
    }

    override fun getWebUrlBean(webKey: String): m_2<WebUrlBean> {
        netRepository.refreshMicroUrls()
        return localRepository.getMicroWebUrl(webKey).a(netRepository.getMicroWebUrl(webKey))
    }

    fun getUrlByKey2(webKey: String): m_2<WebUrlBean> {
        netRepository.refreshNetUrls()
        return localRepository.getWebUrl(webKey).a(netRepository.getNetWebUrl(webKey))
    }

    override fun getUrlByType(id: Int): m_2<String> {
        return getWebUrlBean("help_item_info").a(WebUrlTransformer2()).c {
            H5Route.getSuggestDetail(it, id)
        }
    }

    override fun getGuideUrl(): m_2<String> {
        return getWebUrlBean("guide").a(WebUrlTransformer2()).c {
            H5Route.getGuideUrl(it)
            it
        }
    }

    override fun getBaikeSearchUrl(): m_2<String> {
        return getWebUrlBean("baike_search_html").a(WebUrlTransformer2()).c {
            H5Route.getBaikeSearch(it)
            it
        }
    }

    override fun getShareUrlByType(studentUserId: Int): m_2<String> {
        return getWebUrlBean("updateScheme").a(WebUrlTransformer2()).c {
            H5Route.getUpdateSchemeUrl(it, studentUserId)
        }
    }

    override fun getCommunityUrlByType(studentUserId: Int): m_2<String> {
        return getWebUrlBean("makeScheme").a(WebUrlTransformer2()).c {
            H5Route.getMakeSchemeUrl(it, studentUserId)
        }
    }


    override fun getReBackReviewUrl(): m_2<String> {
        return getWebUrlBean("return_order_audit_url").a(WebUrlTransformer2()).c {
            H5Route.getReBackReviewUrl(it)
            it
        }
    }

    override fun getUrlByName(id: String): m_2<String> {
        return getWebUrlBean("baike_food_detail").a(WebUrlTransformer2()).c {
            it.format(id)
        }
    }

    override fun getCommunityUrlByName(id: String): m_2<String> {
        return getWebUrlBean("baike_word_detail").a(WebUrlTransformer2()).c {
            it.format(id)
        }
    }

    override fun getScalesHelpTipsPageUrl(): m_2<String> {
        return getWebUrlBean("scales_help_tips_page").a(WebUrlTransformer2()).c {
            H5Route.getScalesHelpTipsPage(it)
            it
        }
    }

    override fun getUrlByNameOptional(orderNo:String,hadHeader:Boolean): m_2<String> {
        return getWebUrlBean("doHealthTest").a(WebUrlTransformer2()).c {
            H5Route.getHealthTestUrlByOrderNo(it, orderNo, hadHeader)
        }
    }

    override fun getHealthTestUrl(healthTestType: Int, hadHeader: Boolean): m_2<String> {
        return getWebUrlBean("doHealthTest").a(WebUrlTransformer2()).c {
            H5Route.getHealthTestUrlByType(it, healthTestType, hadHeader)
        }
    }

    override fun getBaikeReduceMethodUrl(): m_2<String> {
        return getWebUrlBean("baike_reduce_method").a(WebUrlTransformer2()).c { it }
    }

    override fun getAnalysisUrl(): m_2<String> {
        return getWebUrlBean("analysis").a(WebUrlTransformer2()).c {
            H5Route.getAnalysisUrl(it)
            it
        }
    }

    override fun getAbout6StepsUrl(): m_2<String> {
        return getWebUrlBean("about6Steps").a(WebUrlTransformer2()).c {
            H5Route.getAbout6StepsUrl(it)
            it
        }
    }



    override fun getUrlByFlagAndType(flag: Boolean, entryType: Int): m_2<String> {
        return getWebUrlBean("tangbaTest").a(WebUrlTransformer2()).c {
            it.addUrlParams(mapOf("emty" to flag, "entryType" to entryType))
        }
    }

    override fun getUrlWithParam(dealerId: Int, urlTimestamp: String): m_2<String> {
        return getWebUrlBean("return_order_url")
            .a(WebUrlTransformer2()).c {
                H5Route.getReturnOrderUrl(it, dealerId, urlTimestamp)
            }
    }

    override fun getUrlWithTwoParams(
        id: Int,
        phone: String,
        nickName: String
    ): m_2<String> {
        return getUrlByKey2("key_customer_change_explain").a(WebUrlTransformer2()).c {
            H5Route.getCustomerChangeExplainUrl(it, id, phone, nickName)
        }
    }


    override fun getBetterUrl(): m_2<String> {
        return getWebUrlBean("better").a(WebUrlTransformer2()).c {
            H5Route.getBetterUrl(it)
            it
        }
    }

    override fun clearCache() {
        showToast("很抱歉，该功能暂时无法使用！")
    }

}
