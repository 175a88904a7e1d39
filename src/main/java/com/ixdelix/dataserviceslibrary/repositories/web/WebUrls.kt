/*
 * Builds the web page addresses the app opens, and hands a URL to the provider by page type. Most
 * addresses are built from fixed hosts with query or hash-route parameters; the rest append
 * parameters to a caller-supplied URL through addUrlParams. Some builders read the current user
 * from UserConfigProvider at call time, so their result depends on who is logged in. Values go
 * into the strings through Kotlin templates, so a null argument appears as the literal text null.
 * Optional arguments such as videoType are appended only when non-null: a videoType of 2 adds
 * "&videoType=2", and null adds nothing.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

/**
 * 页面链接等配置
 */
object WebUrls {
    /**
     * 打开页面
     */
    fun openPage(url: String?, pageType: Int = 0, replaceDomain: Map<String, *>? = null, conversationTitle: String? = null) {
        // A null url ends the call without logging or opening anything.
        if(url == null) return
        // Each branch calls addUrlParams with replaceDomain itself. Page type 0 goes to
        // setCurrentChat and type 2 goes to showConversation; both use a safe call, so when
        // getIxdelixProvider() returns null nothing opens and nothing is logged.
        when(pageType){
            0 ->{
                //0chat
                ProviderManager.getIxdelixProvider()?.setCurrentChat(url.addUrlParams(replaceDomain))
            }
            // Type 1 opens nothing; it only logs the built URL through LogUtils.error, the same as
            // an unknown type.
            1 -> {
                //1本地化页面
                LogUtils.error("url ---> ${url.addUrlParams(replaceDomain)}  pageType ----> $pageType 为本地化页面")
            }
            // The title falls back to "Vendor" when conversationTitle is null, and both boolean
            // flags are always passed as true.
            2 -> {
                //2h5
                ProviderManager.getIxdelixProvider()?.showConversation(url.addUrlParams(replaceDomain), true, true, conversationTitle ?: "Vendor")
            }
            else -> LogUtils.error("url ---> ${url.addUrlParams(replaceDomain)} pageType错误 :  pageType ----> $pageType")
        }
    }

    /**
     * vcoach 学员 页面
     * @param studentUserId  学员id
     */
    fun vcoachStudentUrl(studentUserId: Int) = "https://api.vendor.example/page/api/newvendor/dist/VCoach.html#/student/toUserId/${studentUserId}?close=1&isBeauty=${if(UserConfigProvider.get().userInfo.isBeautyUser()) 1 else 0}"

    /**
     * vcoach 话题详情跳转链接
     * @param topicId  话题详情 id
     */
    fun topicUrl(topicId: Int) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/topic?topicId=$topicId&close=1"

    /**
     * 社区 话题详情（source参数为空）
     */
    fun topicDetailUrl(topicId: String?) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/topic?topicId=$topicId&source=&close=1"

    /**
     * Delegates to topicDetailUrl, so both give the same string for the same id, with an empty
     * source value.
     */
    fun topicSourceUrl(topicId: String?) = topicDetailUrl(topicId)

    /**
     * 社区 时光详情
     */
    fun topicVideoUrl(topicId: String?, videoType: Int?) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/topic?topicId=$topicId&source=&close=1"+(videoType?.let { "&videoType=$videoType" }?:"")
    /**
     * 社区 时光详情
     */
    fun wechatTopicUrl(topicId: String, userId: String, videoType: Int? = null) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/wechat/topicId/$topicId?userId=$userId"+(videoType?.let { "&videoType=$videoType" }?:"")

    /**
     * 社区 时光详情 添加source参数
     */
    fun topicWithSourceUrl(topicId: String?, source: String?) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/topic?topicId=$topicId&source=$source&close=1"

    /**
     * 日记详情（videoType 不参与拼接）
     */
    fun diaryDetailUrl(topicId: String?, toUserId: String?, videoType: Int?) = "https://apibbs.vendor.example/page/api/bbs/diary_detail.html?toUserId=$toUserId&topicId=$topicId&isIm=1&close=1"

    /**
     * 体重历史跳转链接
     * @param toUserId  个人页id
     */
    fun weightHistoryUrl(toUserId: Int) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/weightHistory?toUserId=$toUserId&close=1"

