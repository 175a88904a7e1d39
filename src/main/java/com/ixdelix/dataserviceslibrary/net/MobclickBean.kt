/*
 * Sends analytics events through MobclickAgent.onEvent, each with a string map of five keys:
 * device_uuid, userId, eventTime, eventName and viewName. The companion's init block fills a
 * static table that maps each event id to an (eventName, viewName) pair, and a smaller table that
 * maps a few other ids to an event name alone. Ids found in the first table go through a
 * MobclickBean instance. Its constructor reads the pair and snapshots the device, user and time,
 * and its toParamMap turns them into the map. Other ids go through trackViewEvent, which builds
 * the same keys from a view name the caller gives, while registerUserIdentity takes most of its
 * values from a server response.
 */
package com.ixdelix.dataserviceslibrary.net

import com.ixdelix.commonlibrary.util.Utils

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * Constructing requires eventId to be a key of eventInfoMap. The !! lookup throws
 * NullPointerException for any other id, so callers whose id may be unregistered should use the
 * one-argument onEvent, which checks first. All five values are read once here, so a map built
 * later by toParamMap still carries the construction time and the user id current at that moment.
 */
class MobclickBean(eventId: String) {
    /**
     * The second element of the stored pair is the view name. This is the first lookup, so an
     * unknown id fails on this line before any other field is set.
     */
    private val viewName: String = eventInfoMap[eventId]!!.second
    /**
     * Read from the shared UserConfigProvider instance at construction, so a user change after
     * that is not reflected in this bean.
     */
    private val userId = UserConfigProvider.getInstance().userId
    /**
     * Sent under the key device_uuid, the same key that buildParamMap and registerUserIdentity
     * fill from the same call.
     */
    private val deviceId = Utils.getIMEI(App.getAppContext())
    /**
     * Captured once per instance, so toParamMap reports when the bean was built, not when the map
     * was made.
     */
    private val eventTime = CommonUtils.formatMillis(
        System.currentTimeMillis(),
        "yyyy-MM-dd HH:mm:ss"
    )
    /**
     * The first element of the same pair that viewName came from, so both values always belong to
     * one table entry.
     */
    private val eventName: String = eventInfoMap[eventId]!!.first

