/*
 * Holds one module entry as a Serializable record: its id, display name, type, icon URL, target
 * key, ordering and activity flags. The companion's string keys are compared with module_url, and
 * the two MODULE_TYPE values are for module_type. The derived properties read module_url and
 * isActivity on each access, so they follow later field changes. mock() builds one sample entry
 * with its fields filled in.
 */
package com.ixdelix.dataserviceslibrary.domain

import android.view.View
import java.io.Serializable

/**
 * 枚举modules.module_url
 *
 */
class ModulesBean : Serializable {
    /**
     * Sole input of hashCode, so beans with equal ids hash alike whatever their other fields hold.
     */
    var id = 0
    var module_name: String = ""
    var module_type: String = ""
    var module_pic_url: String = ""
    /**
     * Key that the getters below compare with companion constants such as FAT_REPORT and
     * TALENT_GIFT_BAG.
     */
    var module_url: String = ""
    var module_sequence: String = ""
    var module_orderNum: Int = 0
    /**
     * When true, fatReportVisible gives GONE even for the FAT_REPORT key.
     */
    var isActivity: Boolean = false
    var activityImageUrl: String = ""
    var hasAdded:Boolean=false

    companion object{
        const val FAT_PLAN = "fat_plan"  //瘦身计划
        const val FAT_REPORT = "fat_report"  // 健康报告
        const val HEALTH_CHECK = "health_check"  // 体检地图
        const val FAT_DATA = "fat_data"   // 体脂电子档
        const val FAT_SCALE = "fat_scale"   // 体脂秤
        const val FAT_WITHOUT_SCALE = "fat_without_scale"   // 无体脂秤
        const val FAT_LOG = "fat_log"   // 体脂日记
        const val FAT_CUSTOMER_MANAGER = "fat_customer_manager" //体脂助手
        const val WAIST_ABDOMINAL_CIRCUMFERENCE = "waist_abdominal_circumference"   //腹围
        const val BIAN_EAT_RECORD = "bian_eat_record"   // 标准食物记录
        const val BIAN_WEIGHT_RECORD = "bian_weight_record"   //目标体重
        const val SHOPPING_MALL = "shopping_mall"   //商城
        const val COACH_HOMEPAGE = "coach_homepage"   //私教
        const val CALORY = "calory"   // 卡路里热量
        const val RUN = "run"   //跑步
        const val FAT_KETONURIA = "fat_ketonuria"   //尿酮
        const val TALENT_GIFT_BAG = "talent_gift_bag"   //达人礼包
        const val FAT_SHARE = "fat_share"   //分享体脂报告
        const val FAT_MORE = "fat_more"   //更多
        const val FAT_MEMBER = "fat_member"   //会员中心
        const val INVITE_FRIENDS = "invite_friends"   //邀请好友

        const val tools_bloodPressure = "tools_bloodPressure"   //血压
        const val tools_medicineRecord = "tools_medicineRecord"   //用药记录
        const val tools_symptomsRecord = "tools_symptomsRecord"   //症状记录
        const val tools_bloodSugarRecord = "tools_bloodSugarRecord"   //血糖
        const val TOOLS_SUGAR_L_LOAD_CALCULATE = "tools_sugarlLoadCalculate"   //糖负荷计算
        const val TOOLS_ALARM = "tools_alarm"   //闹钟提醒

        // H5
        const val MODULE_TYPE_H5 = "H5"
        // 原生
        const val MODULE_TYPE_PROTOGENESIS = "protogenesis"

        /**
         * Builds a native FAT_REPORT entry with id 6 and order 4. Other fields keep their
         * defaults, so isActivity is false and fatReportVisible gives VISIBLE.
         */
        fun mock(): ModulesBean {
            val modulesBean = ModulesBean()
            modulesBean.id = 6
            modulesBean.module_name = "健康报告"
            modulesBean.module_type = MODULE_TYPE_PROTOGENESIS
            modulesBean.module_pic_url = "https://images.example/modules/tool_icons/outline-healthReport.png"
            modulesBean.module_url = FAT_REPORT
            modulesBean.module_orderNum = 4
            return modulesBean
        }

    }

    override
    fun hashCode(): Int {
        return id
    }

    val isTalentGiftBag: Boolean
        get() = TALENT_GIFT_BAG == this.module_url

    /**
     * VISIBLE only when module_url equals FAT_REPORT and isActivity is false; e.g. url
     * "fat_report" with isActivity true yields GONE, as does any other url.
     */
    val fatReportVisible: Int
        get() = if (FAT_REPORT == this.module_url && !isActivity) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Includes only the icon URL, name, type, url and sequence; id, order number and the flags are
     * left out.
     */
    override fun toString(): String {
        return "ModulesBean{" + ", module_pic_url='" + module_pic_url + '\''.toString() + ", module_name='" + module_name + '\''.toString() + ", module_type='" + module_type + '\''.toString() + ", module_url='" + module_url + '\''.toString() + ", module_sequence='" + module_sequence + '\''.toString() + '}'.toString()
    }
}