    /**
     * Differs from weightHistoryUrl only by the myself=true flag; for example, toUserId 7 gives a
     * route ending weightHistory?toUserId=7&myself=true&close=1.
     */
    fun myWeightHistoryUrl(toUserId: Int) = "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/weightHistory?toUserId=$toUserId&myself=true&close=1"
    /**
     * id为自己id时进入自己的个人主页，否则点击进入他人个人主页
     * @param userId 用户userId
     */
    fun personalUrl(userId: String): String {
        // Compares strings with the logged-in user's id. On a match the userId is dropped and the
        // own-page route is used; otherwise it goes into toUserId. For example, "42" while logged
        // in as "42" gives the own page, while "43" gives toUserId=43.
        return if (userId == UserConfigProvider.getInstance().userId) {
            "https://apibbs.vendor.example/page/api/bbs/my.html?customerManage=true&pageType=3&close=1"
        } else {
            "https://apibbs.vendor.example/page/api/bbs/personal.html?toUserId=$userId&pageType=3&customerManage=true&close=1"
        }
    }

    /**
     * 打开排行榜页
     * @param dateCode 日期
     */
    fun stepRankingUrl(dateCode: String?) = "https://api.vendor.example/page/api/vendorAPI/stepranking/index.html?close=1&dateCode=$dateCode"

    /**
     * 跳转帖子详情
     * @param topicId  话题id
     * @param replyId  回复id
     * @param parentId 父级id
     */
    fun answerInfoUrl(topicId: String?, replyId: String?, parentId: String?) = "https://apibbs.vendor.example/page/api/bbs/answer_info.html?topicId=$topicId&replyId=$replyId&parentId=$parentId&close=1"


    /**
     * 快递单打开网页
     * @param numberCode      订单id
     * @param shippingName    物流公司名
     * @param logisticsNo     物流单号
     */

    fun logisticsUrl(numberCode: String, shippingName: String, logisticsNo: String, collocationId: String): String {
        // collocationId selects the hash route. The three listed ids pick tang_order_detail, and
        // any other value, including an empty string, picks indent. The query is the same either
        // way, with shippingName sent as logisticsName.
        return when (collocationId) {
            "110000", "110001", "110002" -> {
                "https://api.vendor.example/page/api/vendorAPI/vendor/shopping/shopping.html#/tang_order_detail?numberCode=$numberCode" +
                    "&logisticsName=$shippingName&logisticsNo=$logisticsNo&close=1"
            }
            else -> {
                "https://api.vendor.example/page/api/vendorAPI/vendor/shopping/shopping.html#/indent?numberCode=$numberCode" +
                    "&logisticsName=$shippingName&logisticsNo=$logisticsNo&close=1"
            }
        }
    }


    /**
     * 返回网页商城链接
     * @param numberCode      订单id
     * @param shippingName    物流公司名
     * @param logisticsNo     物流单号
     */
    fun shoppingOrderUrl(numberCode: String, shippingName: String, logisticsNo: String, collocationId: String): String {
        // Builds exactly the same strings as logisticsUrl for the same four arguments.
        return when (collocationId) {
            "110000", "110001", "110002" -> {
                "https://api.vendor.example/page/api/vendorAPI/vendor/shopping/shopping.html#/tang_order_detail?numberCode=$numberCode" +
                    "&logisticsName=$shippingName&logisticsNo=$logisticsNo&close=1"
            }
            else -> {
                "https://api.vendor.example/page/api/vendorAPI/vendor/shopping/shopping.html#/indent?numberCode=$numberCode" +
                    "&logisticsName=$shippingName&logisticsNo=$logisticsNo&close=1"
            }
        }
    }

    /**
     * 经销商 查看人数页面连接
     */
    fun dealerUrl(url: String, dealerUserId: Int, phone: String, nickName: String): String {
        // The parameter keys are fixed: nickName is sent under userName, and close is passed as
        // the Int 1.
        return url.addUrlParams(
            mapOf(
                "dealer_user_id" to dealerUserId,
                "phone" to phone,
                "userName" to nickName,
                "close" to 1
            )
        )
    }


    /**
     * v平台 头部链接
     */
    fun vgroundUrl(sex: String?, isAdmin: String?, loginObj: Int?, notCloseTips: Int): String {
        // isCheck comes from getIntOrDefault with -1 as the default. The other three values are
        // placed under the query keys exactly as written in the template.
        return "https://api.vendor.example/page/api/vendorAPI/vendor/vground/vground.html?pageType=$sex&enterType=$notCloseTips&sex=$isAdmin&isCheck=${getIntOrDefault(loginObj, -1)}"
    }