    /**
     * Holds both lookup tables and every entry point. Both tables are declared above the init
     * block, so they already exist when it fills them, and that block runs once when the companion
     * is initialized, before any method here or the constructor reads them.
     */
    companion object {
        // eventId -> (eventName, viewName)
        private val eventInfoMap: HashMap<String, Pair<String, String>> =
            HashMap()
        // eventId -> eventName for events reported with an explicit view name
        private val blEventNames = hashMapOf<String, String>()

        /**
         * Used for ids outside eventInfoMap, or when the caller supplies the view name. The event
         * name comes only from blEventNames and falls back to an empty string, so an id that is in
         * eventInfoMap still gets an empty eventName here unless it is also in blEventNames. For
         * example, onEvent("", "BL_shopping_buy") sends that id's blEventNames name with an empty
         * viewName.
         */
        fun trackViewEvent(viewName: String, eventId: String) {
            val map = buildParamMap(viewName, blEventNames[eventId] ?: "")
            // The id is passed to MobclickAgent separately from the map, so empty viewName or
            // eventName values do not change which event id is reported.
            MobclickAgent.onEvent(App.getAppContext(), eventId, map)
        }

        /**
         * Produces the same five keys as toParamMap, but reads device, user and time at call time
         * instead of from a bean. It validates nothing, so a map is built for any id.
         */
        private fun buildParamMap(viewName: String, eventName: String): HashMap<String, String> {
            val paramsMap = HashMap<String, String>()
            paramsMap["device_uuid"] = Utils.getIMEI(App.getAppContext())
            paramsMap["userId"] = UserConfigProvider.getInstance().userId
            // Uses the same pattern string as the bean's eventTime field and registerUserIdentity,
            // so all three paths format time alike; changing one pattern without the others would
            // mix formats in the reports.
            paramsMap["eventTime"] = CommonUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            paramsMap["eventName"] = eventName
            paramsMap["viewName"] = viewName
            return paramsMap
        }

        /**
         * Builds a bean and sends its map. It throws for ids not in eventInfoMap, and in that case
         * nothing reaches MobclickAgent, because the exception happens before onEvent is called.
         */
        fun trackEvent(eventId: String) {
            // The bean lives only for this call, so its snapshot time and the send time are
            // effectively the same here.
            val map = MobclickBean(eventId).toParamMap()
            MobclickAgent.onEvent(App.getAppContext(), eventId, map)
        }

        /**
         * Checks eventInfoMap first so that unregistered ids never reach the throwing constructor.
         * For example, "HP_tool" goes through trackEvent, "BL_shopping_buy" goes through
         * trackViewEvent with an empty view name, and an id in neither table is still sent, with
         * empty eventName and viewName.
         */
        fun onEvent(eventId: String) = if (eventInfoMap.containsKey(eventId)) trackEvent(eventId) else trackViewEvent("", eventId)

        /**
         * Skips eventInfoMap entirely, so the caller's view name is always used and the stored
         * pair of a registered id is ignored.
         */
        fun onEvent(viewName: String, eventId: String) = trackViewEvent(viewName, eventId)

        /**
         * Delegates to trackEvent, as do the five one-liners below. None of the six checks
         * eventInfoMap, so each throws for an id that is not registered there.
         */
        fun logEvent(eventId: String) = trackEvent(eventId)

        fun sendEvent(eventId: String) = trackEvent(eventId)

        fun track(eventId: String) = trackEvent(eventId)

        fun recordEvent(eventId: String) = trackEvent(eventId)

        fun event(eventId: String) = trackEvent(eventId)

        /**
         * Takes the same path as trackEvent with no extra step.
         */
        fun eForLogin(eventId: String) = trackEvent(eventId)

        /**
         * Requests identity data from the server through getBuriedPointIdentity and reports it
         * from inside the subscriber callback. The event id, event name, view name and user id all
         * come from the response, and only the device id and time are local. Nothing here reads
         * eventInfoMap, so the reported id does not need to be registered in either table.
         */
        fun registerUserIdentity() {
            ContactApi.NetApi.instance.getBuriedPointIdentity()
                .observeSafely()
                .abortExceptionSubscribe {
                    // A null data ends the callback without sending anything, and no retry is made
                    // here.
                    data?.let { bean ->
                        val paramsMap = HashMap<String, String>()
                        paramsMap["device_uuid"] = Utils.getIMEI(App.getAppContext())
                        // Converted with toString so it fits the String-valued map whatever its
                        // declared type is.
                        paramsMap["userId"] = bean.userId.toString()
                        paramsMap["eventTime"] = CommonUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                        paramsMap["eventName"] = bean.event
                        paramsMap["viewName"] = bean.boundary
                        // The response's eventId, not a local constant, selects the event, so the
                        // event id reported by this call depends entirely on the response.
                        MobclickAgent.onEvent(App.getAppContext(), bean.eventId, paramsMap)
                    }
                }

        }

        /**
         * Each assignment stores key to (eventName to viewName). The left side of "to" is the
         * first element, which the bean reads as eventName. Because HashMap keeps the last put, a
         * repeated key would silently replace the earlier pair.
         */
        init {

            // For example, trackEvent("Find402_find") sends this pair's first string as eventName
            // and its second string as viewName.
            eventInfoMap["Find402_encyclopedias"] = "发现_百科" to "减肥百科Find"
            eventInfoMap["Find402_find"] = "发现_发现" to "减肥百科Find"
            eventInfoMap["EHP402_search"] = "百科首页_搜索" to "百科首页EHP"
            eventInfoMap["EHP402_obesity_encyclopedias"] = "百科首页_肥胖百科" to "百科首页EHP"
            eventInfoMap["EHP402_method"] = "百科首页_减肥方法" to "百科首页EHP"
            eventInfoMap["EHP402_ingredients"] = "百科首页_食物库" to "百科首页EHP"
            eventInfoMap["EHP402_change_batches"] = "百科首页_换一批" to "百科首页EHP"
            eventInfoMap["EHP402_obesity_Recommend"] = "百科首页_肥胖推荐" to "百科首页EHP"
            eventInfoMap["EHP402_method_recommend"] = "百科首页_方法推荐" to "百科首页EHP"
            eventInfoMap["EHP402_method_entry"] = "百科首页_方法词条" to "百科首页EHP"
            eventInfoMap["EHP402_banner"] = "百科首页_广告" to "百科首页EHP"
            eventInfoMap["EHP402_knowledge"] = "百科首页_知识" to "百科首页EHP"
            eventInfoMap["EHP402_knowledge_more"] = "百科首页_知识_更多" to "百科首页EHP"
            eventInfoMap["FSP402_obesity_health"] = "减脂前_肥胖等级_健康报告" to "减脂前_服务页FSP"
            eventInfoMap["FSP402_disease_evaluating"] = "减脂前_疾病风险_健康评测" to "减脂前_服务页FSP"
            eventInfoMap["tool_coach_home"] = "工具_管理师主页" to "工具"
            eventInfoMap["tool_coach_invitation"] = "工具-邀请好友" to "工具"
            eventInfoMap["My402_opinion"] = "我的_意见反馈" to "我的"
            eventInfoMap["My402_customer_service"] = "我的_我的客服" to "我的"
            eventInfoMap["HP400_switch_coach"] = "减脂用户_首页_点击切换教练" to "减脂用户_首页HP"
            eventInfoMap["HP400_switch_users"] = "减脂用户_首页_点击切换用户" to "减脂用户_首页HP"
            eventInfoMap["HP400_scale_up"] = "减脂用户_首页_点击右上角上秤" to "减脂用户_首页HP"
            eventInfoMap["HP400_tool"] = "减脂用户_首页_点击右上角工具" to "减脂用户_首页HP"
            eventInfoMap["HP400_news"] = "减脂用户_首页_点击消息" to "减脂用户_首页HP"
            eventInfoMap["HP400_understand_video"] = "减脂用户_首页_了解示例-视频" to "减脂用户_首页HP"
            eventInfoMap["HP400_understand_changed"] = "减脂用户_首页_了解示例-关于示例" to "减脂用户_首页HP"
            eventInfoMap["HP400_understand_story"] = "减脂用户_首页_了解示例-品牌故事" to "减脂用户_首页HP"
            eventInfoMap["HP400_case_friend"] = "减脂用户_首页_减脂案例-减脂好友" to "减脂用户_首页HP"
            eventInfoMap["HP400_case_change"] = "减脂用户_首页_减脂案例-重量级改变" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_assessment"] = "减脂用户_首页_服务流程_健康筛查" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_consultation"] = "减脂用户_首页_服务流程_咨询教练" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_purchase"] = "减脂用户_首页_服务流程_购买产品" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_Analysis"] = "减脂用户_首页_服务流程_体检分析" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_Formulate"] = "减脂用户_首页_服务流程_制定方案" to "减脂用户_首页HP"
            eventInfoMap["HP400_process_guidance"] = "减脂用户_首页_服务流程_监测指导" to "减脂用户_首页HP"
            eventInfoMap["HP400_knowledge_more"] = "减脂用户_首页_点击知识更多" to "减脂用户_首页HP"
            eventInfoMap["Case400_authorization"] = "减脂案例_减脂好友_去授权" to "减脂案例Case"
            eventInfoMap["Case400_grant"] = "减脂案例_减脂好友_成功授权" to "减脂案例Case"
            eventInfoMap["Case400_details"] = "减脂案例_减脂好友_减脂详情" to "减脂案例Case"
            eventInfoMap["Case400_consultation"] = "减脂案例_减脂详情_咨询教练" to "减脂案例Case"
            eventInfoMap["Case400_understand"] = "减脂案例_减脂详情_了解示例" to "减脂案例Case"
            eventInfoMap["Case400_change"] = "减脂案例_重量级改变_节目帖子" to "减脂案例Case"
            eventInfoMap["FSP400_scale_up"] = "减脂前_服务页_点击右上角上秤" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_tool"] = "减脂前_服务页_点击右上角工具" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_news"] = "减脂前_服务页_点击消息" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_interrogation"] = "减脂前_服务页_服务六步曲_问诊" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_testing"] = "减脂前_服务页_服务六步曲_检测" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_confirmed"] = "减脂前_服务页_服务六步曲_分析确诊" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_formulate"] = "减脂前_服务页_服务六步曲_制定方案" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_guidance"] = "减脂前_服务页_服务六步曲_监测指导" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_optimization"] = "减脂前_服务页_服务六步曲_优化方案" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_process_careful"] = "减脂前_服务页_注意事项" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_data_assessment"] = "减脂前_服务页_身体数据_完成健康筛查" to "减脂前_服务页FSP"
            eventInfoMap["FSP400_data_scale_up"] = "减脂前_服务页_身体数据_上秤开始减脂" to "减脂前_服务页FSP"
            eventInfoMap["ISP400_scale_up"] = "减脂中_服务页_点击右上角上秤" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_tool"] = "减脂中_服务页_点击右上角工具" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_news"] = "减脂中_服务页_点击消息" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_set_goals"] = "减脂中_服务页_设置目标体重" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_curve"] = "减脂中_服务页_查看减脂曲线" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_share"] = "减脂中_服务页_分享减脂数据" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_fat_reducing_scheme"] = "减脂中_服务页_查看减脂方案" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_weight_scale_up"] = "减脂中_服务页_体重记录-去上秤" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_weight_record"] = "减脂中_服务页_体重记录页" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_ketone_to_record"] = "减脂中_服务页_尿酮记录-去记录" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_ketone"] = "减脂中_服务页_尿酮记录页" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_diet_record"] = "减脂中_服务页_饮食记录" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_motion_record"] = "减脂中_服务页_运动记录" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_assessment"] = "减脂中_服务页_健康筛查" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_appointment_physical_examination"] = "减脂中_服务页_体检预约" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_medical_examination_report"] = "减脂中_服务页_体检报告" to "减脂中_服务页ISP"
            eventInfoMap["ISP400_waist_and_abdomen_circumference"] = "减脂中_服务页_腰腹臀围" to "减脂中_服务页ISP"
            eventInfoMap["coach400_switch_users"] = "教练首页_切为用户" to "教练首页coach"
            eventInfoMap["coach400_scale_up"] = "教练首页_点击右上角上秤" to "教练首页coach"
            eventInfoMap["coach400_tool"] = "教练首页_点击右上角工具" to "教练首页coach"
            eventInfoMap["coach400_news"] = "教练首页_点击消息" to "教练首页coach"
            eventInfoMap["coach400_help_reduce_fat"] = "教练首页_帮助多少人减脂多少斤" to "教练首页coach"
            eventInfoMap["coach400_invitation_link"] = "教练首页_发送邀请链接" to "教练首页coach"
            eventInfoMap["coach400_invitation_link_success"] = "教练首页_发送邀请链接_成功" to "教练首页coach"
            eventInfoMap["coach400_QR_code"] = "教练首页_二维码邀请" to "教练首页coach"
            eventInfoMap["coach400_QR_code_success"] = "教练首页_二维码邀请-成功" to "教练首页coach"
            eventInfoMap["coach400_coaching_page"] = "教练首页_v认证管理_进入教练页" to "教练首页coach"
            eventInfoMap["coach400_understand_video"] = "教练首页_了解示例_视频" to "教练首页coach"
            eventInfoMap["coach400_understand_changed"] = "教练首页_了解示例_关于示例" to "教练首页coach"
            eventInfoMap["coach400_understand_story"] = "教练首页_了解示例_品牌故事" to "教练首页coach"
            eventInfoMap["coach400_knowledge_more"] = "教练首页_点击知识更多" to "教练首页coach"
            eventInfoMap["CP400_search"] = "客户页_搜索" to "客户页CP"
            eventInfoMap["CP400_new_cadets"] = "客户页_新的学员" to "客户页CP"
            eventInfoMap["CP400_news"] = "客户页_消息" to "客户页CP"
            eventInfoMap["CP400_fat_reduction"] = "客户页_减脂期" to "客户页CP"
            eventInfoMap["CP400_platform"] = "客户页_平台期" to "客户页CP"
            eventInfoMap["CP400_transition"] = "客户页_过渡期" to "客户页CP"
            eventInfoMap["CP400_keep"] = "客户页_保持期" to "客户页CP"
            eventInfoMap["CP400_intention"] = "客户页_意向期" to "客户页CP"
            eventInfoMap["CP400_user_details"] = "客户页_查看学员详情" to "客户页CP"
            eventInfoMap["UD400_no_evaluation_remind"] = "用户详情_未评测_去提醒" to "用户详情UD"
            eventInfoMap["UD400_in_purchase_remind"] = "用户详情_购买中_去提醒" to "用户详情UD"
            eventInfoMap["UD400_in_purchase_to_adjust"] = "用户详情_购买中_去调整" to "用户详情UD"
            eventInfoMap["UD400_fat_reduction_to_adjust"] = "用户详情_减脂中_去调整" to "用户详情UD"
            eventInfoMap["UD400_reminder_record"] = "用户详情_提醒记录" to "用户详情UD"
            eventInfoMap["UD400_contact_trainees"] = "用户详情_联系学员" to "用户详情UD"
            eventInfoMap["user400_shopping_mall"] = "用户端TAB_商城" to "用户端TAB"
            eventInfoMap["user400_SP"] = "用户端TAB_服务" to "用户端TAB"
            eventInfoMap["coach400_CP"] = "教练端TAB_客户" to "教练端TAB"
            eventInfoMap["SM400_scale_up"] = "商城_点击右上角上秤" to "商城SM"
            eventInfoMap["SM400_tool"] = "商城_点击右上角工具" to "商城SM"
            eventInfoMap["SM400_news"] = "商城_点击消息" to "商城SM"
            eventInfoMap["WEL394_welcomeUV"] = "创建角色欢迎页WEL-打开页面" to "创建角色欢迎页WEL"
            eventInfoMap["WEL394_create"] = "创建角色欢迎页WEL-点击创建角色" to "创建角色欢迎页WEL"
            eventInfoMap["WEL394_success_create"] = "创建角色欢迎页WEL-成功点击创建角色" to "创建角色欢迎页WEL"
            eventInfoMap["perfect394_information_nameUV"] = "创建角色-填写昵称生日-打开页面" to "创建角色-填写昵称生日"
            eventInfoMap["PI394_name_next_step"] = "创建角色-填写昵称生日-点击继续" to "创建角色-填写昵称生日"
            eventInfoMap["PI394_name_success_next_Step"] = "创建角色-填写昵称生日-成功点击继续" to "创建角色-填写昵称生日"
            eventInfoMap["perfect394_information_sexUV"] = "创建角色-选择性别-打开页面" to "创建角色-选择性别"
            eventInfoMap["PI394_choose_sex"] = "创建角色-选择性别-选择性别" to "创建角色-选择性别"
            eventInfoMap["PI394_success_choose_sex"] = "创建角色-选择性别-成功选择性别" to "创建角色-选择性别"
            eventInfoMap["perfect394_information_heightUV"] = "创建角色-选择身高-打开页面" to "创建角色-选择身高"
            eventInfoMap["PI394_height_next_step"] = "创建角色-选择身高-点击继续" to "创建角色-选择身高"
            eventInfoMap["PI394_height_success_next_Step"] = "创建角色-选择身高-成功点击继续" to "创建角色-选择身高"
            eventInfoMap["perfect394_information_weightUV"] = "创建角色-选择体重-打开页面" to "创建角色-选择体重"
            eventInfoMap["PI4394_weight_next_step"] = "创建角色-选择体重-点击继续" to "创建角色-选择体重"
            eventInfoMap["PI394_weight_success_next_step"] = "创建角色-选择体重-成功点击继续" to "创建角色-选择体重"
            eventInfoMap["perfect394_information_tagUV"] = "创建角色-选择原因标签目标体重-打开页面" to "创建角色-选择原因标签目标体重"
            eventInfoMap["PI394_goal_weight"] = "创建角色-选择原因标签目标体重-设置目标体重" to "创建角色-选择原因标签目标体重"
            eventInfoMap["PI394_information_complete"] = "创建角色-选择原因标签目标体重-点击完成" to "创建角色-选择原因标签目标体重"
            eventInfoMap["PI394_information_success_complete"] = "创建角色-选择原因标签目标体重-成功完成" to "创建角色-选择原因标签目标体重"
            eventInfoMap["perfect394_data_analyse_loadingUV"] = "数据分析中页面-打开页面" to "数据分析中页面"
            eventInfoMap["perfect394_health_reportUV"] = "健康报告report-打开页面" to "健康报告report"
            eventInfoMap["report394_check_suggestion"] = "健康报告report-点击查看建议" to "健康报告report"
            eventInfoMap["report394_success_check_suggestion"] = "健康报告report-成功点击查看建议" to "健康报告report"
            eventInfoMap["HP394_goal_weight"] = "首页HP-点击设置目标体重" to "首页HP"
            eventInfoMap["HP394_news"] = "首页HP-点击消息" to "首页HP"
            eventInfoMap["HP394_success_goal_weight"] = "首页HP-设置目标体重成功" to "首页HP"
            eventInfoMap["HP394_task_more"] = "首页HP-任务-点击更多" to "首页HP"
            eventInfoMap["HP394_task_health_assessment"] = "首页HP-任务-点击去评测" to "首页HP"
            eventInfoMap["HP394_task_weight_record"] = "首页HP-任务-记录体重" to "首页HP"
            eventInfoMap["HP394_task_urine_ketone_recording"] = "首页HP-任务-记录尿酮" to "首页HP"
            eventInfoMap["HP394_task_diet_record"] = "首页HP-任务-饮食日记" to "首页HP"
            eventInfoMap["HP394_task_waist_abdomen_hip_circumference_record"] = "首页HP-任务-记录腰腹围" to "首页HP"
            eventInfoMap["HP394_task_goal_weight"] = "首页HP-任务-减重目标" to "首页HP"
            eventInfoMap["HP394_task_medical_examination_report"] = "首页HP-任务-上传体检报告" to "首页HP"
            eventInfoMap["HP394_scale_up"] = "首页HP-点击右上角上秤" to "首页HP"
            eventInfoMap["HP394_knowledge_more"] = "首页HP-点击知识更多" to "首页HP"
            eventInfoMap["HP394_exclusive_coach"] = "首页HP-点击下方专属教练匹配" to "首页HP"
            eventInfoMap["HP394_consultation_coach"] = "首页HP-点击中部专属教练立即沟通" to "首页HP"
            eventInfoMap["HP394_receive_orders"] = "首页HP-点击立刻抢单" to "首页HP"
            eventInfoMap["HP394_mall"] = "首页HP-点击下方商城导航" to "首页HP"
            eventInfoMap["HP394_recommendation_coach_more"] = "首页HP-推荐-教练-更多" to "首页HP"
            eventInfoMap["version393_IM_click_to_view"] = "消息提醒-点击查看" to "消息提醒"
            eventInfoMap["version393_CM_click_data_details"] = "客户管理-点击数据详情" to "客户管理"
            // Several ids here and in the login, password and profile entries below share the same
            // event name text and differ only by view name. The eventName in a report therefore
            // does not identify the id alone; the id is passed to MobclickAgent separately.
            eventInfoMap["Initial_loginUV"] = "打开页面" to "初始登录界面"
            eventInfoMap["Initial_login"] = "点击注册登录按钮" to "初始登录界面"
            eventInfoMap["WEchat_login"] = "点击微信登录" to "初始登录界面"
            eventInfoMap["login_pageUV"] = "打开页面" to "登录页(Login）"
            eventInfoMap["login_verification_code"] = "验证码登录" to "登录页(Login）"
            eventInfoMap["login_get_the_authentication_code"] = "点击获取验证码" to "登录页(Login）"
            eventInfoMap["verification_code_click_login"] = "点击验证码登录按钮" to "登录页(Login）"
            eventInfoMap["verification_code_login_successful"] = "验证码登录成功" to "登录页(Login）"
            eventInfoMap["password_login"] = "密码登录" to "登录页(Login）"
            eventInfoMap["forget_password"] = "忘记密码" to "登录页(Login）"
            eventInfoMap["password_click_login"] = "点击密码登录按钮" to "登录页(Login）"
            eventInfoMap["password_login_successful"] = "密码登录成功" to "登录页(Login）"
            eventInfoMap["WC_login"] = "微信登录" to "登录页(Login）"
            eventInfoMap["binding_mobile_phone_numberUV"] = "打开页面" to "微信绑定手机号（WC）"
            eventInfoMap["WC_get_the_authentication_code"] = "点击获取验证码" to "微信绑定手机号（WC）"
            eventInfoMap["WC_complete"] = "点击完成" to "微信绑定手机号（WC）"
            eventInfoMap["WC_successful_binding"] = "成功绑定手机号" to "微信绑定手机号（WC）"
            eventInfoMap["SP_set_passwordUV"] = "打开页面" to "设置密码（SP）"
            eventInfoMap["SP_confirm"] = "点击确认按钮" to "设置密码（SP）"
            eventInfoMap["SP_success"] = "确认成功" to "设置密码（SP）"
            eventInfoMap["perfect_information_oneUV"] = "打开页面" to "完善资料（1/4）（PI）"
            eventInfoMap["PI_one_next_step"] = "点击下一步" to "完善资料（1/4）（PI）"
            eventInfoMap["PI_success_next_Step"] = "成功点击下一步" to "完善资料（1/4）（PI）"
            eventInfoMap["perfect_information_twoUV"] = "打开页面" to "完善资料（2/4）（PI）"
            eventInfoMap["PI_two_next_step"] = "点击下一步" to "完善资料（2/4）（PI）"
            eventInfoMap["PI_two_success_Next_step"] = "成功点击下一步" to "完善资料（2/4）（PI）"
            eventInfoMap["perfect_information_ThreeUV"] = "打开页面" to "完善资料（3/4）（PI）"
            eventInfoMap["PI_three_next_step"] = "点击下一步" to "完善资料（3/4）（PI）"
            eventInfoMap["PI_three_success_next_Step"] = "成功点击下一步" to "完善资料（3/4）（PI）"
            eventInfoMap["PI_three_skip"] = "点击跳过" to "完善资料（3/4）（PI）"
            eventInfoMap["perfect_information_fourUV"] = "打开页面" to "完善资料（4/4）（PI）"
            eventInfoMap["PI_immediate_access"] = "点击立即进入" to "完善资料（4/4）（PI）"
            eventInfoMap["PI_successful_entry"] = "成功点击立即进入" to "完善资料（4/4）（PI）"
            eventInfoMap["home_pageUV"] = "打开页面" to "首页（HP）"
            eventInfoMap["HP_sign_in"] = "签到" to "首页（HP）"
            eventInfoMap["HP_tool"] = "工具" to "首页（HP）"
            eventInfoMap["HP_member"] = "会员" to "首页（HP）"
            eventInfoMap["HP_health_record"] = "健康记录" to "首页（HP）"
            eventInfoMap["HP_weight_today"] = "今日体重" to "首页（HP）"
            eventInfoMap["HP_urine_ketone_recording"] = "尿酮记录" to "首页（HP）"
            eventInfoMap["HP_waist_abdomen_hip_circumference_record"] = "腰腹-臀围记录" to "首页（HP）"
            eventInfoMap["HP_diet_record"] = "饮食记录" to "首页（HP）"
            eventInfoMap["HP_breakfast_record"] = "早餐记录" to "首页（HP）"
            eventInfoMap["HP_lunch_record"] = "午餐记录" to "首页（HP）"
            eventInfoMap["HP_dinner_record"] = "晚餐记录" to "首页（HP）"
            eventInfoMap["HP_motion_record"] = "运动记录" to "首页（HP）"
            eventInfoMap["HP_walk"] = "步行" to "首页（HP）"
            eventInfoMap["HP_recommendation_coach_more"] = "推荐-教练-更多" to "首页（HP）"
            eventInfoMap["HP_Recommendation_Coach_case"] = "推荐-教练-案例" to "首页（HP）"
            eventInfoMap["toolUV"] = "打开页面" to "工具（tool）"
            eventInfoMap["tool_weight_record"] = "体重记录" to "工具（tool）"
            eventInfoMap["tool_diet_record"] = "饮食记录" to "工具（tool）"
            eventInfoMap["tool_urine_ketone_recording"] = "尿酮" to "工具（tool）"
            eventInfoMap["tool_waist_abdomen_hip_circumference_record"] = "腰腹臀围" to "工具（tool）"
            eventInfoMap["tool_walk"] = "步行" to "工具（tool）"
            eventInfoMap["tool_calorie_query"] = "卡路里查询" to "工具（tool）"
            eventInfoMap["tool_health_report"] = "健康报告" to "工具（tool）"
            eventInfoMap["tool_medical_examination_report"] = "体检报告" to "工具（tool）"
            eventInfoMap["tool_sharing_data"] = "分享数据" to "工具（tool）"
            eventInfoMap["tool_customer_management"] = "客户管理" to "工具（tool）"
            eventInfoMap["tool_visitor_model"] = "访客模式" to "工具（tool）"
            eventInfoMap["tool_changed_the_mall"] = "示例商城" to "工具（tool）"
            eventInfoMap["weight_recordUV"] = "打开页面" to "体重记录（weight_record）"
            eventInfoMap["weight_record_success_on_scale"] = "上秤成功" to "体重记录（weight_record）"
            eventInfoMap["weight_record_failure_on_scale"] = "上秤失败" to "体重记录（weight_record）"
            eventInfoMap["weight_record_manual_input"] = "手动录入" to "体重记录（weight_record）"
            eventInfoMap["weight_record_successful_manual_entry"] = "手动录入成功" to "体重记录（weight_record）"
            eventInfoMap["community_recommend"] = "推荐" to "社区（community）"
            eventInfoMap["community_thinner"] = "变瘦" to "社区（community）"
            eventInfoMap["community_beauty_changing"] = "变美" to "社区（community）"
            eventInfoMap["community_curriculum"] = "课程" to "社区（community）"
            eventInfoMap["community_posting"] = "点击发帖" to "社区（community）"
            eventInfoMap["login_verification_code_successful"] = "验证码注册登录成功" to "登录页(Login）"
            eventInfoMap["WCSP_set_passwordUV"] = "打开页面" to "微信设置密码（WCSP）"
            eventInfoMap["WCSP_confirm"] = "点击确认按钮" to "微信设置密码（WCSP）"
            eventInfoMap["WCSP_success"] = "确认成功" to "微信设置密码（WCSP）"
            eventInfoMap["HP_weight_today_newly_added"] = "今日体重_添加" to "首页（HP）"
            eventInfoMap["HP_urine_ketone_recording_newly_added"] = "尿酮记录_添加" to "首页（HP）"
            eventInfoMap["HP_waist_abdomen_hip_circumference_record_newly_added"] = "腰腹-臀围记录_添加" to "首页（HP）"
            eventInfoMap["HP_breakfast_record_newly_added"] = "早餐添加" to "首页（HP）"
            eventInfoMap["HP_lunch_record_newly_added"] = "午餐添加" to "首页（HP）"
            eventInfoMap["HP_dinner_records_newly_added"] = "晚餐添加" to "首页（HP）"
            eventInfoMap["HP_recommendation_coach"] = "推荐-教练头像" to "首页（HP）"
            eventInfoMap["Agree_to_the_terms_of_app_service"] = "点击示例app服务条款" to "注册示例通行证"
            eventInfoMap["Grab_a_single"] = "点击抢单按钮" to "抢单"
            eventInfoMap["Immediately_grab_single"] = "点击立即抢单按钮" to "咨询列表"
            eventInfoMap["Received_push_time"] = "对应的客户端收到推送的时间" to "派单和接单延长时间"
            eventInfoMap["home_page_search_box"] = "搜索框" to "主页"
            eventInfoMap["home_page_map"] = "轮播图" to "主页"
            eventInfoMap["home_page_right_top_corner_sharing"] = "右上角分享" to "主页"
            eventInfoMap["home_page_tools_more"] = "主页工具更多" to "主页"
            eventInfoMap["tools_one_key_scale"] = "一键上秤" to "工具"
            eventInfoMap["tools_Fat_reduction_plan"] = "减脂计划" to "工具"
            eventInfoMap["tools_tool_page_editing"] = "工具页编辑" to "工具"
            eventInfoMap["app_homepage"] = "主页" to "页面切换"
            eventInfoMap["app_coach"] = "教练" to "页面切换"
            eventInfoMap["app_find"] = "发现" to "页面切换"
            eventInfoMap["app_news"] = "消息" to "页面切换"
            eventInfoMap["app_my"] = "我的" to "页面切换"
            eventInfoMap["app_post"] = "发帖" to "页面切换"
            eventInfoMap["my_fat_reduction_story"] = "减脂故事" to "我的"
            eventInfoMap["my_release_of_fat_stories"] = "减脂故事发布" to "我的"
            eventInfoMap["home_taskbar"] = "首页-任务栏" to "首页"
            eventInfoMap["CP_advisory_button"] = "点击咨询按钮" to "教练页落地页（CP）"
            eventInfoMap["CP_brief_introduction_editor"] = "简介编辑" to "教练页V认证（CP）"
            eventInfoMap["CP_photo_display"] = "照片展示" to "教练页V认证（CP）"
            eventInfoMap["CP_student_display"] = "学员展示" to "教练页V认证（CP）"
            eventInfoMap["CP_quick_reply"] = "快捷回复" to "教练页V认证（CP）"
            eventInfoMap["CP_push_setting"] = "推送设置" to "教练页V认证（CP）"
            eventInfoMap["CP_home_page_preview"] = "主页预览" to "教练页V认证（CP）"
            eventInfoMap["ME_evaluation_result"] = "教练查看评测结果" to "教练查看评测结果"
            eventInfoMap["find_full_text"] = "帖子-全文" to "发现"
            eventInfoMap["find_more_topics"] = "发现-话题更多" to "发现"
            eventInfoMap["find_video_play"] = "视频-播放量" to "发现"
            eventInfoMap["ME_reviews"] = "教练发送评测问卷" to "消息（ME）"
            // These are the last table entries. A new id needs an entry in this table before
            // trackEvent, logEvent and the other bean-based calls can use it; otherwise callers
            // must go through onEvent.
            eventInfoMap["bllaunch_ad_enter"] = "进入启动广告页" to "示例启动页广告"
            eventInfoMap["bllaunch_ad_skip"] = "点击跳过按钮事件" to "示例启动页广告"
            eventInfoMap["bllaunch_ad_click"] = "点击广告页事件" to "示例启动页广告"

            // These four ids appear only in this table, and only trackViewEvent reads it. The
            // bean-based functions therefore throw for them, while the one-argument onEvent routes
            // them correctly with an empty view name.
            blEventNames["BL_mine_shopping_open"] = "我的商城打开"
            blEventNames["BL_shopping_advisory"] = "商城咨询购买"
            blEventNames["BL_shopping_buy"] = "商城立即购买"
            blEventNames["BL_shopping_sharing"] = "商城宝贝分享"

        }
    }

    /**
     * Returns a new map on each call, built from values fixed at construction. Two calls give
     * equal maps with the same eventTime, and a caller can change the returned map without
     * affecting the bean.
     */
    fun toParamMap(): HashMap<String, String> {
        return HashMap<String, String>().also { paramMap ->
            paramMap["device_uuid"] = deviceId
            paramMap["userId"] = userId
            paramMap["eventTime"] = eventTime
            paramMap["eventName"] = eventName
            paramMap["viewName"] = viewName
        }
    }
}
