/*
 * Picks the home-page layout from the current user's settings in UserConfigProvider.
 * createStrategy runs a fixed chain of user checks and returns one concrete HomeLayoutStrategy,
 * and the first check that matches wins. Each strategy supplies guide types, optional extra
 * modules and a module list. The default module list switches on hasCoach. Every property reads
 * the provider again on each access, so results follow the provider's current state rather than
 * its state when the strategy was built.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.activity.healthReport.HealthReportBriefFragment
import com.ixdelix.app.app.guide.GuideStep
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.modules.HomeModuleSlimKnowledge
import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.HomeModuleCoachAndDoctorRecommendFragment
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleUserInfo
import com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeModuleKnowIxdelix
import com.ixdelix.app.app.serve.ServeAggregationFragment
import com.ixdelix.app.app.serve.ServeModuleReducePageFragment
import com.ixdelix.app.app.serve.ServeModuleServiceAttentionFragment
import com.ixdelix.app.app.serve.ServeModuleStepServiceFragment
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import kotlin.reflect.KClass

interface HomeLayoutStrategy {

    /**
     * 是否拥有教练服务，或本身是管理师
     * false 时首页展示步数专享模块
     */
    val hasCoach: Boolean
        get() {

            // True when the user is not the no-coach identity and is also on weight service;
            // otherwise control falls through to the coach check below. Example: a no-coach user
            // who is not a coach gets false, so the step-service module list is used.
            if (UserConfigProvider.getInstance().userIdentity != UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH &&
                    UserConfigProvider.getInstance().isOnWeightUser) {
                return true
            }

            //管理师
            if (UserConfigProvider.getInstance().isCoach) {
                return true
            }
            return false
        }

    /**
     * 需要显示的引导图类型
     */
    val guideTypes: List<GuideType>

    /**
     * [guideTypes] 中是否包含该引导类型
     */
    fun hasGuideType(type: GuideStep): Boolean = guideTypes.contains(type)

    /**
     * 额外的模块类型，默认为空
     */
    val extraModuleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf()

    /**
     * 模块列表，根据 [hasCoach] 选择不同的模块组合
     */
    val moduleClasses: List<KClass<out BLBaseFragment>>
        get() {
            // Both lists hold six fragment classes. The coach recommend module and the last two
            // knowledge modules appear in both. The first entries are user info and service pages
            // for coached users, and health report, attention and step service pages for others.
            return if (hasCoach) listOf(
                    HomeModuleUserInfo::class,//用户信息
                    ServeModuleReducePageFragment::class,//减肥服务流程
                    ServeAggregationFragment::class,
                    HomeModuleCoachAndDoctorRecommendFragment::class,
                    HomeModuleKnowIxdelix::class,
                    HomeModuleSlimKnowledge::class
            )
            else listOf(
                    HealthReportBriefFragment::class,//健康报告卡片
                    ServeModuleServiceAttentionFragment::class,//服务关注提醒
                    HomeModuleCoachAndDoctorRecommendFragment::class,
                    ServeModuleStepServiceFragment::class,//步数专享
                    HomeModuleKnowIxdelix::class,
                    HomeModuleSlimKnowledge::class
            )


        }

    companion object {
        /**
         * 创建一个合适的[HomeLayoutStrategy].
         */
        fun createStrategy(): HomeLayoutStrategy {
            // Checks run in this order and stop at the first match, so a beauty merchant who is
            // also a doctor or coach still gets CommunityHomeGuide.
            return if (UserConfigProvider.getInstance().isBeautyMerchantUser) {
                CommunityHomeGuide()
            } else if (UserConfigProvider.get()
                            .isDoctor) {
                SlimHomeGuideAlt()
            } else if (UserConfigProvider.getInstance().isCoach) {
                //管理师
                if (!UserConfigProvider.getInstance().isVerifiedCoach
                        && !UserConfigProvider.getInstance().isCoachSale
                        && !UserConfigProvider.getInstance().isCoachService) {
                    // A coach with none of verified, sales or service status lands here; any one
                    // of the three selects VCertificationHomeGuide instead.
                    SlimHomeGuide()
                } else {
                    //v认证或销售、服务管理师
                    VCertificationHomeGuide()
                }

            } else if (UserConfigProvider.get().userInfo.userTag == 1){
                //糖吧
                TangbaHomeGuide()
            } else if (UserConfigProvider.get().isBeautyUserOnly){
                BeautySalonHomeGuide()
            } else {
                // Reached only by users who are not beauty merchants, doctors, coaches, tag 1 or
                // beauty-only users.
                when {
                    UserConfigProvider.get().userInfo.userTag == 2 &&
                            UserConfigProvider.get().userInfo.isHasBuyIxdelixTangbaPureService -> {
                        //糖尿病开通糖吧纯报告版功能的用户
                        DiabetesNewHomeGuide()
                    }
                    // These two branches split every tag 2 user by the purchase flag, so no later
                    // branch ever sees tag 2.
                    UserConfigProvider.get().userInfo.userTag == 2 &&
                            !UserConfigProvider.get().userInfo
                                    .isHasBuyIxdelixTangbaPureService -> {
                        //糖尿病未开通糖吧纯报告版功能的用户
                        DiabetesHomeGuide()
                    }
                    // Checked before tag 0, so a tag 0 user with the no-coach identity gets
                    // HealthReportHomeGuide rather than ExclusiveCoachHomeGuide.
                    UserConfigProvider.get().userIdentity ==
                            UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH -> {
                        //没有教练的用户
                        HealthReportHomeGuide()
                    }
                    UserConfigProvider.get().userInfo.userTag == 0 -> {
                        //减脂用户
                        ExclusiveCoachHomeGuide()
                    }
                    else -> {
                        // Any other tag value also falls back to the health report layout.
                        HealthReportHomeGuide()
                    }
                }
            }
        }
    }
}