    /**
     * v平台 医生入住协议
     */
    fun doctorAgreementUrl(readOnly: Boolean) = "https://api.vendor.example/page/api/vendorAPI/vendor/intavi_doctor/intavi_doctor.html#/doctor_into_agreement" + if (readOnly) "?readOnly=1" else ""

    /**
     * 社区 个人主页
     */
    fun bbsProfileUrl(userId: Int, customerManage: Boolean = false): String {
        // The Int id is turned into a string before comparing it with the stored user id. With
        // customerManage false, the own page is the same string as myUrl(). For another user, for
        // example id 5 with customerManage true, the result ends
        // personal.html?toUserId=5&customerManage=true&close=1.
        return if (userId.toString() == UserConfigProvider.getInstance().userId) {
            "https://apibbs.vendor.example/page/api/bbs/my.html?" + (if (customerManage) "customerManage=true&" else "") + "close=1"
        } else {
            "https://apibbs.vendor.example/page/api/bbs/personal.html?toUserId=$userId" + (if (customerManage) "&customerManage=true" else "") + "&close=1"
        }
    }


    /**
     * 方案体验 请参考标准
     */
    fun criterionUrl() = "https://api.vendor.example/page/api/vendorAPI/security_system/v_criterion.html?close=1"


    /**
     * Unlike healthTestUrl, healthTestType is always 3, reset and isOrder are both true, and close
     * is given as the String "1".
     */
    fun orderUrl(url: String, orderNo: String, hadHeader: Boolean): String {
        return url.addUrlParams(
                mapOf(
                        "orderNo" to orderNo,
                        "hadHeader" to hadHeader,
                        "healthTestType" to 3,
                        "close" to "1",
                        "reset" to true,
                        "isOrder" to true
                )
        )
    }

    /**
     * The caller chooses healthTestType here. No orderNo, reset or isOrder parameter is added.
     */
    fun healthTestUrl(url: String, healthTestType: Int, hadHeader: Boolean): String {
        return url.addUrlParams(
                mapOf(
                        "hadHeader" to hadHeader,
                        "healthTestType" to healthTestType,
                        "close" to "1"
                )
        )
    }

    /**
     * 携带StudentUserId
     */
    fun withStudentUserId(url: String, studentUserId: Int): String {
        // Adds the same single studentUserId parameter as withStudentUserIdQuery, so the two give
        // identical output.
        return url.addUrlParams(mapOf("studentUserId" to studentUserId))
    }

    /**
     * 携带WebItemId
     */
    fun withItemId(url: String, itemId: Int): String {
        // Adds only itemId. Any other parameters already in url are left to addUrlParams.
        return url.addUrlParams(mapOf("itemId" to itemId))
    }

    /**
     * 携带Webl链接含StudentUserId参数
     */
    fun withStudentUserIdQuery(url: String, studentUserId: Int): String {
        // Identical in output to withStudentUserId for the same arguments.
        return url.addUrlParams(mapOf("studentUserId" to studentUserId))
    }

    /**
     * 携带urlTimestamp与dealerId参数
     */
    fun dealerTimestampUrl(url: String, dealerId: Int, urlTimestamp: String): String {
        // urlTimestamp is passed as the caller's string, unchanged, beside the numeric dealerId.
        return url.addUrlParams(
                mapOf(
                        "urlTimestamp" to urlTimestamp,
                        "dealerId" to dealerId
                )
        )
    }

    /**
     * 分享故事
     */
    fun shareStoryUrl(topicId: String, toUserId: String, userId: String): String {
        // Unlike most community routes here, this one adds no close parameter.
        return "https://apibbs.vendor.example/page/api/newcommunity/dist/index.html#/shareStory?topicId=$topicId&toUserId=$toUserId&userId=$userId"
    }

    /**
     * 食谱预览
     * @param studentUserId  学员id
     */
    fun recipesPreviewUrl(studentUserId: Int): String {
        // isStudent=1 and close=1 are fixed; only studentUserId varies.
        return "https://api.vendor.example/page/api/vendorAPI/security_system/recipes_preview.html?studentUserId=$studentUserId&isStudent=1&close=1"
    }

    /**
     * 个人主页）(关注)
     */
    fun myAttentionUrl(): String {
        return "https://apibbs.vendor.example/page/api/bbs/my_attention.html?close=1"
    }

    /**
     * 个人主页）(粉丝)
     */
    fun fansUrl(): String {
        return "https://apibbs.vendor.example/page/api/bbs/my_fans.html?close=1"
    }

    /**
     * 个人主页（自己的）
     */
    fun myUrl(): String {
        // The same string bbsProfileUrl returns for the current user when customerManage is false.
        return "https://apibbs.vendor.example/page/api/bbs/my.html?close=1"
    }


    /**
     * 个人资料-尿酮描述
     */
    fun urinKetoneUrl(): String {
        return "https://api.vendor.example/page/api/vendorAPI/scattered/urinKetone.html?close=1"
    }

    /**
     * 规则页面
     */
    fun rulesUrl(): String {
        return "https://apibbs.vendor.example/page/api/vuecommunity/dist/index.html#/rules?close=1"
    }

    /**
     * 秤运营页面
     */
    fun scalesUrl(): String {
        // Carries no query at all, so no close flag is sent.
        return "https://api.vendor.example/page/api/operationals/scales/index.html"
    }
    /**
     * 隐私政策链接
     */
    fun privacyUrl(): String {
        // Served from a separate CDN host and carries no parameters.
        return "https://ztcdn.vendorcdn.example/vendor/site/privacy.html"
    }
    /**
     * 搜索页面
     */
    fun searchUrl(): String {
        return "https://apibbs.vendor.example/page/api/search/index.html?close=1"
    }
    /**
     *  标准体验
     */
    fun standardExperienceUrl(): String {
        return "https://api.vendor.example/page/api/vendorAPI/coach/v_standard_experience.html?close=1"
    }
    /**
     *  V证书页面
     */
    fun vCertificateUrl(): String {
        // Adds nav=1 beside close=1, as martServiceUrl does on the same page.
        return "https://api.vendor.example/page/api/newvendor/dist/servenegotiate.html#/VendorVCertificate?close=1&nav=1"
    }
    /**
     *  计划生效阶段说明
     */
    fun stageExplainUrl(): String {
        return "https://api.vendor.example/page/api/vendorAPI/vendor/newservice/newservice.html#/evaluation-static?static=stageExplain&close=1"
    }
    /**
     *  《用户审核合同》
     */
    fun userProtocolUrl(): String {
        // Like scalesUrl, this adds no close parameter.
        return "https://api.vendor.example/page/api/vendorAPI/public_weightchange_activity/userProtocol.html"
    }
    /**
     *  关于我们
     */
    fun aboutUsUrl(): String {
        return "https://api.vendor.example/page/api/vendorAPI/vendor/about_vendor/about_vendor.html#/?close=1"
    }
    /**
     *  关于我们-故事
     */
    fun aboutStoryUrl(): String {
        return "https://api.vendor.example/page/api/vendorAPI/vendor/about_vendor/about_vendor.html#/about-stroy?close=1"
    }
    /**
     *  《绒豆》
     */
    fun mungBeanUrl(): String {
        return "https://api.vendor.example/page/api/newvendor/dist/mungBean.html#/indexs?close=1"
    }
    /**
     *  《麦好服务》
     */
    fun martServiceUrl(): String {
        // Uses the same page as vCertificateUrl with a different hash route and the same close and
        // nav flags.
        return "https://api.vendor.example/page/api/newvendor/dist/servenegotiate.html#/VendorMartService?close=1&nav=1"
    }

    /*
     * 以下方法均原样返回传入的链接
     */
    fun directUrl(url: String): String = url

    fun rawUrl(url: String): String = url

    fun originalUrl(url: String): String = url

    fun plainUrl(url: String): String = url

    fun sameUrl(url: String): String = url

    fun givenUrl(url: String): String = url

    fun unchangedUrl(url: String): String = url

    fun passThroughUrl(url: String): String = url

    fun identityUrl(url: String): String = url

    fun echoUrl(url: String): String = url

    fun asIsUrl(url: String): String = url

    fun untouchedUrl(url: String): String = url

    /**
     * The return type is nullable, but the parameter is non-null, so the result is never null.
     */
    fun nullableUrl(url: String): String? = url


}
