/*
 * Maps this module's layout resource ids and root-view tags to the binding class built for each
 * layout. A caller passes a layout resource id to getDataBinder, INTERNAL_LAYOUT_ID_LOOKUP turns
 * it into a local id from 1 to 219, and (id - 1) / 50 picks one of five createBindingGroup
 * methods, which checks the root view's tag before constructing the matching binding. LayoutTagMap
 * runs the other way, from tag string to layout resource id, and BrIdNameMap turns numeric
 * variable ids into names. Layouts this class does not list are left to the mappers returned by
 * collectDependencies.
 */
package com.ixdelix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.databinding.ActivityAddBankCardBindingImpl;
import com.ixdelix.app.databinding.ActivityBindCoachLayoutBindingImpl;
import com.ixdelix.app.databinding.ActivityBloodPressureListBindingImpl;
import com.ixdelix.app.databinding.ActivityCheckoutCounterBindingImpl;
import com.ixdelix.app.databinding.ActivityCircumferenceDetailBindingImpl;
import com.ixdelix.app.databinding.ActivityCircumferenceMangerBindingImpl;
import com.ixdelix.app.databinding.ActivityCircumferenceShareBindingImpl;
import com.ixdelix.app.databinding.ActivityCoachUploadQrBindingImpl;
import com.ixdelix.app.databinding.ActivityCustomerDetailBindingImpl;
import com.ixdelix.app.databinding.ActivityDailyDataBindingImpl;
import com.ixdelix.app.databinding.ActivityEditingInformationBindingImpl;
import com.ixdelix.app.databinding.ActivityFatReducingFriendBindingImpl;
import com.ixdelix.app.databinding.ActivityHealthReportCustomerBindingImpl;
import com.ixdelix.app.databinding.ActivityHealthReportViewpagerBindingImpl;
import com.ixdelix.app.databinding.ActivityMedicationRecordMainBindingImpl;
import com.ixdelix.app.databinding.ActivityMyOrderViewBindingImpl;
import com.ixdelix.app.databinding.ActivityNewEditBindingImpl;
import com.ixdelix.app.databinding.ActivityPostDiaryBindingImpl;
import com.ixdelix.app.databinding.ActivityReduceCurveLayoutBindingImpl;
import com.ixdelix.app.databinding.ActivityShareHealthReportCompareBindingImpl;
import com.ixdelix.app.databinding.ActivityStudentsVerifyBindingImpl;
import com.ixdelix.app.databinding.ActivitySymptomRecordBindingImpl;
import com.ixdelix.app.databinding.ActivityVerifyPhoneNumberBindingImpl;
import com.ixdelix.app.databinding.ActivityVerifyQualificationUploadBindingImpl;
import com.ixdelix.app.databinding.ActivityWeightRecordLayoutBindingImpl;
import com.ixdelix.app.databinding.ActivityWithdrawToBankCardBindingImpl;
import com.ixdelix.app.databinding.ActivityWithdrawalResultsBindingImpl;
import com.ixdelix.app.databinding.ActivityWithdrawalsRecordBindingImpl;
import com.ixdelix.app.databinding.AppActivityMoreBindingImpl;
import com.ixdelix.app.databinding.AppRecyclerItemFunctionModuleBindingImpl;
import com.ixdelix.app.databinding.AppRecyclerItemModulesHeaderBindingImpl;
import com.ixdelix.app.databinding.AppRecyclerItemModulesHomeHeaderBindingImpl;
import com.ixdelix.app.databinding.AppRecyclerItemUserRecommendBindingImpl;
import com.ixdelix.app.databinding.BloodPressureLayoutColorsIndicatatItemViewBindingImpl;
import com.ixdelix.app.databinding.ChatDiabetesStepItemBindingImpl;
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryBindingImpl;
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryItemBindingImpl;
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryItemTiteBindingImpl;
import com.ixdelix.app.databinding.CustomImForMessageDialogBindingImpl;
import com.ixdelix.app.databinding.DiabetesHomeFragmentBindingImpl;
import com.ixdelix.app.databinding.DialogImgWarningNewBindingImpl;
import com.ixdelix.app.databinding.DialogStudengVerifyRemarkDialogBindingImpl;
import com.ixdelix.app.databinding.DoctorBindAccountBindingImpl;
import com.ixdelix.app.databinding.DoctorCheckoutAccountBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservationConsHisBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservationConsultationBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservtionDoctorTeamBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservtionLaunchBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservtionListBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentReservtionManageBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentServiceGroupReservationBindingImpl;
import com.ixdelix.app.databinding.DoctorFragmentServiceGroupReservtionListBindingImpl;
import com.ixdelix.app.databinding.DoctorItemReservtionBindingImpl;
import com.ixdelix.app.databinding.DoctorItemReservtionDoctorBindingImpl;
import com.ixdelix.app.databinding.DoctorOrderedFragmentBindingImpl;
import com.ixdelix.app.databinding.DoctorReservationConsultationItemBindingImpl;
import com.ixdelix.app.databinding.DoctorServiceItemReservtionBindingImpl;
import com.ixdelix.app.databinding.DoctorViewCheckoutAccountCardBindingImpl;
import com.ixdelix.app.databinding.EaseFragmentChatBindingImpl;
import com.ixdelix.app.databinding.EaseMobImDoctorInfoCardBindingImpl;
import com.ixdelix.app.databinding.EaseMobImDoctorInfoItemBindingImpl;
import com.ixdelix.app.databinding.FragmentAllCoachListItemBindingImpl;
import com.ixdelix.app.databinding.FragmentAllDoctorListItemBindingImpl;
import com.ixdelix.app.databinding.FragmentBindPhoneBindingImpl;
import com.ixdelix.app.databinding.FragmentBloodPressureResultBindingImpl;
import com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl;
import com.ixdelix.app.databinding.FragmentCurveBindingImpl;
import com.ixdelix.app.databinding.FragmentCustomerContainerBindingImpl;
import com.ixdelix.app.databinding.FragmentCustomerGuideBindingImpl;
import com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBindingImpl;
import com.ixdelix.app.databinding.FragmentHealthReportBindingImpl;
import com.ixdelix.app.databinding.FragmentHealthReportContentBindingImpl;
import com.ixdelix.app.databinding.FragmentHealthReportDialogBindingImpl;
import com.ixdelix.app.databinding.FragmentHealthReportItemDetailBindingImpl;
import com.ixdelix.app.databinding.FragmentHealthreportManualDescBindingImpl;
import com.ixdelix.app.databinding.FragmentHeavyChangeBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleBeautyChartBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesChartBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFoodRecommendBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFoodRecommendItemBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFunctionsBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFunctionsDomainBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesHealthManageBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesKnowledgeRecommendBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesKnowledgeRecommendItemBindingImpl;
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesTeamRecommendBindingImpl;
import com.ixdelix.app.databinding.FragmentMedicalCareEditBindingImpl;
import com.ixdelix.app.databinding.FragmentMedicalCareListBindingImpl;
import com.ixdelix.app.databinding.FragmentMineBindingImpl;
import com.ixdelix.app.databinding.FragmentSearchCoachBindingImpl;
import com.ixdelix.app.databinding.FragmentServeAggregationBindingImpl;
import com.ixdelix.app.databinding.FragmentServeLayoutBindingImpl;
import com.ixdelix.app.databinding.FragmentSurveyFunctionsBindingImpl;
import com.ixdelix.app.databinding.FragmentSurveyFunctionsItemBindingImpl;
import com.ixdelix.app.databinding.FragmentWeightListLayoutBindingImpl;
import com.ixdelix.app.databinding.HealthlogCalenderHeaderBindingImpl;
import com.ixdelix.app.databinding.HealthlogFragmentCalendarBindingImpl;
import com.ixdelix.app.databinding.HealthlogItemRecyclerBindingImpl;
import com.ixdelix.app.databinding.HealthreportLayoutColorsIndicatatItemViewBindingImpl;
import com.ixdelix.app.databinding.HealthreportLayoutDetailBindingImpl;
import com.ixdelix.app.databinding.HomeCardCustomManagerBindingImpl;
import com.ixdelix.app.databinding.HomeCardItemCustomManagerBindingImpl;
import com.ixdelix.app.databinding.HomeCardItemTaskBindingImpl;
import com.ixdelix.app.databinding.HomeCardReduceFatPeriodBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorApplyNotifyBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorConversationItemBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorConversationListBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorFragmentBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorFunctionsItemBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorModuleCoachRecommendBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorModuleRecommendBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorModuleRecommendItemBindingImpl;
import com.ixdelix.app.databinding.HomeDoctorModuleRecommendItemFooterBindingImpl;
import com.ixdelix.app.databinding.HomeFragmentBindingImpl;
import com.ixdelix.app.databinding.HomeFunctionDiabetesToolbarBindingImpl;
import com.ixdelix.app.databinding.HomeFunctionToolbarBindingImpl;
import com.ixdelix.app.databinding.HomeHotCaseBindingImpl;
import com.ixdelix.app.databinding.HomeItemDietDiaryBindingImpl;
import com.ixdelix.app.databinding.HomeItemHealthAbdominaCircumferenceBindingImpl;
import com.ixdelix.app.databinding.HomeItemHealthKetoneBindingImpl;
import com.ixdelix.app.databinding.HomeItemHealthWeightBindingImpl;
import com.ixdelix.app.databinding.HomeItemRecordBindingImpl;
import com.ixdelix.app.databinding.HomeItemRecordSportBindingImpl;
import com.ixdelix.app.databinding.HomeItemServiceBindingImpl;
import com.ixdelix.app.databinding.HomeItemTaskBindingImpl;
import com.ixdelix.app.databinding.HomeLayoutToolbarBindingImpl;
import com.ixdelix.app.databinding.HomeModuleBeautySalonUserInfoBindingImpl;
import com.ixdelix.app.databinding.HomeModuleCoachHelpReduceBindingImpl;
import com.ixdelix.app.databinding.HomeModuleCoachInviteUserBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBloodPressureBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBloodSugarBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBodyFeelBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemFoodRecordBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemKetoneBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemMoodBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemMoodTempBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemNoDataBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSleepBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSportBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSymptomBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemWeightBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemPartNoValueBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemPartSugarLoadDetectBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesRecordItemPartValueBindingImpl;
import com.ixdelix.app.databinding.HomeModuleDiabetesUserInfoBindingImpl;
import com.ixdelix.app.databinding.HomeModuleExclusiveCoachBindingImpl;
import com.ixdelix.app.databinding.HomeModuleItemReduceSimilarBindingImpl;
import com.ixdelix.app.databinding.HomeModuleItemVCertificationManageBindingImpl;
import com.ixdelix.app.databinding.HomeModuleKnowIxdelixBindingImpl;
import com.ixdelix.app.databinding.HomeModuleKnowIxdelixOnlyImgBindingImpl;
import com.ixdelix.app.databinding.HomeModuleLayoutHeaderBindingImpl;
import com.ixdelix.app.databinding.HomeModuleReduceSimilarBindingImpl;
import com.ixdelix.app.databinding.HomeModuleServiceBindingImpl;
import com.ixdelix.app.databinding.HomeModuleSlimKnowledgeBindingImpl;
import com.ixdelix.app.databinding.HomeModuleTaskBindingImpl;
import com.ixdelix.app.databinding.HomeModuleToolsBindingImpl;
import com.ixdelix.app.databinding.HomeModuleUserInfoBindingImpl;
import com.ixdelix.app.databinding.HomeModuleUserReduceBindingImpl;
import com.ixdelix.app.databinding.HomeModuleVCertificationManageBindingImpl;
import com.ixdelix.app.databinding.HomeRecommendBindingImpl;
import com.ixdelix.app.databinding.HomeRecordFragmentBindingImpl;
import com.ixdelix.app.databinding.HomeRecordHealthlogBindingImpl;
import com.ixdelix.app.databinding.HomeRecyclerItemFunctionModuleBindingImpl;
import com.ixdelix.app.databinding.HomeRecyclerItemKnowIxdelixVideoBindingImpl;
import com.ixdelix.app.databinding.HomeRecyclerItemKnowledgeArticleBindingImpl;
import com.ixdelix.app.databinding.HomeRecyclerItemRecommendVideoBindingImpl;
import com.ixdelix.app.databinding.HomeRecyclerItemSlimStarBindingImpl;
import com.ixdelix.app.databinding.HomeSlimCaseBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordItemBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordItemFirstBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordItemLastBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsBindingImpl;
import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsItemBindingImpl;
import com.ixdelix.app.databinding.ItemBloodPressureBindingImpl;
import com.ixdelix.app.databinding.ItemCircumferenceMangerBindingImpl;
import com.ixdelix.app.databinding.ItemCircumferenceShareBindingImpl;
import com.ixdelix.app.databinding.ItemDailyMedicineRecordBindingImpl;
import com.ixdelix.app.databinding.ItemDailyMedicineRemarkBindingImpl;
import com.ixdelix.app.databinding.ItemDialogMineSignBindingImpl;
import com.ixdelix.app.databinding.ItemFatReducingFriendBindingImpl;
import com.ixdelix.app.databinding.ItemHealthLogListBindingImpl;
import com.ixdelix.app.databinding.ItemHealthReportDataBindingImpl;
import com.ixdelix.app.databinding.ItemHeavyChangeUserBindingImpl;
import com.ixdelix.app.databinding.ItemHelpSuggestActivityBindingImpl;
import com.ixdelix.app.databinding.ItemHelpSuggestDetailBindingImpl;
import com.ixdelix.app.databinding.ItemHomeModuleDiabetesFunctionsDomain2intBindingImpl;
import com.ixdelix.app.databinding.ItemHomeModuleDiabetesFunctionsDomainBindingImpl;
import com.ixdelix.app.databinding.ItemHomeModuleDiabetesHealthManageBindingImpl;
import com.ixdelix.app.databinding.ItemMyOrderViewBindingImpl;
import com.ixdelix.app.databinding.ItemPharmacyDocotrOrderedContentBindingImpl;
import com.ixdelix.app.databinding.ItemShareHealthReportDataBindingImpl;
import com.ixdelix.app.databinding.ItemSymptomRecordBindingImpl;
import com.ixdelix.app.databinding.ItemWeightListHeadLayoutBindingImpl;
import com.ixdelix.app.databinding.ItemWithdrawalsRecordBindingImpl;
import com.ixdelix.app.databinding.LayoutNoFriendsBindingImpl;
import com.ixdelix.app.databinding.LayoutShareHealthReportCompareBindingImpl;
import com.ixdelix.app.databinding.MedicalCareListItemBindingImpl;
import com.ixdelix.app.databinding.MineFragmentMineFavoriteBindingImpl;
import com.ixdelix.app.databinding.MineFragmentMineFavoriteSearchBindingImpl;
import com.ixdelix.app.databinding.MineRecyclerMineFavoriteBindingImpl;
import com.ixdelix.app.databinding.MineRecyclerMineFavoriteSearchBindingImpl;
import com.ixdelix.app.databinding.RecordFeelListItemBindingImpl;
import com.ixdelix.app.databinding.RecordMoodListItemBindingImpl;
import com.ixdelix.app.databinding.RecordSleepListItemBindingImpl;
import com.ixdelix.app.databinding.RecordStepListItemBindingImpl;
import com.ixdelix.app.databinding.RecycleBottomSheetDiabetesTestBindingImpl;
import com.ixdelix.app.databinding.RecycleItemBottomSheetDiabetesTestBindingImpl;
import com.ixdelix.app.databinding.ServeModuleAttentionBindingImpl;
import com.ixdelix.app.databinding.ServeModuleReducePageBindingImpl;
import com.ixdelix.app.databinding.ServeModuleStepServiceBindingImpl;
import com.ixdelix.app.databinding.ShopFragmentOrderCommentBindingImpl;
import com.ixdelix.app.databinding.ShopItemImageBindingImpl;
import com.ixdelix.app.databinding.ToolsbarFragmentBindingImpl;
import com.ixdelix.app.databinding.TransmittedLiveListItemBindingImpl;
import com.ixdelix.app.databinding.VideoListRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static, filled once during class initialisation and only read afterwards,
 * so every instance answers the same way. The five group methods each hold at most 50 cases, so no
 * single method carries all 219.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as hits; id 1 gives (1 - 1) / 50 = 0, the first slot
   * of createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * (2 - 1) / 50 = 0 routes this id to createBindingGroup1, which returns
   * ActivityBindCoachLayoutBindingImpl only when the root tag equals
   * layout/activity_bind_coach_layout_0.
   */
  private static final int LAYOUT_ACTIVITYBINDCOACHLAYOUT = 2;

  /**
   * Value 3 is slot 3 of the range 1 to 50 that createBindingGroup1 serves; the static block below
   * maps the activity_blood_pressure_list resource id to it.
   */
  private static final int LAYOUT_ACTIVITYBLOODPRESSURELIST = 3;

  /**
   * (4 - 1) / 50 = 0, so a view from activity_checkout_counter is bound in createBindingGroup1,
   * and a tag other than layout/activity_checkout_counter_0 makes that case throw
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUTCOUNTER = 4;

  /**
   * Id 5 lands in group 0 because integer division truncates 4 / 50 to 0; its case builds
   * ActivityCircumferenceDetailBindingImpl over the single root view.
   */
  private static final int LAYOUT_ACTIVITYCIRCUMFERENCEDETAIL = 5;

  /**
   * Values must be unique across all these constants: a second constant equal to 6 would give
   * createBindingGroup1 two identical case labels, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYCIRCUMFERENCEMANGER = 6;

  /**
   * (7 - 1) / 50 = 0; the static block pairs this value with activity_circumference_share, whose
   * tag layout/activity_circumference_share_0 is also a key of LayoutTagMap.
   */
  private static final int LAYOUT_ACTIVITYCIRCUMFERENCESHARE = 7;

  /**
   * Group index (8 - 1) / 50 = 0 sends activity_coach_upload_qr views to createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYCOACHUPLOADQR = 8;

  /**
   * Value 9 stays below 51, the first id of the second group, so its case belongs in
   * createBindingGroup1's switch.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 9;

  /**
   * (10 - 1) / 50 = 0; getDataBinder reaches this value only after INTERNAL_LAYOUT_ID_LOOKUP turns
   * the activity_daily_data resource id into 10.
   */
  private static final int LAYOUT_ACTIVITYDAILYDATA = 10;

  /**
   * Id 11 is handled by createBindingGroup1, which passes the one root view and the caller's
   * DataBindingComponent to ActivityEditingInformationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYEDITINGINFORMATION = 11;

  /**
   * (12 - 1) / 50 = 0 keeps activity_fat_reducing_friend in the first group.
   */
  private static final int LAYOUT_ACTIVITYFATREDUCINGFRIEND = 12;

  /**
   * Slot 13 of the first group; its case accepts only the tag
   * layout/activity_health_report_customer_0.
   */
  private static final int LAYOUT_ACTIVITYHEALTHREPORTCUSTOMER = 13;

  /**
   * (14 - 1) / 50 = 13 / 50 = 0, so activity_health_report_viewpager is bound by
   * createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYHEALTHREPORTVIEWPAGER = 14;

  /**
   * Id 15 routes to group 0; a wrong tag on an activity_medication_record_main root ends in
   * IllegalArgumentException naming that layout.
   */
  private static final int LAYOUT_ACTIVITYMEDICATIONRECORDMAIN = 15;

  /**
   * (16 - 1) / 50 = 0; the case for this value builds ActivityMyOrderViewBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMYORDERVIEW = 16;

  /**
   * Value 17 is inside 1 to 50, the only ids createBindingGroup1 ever receives from getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYNEWEDIT = 17;

  /**
   * (18 - 1) / 50 = 0 selects createBindingGroup1 for activity_post_diary.
   */
  private static final int LAYOUT_ACTIVITYPOSTDIARY = 18;

  /**
   * Id 19 maps from the activity_reduce_curve_layout resource and resolves to group 0.
   */
  private static final int LAYOUT_ACTIVITYREDUCECURVELAYOUT = 19;

  /**
   * (20 - 1) / 50 = 19 / 50 = 0; its case checks for
   * layout/activity_share_health_report_compare_0, the same string LayoutTagMap keys on.
   */
  private static final int LAYOUT_ACTIVITYSHAREHEALTHREPORTCOMPARE = 20;

  /**
   * Slot 21 of createBindingGroup1; the binding built here is ActivityStudentsVerifyBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSTUDENTSVERIFY = 21;

  /**
   * (22 - 1) / 50 = 0, so activity_symptom_record is resolved in the first group.
   */
  private static final int LAYOUT_ACTIVITYSYMPTOMRECORD = 22;

  /**
   * Id 23 goes to createBindingGroup1, whose case compares the root tag with
   * layout/activity_verify_phone_number_0.
   */
  private static final int LAYOUT_ACTIVITYVERIFYPHONENUMBER = 23;

  /**
   * (24 - 1) / 50 = 0 keeps activity_verify_qualification_upload in group 0.
   */
  private static final int LAYOUT_ACTIVITYVERIFYQUALIFICATIONUPLOAD = 24;

  /**
   * Value 25 is the midpoint of the first group's range and, like every id there, has its case in
   * createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYWEIGHTRECORDLAYOUT = 25;

  /**
   * (26 - 1) / 50 = 25 / 50 = 0; the case builds ActivityWithdrawToBankCardBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWTOBANKCARD = 26;

  /**
   * Id 27 resolves to createBindingGroup1 for activity_withdrawal_results.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALRESULTS = 27;

  /**
   * (28 - 1) / 50 = 0; its case accepts layout/activity_withdrawals_record_0 and rejects any other
   * tag.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALSRECORD = 28;

  /**
   * Id 29 routes to group 0; the static block maps app_activity_more's resource id to this value.
   */
  private static final int LAYOUT_APPACTIVITYMORE = 29;

  /**
   * (30 - 1) / 50 = 0, so app_recycler_item_function_module is bound in createBindingGroup1.
   */
  private static final int LAYOUT_APPRECYCLERITEMFUNCTIONMODULE = 30;

  /**
   * Slot 31 of the first group; its case builds AppRecyclerItemModulesHeaderBindingImpl.
   */
  private static final int LAYOUT_APPRECYCLERITEMMODULESHEADER = 31;

  /**
   * (32 - 1) / 50 = 0 selects createBindingGroup1 for app_recycler_item_modules_home_header.
   */
  private static final int LAYOUT_APPRECYCLERITEMMODULESHOMEHEADER = 32;

  /**
   * Id 33 is handled in group 0 with the tag layout/app_recycler_item_user_recommend_0.
   */
  private static final int LAYOUT_APPRECYCLERITEMUSERRECOMMEND = 33;

  /**
   * (34 - 1) / 50 = 0; the case for this value builds
   * BloodPressureLayoutColorsIndicatatItemViewBindingImpl.
   */
  private static final int LAYOUT_BLOODPRESSURELAYOUTCOLORSINDICATATITEMVIEW = 34;

  /**
   * Value 35 stays in group 0; chat_diabetes_step_item views are bound by createBindingGroup1.
   */
  private static final int LAYOUT_CHATDIABETESSTEPITEM = 35;

  /**
   * (36 - 1) / 50 = 0 routes chat_fragment_verbal_trick_library to the first group.
   */
  private static final int LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARY = 36;

  /**
   * Id 37 differs from 36 and 38 only in the layout suffix; each has its own case and its own
   * exact tag string in createBindingGroup1.
   */
  private static final int LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEM = 37;

  /**
   * (38 - 1) / 50 = 0; its case expects layout/chat_fragment_verbal_trick_library_item_tite_0.
   */
  private static final int LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEMTITE = 38;

  /**
   * Slot 39 of group 0; the binding built for it is CustomImForMessageDialogBindingImpl.
   */
  private static final int LAYOUT_CUSTOMIMFORMESSAGEDIALOG = 39;

  /**
   * (40 - 1) / 50 = 39 / 50 = 0, so diabetes_home_fragment is resolved in createBindingGroup1.
   */
  private static final int LAYOUT_DIABETESHOMEFRAGMENT = 40;

  /**
   * Id 41 routes to group 0 for dialog_img_warning_new.
   */
  private static final int LAYOUT_DIALOGIMGWARNINGNEW = 41;

  /**
   * (42 - 1) / 50 = 0; its case accepts only layout/dialog_studeng_verify_remark_dialog_0.
   */
  private static final int LAYOUT_DIALOGSTUDENGVERIFYREMARKDIALOG = 42;

  /**
   * Value 43 is mapped from doctor_bind_account and handled by createBindingGroup1.
   */
  private static final int LAYOUT_DOCTORBINDACCOUNT = 43;

  /**
   * (44 - 1) / 50 = 0; the case builds DoctorCheckoutAccountBindingImpl.
   */
  private static final int LAYOUT_DOCTORCHECKOUTACCOUNT = 44;

  /**
   * Id 45 resolves to group 0 for doctor_fragment_reservation_cons_his.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVATIONCONSHIS = 45;

  /**
   * (46 - 1) / 50 = 0 keeps doctor_fragment_reservation_consultation in createBindingGroup1.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVATIONCONSULTATION = 46;

  /**
   * Slot 47 of the first group; its case compares against
   * layout/doctor_fragment_reservtion_doctor_team_0.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVTIONDOCTORTEAM = 47;

  /**
   * (48 - 1) / 50 = 0; doctor_fragment_reservtion_launch is bound by createBindingGroup1.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVTIONLAUNCH = 48;

  /**
   * Id 49 is the second-to-last value the first group serves.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVTIONLIST = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 49 / 50 = 0, while 51 gives 1, so inserting a new
   * constant before this one would push it into createBindingGroup2's range.
   */
  private static final int LAYOUT_DOCTORFRAGMENTRESERVTIONMANAGE = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1, so getDataBinder sends
   * doctor_fragment_service_group_reservation to createBindingGroup2.
   */
  private static final int LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVATION = 51;

  /**
   * (52 - 1) / 50 = 51 / 50 = 1; its case builds
   * DoctorFragmentServiceGroupReservtionListBindingImpl.
   */
  private static final int LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVTIONLIST = 52;

  /**
   * Id 53 resolves to group 1, which is createBindingGroup2.
   */
  private static final int LAYOUT_DOCTORITEMRESERVTION = 53;

  /**
   * (54 - 1) / 50 = 1; its case accepts only layout/doctor_item_reservtion_doctor_0.
   */
  private static final int LAYOUT_DOCTORITEMRESERVTIONDOCTOR = 54;

  /**
   * Value 55 is slot 5 of the second group's range 51 to 100.
   */
  private static final int LAYOUT_DOCTORORDEREDFRAGMENT = 55;

  /**
   * (56 - 1) / 50 = 1 routes doctor_reservation_consultation_item to createBindingGroup2.
   */
  private static final int LAYOUT_DOCTORRESERVATIONCONSULTATIONITEM = 56;

  /**
   * Id 57 is handled in group 1; the binding built is DoctorServiceItemReservtionBindingImpl.
   */
  private static final int LAYOUT_DOCTORSERVICEITEMRESERVTION = 57;

  /**
   * (58 - 1) / 50 = 1; its case compares with layout/doctor_view_checkout_account_card_0.
   */
  private static final int LAYOUT_DOCTORVIEWCHECKOUTACCOUNTCARD = 58;

  /**
   * Id 59 maps from ease_fragment_chat and resolves to createBindingGroup2.
   */
  private static final int LAYOUT_EASEFRAGMENTCHAT = 59;

  /**
   * (60 - 1) / 50 = 1; the case builds EaseMobImDoctorInfoCardBindingImpl from one root view.
   */
  private static final int LAYOUT_EASEMOBIMDOCTORINFOCARD = 60;

  /**
   * Id 61 is the only value with a case in both getDataBinder overloads: createBindingGroup2 wraps
   * a single view in an array, and the View[] overload passes the caller's array.
   */
  private static final int LAYOUT_EASEMOBIMDOCTORINFOITEM = 61;

  /**
   * (62 - 1) / 50 = 1, so fragment_all_coach_list_item is bound in createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTALLCOACHLISTITEM = 62;

  /**
   * Slot 13 of the second group; its case builds FragmentAllDoctorListItemBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTALLDOCTORLISTITEM = 63;

  /**
   * (64 - 1) / 50 = 63 / 50 = 1; fragment_bind_phone resolves to group 1.
   */
  private static final int LAYOUT_FRAGMENTBINDPHONE = 64;

  /**
   * Id 65 routes to createBindingGroup2 with the tag layout/fragment_blood_pressure_result_0.
   */
  private static final int LAYOUT_FRAGMENTBLOODPRESSURERESULT = 65;

  /**
   * (66 - 1) / 50 = 1; the case for this value builds FragmentChangePhoneBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPHONE = 66;

  /**
   * Id 67 is handled in group 1 for fragment_curve.
   */
  private static final int LAYOUT_FRAGMENTCURVE = 67;

  /**
   * (68 - 1) / 50 = 1 keeps fragment_customer_container in createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMERCONTAINER = 68;

  /**
   * Value 69 resolves to group 1; a wrong tag on fragment_customer_guide throws
   * IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMERGUIDE = 69;

  /**
   * (70 - 1) / 50 = 1; its case builds FragmentFriendLossFatDetailsBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTFRIENDLOSSFATDETAILS = 70;

  /**
   * Id 71 routes fragment_health_report to createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTHEALTHREPORT = 71;

  /**
   * (72 - 1) / 50 = 1; its case expects layout/fragment_health_report_content_0.
   */
  private static final int LAYOUT_FRAGMENTHEALTHREPORTCONTENT = 72;

  /**
   * Slot 23 of the second group, for fragment_health_report_dialog.
   */
  private static final int LAYOUT_FRAGMENTHEALTHREPORTDIALOG = 73;

  /**
   * (74 - 1) / 50 = 73 / 50 = 1; the case builds FragmentHealthReportItemDetailBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHEALTHREPORTITEMDETAIL = 74;

  /**
   * Id 75 belongs to fragment_healthreport_manual_desc; the case tests that layout's tag, not the
   * constant name.
   */
  private static final int LAYOUT_FRAGMENTHEALTHREPORTMANUALDESC = 75;

  /**
   * (76 - 1) / 50 = 1 routes fragment_heavy_change to group 1.
   */
  private static final int LAYOUT_FRAGMENTHEAVYCHANGE = 76;

  /**
   * Id 77 is handled by createBindingGroup2 with tag layout/fragment_home_module_beauty_chart_0.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEBEAUTYCHART = 77;

  /**
   * (78 - 1) / 50 = 1; its case builds FragmentHomeModuleDiabetesChartBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESCHART = 78;

  /**
   * Value 79 resolves to group 1 for fragment_home_module_diabetes_food_recommend.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMEND = 79;

  /**
   * (80 - 1) / 50 = 79 / 50 = 1; the item layout keeps its own case separate from id 79's.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMENDITEM = 80;

  /**
   * Id 81 routes fragment_home_module_diabetes_functions to createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONS = 81;

  /**
   * (82 - 1) / 50 = 1; its case compares with
   * layout/fragment_home_module_diabetes_functions_domain_0.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONSDOMAIN = 82;

  /**
   * Slot 33 of the second group; the binding built is
   * FragmentHomeModuleDiabetesHealthManageBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESHEALTHMANAGE = 83;

  /**
   * (84 - 1) / 50 = 1; fragment_home_module_diabetes_knowledge_recommend is bound in group 1.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMEND = 84;

  /**
   * Id 85 is handled by createBindingGroup2 for the knowledge-recommend item layout.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMENDITEM = 85;

  /**
   * (86 - 1) / 50 = 85 / 50 = 1; its case builds
   * FragmentHomeModuleDiabetesTeamRecommendBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTHOMEMODULEDIABETESTEAMRECOMMEND = 86;

  /**
   * Id 87 routes fragment_medical_care_edit to group 1.
   */
  private static final int LAYOUT_FRAGMENTMEDICALCAREEDIT = 87;

  /**
   * (88 - 1) / 50 = 1; its case accepts layout/fragment_medical_care_list_0 only.
   */
  private static final int LAYOUT_FRAGMENTMEDICALCARELIST = 88;

  /**
   * Value 89 maps from fragment_mine and resolves to createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTMINE = 89;

  /**
   * (90 - 1) / 50 = 1; the case builds FragmentSearchCoachBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSEARCHCOACH = 90;

  /**
   * Id 91 is handled in group 1 for fragment_serve_aggregation.
   */
  private static final int LAYOUT_FRAGMENTSERVEAGGREGATION = 91;

  /**
   * (92 - 1) / 50 = 1 keeps fragment_serve_layout in createBindingGroup2.
   */
  private static final int LAYOUT_FRAGMENTSERVELAYOUT = 92;

  /**
   * Slot 43 of the second group; its case expects layout/fragment_survey_functions_0.
   */
  private static final int LAYOUT_FRAGMENTSURVEYFUNCTIONS = 93;

  /**
   * (94 - 1) / 50 = 93 / 50 = 1; the case builds FragmentSurveyFunctionsItemBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSURVEYFUNCTIONSITEM = 94;

  /**
   * Id 95 routes fragment_weight_list_layout to group 1.
   */
  private static final int LAYOUT_FRAGMENTWEIGHTLISTLAYOUT = 95;

  /**
   * (96 - 1) / 50 = 1; its case compares with layout/healthlog_calender_header_0.
   */
  private static final int LAYOUT_HEALTHLOGCALENDERHEADER = 96;

  /**
   * Value 97 resolves to createBindingGroup2 for healthlog_fragment_calendar.
   */
  private static final int LAYOUT_HEALTHLOGFRAGMENTCALENDAR = 97;

  /**
   * (98 - 1) / 50 = 1; the case builds HealthlogItemRecyclerBindingImpl.
   */
  private static final int LAYOUT_HEALTHLOGITEMRECYCLER = 98;

  /**
   * Id 99 is handled in group 1 for healthreport_layout_colors_indicatat_item_view.
   */
  private static final int LAYOUT_HEALTHREPORTLAYOUTCOLORSINDICATATITEMVIEW = 99;

  /**
   * Last id of the second group: (100 - 1) / 50 = 99 / 50 = 1, and 101 starts group 2.
   */
  private static final int LAYOUT_HEALTHREPORTLAYOUTDETAIL = 100;

  /**
   * First id of the third group: (101 - 1) / 50 = 2, so home_card_custom_manager goes to
   * createBindingGroup3.
   */
  private static final int LAYOUT_HOMECARDCUSTOMMANAGER = 101;

  /**
   * (102 - 1) / 50 = 101 / 50 = 2; its case builds HomeCardItemCustomManagerBindingImpl.
   */
  private static final int LAYOUT_HOMECARDITEMCUSTOMMANAGER = 102;

  /**
   * Id 103 is slot 3 of the third group's range 101 to 150.
   */
  private static final int LAYOUT_HOMECARDITEMTASK = 103;

  /**
   * (104 - 1) / 50 = 2; its case accepts only layout/home_card_reduce_fat_period_0.
   */
  private static final int LAYOUT_HOMECARDREDUCEFATPERIOD = 104;

  /**
   * Value 105 routes home_doctor_apply_notify to createBindingGroup3.
   */
  private static final int LAYOUT_HOMEDOCTORAPPLYNOTIFY = 105;

  /**
   * (106 - 1) / 50 = 2; the case builds HomeDoctorConversationItemBindingImpl.
   */
  private static final int LAYOUT_HOMEDOCTORCONVERSATIONITEM = 106;

  /**
   * Id 107 resolves to group 2 for home_doctor_conversation_list.
   */
  private static final int LAYOUT_HOMEDOCTORCONVERSATIONLIST = 107;

  /**
   * (108 - 1) / 50 = 2; its case compares with layout/home_doctor_fragment_0.
   */
  private static final int LAYOUT_HOMEDOCTORFRAGMENT = 108;

  /**
   * Slot 9 of the third group; the binding built is HomeDoctorFunctionsItemBindingImpl.
   */
  private static final int LAYOUT_HOMEDOCTORFUNCTIONSITEM = 109;

  /**
   * (110 - 1) / 50 = 109 / 50 = 2; home_doctor_module_coach_recommend is bound in
   * createBindingGroup3.
   */
  private static final int LAYOUT_HOMEDOCTORMODULECOACHRECOMMEND = 110;

  /**
   * Id 111 routes home_doctor_module_recommend to group 2.
   */
  private static final int LAYOUT_HOMEDOCTORMODULERECOMMEND = 111;

  /**
   * (112 - 1) / 50 = 2; its case builds HomeDoctorModuleRecommendItemBindingImpl.
   */
  private static final int LAYOUT_HOMEDOCTORMODULERECOMMENDITEM = 112;

  /**
   * Value 113 resolves to group 2 for the recommend footer layout.
   */
  private static final int LAYOUT_HOMEDOCTORMODULERECOMMENDITEMFOOTER = 113;

  /**
   * Worked example: the home_fragment resource id looks up to 114, (114 - 1) / 50 = 113 / 50 = 2,
   * and createBindingGroup3 returns HomeFragmentBindingImpl when the tag is
   * layout/home_fragment_0.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 114;

  /**
   * (115 - 1) / 50 = 2; home_function_diabetes_toolbar resolves to the third group.
   */
  private static final int LAYOUT_HOMEFUNCTIONDIABETESTOOLBAR = 115;

  /**
   * Id 116 is handled by createBindingGroup3 with tag layout/home_function_toolbar_0.
   */
  private static final int LAYOUT_HOMEFUNCTIONTOOLBAR = 116;

  /**
   * (117 - 1) / 50 = 2; the case builds HomeHotCaseBindingImpl.
   */
  private static final int LAYOUT_HOMEHOTCASE = 117;

  /**
   * Id 118 routes home_item_diet_diary to group 2.
   */
  private static final int LAYOUT_HOMEITEMDIETDIARY = 118;

  /**
   * (119 - 1) / 50 = 118 / 50 = 2; its case expects
   * layout/home_item_health_abdomina_circumference_0.
   */
  private static final int LAYOUT_HOMEITEMHEALTHABDOMINACIRCUMFERENCE = 119;

  /**
   * Value 120 resolves to createBindingGroup3 for home_item_health_ketone.
   */
  private static final int LAYOUT_HOMEITEMHEALTHKETONE = 120;

  /**
   * (121 - 1) / 50 = 2; the case builds HomeItemHealthWeightBindingImpl.
   */
  private static final int LAYOUT_HOMEITEMHEALTHWEIGHT = 121;

  /**
   * Id 122 is handled in group 2 for home_item_record.
   */
  private static final int LAYOUT_HOMEITEMRECORD = 122;

  /**
   * (123 - 1) / 50 = 2; its case compares with layout/home_item_record_sport_0.
   */
  private static final int LAYOUT_HOMEITEMRECORDSPORT = 123;

  /**
   * Slot 24 of the third group, for home_item_service.
   */
  private static final int LAYOUT_HOMEITEMSERVICE = 124;

  /**
   * (125 - 1) / 50 = 2; the case builds HomeItemTaskBindingImpl.
   */
  private static final int LAYOUT_HOMEITEMTASK = 125;

  /**
   * Id 126 routes home_layout_toolbar to createBindingGroup3.
   */
  private static final int LAYOUT_HOMELAYOUTTOOLBAR = 126;

  /**
   * (127 - 1) / 50 = 2; its case accepts layout/home_module_beauty_salon_user_info_0 only.
   */
  private static final int LAYOUT_HOMEMODULEBEAUTYSALONUSERINFO = 127;

  /**
   * Value 128 resolves to group 2 for home_module_coach_help_reduce.
   */
  private static final int LAYOUT_HOMEMODULECOACHHELPREDUCE = 128;

  /**
   * (129 - 1) / 50 = 128 / 50 = 2; the case builds HomeModuleCoachInviteUserBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULECOACHINVITEUSER = 129;

  /**
   * Id 130 routes home_module_diabetes_functions to createBindingGroup3.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONS = 130;

  /**
   * (131 - 1) / 50 = 2; its case expects layout/home_module_diabetes_functions_item_0, which
   * differs from the tags of ids 132 to 143 that extend the same prefix.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEM = 131;

  /**
   * Id 132 is handled in group 2; its tag must match exactly, so the shorter item tag of id 131
   * does not satisfy it.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODPRESSURE = 132;

  /**
   * (133 - 1) / 50 = 2; the case builds HomeModuleDiabetesFunctionsItemBloodSugarBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODSUGAR = 133;

  /**
   * Value 134 routes the body_feel item layout to createBindingGroup3.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBODYFEEL = 134;

  /**
   * (134 + 1 - 1) / 50 = 135 / 50 = 2 for id 136's neighbour; this id 135 also gives (135 - 1) /
   * 50 = 2 and the food_record case.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMFOODRECORD = 135;

  /**
   * Id 136 resolves to group 2 for the ketone item layout.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMKETONE = 136;

  /**
   * (137 - 1) / 50 = 2; its case compares with layout/home_module_diabetes_functions_item_mood_0.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOOD = 137;

  /**
   * Slot 38 of the third group; the mood_temp layout has its own case apart from id 137's.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOODTEMP = 138;

  /**
   * (139 - 1) / 50 = 2; the case builds HomeModuleDiabetesFunctionsItemNoDataBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMNODATA = 139;

  /**
   * Id 140 routes the sleep item layout to createBindingGroup3.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSLEEP = 140;

  /**
   * (141 - 1) / 50 = 140 / 50 = 2; its case expects
   * layout/home_module_diabetes_functions_item_sport_0.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSPORT = 141;

  /**
   * Value 142 resolves to group 2 for the symptom item layout.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSYMPTOM = 142;

  /**
   * (143 - 1) / 50 = 2; the case builds HomeModuleDiabetesFunctionsItemWeightBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMWEIGHT = 143;

  /**
   * Id 144 routes home_module_diabetes_record_item to createBindingGroup3.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESRECORDITEM = 144;

  /**
   * (145 - 1) / 50 = 2; its case accepts only
   * layout/home_module_diabetes_record_item_part_no_value_0.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTNOVALUE = 145;

  /**
   * Value 146 resolves to group 2 for the sugar_load_detect part layout.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTSUGARLOADDETECT = 146;

  /**
   * (147 - 1) / 50 = 2; the case builds HomeModuleDiabetesRecordItemPartValueBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTVALUE = 147;

  /**
   * Id 148 is handled in group 2 for home_module_diabetes_user_info.
   */
  private static final int LAYOUT_HOMEMODULEDIABETESUSERINFO = 148;

  /**
   * (149 - 1) / 50 = 148 / 50 = 2; its case compares with layout/home_module_exclusive_coach_0.
   */
  private static final int LAYOUT_HOMEMODULEEXCLUSIVECOACH = 149;

  /**
   * Last id of the third group: (150 - 1) / 50 = 149 / 50 = 2, while 151 gives 3.
   */
  private static final int LAYOUT_HOMEMODULEITEMREDUCESIMILAR = 150;

  /**
   * First id of the fourth group: (151 - 1) / 50 = 3, so home_module_item_v_certification_manage
   * goes to createBindingGroup4.
   */
  private static final int LAYOUT_HOMEMODULEITEMVCERTIFICATIONMANAGE = 151;

  /**
   * (152 - 1) / 50 = 151 / 50 = 3; the static block maps the home_module_know_ixdelix resource id
   * to this value, and its case tests that layout's tag.
   */
  private static final int LAYOUT_HOMEMODULEKNOWBIANLA = 152;

  /**
   * Id 153 resolves to group 3 for home_module_know_ixdelix_only_img.
   */
  private static final int LAYOUT_HOMEMODULEKNOWBIANLAONLYIMG = 153;

  /**
   * (154 - 1) / 50 = 3; its case builds HomeModuleLayoutHeaderBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULELAYOUTHEADER = 154;

  /**
   * Value 155 routes home_module_reduce_similar to createBindingGroup4, while its item layout, id
   * 150, sits in createBindingGroup3.
   */
  private static final int LAYOUT_HOMEMODULEREDUCESIMILAR = 155;

  /**
   * (156 - 1) / 50 = 3; its case expects layout/home_module_service_0.
   */
  private static final int LAYOUT_HOMEMODULESERVICE = 156;

  /**
   * Id 157 is handled in group 3 for home_module_slim_knowledge.
   */
  private static final int LAYOUT_HOMEMODULESLIMKNOWLEDGE = 157;

  /**
   * (158 - 1) / 50 = 3; the case builds HomeModuleTaskBindingImpl.
   */
  private static final int LAYOUT_HOMEMODULETASK = 158;

  /**
   * Slot 9 of the fourth group, for home_module_tools.
   */
  private static final int LAYOUT_HOMEMODULETOOLS = 159;

  /**
   * (160 - 1) / 50 = 159 / 50 = 3; its case compares with layout/home_module_user_info_0.
   */
  private static final int LAYOUT_HOMEMODULEUSERINFO = 160;

  /**
   * Id 161 routes home_module_user_reduce to createBindingGroup4.
   */
  private static final int LAYOUT_HOMEMODULEUSERREDUCE = 161;

  /**
   * (162 - 1) / 50 = 3; the case builds HomeModuleVCertificationManageBindingImpl, while its item
   * layout is id 151.
   */
  private static final int LAYOUT_HOMEMODULEVCERTIFICATIONMANAGE = 162;

  /**
   * Value 163 resolves to group 3 for home_recommend.
   */
  private static final int LAYOUT_HOMERECOMMEND = 163;

  /**
   * (164 - 1) / 50 = 3; its case accepts only layout/home_record_fragment_0.
   */
  private static final int LAYOUT_HOMERECORDFRAGMENT = 164;

  /**
   * Id 165 is handled in createBindingGroup4 for home_record_healthlog.
   */
  private static final int LAYOUT_HOMERECORDHEALTHLOG = 165;

  /**
   * (166 - 1) / 50 = 3; the case builds HomeRecyclerItemFunctionModuleBindingImpl, separate from
   * app_recycler_item_function_module at id 30.
   */
  private static final int LAYOUT_HOMERECYCLERITEMFUNCTIONMODULE = 166;

  /**
   * Id 167 is mapped from home_recycler_item_know_ixdelix_video; (167 - 1) / 50 = 3.
   */
  private static final int LAYOUT_HOMERECYCLERITEMKNOWBIANLAVIDEO = 167;

  /**
   * (168 - 1) / 50 = 3; its case expects layout/home_recycler_item_knowledge_article_0.
   */
  private static final int LAYOUT_HOMERECYCLERITEMKNOWLEDGEARTICLE = 168;

  /**
   * Value 169 routes home_recycler_item_recommend_video to group 3.
   */
  private static final int LAYOUT_HOMERECYCLERITEMRECOMMENDVIDEO = 169;

  /**
   * (170 - 1) / 50 = 169 / 50 = 3; the case builds HomeRecyclerItemSlimStarBindingImpl.
   */
  private static final int LAYOUT_HOMERECYCLERITEMSLIMSTAR = 170;

  /**
   * Id 171 resolves to createBindingGroup4 for home_slim_case.
   */
  private static final int LAYOUT_HOMESLIMCASE = 171;

  /**
   * (172 - 1) / 50 = 3; its case compares with layout/home_tangba_module_blood_sugar_record_0.
   */
  private static final int LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORD = 172;

  /**
   * Slot 23 of the fourth group; the record item layout has its own case apart from the first and
   * last variants.
   */
  private static final int LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEM = 173;

  /**
   * (174 - 1) / 50 = 3; the case builds HomeTangbaModuleBloodSugarRecordItemFirstBindingImpl.
   */
  private static final int LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMFIRST = 174;

  /**
   * Id 175 routes the _item_last layout to group 3.
   */
  private static final int LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMLAST = 175;

  /**
   * (176 - 1) / 50 = 3; its case expects layout/home_tangba_module_functions_0.
   */
  private static final int LAYOUT_HOMETANGBAMODULEFUNCTIONS = 176;

  /**
   * Value 177 resolves to createBindingGroup4 for home_tangba_module_functions_item.
   */
  private static final int LAYOUT_HOMETANGBAMODULEFUNCTIONSITEM = 177;

  /**
   * (178 - 1) / 50 = 3; the case builds ItemBloodPressureBindingImpl.
   */
  private static final int LAYOUT_ITEMBLOODPRESSURE = 178;

  /**
   * Id 179 is handled in group 3 for item_circumference_manger.
   */
  private static final int LAYOUT_ITEMCIRCUMFERENCEMANGER = 179;

  /**
   * (180 - 1) / 50 = 179 / 50 = 3; its case accepts only layout/item_circumference_share_0.
   */
  private static final int LAYOUT_ITEMCIRCUMFERENCESHARE = 180;

  /**
   * Id 181 routes item_daily_medicine_record to createBindingGroup4.
   */
  private static final int LAYOUT_ITEMDAILYMEDICINERECORD = 181;

  /**
   * (182 - 1) / 50 = 3; the case builds ItemDailyMedicineRemarkBindingImpl.
   */
  private static final int LAYOUT_ITEMDAILYMEDICINEREMARK = 182;

  /**
   * Value 183 resolves to group 3 for item_dialog_mine_sign.
   */
  private static final int LAYOUT_ITEMDIALOGMINESIGN = 183;

  /**
   * (184 - 1) / 50 = 3; its case compares with layout/item_fat_reducing_friend_0.
   */
  private static final int LAYOUT_ITEMFATREDUCINGFRIEND = 184;

  /**
   * Slot 35 of the fourth group, for item_health_log_list.
   */
  private static final int LAYOUT_ITEMHEALTHLOGLIST = 185;

  /**
   * (186 - 1) / 50 = 3; the case builds ItemHealthReportDataBindingImpl.
   */
  private static final int LAYOUT_ITEMHEALTHREPORTDATA = 186;

  /**
   * Id 187 routes item_heavy_change_user to createBindingGroup4.
   */
  private static final int LAYOUT_ITEMHEAVYCHANGEUSER = 187;

  /**
   * (188 - 1) / 50 = 3; its case expects layout/item_help_suggest_activity_0.
   */
  private static final int LAYOUT_ITEMHELPSUGGESTACTIVITY = 188;

  /**
   * Value 189 resolves to group 3 for item_help_suggest_detail.
   */
  private static final int LAYOUT_ITEMHELPSUGGESTDETAIL = 189;

  /**
   * (190 - 1) / 50 = 189 / 50 = 3; the case builds
   * ItemHomeModuleDiabetesFunctionsDomainBindingImpl.
   */
  private static final int LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN = 190;

  /**
   * Id 191 belongs to item_home_module_diabetes_functions_domain_2int; its case tests that longer
   * tag, so id 190's tag does not match here.
   */
  private static final int LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN2INT = 191;

  /**
   * (192 - 1) / 50 = 3; its case builds ItemHomeModuleDiabetesHealthManageBindingImpl.
   */
  private static final int LAYOUT_ITEMHOMEMODULEDIABETESHEALTHMANAGE = 192;

  /**
   * Id 193 routes item_my_order_view to group 3.
   */
  private static final int LAYOUT_ITEMMYORDERVIEW = 193;

  /**
   * (194 - 1) / 50 = 3; its case compares with layout/item_pharmacy_docotr_ordered_content_0.
   */
  private static final int LAYOUT_ITEMPHARMACYDOCOTRORDEREDCONTENT = 194;

  /**
   * Value 195 resolves to createBindingGroup4 for item_share_health_report_data.
   */
  private static final int LAYOUT_ITEMSHAREHEALTHREPORTDATA = 195;

  /**
   * (196 - 1) / 50 = 3; the case builds ItemSymptomRecordBindingImpl.
   */
  private static final int LAYOUT_ITEMSYMPTOMRECORD = 196;

  /**
   * Id 197 is handled in group 3 for item_weight_list_head_layout.
   */
  private static final int LAYOUT_ITEMWEIGHTLISTHEADLAYOUT = 197;

  /**
   * (198 - 1) / 50 = 197 / 50 = 3; its case accepts only layout/item_withdrawals_record_0.
   */
  private static final int LAYOUT_ITEMWITHDRAWALSRECORD = 198;

  /**
   * Id 199 routes layout_no_friends to createBindingGroup4.
   */
  private static final int LAYOUT_LAYOUTNOFRIENDS = 199;

  /**
   * Last id of the fourth group: (200 - 1) / 50 = 199 / 50 = 3, and 201 starts group 4.
   */
  private static final int LAYOUT_LAYOUTSHAREHEALTHREPORTCOMPARE = 200;

  /**
   * First id of the fifth group: (201 - 1) / 50 = 4, so medical_care_list_item goes to
   * createBindingGroup5.
   */
  private static final int LAYOUT_MEDICALCARELISTITEM = 201;

  /**
   * (202 - 1) / 50 = 201 / 50 = 4; its case builds MineFragmentMineFavoriteBindingImpl.
   */
  private static final int LAYOUT_MINEFRAGMENTMINEFAVORITE = 202;

  /**
   * Id 203 is slot 3 of the fifth group, for mine_fragment_mine_favorite_search.
   */
  private static final int LAYOUT_MINEFRAGMENTMINEFAVORITESEARCH = 203;

  /**
   * (204 - 1) / 50 = 4; its case expects layout/mine_recycler_mine_favorite_0.
   */
  private static final int LAYOUT_MINERECYCLERMINEFAVORITE = 204;

  /**
   * Value 205 resolves to createBindingGroup5 for mine_recycler_mine_favorite_search.
   */
  private static final int LAYOUT_MINERECYCLERMINEFAVORITESEARCH = 205;

  /**
   * (206 - 1) / 50 = 4; the case builds RecordFeelListItemBindingImpl.
   */
  private static final int LAYOUT_RECORDFEELLISTITEM = 206;

  /**
   * Id 207 routes record_mood_list_item to group 4.
   */
  private static final int LAYOUT_RECORDMOODLISTITEM = 207;

  /**
   * (208 - 1) / 50 = 4; its case compares with layout/record_sleep_list_item_0.
   */
  private static final int LAYOUT_RECORDSLEEPLISTITEM = 208;

  /**
   * Value 209 resolves to createBindingGroup5 for record_step_list_item.
   */
  private static final int LAYOUT_RECORDSTEPLISTITEM = 209;

  /**
   * (210 - 1) / 50 = 209 / 50 = 4; the case builds RecycleBottomSheetDiabetesTestBindingImpl.
   */
  private static final int LAYOUT_RECYCLEBOTTOMSHEETDIABETESTEST = 210;

  /**
   * Id 211 is handled in group 4 for the bottom-sheet item layout.
   */
  private static final int LAYOUT_RECYCLEITEMBOTTOMSHEETDIABETESTEST = 211;

  /**
   * (212 - 1) / 50 = 4; its case expects layout/serve_module_attention_0.
   */
  private static final int LAYOUT_SERVEMODULEATTENTION = 212;

  /**
   * Id 213 routes serve_module_reduce_page to createBindingGroup5.
   */
  private static final int LAYOUT_SERVEMODULEREDUCEPAGE = 213;

  /**
   * (214 - 1) / 50 = 4; the case builds ServeModuleStepServiceBindingImpl.
   */
  private static final int LAYOUT_SERVEMODULESTEPSERVICE = 214;

  /**
   * Value 215 resolves to group 4 for shop_fragment_order_comment.
   */
  private static final int LAYOUT_SHOPFRAGMENTORDERCOMMENT = 215;

  /**
   * (216 - 1) / 50 = 4; its case accepts only layout/shop_item_image_0.
   */
  private static final int LAYOUT_SHOPITEMIMAGE = 216;

  /**
   * Id 217 is handled in createBindingGroup5 for toolsbar_fragment.
   */
  private static final int LAYOUT_TOOLSBARFRAGMENT = 217;

  /**
   * (218 - 1) / 50 = 217 / 50 = 4; the case builds TransmittedLiveListItemBindingImpl.
   */
  private static final int LAYOUT_TRANSMITTEDLIVELISTITEM = 218;

  /**
   * Highest id: (219 - 1) / 50 = 218 / 50 = 4. New ids up to 250 would still reach
   * createBindingGroup5, but 251 gives 5, which no branch in getDataBinder tests, so that layout
   * would get null.
   */
  private static final int LAYOUT_VIDEOLISTRECYCLER = 219;

  /**
   * Keys are this module's layout resource ids and values the local ids above; the initial
   * capacity 219 equals the number of put calls below. A resource id never put here reads back as
   * 0, which getDataBinder takes to mean this mapper does not own the layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(219);

  static {
    // Put order does not affect lookups, since SparseIntArray keeps its keys sorted; what counts
    // is that each resource id is put once, because a second put for the same key replaces the
    // earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_bind_coach_layout, LAYOUT_ACTIVITYBINDCOACHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_blood_pressure_list, LAYOUT_ACTIVITYBLOODPRESSURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_checkout_counter, LAYOUT_ACTIVITYCHECKOUTCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_circumference_detail, LAYOUT_ACTIVITYCIRCUMFERENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_circumference_manger, LAYOUT_ACTIVITYCIRCUMFERENCEMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_circumference_share, LAYOUT_ACTIVITYCIRCUMFERENCESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_coach_upload_qr, LAYOUT_ACTIVITYCOACHUPLOADQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_daily_data, LAYOUT_ACTIVITYDAILYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_editing_information, LAYOUT_ACTIVITYEDITINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_fat_reducing_friend, LAYOUT_ACTIVITYFATREDUCINGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_health_report_customer, LAYOUT_ACTIVITYHEALTHREPORTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_health_report_viewpager, LAYOUT_ACTIVITYHEALTHREPORTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_medication_record_main, LAYOUT_ACTIVITYMEDICATIONRECORDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_my_order_view, LAYOUT_ACTIVITYMYORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_new_edit, LAYOUT_ACTIVITYNEWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_post_diary, LAYOUT_ACTIVITYPOSTDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_reduce_curve_layout, LAYOUT_ACTIVITYREDUCECURVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_share_health_report_compare, LAYOUT_ACTIVITYSHAREHEALTHREPORTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_students_verify, LAYOUT_ACTIVITYSTUDENTSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_symptom_record, LAYOUT_ACTIVITYSYMPTOMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_verify_phone_number, LAYOUT_ACTIVITYVERIFYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_verify_qualification_upload, LAYOUT_ACTIVITYVERIFYQUALIFICATIONUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_weight_record_layout, LAYOUT_ACTIVITYWEIGHTRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_withdraw_to_bank_card, LAYOUT_ACTIVITYWITHDRAWTOBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_withdrawal_results, LAYOUT_ACTIVITYWITHDRAWALRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.activity_withdrawals_record, LAYOUT_ACTIVITYWITHDRAWALSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.app_activity_more, LAYOUT_APPACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.app_recycler_item_function_module, LAYOUT_APPRECYCLERITEMFUNCTIONMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.app_recycler_item_modules_header, LAYOUT_APPRECYCLERITEMMODULESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.app_recycler_item_modules_home_header, LAYOUT_APPRECYCLERITEMMODULESHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.app_recycler_item_user_recommend, LAYOUT_APPRECYCLERITEMUSERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.blood_pressure_layout_colors_indicatat_item_view, LAYOUT_BLOODPRESSURELAYOUTCOLORSINDICATATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.chat_diabetes_step_item, LAYOUT_CHATDIABETESSTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library, LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library_item, LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library_item_tite, LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEMTITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.custom_im_for_message_dialog, LAYOUT_CUSTOMIMFORMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.diabetes_home_fragment, LAYOUT_DIABETESHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.dialog_img_warning_new, LAYOUT_DIALOGIMGWARNINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.dialog_studeng_verify_remark_dialog, LAYOUT_DIALOGSTUDENGVERIFYREMARKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_bind_account, LAYOUT_DOCTORBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_checkout_account, LAYOUT_DOCTORCHECKOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservation_cons_his, LAYOUT_DOCTORFRAGMENTRESERVATIONCONSHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservation_consultation, LAYOUT_DOCTORFRAGMENTRESERVATIONCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservtion_doctor_team, LAYOUT_DOCTORFRAGMENTRESERVTIONDOCTORTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservtion_launch, LAYOUT_DOCTORFRAGMENTRESERVTIONLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservtion_list, LAYOUT_DOCTORFRAGMENTRESERVTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_reservtion_manage, LAYOUT_DOCTORFRAGMENTRESERVTIONMANAGE);
    // Here the values cross from 50 to 51, so this resource id is the first one whose binding is
    // built in createBindingGroup2 rather than createBindingGroup1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_service_group_reservation, LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_fragment_service_group_reservtion_list, LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_item_reservtion, LAYOUT_DOCTORITEMRESERVTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_item_reservtion_doctor, LAYOUT_DOCTORITEMRESERVTIONDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_ordered_fragment, LAYOUT_DOCTORORDEREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_reservation_consultation_item, LAYOUT_DOCTORRESERVATIONCONSULTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_service_item_reservtion, LAYOUT_DOCTORSERVICEITEMRESERVTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.doctor_view_checkout_account_card, LAYOUT_DOCTORVIEWCHECKOUTACCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.ease_fragment_chat, LAYOUT_EASEFRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.ease_mob_im_doctor_info_card, LAYOUT_EASEMOBIMDOCTORINFOCARD);
    // The resource id stored here is the one both getDataBinder overloads can resolve to a
    // binding, the single-view one through createBindingGroup2 and the View[] one through its own
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.ease_mob_im_doctor_info_item, LAYOUT_EASEMOBIMDOCTORINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_all_coach_list_item, LAYOUT_FRAGMENTALLCOACHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_all_doctor_list_item, LAYOUT_FRAGMENTALLDOCTORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_blood_pressure_result, LAYOUT_FRAGMENTBLOODPRESSURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_change_phone, LAYOUT_FRAGMENTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_curve, LAYOUT_FRAGMENTCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_customer_container, LAYOUT_FRAGMENTCUSTOMERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_customer_guide, LAYOUT_FRAGMENTCUSTOMERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_friend_loss_fat_details, LAYOUT_FRAGMENTFRIENDLOSSFATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_health_report, LAYOUT_FRAGMENTHEALTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_health_report_content, LAYOUT_FRAGMENTHEALTHREPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_health_report_dialog, LAYOUT_FRAGMENTHEALTHREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_health_report_item_detail, LAYOUT_FRAGMENTHEALTHREPORTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_healthreport_manual_desc, LAYOUT_FRAGMENTHEALTHREPORTMANUALDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_heavy_change, LAYOUT_FRAGMENTHEAVYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_beauty_chart, LAYOUT_FRAGMENTHOMEMODULEBEAUTYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_chart, LAYOUT_FRAGMENTHOMEMODULEDIABETESCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_food_recommend, LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_food_recommend_item, LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_functions, LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_functions_domain, LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONSDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_health_manage, LAYOUT_FRAGMENTHOMEMODULEDIABETESHEALTHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_knowledge_recommend, LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_knowledge_recommend_item, LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_home_module_diabetes_team_recommend, LAYOUT_FRAGMENTHOMEMODULEDIABETESTEAMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_medical_care_edit, LAYOUT_FRAGMENTMEDICALCAREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_medical_care_list, LAYOUT_FRAGMENTMEDICALCARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_search_coach, LAYOUT_FRAGMENTSEARCHCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_serve_aggregation, LAYOUT_FRAGMENTSERVEAGGREGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_serve_layout, LAYOUT_FRAGMENTSERVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_survey_functions, LAYOUT_FRAGMENTSURVEYFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_survey_functions_item, LAYOUT_FRAGMENTSURVEYFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.fragment_weight_list_layout, LAYOUT_FRAGMENTWEIGHTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.healthlog_calender_header, LAYOUT_HEALTHLOGCALENDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.healthlog_fragment_calendar, LAYOUT_HEALTHLOGFRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.healthlog_item_recycler, LAYOUT_HEALTHLOGITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.healthreport_layout_colors_indicatat_item_view, LAYOUT_HEALTHREPORTLAYOUTCOLORSINDICATATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.healthreport_layout_detail, LAYOUT_HEALTHREPORTLAYOUTDETAIL);
    // Value 101 starts the third group, so from this line on lookups lead to createBindingGroup3
    // until value 150.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_card_custom_manager, LAYOUT_HOMECARDCUSTOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_card_item_custom_manager, LAYOUT_HOMECARDITEMCUSTOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_card_item_task, LAYOUT_HOMECARDITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_card_reduce_fat_period, LAYOUT_HOMECARDREDUCEFATPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_apply_notify, LAYOUT_HOMEDOCTORAPPLYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_conversation_item, LAYOUT_HOMEDOCTORCONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_conversation_list, LAYOUT_HOMEDOCTORCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_fragment, LAYOUT_HOMEDOCTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_functions_item, LAYOUT_HOMEDOCTORFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_module_coach_recommend, LAYOUT_HOMEDOCTORMODULECOACHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_module_recommend, LAYOUT_HOMEDOCTORMODULERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_module_recommend_item, LAYOUT_HOMEDOCTORMODULERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_doctor_module_recommend_item_footer, LAYOUT_HOMEDOCTORMODULERECOMMENDITEMFOOTER);
    // Worked example: this entry turns the home_fragment resource id into 114, which getDataBinder
    // sends to createBindingGroup3 since 113 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_function_diabetes_toolbar, LAYOUT_HOMEFUNCTIONDIABETESTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_function_toolbar, LAYOUT_HOMEFUNCTIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_hot_case, LAYOUT_HOMEHOTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_diet_diary, LAYOUT_HOMEITEMDIETDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_health_abdomina_circumference, LAYOUT_HOMEITEMHEALTHABDOMINACIRCUMFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_health_ketone, LAYOUT_HOMEITEMHEALTHKETONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_health_weight, LAYOUT_HOMEITEMHEALTHWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_record, LAYOUT_HOMEITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_record_sport, LAYOUT_HOMEITEMRECORDSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_service, LAYOUT_HOMEITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_item_task, LAYOUT_HOMEITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_layout_toolbar, LAYOUT_HOMELAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_beauty_salon_user_info, LAYOUT_HOMEMODULEBEAUTYSALONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_coach_help_reduce, LAYOUT_HOMEMODULECOACHHELPREDUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_coach_invite_user, LAYOUT_HOMEMODULECOACHINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions, LAYOUT_HOMEMODULEDIABETESFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_blood_pressure, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_blood_sugar, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_body_feel, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBODYFEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_food_record, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMFOODRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_ketone, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMKETONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_mood, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_mood_temp, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOODTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_no_data, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_sleep, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_sport, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_symptom, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_functions_item_weight, LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_record_item, LAYOUT_HOMEMODULEDIABETESRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_no_value, LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTNOVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_sugar_load_detect, LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTSUGARLOADDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_value, LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_diabetes_user_info, LAYOUT_HOMEMODULEDIABETESUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_exclusive_coach, LAYOUT_HOMEMODULEEXCLUSIVECOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_item_reduce_similar, LAYOUT_HOMEMODULEITEMREDUCESIMILAR);
    // Value 151 starts the fourth group; entries from here through value 200 resolve in
    // createBindingGroup4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_item_v_certification_manage, LAYOUT_HOMEMODULEITEMVCERTIFICATIONMANAGE);
    // The key is the home_module_know_ixdelix resource; its value 152 comes from the constant as
    // it is named, and the two only need to agree through this put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_know_ixdelix, LAYOUT_HOMEMODULEKNOWBIANLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_know_ixdelix_only_img, LAYOUT_HOMEMODULEKNOWBIANLAONLYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_layout_header, LAYOUT_HOMEMODULELAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_reduce_similar, LAYOUT_HOMEMODULEREDUCESIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_service, LAYOUT_HOMEMODULESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_slim_knowledge, LAYOUT_HOMEMODULESLIMKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_task, LAYOUT_HOMEMODULETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_tools, LAYOUT_HOMEMODULETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_user_info, LAYOUT_HOMEMODULEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_user_reduce, LAYOUT_HOMEMODULEUSERREDUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_module_v_certification_manage, LAYOUT_HOMEMODULEVCERTIFICATIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recommend, LAYOUT_HOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_record_fragment, LAYOUT_HOMERECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_record_healthlog, LAYOUT_HOMERECORDHEALTHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recycler_item_function_module, LAYOUT_HOMERECYCLERITEMFUNCTIONMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recycler_item_know_ixdelix_video, LAYOUT_HOMERECYCLERITEMKNOWBIANLAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recycler_item_knowledge_article, LAYOUT_HOMERECYCLERITEMKNOWLEDGEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recycler_item_recommend_video, LAYOUT_HOMERECYCLERITEMRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_recycler_item_slim_star, LAYOUT_HOMERECYCLERITEMSLIMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_slim_case, LAYOUT_HOMESLIMCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record, LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item, LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item_first, LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item_last, LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_functions, LAYOUT_HOMETANGBAMODULEFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.home_tangba_module_functions_item, LAYOUT_HOMETANGBAMODULEFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_blood_pressure, LAYOUT_ITEMBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_circumference_manger, LAYOUT_ITEMCIRCUMFERENCEMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_circumference_share, LAYOUT_ITEMCIRCUMFERENCESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_daily_medicine_record, LAYOUT_ITEMDAILYMEDICINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_daily_medicine_remark, LAYOUT_ITEMDAILYMEDICINEREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_dialog_mine_sign, LAYOUT_ITEMDIALOGMINESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_fat_reducing_friend, LAYOUT_ITEMFATREDUCINGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_health_log_list, LAYOUT_ITEMHEALTHLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_health_report_data, LAYOUT_ITEMHEALTHREPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_heavy_change_user, LAYOUT_ITEMHEAVYCHANGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_help_suggest_activity, LAYOUT_ITEMHELPSUGGESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_help_suggest_detail, LAYOUT_ITEMHELPSUGGESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_home_module_diabetes_functions_domain, LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_home_module_diabetes_functions_domain_2int, LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN2INT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_home_module_diabetes_health_manage, LAYOUT_ITEMHOMEMODULEDIABETESHEALTHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_my_order_view, LAYOUT_ITEMMYORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_pharmacy_docotr_ordered_content, LAYOUT_ITEMPHARMACYDOCOTRORDEREDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_share_health_report_data, LAYOUT_ITEMSHAREHEALTHREPORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_symptom_record, LAYOUT_ITEMSYMPTOMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_weight_list_head_layout, LAYOUT_ITEMWEIGHTLISTHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.item_withdrawals_record, LAYOUT_ITEMWITHDRAWALSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.layout_no_friends, LAYOUT_LAYOUTNOFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.layout_share_health_report_compare, LAYOUT_LAYOUTSHAREHEALTHREPORTCOMPARE);
    // Value 201 starts the fifth and last group, served by createBindingGroup5 through value 219.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.medical_care_list_item, LAYOUT_MEDICALCARELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.mine_fragment_mine_favorite, LAYOUT_MINEFRAGMENTMINEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.mine_fragment_mine_favorite_search, LAYOUT_MINEFRAGMENTMINEFAVORITESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.mine_recycler_mine_favorite, LAYOUT_MINERECYCLERMINEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.mine_recycler_mine_favorite_search, LAYOUT_MINERECYCLERMINEFAVORITESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.record_feel_list_item, LAYOUT_RECORDFEELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.record_mood_list_item, LAYOUT_RECORDMOODLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.record_sleep_list_item, LAYOUT_RECORDSLEEPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.record_step_list_item, LAYOUT_RECORDSTEPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.recycle_bottom_sheet_diabetes_test, LAYOUT_RECYCLEBOTTOMSHEETDIABETESTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.recycle_item_bottom_sheet_diabetes_test, LAYOUT_RECYCLEITEMBOTTOMSHEETDIABETESTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.serve_module_attention, LAYOUT_SERVEMODULEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.serve_module_reduce_page, LAYOUT_SERVEMODULEREDUCEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.serve_module_step_service, LAYOUT_SERVEMODULESTEPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.shop_fragment_order_comment, LAYOUT_SHOPFRAGMENTORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.shop_item_image, LAYOUT_SHOPITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.toolsbar_fragment, LAYOUT_TOOLSBARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.transmitted_live_list_item, LAYOUT_TRANSMITTEDLIVELISTITEM);
    // Last of the 219 entries; the count here must stay in step with LayoutTagMap and the switch
    // cases, or a layout found in one table would be missing from another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixdelix.app.R.layout.video_list_recycler, LAYOUT_VIDEOLISTRECYCLER);
  }

  /**
   * Builds bindings for local ids 1 to 50, the only ones getDataBinder sends here. Each case
   * compares the root tag with the one exact string its layout expects and either returns a new
   * binding over the view or throws IllegalArgumentException naming the layout and the tag
   * received; the switch has no default, so any other id drops out to the final return null.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every label here is one of the constants 1 to 50; a label from another range would compile
    // but never run, since getDataBinder calls this method only when (id - 1) / 50 is 0.
    switch(localizedLayoutId) {
      // Example: the activity_add_bank_card resource id looks up to 1, (1 - 1) / 50 = 0 selects
      // this method, and this case runs.
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        // Calling equals on the literal works for any tag object: a non-String tag or a different
        // string simply compares false and leads to the throw below.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          // The binding receives the DataBindingComponent exactly as the caller passed it; this
          // method does no check on it.
          return new ActivityAddBankCardBindingImpl(bindingComponent, view);
        }
        // Reached when a tag is present but differs from the expected string; the concatenation
        // calls the tag's toString, so the message shows whatever object the root view carries.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      // Each case block ends in either a return or a throw, so control never falls through from
      // one case into the next.
      case  LAYOUT_ACTIVITYBINDCOACHLAYOUT: {
        if ("layout/activity_bind_coach_layout_0".equals(tag)) {
          return new ActivityBindCoachLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_coach_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODPRESSURELIST: {
        if ("layout/activity_blood_pressure_list_0".equals(tag)) {
          return new ActivityBloodPressureListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_pressure_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTCOUNTER: {
        if ("layout/activity_checkout_counter_0".equals(tag)) {
          return new ActivityCheckoutCounterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCUMFERENCEDETAIL: {
        if ("layout/activity_circumference_detail_0".equals(tag)) {
          return new ActivityCircumferenceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circumference_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCUMFERENCEMANGER: {
        if ("layout/activity_circumference_manger_0".equals(tag)) {
          return new ActivityCircumferenceMangerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circumference_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRCUMFERENCESHARE: {
        if ("layout/activity_circumference_share_0".equals(tag)) {
          return new ActivityCircumferenceShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circumference_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACHUPLOADQR: {
        if ("layout/activity_coach_upload_qr_0".equals(tag)) {
          return new ActivityCoachUploadQrBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_upload_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
        if ("layout/activity_customer_detail_0".equals(tag)) {
          return new ActivityCustomerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYDATA: {
        if ("layout/activity_daily_data_0".equals(tag)) {
          return new ActivityDailyDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINGINFORMATION: {
        if ("layout/activity_editing_information_0".equals(tag)) {
          return new ActivityEditingInformationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_editing_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFATREDUCINGFRIEND: {
        if ("layout/activity_fat_reducing_friend_0".equals(tag)) {
          return new ActivityFatReducingFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fat_reducing_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHREPORTCUSTOMER: {
        if ("layout/activity_health_report_customer_0".equals(tag)) {
          return new ActivityHealthReportCustomerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_report_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHREPORTVIEWPAGER: {
        if ("layout/activity_health_report_viewpager_0".equals(tag)) {
          return new ActivityHealthReportViewpagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_report_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDICATIONRECORDMAIN: {
        if ("layout/activity_medication_record_main_0".equals(tag)) {
          return new ActivityMedicationRecordMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medication_record_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERVIEW: {
        if ("layout/activity_my_order_view_0".equals(tag)) {
          return new ActivityMyOrderViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWEDIT: {
        if ("layout/activity_new_edit_0".equals(tag)) {
          return new ActivityNewEditBindingImpl(bindingComponent, view);
        }
        // A mismatched tag for this layout throws instead of returning null, so the caller sees an
        // error rather than a silently missing binding.
        throw new IllegalArgumentException("The tag for activity_new_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDIARY: {
        if ("layout/activity_post_diary_0".equals(tag)) {
          return new ActivityPostDiaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDUCECURVELAYOUT: {
        if ("layout/activity_reduce_curve_layout_0".equals(tag)) {
          return new ActivityReduceCurveLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reduce_curve_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREHEALTHREPORTCOMPARE: {
        if ("layout/activity_share_health_report_compare_0".equals(tag)) {
          return new ActivityShareHealthReportCompareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_health_report_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDENTSVERIFY: {
        if ("layout/activity_students_verify_0".equals(tag)) {
          return new ActivityStudentsVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_students_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMPTOMRECORD: {
        if ("layout/activity_symptom_record_0".equals(tag)) {
          return new ActivitySymptomRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_symptom_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYPHONENUMBER: {
        if ("layout/activity_verify_phone_number_0".equals(tag)) {
          return new ActivityVerifyPhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYQUALIFICATIONUPLOAD: {
        if ("layout/activity_verify_qualification_upload_0".equals(tag)) {
          return new ActivityVerifyQualificationUploadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_qualification_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTRECORDLAYOUT: {
        if ("layout/activity_weight_record_layout_0".equals(tag)) {
          return new ActivityWeightRecordLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWTOBANKCARD: {
        if ("layout/activity_withdraw_to_bank_card_0".equals(tag)) {
          return new ActivityWithdrawToBankCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_to_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRESULTS: {
        if ("layout/activity_withdrawal_results_0".equals(tag)) {
          return new ActivityWithdrawalResultsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALSRECORD: {
        if ("layout/activity_withdrawals_record_0".equals(tag)) {
          return new ActivityWithdrawalsRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawals_record is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYMORE: {
        if ("layout/app_activity_more_0".equals(tag)) {
          return new AppActivityMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_more is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLERITEMFUNCTIONMODULE: {
        if ("layout/app_recycler_item_function_module_0".equals(tag)) {
          return new AppRecyclerItemFunctionModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_recycler_item_function_module is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLERITEMMODULESHEADER: {
        if ("layout/app_recycler_item_modules_header_0".equals(tag)) {
          return new AppRecyclerItemModulesHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_recycler_item_modules_header is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLERITEMMODULESHOMEHEADER: {
        if ("layout/app_recycler_item_modules_home_header_0".equals(tag)) {
          return new AppRecyclerItemModulesHomeHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_recycler_item_modules_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRECYCLERITEMUSERRECOMMEND: {
        if ("layout/app_recycler_item_user_recommend_0".equals(tag)) {
          return new AppRecyclerItemUserRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_recycler_item_user_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOODPRESSURELAYOUTCOLORSINDICATATITEMVIEW: {
        if ("layout/blood_pressure_layout_colors_indicatat_item_view_0".equals(tag)) {
          return new BloodPressureLayoutColorsIndicatatItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blood_pressure_layout_colors_indicatat_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATDIABETESSTEPITEM: {
        if ("layout/chat_diabetes_step_item_0".equals(tag)) {
          return new ChatDiabetesStepItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_diabetes_step_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARY: {
        if ("layout/chat_fragment_verbal_trick_library_0".equals(tag)) {
          return new ChatFragmentVerbalTrickLibraryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment_verbal_trick_library is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEM: {
        if ("layout/chat_fragment_verbal_trick_library_item_0".equals(tag)) {
          return new ChatFragmentVerbalTrickLibraryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment_verbal_trick_library_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENTVERBALTRICKLIBRARYITEMTITE: {
        if ("layout/chat_fragment_verbal_trick_library_item_tite_0".equals(tag)) {
          return new ChatFragmentVerbalTrickLibraryItemTiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment_verbal_trick_library_item_tite is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIMFORMESSAGEDIALOG: {
        if ("layout/custom_im_for_message_dialog_0".equals(tag)) {
          return new CustomImForMessageDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_im_for_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIABETESHOMEFRAGMENT: {
        if ("layout/diabetes_home_fragment_0".equals(tag)) {
          return new DiabetesHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for diabetes_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMGWARNINGNEW: {
        if ("layout/dialog_img_warning_new_0".equals(tag)) {
          return new DialogImgWarningNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_img_warning_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDENGVERIFYREMARKDIALOG: {
        if ("layout/dialog_studeng_verify_remark_dialog_0".equals(tag)) {
          return new DialogStudengVerifyRemarkDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_studeng_verify_remark_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORBINDACCOUNT: {
        if ("layout/doctor_bind_account_0".equals(tag)) {
          return new DoctorBindAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORCHECKOUTACCOUNT: {
        if ("layout/doctor_checkout_account_0".equals(tag)) {
          return new DoctorCheckoutAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_checkout_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTRESERVATIONCONSHIS: {
        if ("layout/doctor_fragment_reservation_cons_his_0".equals(tag)) {
          return new DoctorFragmentReservationConsHisBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservation_cons_his is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTRESERVATIONCONSULTATION: {
        if ("layout/doctor_fragment_reservation_consultation_0".equals(tag)) {
          return new DoctorFragmentReservationConsultationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservation_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTRESERVTIONDOCTORTEAM: {
        if ("layout/doctor_fragment_reservtion_doctor_team_0".equals(tag)) {
          return new DoctorFragmentReservtionDoctorTeamBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservtion_doctor_team is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTRESERVTIONLAUNCH: {
        if ("layout/doctor_fragment_reservtion_launch_0".equals(tag)) {
          return new DoctorFragmentReservtionLaunchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservtion_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTRESERVTIONLIST: {
        if ("layout/doctor_fragment_reservtion_list_0".equals(tag)) {
          return new DoctorFragmentReservtionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservtion_list is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this group: (50 - 1) / 50 = 0, while 51 gives 1 and belongs to
      // createBindingGroup2.
      case  LAYOUT_DOCTORFRAGMENTRESERVTIONMANAGE: {
        if ("layout/doctor_fragment_reservtion_manage_0".equals(tag)) {
          return new DoctorFragmentReservtionManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_reservtion_manage is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch; with all 50 constants from 1 to 50
    // present, getDataBinder never sends such an id here.
    return null;
  }

  /**
   * Same pattern as createBindingGroup1 for local ids 51 to 100, which getDataBinder sends here
   * when (id - 1) / 50 is 1. One case differs: the ease_mob_im_doctor_info_item binding is built
   * from a one-element array of root views.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The 50 labels below run from 51 to 100 with no gaps, so every id routed here has a case.
    switch(localizedLayoutId) {
      // Id 51 opens this group: (51 - 1) / 50 = 50 / 50 = 1.
      case  LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVATION: {
        if ("layout/doctor_fragment_service_group_reservation_0".equals(tag)) {
          return new DoctorFragmentServiceGroupReservationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_service_group_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORFRAGMENTSERVICEGROUPRESERVTIONLIST: {
        if ("layout/doctor_fragment_service_group_reservtion_list_0".equals(tag)) {
          return new DoctorFragmentServiceGroupReservtionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_fragment_service_group_reservtion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORITEMRESERVTION: {
        if ("layout/doctor_item_reservtion_0".equals(tag)) {
          return new DoctorItemReservtionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_item_reservtion is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORITEMRESERVTIONDOCTOR: {
        if ("layout/doctor_item_reservtion_doctor_0".equals(tag)) {
          return new DoctorItemReservtionDoctorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_item_reservtion_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORORDEREDFRAGMENT: {
        if ("layout/doctor_ordered_fragment_0".equals(tag)) {
          return new DoctorOrderedFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_ordered_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORRESERVATIONCONSULTATIONITEM: {
        if ("layout/doctor_reservation_consultation_item_0".equals(tag)) {
          return new DoctorReservationConsultationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_reservation_consultation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORSERVICEITEMRESERVTION: {
        if ("layout/doctor_service_item_reservtion_0".equals(tag)) {
          return new DoctorServiceItemReservtionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_service_item_reservtion is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCTORVIEWCHECKOUTACCOUNTCARD: {
        if ("layout/doctor_view_checkout_account_card_0".equals(tag)) {
          return new DoctorViewCheckoutAccountCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_view_checkout_account_card is invalid. Received: " + tag);
      }
      case  LAYOUT_EASEFRAGMENTCHAT: {
        if ("layout/ease_fragment_chat_0".equals(tag)) {
          return new EaseFragmentChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ease_fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_EASEMOBIMDOCTORINFOCARD: {
        if ("layout/ease_mob_im_doctor_info_card_0".equals(tag)) {
          return new EaseMobImDoctorInfoCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ease_mob_im_doctor_info_card is invalid. Received: " + tag);
      }
      // Same local id the View[] overload of getDataBinder handles; both paths check the identical
      // tag string before constructing.
      case  LAYOUT_EASEMOBIMDOCTORINFOITEM: {
        if ("layout/ease_mob_im_doctor_info_item_0".equals(tag)) {
          // The new array has length 1, so the binding sees exactly one root here, whereas the
          // View[] overload passes every root the caller supplied.
          return new EaseMobImDoctorInfoItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ease_mob_im_doctor_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLCOACHLISTITEM: {
        if ("layout/fragment_all_coach_list_item_0".equals(tag)) {
          return new FragmentAllCoachListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_coach_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLDOCTORLISTITEM: {
        if ("layout/fragment_all_doctor_list_item_0".equals(tag)) {
          return new FragmentAllDoctorListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_doctor_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONE: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new FragmentBindPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOODPRESSURERESULT: {
        if ("layout/fragment_blood_pressure_result_0".equals(tag)) {
          return new FragmentBloodPressureResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blood_pressure_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPHONE: {
        if ("layout/fragment_change_phone_0".equals(tag)) {
          return new FragmentChangePhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_phone is invalid. Received: " + tag);
      }
      // A tag such as layout/fragment_curve_1 fails this exact comparison and ends in the throw
      // below, since no prefix or pattern matching is done.
      case  LAYOUT_FRAGMENTCURVE: {
        if ("layout/fragment_curve_0".equals(tag)) {
          return new FragmentCurveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curve is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERCONTAINER: {
        if ("layout/fragment_customer_container_0".equals(tag)) {
          return new FragmentCustomerContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERGUIDE: {
        if ("layout/fragment_customer_guide_0".equals(tag)) {
          return new FragmentCustomerGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDLOSSFATDETAILS: {
        if ("layout/fragment_friend_loss_fat_details_0".equals(tag)) {
          return new FragmentFriendLossFatDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_loss_fat_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHREPORT: {
        if ("layout/fragment_health_report_0".equals(tag)) {
          return new FragmentHealthReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHREPORTCONTENT: {
        if ("layout/fragment_health_report_content_0".equals(tag)) {
          return new FragmentHealthReportContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_report_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHREPORTDIALOG: {
        if ("layout/fragment_health_report_dialog_0".equals(tag)) {
          return new FragmentHealthReportDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHREPORTITEMDETAIL: {
        if ("layout/fragment_health_report_item_detail_0".equals(tag)) {
          return new FragmentHealthReportItemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_report_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHREPORTMANUALDESC: {
        if ("layout/fragment_healthreport_manual_desc_0".equals(tag)) {
          return new FragmentHealthreportManualDescBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_healthreport_manual_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEAVYCHANGE: {
        if ("layout/fragment_heavy_change_0".equals(tag)) {
          return new FragmentHeavyChangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heavy_change is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEBEAUTYCHART: {
        if ("layout/fragment_home_module_beauty_chart_0".equals(tag)) {
          return new FragmentHomeModuleBeautyChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_beauty_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESCHART: {
        if ("layout/fragment_home_module_diabetes_chart_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMEND: {
        if ("layout/fragment_home_module_diabetes_food_recommend_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesFoodRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_food_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESFOODRECOMMENDITEM: {
        if ("layout/fragment_home_module_diabetes_food_recommend_item_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesFoodRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_food_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONS: {
        if ("layout/fragment_home_module_diabetes_functions_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesFunctionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESFUNCTIONSDOMAIN: {
        if ("layout/fragment_home_module_diabetes_functions_domain_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesFunctionsDomainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_functions_domain is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESHEALTHMANAGE: {
        if ("layout/fragment_home_module_diabetes_health_manage_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesHealthManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_health_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMEND: {
        if ("layout/fragment_home_module_diabetes_knowledge_recommend_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesKnowledgeRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_knowledge_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESKNOWLEDGERECOMMENDITEM: {
        if ("layout/fragment_home_module_diabetes_knowledge_recommend_item_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesKnowledgeRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_knowledge_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMODULEDIABETESTEAMRECOMMEND: {
        if ("layout/fragment_home_module_diabetes_team_recommend_0".equals(tag)) {
          return new FragmentHomeModuleDiabetesTeamRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_module_diabetes_team_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICALCAREEDIT: {
        if ("layout/fragment_medical_care_edit_0".equals(tag)) {
          return new FragmentMedicalCareEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_care_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICALCARELIST: {
        if ("layout/fragment_medical_care_list_0".equals(tag)) {
          return new FragmentMedicalCareListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_care_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCOACH: {
        if ("layout/fragment_search_coach_0".equals(tag)) {
          return new FragmentSearchCoachBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVEAGGREGATION: {
        if ("layout/fragment_serve_aggregation_0".equals(tag)) {
          return new FragmentServeAggregationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serve_aggregation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVELAYOUT: {
        if ("layout/fragment_serve_layout_0".equals(tag)) {
          return new FragmentServeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serve_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYFUNCTIONS: {
        if ("layout/fragment_survey_functions_0".equals(tag)) {
          return new FragmentSurveyFunctionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYFUNCTIONSITEM: {
        if ("layout/fragment_survey_functions_item_0".equals(tag)) {
          return new FragmentSurveyFunctionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_functions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTLISTLAYOUT: {
        if ("layout/fragment_weight_list_layout_0".equals(tag)) {
          return new FragmentWeightListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHLOGCALENDERHEADER: {
        if ("layout/healthlog_calender_header_0".equals(tag)) {
          return new HealthlogCalenderHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for healthlog_calender_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHLOGFRAGMENTCALENDAR: {
        if ("layout/healthlog_fragment_calendar_0".equals(tag)) {
          return new HealthlogFragmentCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for healthlog_fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHLOGITEMRECYCLER: {
        if ("layout/healthlog_item_recycler_0".equals(tag)) {
          return new HealthlogItemRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for healthlog_item_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHREPORTLAYOUTCOLORSINDICATATITEMVIEW: {
        if ("layout/healthreport_layout_colors_indicatat_item_view_0".equals(tag)) {
          return new HealthreportLayoutColorsIndicatatItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for healthreport_layout_colors_indicatat_item_view is invalid. Received: " + tag);
      }
      // Id 100 closes this group: (100 - 1) / 50 = 99 / 50 = 1, and 101 moves to
      // createBindingGroup3.
      case  LAYOUT_HEALTHREPORTLAYOUTDETAIL: {
        if ("layout/healthreport_layout_detail_0".equals(tag)) {
          return new HealthreportLayoutDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for healthreport_layout_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder does not pass to this method.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, chosen when (id - 1) / 50 is 2; each case returns
   * the layout's binding on an exact tag match and throws IllegalArgumentException otherwise.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The 50 labels below cover 101 to 150 without gaps.
    switch(localizedLayoutId) {
      // Id 101 opens this group: (101 - 1) / 50 = 100 / 50 = 2.
      case  LAYOUT_HOMECARDCUSTOMMANAGER: {
        if ("layout/home_card_custom_manager_0".equals(tag)) {
          return new HomeCardCustomManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_card_custom_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDITEMCUSTOMMANAGER: {
        if ("layout/home_card_item_custom_manager_0".equals(tag)) {
          return new HomeCardItemCustomManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_card_item_custom_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDITEMTASK: {
        if ("layout/home_card_item_task_0".equals(tag)) {
          return new HomeCardItemTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_card_item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDREDUCEFATPERIOD: {
        if ("layout/home_card_reduce_fat_period_0".equals(tag)) {
          return new HomeCardReduceFatPeriodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_card_reduce_fat_period is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORAPPLYNOTIFY: {
        if ("layout/home_doctor_apply_notify_0".equals(tag)) {
          return new HomeDoctorApplyNotifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_apply_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORCONVERSATIONITEM: {
        if ("layout/home_doctor_conversation_item_0".equals(tag)) {
          return new HomeDoctorConversationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_conversation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORCONVERSATIONLIST: {
        if ("layout/home_doctor_conversation_list_0".equals(tag)) {
          return new HomeDoctorConversationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORFRAGMENT: {
        if ("layout/home_doctor_fragment_0".equals(tag)) {
          return new HomeDoctorFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORFUNCTIONSITEM: {
        if ("layout/home_doctor_functions_item_0".equals(tag)) {
          return new HomeDoctorFunctionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_functions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORMODULECOACHRECOMMEND: {
        if ("layout/home_doctor_module_coach_recommend_0".equals(tag)) {
          return new HomeDoctorModuleCoachRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_module_coach_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORMODULERECOMMEND: {
        if ("layout/home_doctor_module_recommend_0".equals(tag)) {
          return new HomeDoctorModuleRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_module_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORMODULERECOMMENDITEM: {
        if ("layout/home_doctor_module_recommend_item_0".equals(tag)) {
          return new HomeDoctorModuleRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_module_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDOCTORMODULERECOMMENDITEMFOOTER: {
        if ("layout/home_doctor_module_recommend_item_footer_0".equals(tag)) {
          return new HomeDoctorModuleRecommendItemFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_doctor_module_recommend_item_footer is invalid. Received: " + tag);
      }
      // Worked example: home_fragment looks up to 114, (114 - 1) / 50 = 2 selects this method, and
      // with tag layout/home_fragment_0 this case returns HomeFragmentBindingImpl.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFUNCTIONDIABETESTOOLBAR: {
        if ("layout/home_function_diabetes_toolbar_0".equals(tag)) {
          return new HomeFunctionDiabetesToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_function_diabetes_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFUNCTIONTOOLBAR: {
        if ("layout/home_function_toolbar_0".equals(tag)) {
          return new HomeFunctionToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_function_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHOTCASE: {
        if ("layout/home_hot_case_0".equals(tag)) {
          return new HomeHotCaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_hot_case is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMDIETDIARY: {
        if ("layout/home_item_diet_diary_0".equals(tag)) {
          return new HomeItemDietDiaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_diet_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMHEALTHABDOMINACIRCUMFERENCE: {
        if ("layout/home_item_health_abdomina_circumference_0".equals(tag)) {
          return new HomeItemHealthAbdominaCircumferenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_health_abdomina_circumference is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMHEALTHKETONE: {
        if ("layout/home_item_health_ketone_0".equals(tag)) {
          return new HomeItemHealthKetoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_health_ketone is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMHEALTHWEIGHT: {
        if ("layout/home_item_health_weight_0".equals(tag)) {
          return new HomeItemHealthWeightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_health_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMRECORD: {
        if ("layout/home_item_record_0".equals(tag)) {
          return new HomeItemRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_record is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMRECORDSPORT: {
        if ("layout/home_item_record_sport_0".equals(tag)) {
          return new HomeItemRecordSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_record_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMSERVICE: {
        if ("layout/home_item_service_0".equals(tag)) {
          return new HomeItemServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_service is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMTASK: {
        if ("layout/home_item_task_0".equals(tag)) {
          return new HomeItemTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELAYOUTTOOLBAR: {
        if ("layout/home_layout_toolbar_0".equals(tag)) {
          return new HomeLayoutToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEBEAUTYSALONUSERINFO: {
        if ("layout/home_module_beauty_salon_user_info_0".equals(tag)) {
          return new HomeModuleBeautySalonUserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_beauty_salon_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULECOACHHELPREDUCE: {
        if ("layout/home_module_coach_help_reduce_0".equals(tag)) {
          return new HomeModuleCoachHelpReduceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_coach_help_reduce is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULECOACHINVITEUSER: {
        if ("layout/home_module_coach_invite_user_0".equals(tag)) {
          return new HomeModuleCoachInviteUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_coach_invite_user is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONS: {
        if ("layout/home_module_diabetes_functions_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions is invalid. Received: " + tag);
      }
      // The diabetes functions item layouts from here to id 143 share a tag prefix, but each case
      // needs the full string, so a root tagged for one variant is rejected by the others.
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEM: {
        if ("layout/home_module_diabetes_functions_item_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODPRESSURE: {
        if ("layout/home_module_diabetes_functions_item_blood_pressure_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemBloodPressureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_blood_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBLOODSUGAR: {
        if ("layout/home_module_diabetes_functions_item_blood_sugar_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemBloodSugarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_blood_sugar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMBODYFEEL: {
        if ("layout/home_module_diabetes_functions_item_body_feel_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemBodyFeelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_body_feel is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMFOODRECORD: {
        if ("layout/home_module_diabetes_functions_item_food_record_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemFoodRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_food_record is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMKETONE: {
        if ("layout/home_module_diabetes_functions_item_ketone_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemKetoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_ketone is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOOD: {
        if ("layout/home_module_diabetes_functions_item_mood_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemMoodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_mood is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMMOODTEMP: {
        if ("layout/home_module_diabetes_functions_item_mood_temp_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemMoodTempBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_mood_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMNODATA: {
        if ("layout/home_module_diabetes_functions_item_no_data_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemNoDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSLEEP: {
        if ("layout/home_module_diabetes_functions_item_sleep_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemSleepBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSPORT: {
        if ("layout/home_module_diabetes_functions_item_sport_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMSYMPTOM: {
        if ("layout/home_module_diabetes_functions_item_symptom_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemSymptomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_symptom is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESFUNCTIONSITEMWEIGHT: {
        if ("layout/home_module_diabetes_functions_item_weight_0".equals(tag)) {
          return new HomeModuleDiabetesFunctionsItemWeightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_functions_item_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESRECORDITEM: {
        if ("layout/home_module_diabetes_record_item_0".equals(tag)) {
          return new HomeModuleDiabetesRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTNOVALUE: {
        if ("layout/home_module_diabetes_record_item_part_no_value_0".equals(tag)) {
          return new HomeModuleDiabetesRecordItemPartNoValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_record_item_part_no_value is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTSUGARLOADDETECT: {
        if ("layout/home_module_diabetes_record_item_part_sugar_load_detect_0".equals(tag)) {
          return new HomeModuleDiabetesRecordItemPartSugarLoadDetectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_record_item_part_sugar_load_detect is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESRECORDITEMPARTVALUE: {
        if ("layout/home_module_diabetes_record_item_part_value_0".equals(tag)) {
          return new HomeModuleDiabetesRecordItemPartValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_record_item_part_value is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEDIABETESUSERINFO: {
        if ("layout/home_module_diabetes_user_info_0".equals(tag)) {
          return new HomeModuleDiabetesUserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_diabetes_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEEXCLUSIVECOACH: {
        if ("layout/home_module_exclusive_coach_0".equals(tag)) {
          return new HomeModuleExclusiveCoachBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_exclusive_coach is invalid. Received: " + tag);
      }
      // Id 150 closes this group: (150 - 1) / 50 = 149 / 50 = 2, and 151 moves to
      // createBindingGroup4.
      case  LAYOUT_HOMEMODULEITEMREDUCESIMILAR: {
        if ("layout/home_module_item_reduce_similar_0".equals(tag)) {
          return new HomeModuleItemReduceSimilarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_item_reduce_similar is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 200, chosen when (id - 1) / 50 is 3; each case either
   * returns the binding for an exact tag match or throws.
   */
  private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The 50 labels below cover 151 to 200 without gaps.
    switch(localizedLayoutId) {
      // Id 151 opens this group: (151 - 1) / 50 = 150 / 50 = 3.
      case  LAYOUT_HOMEMODULEITEMVCERTIFICATIONMANAGE: {
        if ("layout/home_module_item_v_certification_manage_0".equals(tag)) {
          return new HomeModuleItemVCertificationManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_item_v_certification_manage is invalid. Received: " + tag);
      }
      // The tag tested comes from the layout file name, layout/home_module_know_ixdelix_0, the
      // same key LayoutTagMap stores for this resource.
      case  LAYOUT_HOMEMODULEKNOWBIANLA: {
        if ("layout/home_module_know_ixdelix_0".equals(tag)) {
          return new HomeModuleKnowIxdelixBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_know_ixdelix is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEKNOWBIANLAONLYIMG: {
        if ("layout/home_module_know_ixdelix_only_img_0".equals(tag)) {
          return new HomeModuleKnowIxdelixOnlyImgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_know_ixdelix_only_img is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULELAYOUTHEADER: {
        if ("layout/home_module_layout_header_0".equals(tag)) {
          return new HomeModuleLayoutHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_layout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEREDUCESIMILAR: {
        if ("layout/home_module_reduce_similar_0".equals(tag)) {
          return new HomeModuleReduceSimilarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_reduce_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULESERVICE: {
        if ("layout/home_module_service_0".equals(tag)) {
          return new HomeModuleServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_service is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULESLIMKNOWLEDGE: {
        if ("layout/home_module_slim_knowledge_0".equals(tag)) {
          return new HomeModuleSlimKnowledgeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_slim_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULETASK: {
        if ("layout/home_module_task_0".equals(tag)) {
          return new HomeModuleTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_task is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULETOOLS: {
        if ("layout/home_module_tools_0".equals(tag)) {
          return new HomeModuleToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEUSERINFO: {
        if ("layout/home_module_user_info_0".equals(tag)) {
          return new HomeModuleUserInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEUSERREDUCE: {
        if ("layout/home_module_user_reduce_0".equals(tag)) {
          return new HomeModuleUserReduceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_user_reduce is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMODULEVCERTIFICATIONMANAGE: {
        if ("layout/home_module_v_certification_manage_0".equals(tag)) {
          return new HomeModuleVCertificationManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_module_v_certification_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECOMMEND: {
        if ("layout/home_recommend_0".equals(tag)) {
          return new HomeRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECORDFRAGMENT: {
        if ("layout/home_record_fragment_0".equals(tag)) {
          return new HomeRecordFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_record_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECORDHEALTHLOG: {
        if ("layout/home_record_healthlog_0".equals(tag)) {
          return new HomeRecordHealthlogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_record_healthlog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECYCLERITEMFUNCTIONMODULE: {
        if ("layout/home_recycler_item_function_module_0".equals(tag)) {
          return new HomeRecyclerItemFunctionModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recycler_item_function_module is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECYCLERITEMKNOWBIANLAVIDEO: {
        if ("layout/home_recycler_item_know_ixdelix_video_0".equals(tag)) {
          return new HomeRecyclerItemKnowIxdelixVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recycler_item_know_ixdelix_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECYCLERITEMKNOWLEDGEARTICLE: {
        if ("layout/home_recycler_item_knowledge_article_0".equals(tag)) {
          return new HomeRecyclerItemKnowledgeArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recycler_item_knowledge_article is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECYCLERITEMRECOMMENDVIDEO: {
        if ("layout/home_recycler_item_recommend_video_0".equals(tag)) {
          return new HomeRecyclerItemRecommendVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recycler_item_recommend_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMERECYCLERITEMSLIMSTAR: {
        if ("layout/home_recycler_item_slim_star_0".equals(tag)) {
          return new HomeRecyclerItemSlimStarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_recycler_item_slim_star is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESLIMCASE: {
        if ("layout/home_slim_case_0".equals(tag)) {
          return new HomeSlimCaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_slim_case is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORD: {
        if ("layout/home_tangba_module_blood_sugar_record_0".equals(tag)) {
          return new HomeTangbaModuleBloodSugarRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_blood_sugar_record is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEM: {
        if ("layout/home_tangba_module_blood_sugar_record_item_0".equals(tag)) {
          return new HomeTangbaModuleBloodSugarRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_blood_sugar_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMFIRST: {
        if ("layout/home_tangba_module_blood_sugar_record_item_first_0".equals(tag)) {
          return new HomeTangbaModuleBloodSugarRecordItemFirstBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_blood_sugar_record_item_first is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEBLOODSUGARRECORDITEMLAST: {
        if ("layout/home_tangba_module_blood_sugar_record_item_last_0".equals(tag)) {
          return new HomeTangbaModuleBloodSugarRecordItemLastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_blood_sugar_record_item_last is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEFUNCTIONS: {
        if ("layout/home_tangba_module_functions_0".equals(tag)) {
          return new HomeTangbaModuleFunctionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETANGBAMODULEFUNCTIONSITEM: {
        if ("layout/home_tangba_module_functions_item_0".equals(tag)) {
          return new HomeTangbaModuleFunctionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tangba_module_functions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOODPRESSURE: {
        if ("layout/item_blood_pressure_0".equals(tag)) {
          return new ItemBloodPressureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_blood_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCIRCUMFERENCEMANGER: {
        if ("layout/item_circumference_manger_0".equals(tag)) {
          return new ItemCircumferenceMangerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circumference_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCIRCUMFERENCESHARE: {
        if ("layout/item_circumference_share_0".equals(tag)) {
          return new ItemCircumferenceShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_circumference_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYMEDICINERECORD: {
        if ("layout/item_daily_medicine_record_0".equals(tag)) {
          return new ItemDailyMedicineRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_medicine_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYMEDICINEREMARK: {
        if ("layout/item_daily_medicine_remark_0".equals(tag)) {
          return new ItemDailyMedicineRemarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_medicine_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGMINESIGN: {
        if ("layout/item_dialog_mine_sign_0".equals(tag)) {
          return new ItemDialogMineSignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_mine_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFATREDUCINGFRIEND: {
        if ("layout/item_fat_reducing_friend_0".equals(tag)) {
          return new ItemFatReducingFriendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fat_reducing_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHLOGLIST: {
        if ("layout/item_health_log_list_0".equals(tag)) {
          return new ItemHealthLogListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_health_log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHREPORTDATA: {
        if ("layout/item_health_report_data_0".equals(tag)) {
          return new ItemHealthReportDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_health_report_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEAVYCHANGEUSER: {
        if ("layout/item_heavy_change_user_0".equals(tag)) {
          return new ItemHeavyChangeUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_heavy_change_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPSUGGESTACTIVITY: {
        if ("layout/item_help_suggest_activity_0".equals(tag)) {
          return new ItemHelpSuggestActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_suggest_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPSUGGESTDETAIL: {
        if ("layout/item_help_suggest_detail_0".equals(tag)) {
          return new ItemHelpSuggestDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_suggest_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN: {
        if ("layout/item_home_module_diabetes_functions_domain_0".equals(tag)) {
          return new ItemHomeModuleDiabetesFunctionsDomainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_module_diabetes_functions_domain is invalid. Received: " + tag);
      }
      // This case and the one above differ only by the _2int suffix in the tag; equals tests the
      // whole string, so neither tag is accepted by the other case.
      case  LAYOUT_ITEMHOMEMODULEDIABETESFUNCTIONSDOMAIN2INT: {
        if ("layout/item_home_module_diabetes_functions_domain_2int_0".equals(tag)) {
          return new ItemHomeModuleDiabetesFunctionsDomain2intBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_module_diabetes_functions_domain_2int is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMODULEDIABETESHEALTHMANAGE: {
        if ("layout/item_home_module_diabetes_health_manage_0".equals(tag)) {
          return new ItemHomeModuleDiabetesHealthManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_module_diabetes_health_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYORDERVIEW: {
        if ("layout/item_my_order_view_0".equals(tag)) {
          return new ItemMyOrderViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHARMACYDOCOTRORDEREDCONTENT: {
        if ("layout/item_pharmacy_docotr_ordered_content_0".equals(tag)) {
          return new ItemPharmacyDocotrOrderedContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_docotr_ordered_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREHEALTHREPORTDATA: {
        if ("layout/item_share_health_report_data_0".equals(tag)) {
          return new ItemShareHealthReportDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_health_report_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYMPTOMRECORD: {
        if ("layout/item_symptom_record_0".equals(tag)) {
          return new ItemSymptomRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_symptom_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEIGHTLISTHEADLAYOUT: {
        if ("layout/item_weight_list_head_layout_0".equals(tag)) {
          return new ItemWeightListHeadLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_weight_list_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWALSRECORD: {
        if ("layout/item_withdrawals_record_0".equals(tag)) {
          return new ItemWithdrawalsRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawals_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOFRIENDS: {
        if ("layout/layout_no_friends_0".equals(tag)) {
          return new LayoutNoFriendsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_friends is invalid. Received: " + tag);
      }
      // Id 200 closes this group: (200 - 1) / 50 = 199 / 50 = 3, and 201 moves to
      // createBindingGroup5.
      case  LAYOUT_LAYOUTSHAREHEALTHREPORTCOMPARE: {
        if ("layout/layout_share_health_report_compare_0".equals(tag)) {
          return new LayoutShareHealthReportCompareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_health_report_compare is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  /**
   * Builds bindings for local ids 201 to 219, chosen when (id - 1) / 50 is 4; this group holds 19
   * cases, not 50, because the ids stop at 219.
   */
  private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Ids 220 to 250 would also be routed here by getDataBinder, so a new constant in that range
    // needs its case in this switch.
    switch(localizedLayoutId) {
      // Id 201 opens this group: (201 - 1) / 50 = 200 / 50 = 4.
      case  LAYOUT_MEDICALCARELISTITEM: {
        if ("layout/medical_care_list_item_0".equals(tag)) {
          return new MedicalCareListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for medical_care_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENTMINEFAVORITE: {
        if ("layout/mine_fragment_mine_favorite_0".equals(tag)) {
          return new MineFragmentMineFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_mine_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENTMINEFAVORITESEARCH: {
        if ("layout/mine_fragment_mine_favorite_search_0".equals(tag)) {
          return new MineFragmentMineFavoriteSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_mine_favorite_search is invalid. Received: " + tag);
      }
      case  LAYOUT_MINERECYCLERMINEFAVORITE: {
        if ("layout/mine_recycler_mine_favorite_0".equals(tag)) {
          return new MineRecyclerMineFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_recycler_mine_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_MINERECYCLERMINEFAVORITESEARCH: {
        if ("layout/mine_recycler_mine_favorite_search_0".equals(tag)) {
          return new MineRecyclerMineFavoriteSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mine_recycler_mine_favorite_search is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDFEELLISTITEM: {
        if ("layout/record_feel_list_item_0".equals(tag)) {
          return new RecordFeelListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_feel_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDMOODLISTITEM: {
        if ("layout/record_mood_list_item_0".equals(tag)) {
          return new RecordMoodListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_mood_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSLEEPLISTITEM: {
        if ("layout/record_sleep_list_item_0".equals(tag)) {
          return new RecordSleepListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_sleep_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSTEPLISTITEM: {
        if ("layout/record_step_list_item_0".equals(tag)) {
          return new RecordStepListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_step_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEBOTTOMSHEETDIABETESTEST: {
        if ("layout/recycle_bottom_sheet_diabetes_test_0".equals(tag)) {
          return new RecycleBottomSheetDiabetesTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycle_bottom_sheet_diabetes_test is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEITEMBOTTOMSHEETDIABETESTEST: {
        if ("layout/recycle_item_bottom_sheet_diabetes_test_0".equals(tag)) {
          return new RecycleItemBottomSheetDiabetesTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_bottom_sheet_diabetes_test is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVEMODULEATTENTION: {
        if ("layout/serve_module_attention_0".equals(tag)) {
          return new ServeModuleAttentionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for serve_module_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVEMODULEREDUCEPAGE: {
        if ("layout/serve_module_reduce_page_0".equals(tag)) {
          return new ServeModuleReducePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for serve_module_reduce_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVEMODULESTEPSERVICE: {
        if ("layout/serve_module_step_service_0".equals(tag)) {
          return new ServeModuleStepServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for serve_module_step_service is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPFRAGMENTORDERCOMMENT: {
        if ("layout/shop_fragment_order_comment_0".equals(tag)) {
          return new ShopFragmentOrderCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shop_fragment_order_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMIMAGE: {
        if ("layout/shop_item_image_0".equals(tag)) {
          return new ShopItemImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLSBARFRAGMENT: {
        if ("layout/toolsbar_fragment_0".equals(tag)) {
          return new ToolsbarFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolsbar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSMITTEDLIVELISTITEM: {
        if ("layout/transmitted_live_list_item_0".equals(tag)) {
          return new TransmittedLiveListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for transmitted_live_list_item is invalid. Received: " + tag);
      }
      // Id 219, the highest local id: (219 - 1) / 50 = 218 / 50 = 4.
      case  LAYOUT_VIDEOLISTRECYCLER: {
        if ("layout/video_list_recycler_0".equals(tag)) {
          return new VideoListRecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_list_recycler is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here, which getDataBinder does not produce while the ids
    // stop at 219.
    return null;
  }

  /**
   * Resolves a layout resource id to a binding over one root view. The resource id is first mapped
   * to a local id; 0 means the layout is not from this module and the method returns null without
   * reading the tag. Otherwise the root must carry a tag, and the local id picks a group method by
   * (id - 1) / 50, whose case checks the tag and builds the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is why the local ids start
    // at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 219, so this test only separates hits from the 0
    // returned for a miss.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from layouts this
      // class does not list are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot match any expected string; failing here with RuntimeException
        // keeps that case apart from the IllegalArgumentException a group method throws for a
        // wrong tag, and lets the group methods assume a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Shifting to zero-based makes each run of 50 ids share one quotient: ids 1 to 50 become 0
      // to 49, so id 50 stays in group 0 instead of starting group 1.
      int versionSinceActual = localizedLayoutId - 1;
      // Integer division gives the group index 0 to 4: id 1 gives 0 / 50 = 0, id 114 gives 113 /
      // 50 = 2, id 219 gives 218 / 50 = 4.
      int calculatedVersion = versionSinceActual / 50;
      // Group 0 holds local ids 1 to 50.
      if (calculatedVersion == 0) {
        return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 1 holds local ids 51 to 100.
      if (calculatedVersion == 1) {
        return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 2 holds local ids 101 to 150.
      if (calculatedVersion == 2) {
        return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 3 holds local ids 151 to 200.
      if (calculatedVersion == 3) {
        return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 4 holds local ids 201 to 219; an index of 5 or more matches none of these branches
      // and falls to the null below.
      if (calculatedVersion == 4) {
        return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Returned for a layout resource id this mapper does not list, so a caller holding several
    // mappers can try the next one.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. Only ease_mob_im_doctor_info_item
   * has a case; every other layout of this module, even one found in INTERNAL_LAYOUT_ID_LOOKUP,
   * falls through to null here because its binding is built from a single view by the other
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, so the read of views[0] below always has
    // an element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unknown layout reads as 0 and skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are handed to the
      // binding without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on the first root throws RuntimeException
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No group split here: with one case a plain switch on the local id is enough, and any other
      // id leaves the switch without a match.
      switch(localizedLayoutId) {
        // Local id 61, the same value createBindingGroup2 handles by wrapping a single view; here
        // the caller's whole array goes to the constructor.
        case  LAYOUT_EASEMOBIMDOCTORINFOITEM: {
          if ("layout/ease_mob_im_doctor_info_item_0".equals(tag)) {
            return new EaseMobImDoctorInfoItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for ease_mob_im_doctor_info_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than id 61.
    return null;
  }

  /**
   * Inverse of the tag check: turns a root-view tag string into the layout resource id stored in
   * LayoutTagMap, so a caller holding only a view can find the id to pass to getDataBinder. Null
   * tags and tags this module does not list both give 0, the same not-found value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 at once, the same answer as an unknown tag, and without touching
    // LayoutTagMap.
    if (tag == null) {
      return 0;
    }
    // The first call here loads LayoutTagMap and runs its static block; a tag with no entry yields
    // null from get.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the miss is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through BrIdNameMap; ids outside 0 to 84 give null,
   * since SparseArray.get returns null for a missing key. The first call loads BrIdNameMap and
   * runs its static block.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdNameMap.brIdNames.get(id);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this module builds on, as new instances on each call;
   * they cover layouts and tags that this class's own tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 12 matches the 12 add calls below, so the list is filled without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.caloriemodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.chatmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.coachmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixdelix.communitymodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.loginmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.peripheral.wristbandmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.remmberstepmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.tangba.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first reads
   * brIdNames, not when the outer class loads; the JVM runs the static block once, during that
   * class's initialisation.
   */
  private static class BrIdNameMap {
    /**
     * Capacity 85 equals the number of entries, which use every id from 0 to 84 with no gaps.
     */
    final static SparseArray<String> brIdNames = new SparseArray<String>(85);

    static {
      // Key 1 is put before key 0; SparseArray keeps keys sorted, so this order has no effect on
      // lookups.
      brIdNames.put(1, "Themes");
      // Id 0 maps to the name _all; every other id from 1 upward maps to a variable name.
      brIdNames.put(0, "_all");
      brIdNames.put(2, "activity");
      brIdNames.put(3, "adapter");
      brIdNames.put(4, "address");
      brIdNames.put(5, "alarmBean");
      brIdNames.put(6, "averageRate");
      brIdNames.put(7, "background");
      brIdNames.put(8, "bean");
      brIdNames.put(9, "beans");
      brIdNames.put(10, "bindBandFragment");
      brIdNames.put(11, "bindStateInfo");
      brIdNames.put(12, "calConfig");
      brIdNames.put(13, "calendarVm");
      brIdNames.put(14, "circumferenceBean");
      brIdNames.put(15, "color");
      brIdNames.put(16, "created");
      brIdNames.put(17, "customManagerModel");
      brIdNames.put(18, "customModel");
      brIdNames.put(19, "desc");
      brIdNames.put(20, "dimensionLogsBean");
      brIdNames.put(21, "expend");
      brIdNames.put(22, "feel");
      brIdNames.put(23, "fg");
      brIdNames.put(24, "foodItemListBean");
      brIdNames.put(25, "fragment");
      brIdNames.put(26, "hasData");
      brIdNames.put(27, "healthBean");
      brIdNames.put(28, "helpSuggestBean");
      brIdNames.put(29, "hipline");
      brIdNames.put(30, "homeViewModel");
      brIdNames.put(31, "icon");
      brIdNames.put(32, "iconShrink");
      brIdNames.put(33, "identity");
      brIdNames.put(34, "img");
      brIdNames.put(35, "index");
      brIdNames.put(36, "insClick");
      brIdNames.put(37, "isCurrentUser");
      brIdNames.put(38, "isCustomer");
      brIdNames.put(39, "isDiabetesAndImNormalDealer");
      brIdNames.put(40, "isDiabetesUser");
      brIdNames.put(41, "isEdit");
      brIdNames.put(42, "isHomeModules");
      brIdNames.put(43, "isMyself");
      brIdNames.put(44, "ketoneBean");
      brIdNames.put(45, "maxRate");
      brIdNames.put(46, "memberInfo");
      brIdNames.put(47, "message");
      brIdNames.put(48, "minRate");
      brIdNames.put(49, "model");
      brIdNames.put(50, "myClick");
      brIdNames.put(51, "name");
      brIdNames.put(52, "needShow");
      brIdNames.put(53, "needShowNotify");
      brIdNames.put(54, "onClick");
      brIdNames.put(55, "preload");
      brIdNames.put(56, "preloadData");
      brIdNames.put(57, "rateInfo");
      brIdNames.put(58, "reduceModel");
      brIdNames.put(59, "resBean");
      brIdNames.put(60, "score");
      brIdNames.put(61, "selected");
      brIdNames.put(62, "serviceViewModel");
      brIdNames.put(63, "showBottom");
      brIdNames.put(64, "showDivider");
      brIdNames.put(65, "showExpend");
      brIdNames.put(66, "showNoticeHealthPlanSuccess");
      brIdNames.put(67, "state");
      brIdNames.put(68, "step");
      brIdNames.put(69, "subTitle");
      brIdNames.put(70, "suggest");
      brIdNames.put(71, "tVm");
      brIdNames.put(72, "tangbaVm");
      brIdNames.put(73, "title");
      brIdNames.put(74, "toolVm");
      brIdNames.put(75, "type");
      brIdNames.put(76, "user");
      brIdNames.put(77, "userName");
      brIdNames.put(78, "verifyViewModel");
      // viewModel, viewmodel and vm below are three separate ids; 79 and 80 differ only in letter
      // case, and since lookups go by number they never clash.
      brIdNames.put(79, "viewModel");
      brIdNames.put(80, "viewmodel");
      brIdNames.put(81, "vm");
      brIdNames.put(82, "waistAbdomenLine");
      brIdNames.put(83, "warningDialog");
      // 84 is the largest key; any id above it makes convertBrIdToString return null.
      brIdNames.put(84, "wristBandBtInfo");
    }
  }

  /**
   * Nested for the same reason as BrIdNameMap, so the 219 string keys are built only when
   * getLayoutId first reads layoutTags. Each key is the exact tag string the matching case in a
   * createBindingGroup method accepts, and each value is the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps back to a local id.
   */
  private static class LayoutTagMap {
    /**
     * Holds one entry per layout constant of the outer class, 219 in all, keyed by tag string.
     */
    final static HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(219);

    static {
      // Round trip: layout/activity_add_bank_card_0 gives the activity_add_bank_card resource id,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and createBindingGroup1 accepts this same
      // tag.
      layoutTags.put("layout/activity_add_bank_card_0", com.ixdelix.app.R.layout.activity_add_bank_card);
      layoutTags.put("layout/activity_bind_coach_layout_0", com.ixdelix.app.R.layout.activity_bind_coach_layout);
      layoutTags.put("layout/activity_blood_pressure_list_0", com.ixdelix.app.R.layout.activity_blood_pressure_list);
      layoutTags.put("layout/activity_checkout_counter_0", com.ixdelix.app.R.layout.activity_checkout_counter);
      layoutTags.put("layout/activity_circumference_detail_0", com.ixdelix.app.R.layout.activity_circumference_detail);
      layoutTags.put("layout/activity_circumference_manger_0", com.ixdelix.app.R.layout.activity_circumference_manger);
      layoutTags.put("layout/activity_circumference_share_0", com.ixdelix.app.R.layout.activity_circumference_share);
      layoutTags.put("layout/activity_coach_upload_qr_0", com.ixdelix.app.R.layout.activity_coach_upload_qr);
      layoutTags.put("layout/activity_customer_detail_0", com.ixdelix.app.R.layout.activity_customer_detail);
      layoutTags.put("layout/activity_daily_data_0", com.ixdelix.app.R.layout.activity_daily_data);
      layoutTags.put("layout/activity_editing_information_0", com.ixdelix.app.R.layout.activity_editing_information);
      layoutTags.put("layout/activity_fat_reducing_friend_0", com.ixdelix.app.R.layout.activity_fat_reducing_friend);
      layoutTags.put("layout/activity_health_report_customer_0", com.ixdelix.app.R.layout.activity_health_report_customer);
      layoutTags.put("layout/activity_health_report_viewpager_0", com.ixdelix.app.R.layout.activity_health_report_viewpager);
      layoutTags.put("layout/activity_medication_record_main_0", com.ixdelix.app.R.layout.activity_medication_record_main);
      layoutTags.put("layout/activity_my_order_view_0", com.ixdelix.app.R.layout.activity_my_order_view);
      layoutTags.put("layout/activity_new_edit_0", com.ixdelix.app.R.layout.activity_new_edit);
      layoutTags.put("layout/activity_post_diary_0", com.ixdelix.app.R.layout.activity_post_diary);
      layoutTags.put("layout/activity_reduce_curve_layout_0", com.ixdelix.app.R.layout.activity_reduce_curve_layout);
      layoutTags.put("layout/activity_share_health_report_compare_0", com.ixdelix.app.R.layout.activity_share_health_report_compare);
      layoutTags.put("layout/activity_students_verify_0", com.ixdelix.app.R.layout.activity_students_verify);
      layoutTags.put("layout/activity_symptom_record_0", com.ixdelix.app.R.layout.activity_symptom_record);
      layoutTags.put("layout/activity_verify_phone_number_0", com.ixdelix.app.R.layout.activity_verify_phone_number);
      layoutTags.put("layout/activity_verify_qualification_upload_0", com.ixdelix.app.R.layout.activity_verify_qualification_upload);
      layoutTags.put("layout/activity_weight_record_layout_0", com.ixdelix.app.R.layout.activity_weight_record_layout);
      layoutTags.put("layout/activity_withdraw_to_bank_card_0", com.ixdelix.app.R.layout.activity_withdraw_to_bank_card);
      layoutTags.put("layout/activity_withdrawal_results_0", com.ixdelix.app.R.layout.activity_withdrawal_results);
      layoutTags.put("layout/activity_withdrawals_record_0", com.ixdelix.app.R.layout.activity_withdrawals_record);
      layoutTags.put("layout/app_activity_more_0", com.ixdelix.app.R.layout.app_activity_more);
      layoutTags.put("layout/app_recycler_item_function_module_0", com.ixdelix.app.R.layout.app_recycler_item_function_module);
      layoutTags.put("layout/app_recycler_item_modules_header_0", com.ixdelix.app.R.layout.app_recycler_item_modules_header);
      layoutTags.put("layout/app_recycler_item_modules_home_header_0", com.ixdelix.app.R.layout.app_recycler_item_modules_home_header);
      layoutTags.put("layout/app_recycler_item_user_recommend_0", com.ixdelix.app.R.layout.app_recycler_item_user_recommend);
      layoutTags.put("layout/blood_pressure_layout_colors_indicatat_item_view_0", com.ixdelix.app.R.layout.blood_pressure_layout_colors_indicatat_item_view);
      layoutTags.put("layout/chat_diabetes_step_item_0", com.ixdelix.app.R.layout.chat_diabetes_step_item);
      layoutTags.put("layout/chat_fragment_verbal_trick_library_0", com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library);
      layoutTags.put("layout/chat_fragment_verbal_trick_library_item_0", com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library_item);
      layoutTags.put("layout/chat_fragment_verbal_trick_library_item_tite_0", com.ixdelix.app.R.layout.chat_fragment_verbal_trick_library_item_tite);
      layoutTags.put("layout/custom_im_for_message_dialog_0", com.ixdelix.app.R.layout.custom_im_for_message_dialog);
      layoutTags.put("layout/diabetes_home_fragment_0", com.ixdelix.app.R.layout.diabetes_home_fragment);
      layoutTags.put("layout/dialog_img_warning_new_0", com.ixdelix.app.R.layout.dialog_img_warning_new);
      layoutTags.put("layout/dialog_studeng_verify_remark_dialog_0", com.ixdelix.app.R.layout.dialog_studeng_verify_remark_dialog);
      layoutTags.put("layout/doctor_bind_account_0", com.ixdelix.app.R.layout.doctor_bind_account);
      layoutTags.put("layout/doctor_checkout_account_0", com.ixdelix.app.R.layout.doctor_checkout_account);
      layoutTags.put("layout/doctor_fragment_reservation_cons_his_0", com.ixdelix.app.R.layout.doctor_fragment_reservation_cons_his);
      layoutTags.put("layout/doctor_fragment_reservation_consultation_0", com.ixdelix.app.R.layout.doctor_fragment_reservation_consultation);
      layoutTags.put("layout/doctor_fragment_reservtion_doctor_team_0", com.ixdelix.app.R.layout.doctor_fragment_reservtion_doctor_team);
      layoutTags.put("layout/doctor_fragment_reservtion_launch_0", com.ixdelix.app.R.layout.doctor_fragment_reservtion_launch);
      layoutTags.put("layout/doctor_fragment_reservtion_list_0", com.ixdelix.app.R.layout.doctor_fragment_reservtion_list);
      layoutTags.put("layout/doctor_fragment_reservtion_manage_0", com.ixdelix.app.R.layout.doctor_fragment_reservtion_manage);
      // First tag whose layout resolves to createBindingGroup2: its resource id looks up to 51,
      // and (51 - 1) / 50 = 1.
      layoutTags.put("layout/doctor_fragment_service_group_reservation_0", com.ixdelix.app.R.layout.doctor_fragment_service_group_reservation);
      layoutTags.put("layout/doctor_fragment_service_group_reservtion_list_0", com.ixdelix.app.R.layout.doctor_fragment_service_group_reservtion_list);
      layoutTags.put("layout/doctor_item_reservtion_0", com.ixdelix.app.R.layout.doctor_item_reservtion);
      layoutTags.put("layout/doctor_item_reservtion_doctor_0", com.ixdelix.app.R.layout.doctor_item_reservtion_doctor);
      layoutTags.put("layout/doctor_ordered_fragment_0", com.ixdelix.app.R.layout.doctor_ordered_fragment);
      layoutTags.put("layout/doctor_reservation_consultation_item_0", com.ixdelix.app.R.layout.doctor_reservation_consultation_item);
      layoutTags.put("layout/doctor_service_item_reservtion_0", com.ixdelix.app.R.layout.doctor_service_item_reservtion);
      layoutTags.put("layout/doctor_view_checkout_account_card_0", com.ixdelix.app.R.layout.doctor_view_checkout_account_card);
      layoutTags.put("layout/ease_fragment_chat_0", com.ixdelix.app.R.layout.ease_fragment_chat);
      layoutTags.put("layout/ease_mob_im_doctor_info_card_0", com.ixdelix.app.R.layout.ease_mob_im_doctor_info_card);
      // This tag is the one both getDataBinder overloads accept for local id 61; the View[] path
      // checks it on the first root only.
      layoutTags.put("layout/ease_mob_im_doctor_info_item_0", com.ixdelix.app.R.layout.ease_mob_im_doctor_info_item);
      layoutTags.put("layout/fragment_all_coach_list_item_0", com.ixdelix.app.R.layout.fragment_all_coach_list_item);
      layoutTags.put("layout/fragment_all_doctor_list_item_0", com.ixdelix.app.R.layout.fragment_all_doctor_list_item);
      layoutTags.put("layout/fragment_bind_phone_0", com.ixdelix.app.R.layout.fragment_bind_phone);
      layoutTags.put("layout/fragment_blood_pressure_result_0", com.ixdelix.app.R.layout.fragment_blood_pressure_result);
      layoutTags.put("layout/fragment_change_phone_0", com.ixdelix.app.R.layout.fragment_change_phone);
      layoutTags.put("layout/fragment_curve_0", com.ixdelix.app.R.layout.fragment_curve);
      layoutTags.put("layout/fragment_customer_container_0", com.ixdelix.app.R.layout.fragment_customer_container);
      layoutTags.put("layout/fragment_customer_guide_0", com.ixdelix.app.R.layout.fragment_customer_guide);
      layoutTags.put("layout/fragment_friend_loss_fat_details_0", com.ixdelix.app.R.layout.fragment_friend_loss_fat_details);
      layoutTags.put("layout/fragment_health_report_0", com.ixdelix.app.R.layout.fragment_health_report);
      layoutTags.put("layout/fragment_health_report_content_0", com.ixdelix.app.R.layout.fragment_health_report_content);
      layoutTags.put("layout/fragment_health_report_dialog_0", com.ixdelix.app.R.layout.fragment_health_report_dialog);
      layoutTags.put("layout/fragment_health_report_item_detail_0", com.ixdelix.app.R.layout.fragment_health_report_item_detail);
      layoutTags.put("layout/fragment_healthreport_manual_desc_0", com.ixdelix.app.R.layout.fragment_healthreport_manual_desc);
      layoutTags.put("layout/fragment_heavy_change_0", com.ixdelix.app.R.layout.fragment_heavy_change);
      layoutTags.put("layout/fragment_home_module_beauty_chart_0", com.ixdelix.app.R.layout.fragment_home_module_beauty_chart);
      layoutTags.put("layout/fragment_home_module_diabetes_chart_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_chart);
      layoutTags.put("layout/fragment_home_module_diabetes_food_recommend_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_food_recommend);
      layoutTags.put("layout/fragment_home_module_diabetes_food_recommend_item_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_food_recommend_item);
      layoutTags.put("layout/fragment_home_module_diabetes_functions_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_functions);
      layoutTags.put("layout/fragment_home_module_diabetes_functions_domain_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_functions_domain);
      layoutTags.put("layout/fragment_home_module_diabetes_health_manage_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_health_manage);
      layoutTags.put("layout/fragment_home_module_diabetes_knowledge_recommend_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_knowledge_recommend);
      layoutTags.put("layout/fragment_home_module_diabetes_knowledge_recommend_item_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_knowledge_recommend_item);
      layoutTags.put("layout/fragment_home_module_diabetes_team_recommend_0", com.ixdelix.app.R.layout.fragment_home_module_diabetes_team_recommend);
      layoutTags.put("layout/fragment_medical_care_edit_0", com.ixdelix.app.R.layout.fragment_medical_care_edit);
      layoutTags.put("layout/fragment_medical_care_list_0", com.ixdelix.app.R.layout.fragment_medical_care_list);
      layoutTags.put("layout/fragment_mine_0", com.ixdelix.app.R.layout.fragment_mine);
      layoutTags.put("layout/fragment_search_coach_0", com.ixdelix.app.R.layout.fragment_search_coach);
      layoutTags.put("layout/fragment_serve_aggregation_0", com.ixdelix.app.R.layout.fragment_serve_aggregation);
      layoutTags.put("layout/fragment_serve_layout_0", com.ixdelix.app.R.layout.fragment_serve_layout);
      layoutTags.put("layout/fragment_survey_functions_0", com.ixdelix.app.R.layout.fragment_survey_functions);
      layoutTags.put("layout/fragment_survey_functions_item_0", com.ixdelix.app.R.layout.fragment_survey_functions_item);
      layoutTags.put("layout/fragment_weight_list_layout_0", com.ixdelix.app.R.layout.fragment_weight_list_layout);
      layoutTags.put("layout/healthlog_calender_header_0", com.ixdelix.app.R.layout.healthlog_calender_header);
      layoutTags.put("layout/healthlog_fragment_calendar_0", com.ixdelix.app.R.layout.healthlog_fragment_calendar);
      layoutTags.put("layout/healthlog_item_recycler_0", com.ixdelix.app.R.layout.healthlog_item_recycler);
      layoutTags.put("layout/healthreport_layout_colors_indicatat_item_view_0", com.ixdelix.app.R.layout.healthreport_layout_colors_indicatat_item_view);
      layoutTags.put("layout/healthreport_layout_detail_0", com.ixdelix.app.R.layout.healthreport_layout_detail);
      layoutTags.put("layout/home_card_custom_manager_0", com.ixdelix.app.R.layout.home_card_custom_manager);
      layoutTags.put("layout/home_card_item_custom_manager_0", com.ixdelix.app.R.layout.home_card_item_custom_manager);
      layoutTags.put("layout/home_card_item_task_0", com.ixdelix.app.R.layout.home_card_item_task);
      layoutTags.put("layout/home_card_reduce_fat_period_0", com.ixdelix.app.R.layout.home_card_reduce_fat_period);
      layoutTags.put("layout/home_doctor_apply_notify_0", com.ixdelix.app.R.layout.home_doctor_apply_notify);
      layoutTags.put("layout/home_doctor_conversation_item_0", com.ixdelix.app.R.layout.home_doctor_conversation_item);
      layoutTags.put("layout/home_doctor_conversation_list_0", com.ixdelix.app.R.layout.home_doctor_conversation_list);
      layoutTags.put("layout/home_doctor_fragment_0", com.ixdelix.app.R.layout.home_doctor_fragment);
      layoutTags.put("layout/home_doctor_functions_item_0", com.ixdelix.app.R.layout.home_doctor_functions_item);
      layoutTags.put("layout/home_doctor_module_coach_recommend_0", com.ixdelix.app.R.layout.home_doctor_module_coach_recommend);
      layoutTags.put("layout/home_doctor_module_recommend_0", com.ixdelix.app.R.layout.home_doctor_module_recommend);
      layoutTags.put("layout/home_doctor_module_recommend_item_0", com.ixdelix.app.R.layout.home_doctor_module_recommend_item);
      layoutTags.put("layout/home_doctor_module_recommend_item_footer_0", com.ixdelix.app.R.layout.home_doctor_module_recommend_item_footer);
      // Round trip: layout/home_fragment_0 gives the home_fragment resource id, which looks up to
      // 114, and (114 - 1) / 50 = 2 sends it to createBindingGroup3, whose case accepts this tag.
      layoutTags.put("layout/home_fragment_0", com.ixdelix.app.R.layout.home_fragment);
      layoutTags.put("layout/home_function_diabetes_toolbar_0", com.ixdelix.app.R.layout.home_function_diabetes_toolbar);
      layoutTags.put("layout/home_function_toolbar_0", com.ixdelix.app.R.layout.home_function_toolbar);
      layoutTags.put("layout/home_hot_case_0", com.ixdelix.app.R.layout.home_hot_case);
      layoutTags.put("layout/home_item_diet_diary_0", com.ixdelix.app.R.layout.home_item_diet_diary);
      layoutTags.put("layout/home_item_health_abdomina_circumference_0", com.ixdelix.app.R.layout.home_item_health_abdomina_circumference);
      layoutTags.put("layout/home_item_health_ketone_0", com.ixdelix.app.R.layout.home_item_health_ketone);
      layoutTags.put("layout/home_item_health_weight_0", com.ixdelix.app.R.layout.home_item_health_weight);
      layoutTags.put("layout/home_item_record_0", com.ixdelix.app.R.layout.home_item_record);
      layoutTags.put("layout/home_item_record_sport_0", com.ixdelix.app.R.layout.home_item_record_sport);
      layoutTags.put("layout/home_item_service_0", com.ixdelix.app.R.layout.home_item_service);
      layoutTags.put("layout/home_item_task_0", com.ixdelix.app.R.layout.home_item_task);
      layoutTags.put("layout/home_layout_toolbar_0", com.ixdelix.app.R.layout.home_layout_toolbar);
      layoutTags.put("layout/home_module_beauty_salon_user_info_0", com.ixdelix.app.R.layout.home_module_beauty_salon_user_info);
      layoutTags.put("layout/home_module_coach_help_reduce_0", com.ixdelix.app.R.layout.home_module_coach_help_reduce);
      layoutTags.put("layout/home_module_coach_invite_user_0", com.ixdelix.app.R.layout.home_module_coach_invite_user);
      layoutTags.put("layout/home_module_diabetes_functions_0", com.ixdelix.app.R.layout.home_module_diabetes_functions);
      layoutTags.put("layout/home_module_diabetes_functions_item_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item);
      layoutTags.put("layout/home_module_diabetes_functions_item_blood_pressure_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_blood_pressure);
      layoutTags.put("layout/home_module_diabetes_functions_item_blood_sugar_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_blood_sugar);
      layoutTags.put("layout/home_module_diabetes_functions_item_body_feel_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_body_feel);
      layoutTags.put("layout/home_module_diabetes_functions_item_food_record_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_food_record);
      layoutTags.put("layout/home_module_diabetes_functions_item_ketone_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_ketone);
      layoutTags.put("layout/home_module_diabetes_functions_item_mood_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_mood);
      layoutTags.put("layout/home_module_diabetes_functions_item_mood_temp_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_mood_temp);
      layoutTags.put("layout/home_module_diabetes_functions_item_no_data_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_no_data);
      layoutTags.put("layout/home_module_diabetes_functions_item_sleep_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_sleep);
      layoutTags.put("layout/home_module_diabetes_functions_item_sport_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_sport);
      layoutTags.put("layout/home_module_diabetes_functions_item_symptom_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_symptom);
      layoutTags.put("layout/home_module_diabetes_functions_item_weight_0", com.ixdelix.app.R.layout.home_module_diabetes_functions_item_weight);
      layoutTags.put("layout/home_module_diabetes_record_item_0", com.ixdelix.app.R.layout.home_module_diabetes_record_item);
      layoutTags.put("layout/home_module_diabetes_record_item_part_no_value_0", com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_no_value);
      layoutTags.put("layout/home_module_diabetes_record_item_part_sugar_load_detect_0", com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_sugar_load_detect);
      layoutTags.put("layout/home_module_diabetes_record_item_part_value_0", com.ixdelix.app.R.layout.home_module_diabetes_record_item_part_value);
      layoutTags.put("layout/home_module_diabetes_user_info_0", com.ixdelix.app.R.layout.home_module_diabetes_user_info);
      layoutTags.put("layout/home_module_exclusive_coach_0", com.ixdelix.app.R.layout.home_module_exclusive_coach);
      layoutTags.put("layout/home_module_item_reduce_similar_0", com.ixdelix.app.R.layout.home_module_item_reduce_similar);
      layoutTags.put("layout/home_module_item_v_certification_manage_0", com.ixdelix.app.R.layout.home_module_item_v_certification_manage);
      // The tag and the resource both use the layout file name home_module_know_ixdelix, which is
      // what createBindingGroup4 compares for local id 152.
      layoutTags.put("layout/home_module_know_ixdelix_0", com.ixdelix.app.R.layout.home_module_know_ixdelix);
      layoutTags.put("layout/home_module_know_ixdelix_only_img_0", com.ixdelix.app.R.layout.home_module_know_ixdelix_only_img);
      layoutTags.put("layout/home_module_layout_header_0", com.ixdelix.app.R.layout.home_module_layout_header);
      layoutTags.put("layout/home_module_reduce_similar_0", com.ixdelix.app.R.layout.home_module_reduce_similar);
      layoutTags.put("layout/home_module_service_0", com.ixdelix.app.R.layout.home_module_service);
      layoutTags.put("layout/home_module_slim_knowledge_0", com.ixdelix.app.R.layout.home_module_slim_knowledge);
      layoutTags.put("layout/home_module_task_0", com.ixdelix.app.R.layout.home_module_task);
      layoutTags.put("layout/home_module_tools_0", com.ixdelix.app.R.layout.home_module_tools);
      layoutTags.put("layout/home_module_user_info_0", com.ixdelix.app.R.layout.home_module_user_info);
      layoutTags.put("layout/home_module_user_reduce_0", com.ixdelix.app.R.layout.home_module_user_reduce);
      layoutTags.put("layout/home_module_v_certification_manage_0", com.ixdelix.app.R.layout.home_module_v_certification_manage);
      layoutTags.put("layout/home_recommend_0", com.ixdelix.app.R.layout.home_recommend);
      layoutTags.put("layout/home_record_fragment_0", com.ixdelix.app.R.layout.home_record_fragment);
      layoutTags.put("layout/home_record_healthlog_0", com.ixdelix.app.R.layout.home_record_healthlog);
      layoutTags.put("layout/home_recycler_item_function_module_0", com.ixdelix.app.R.layout.home_recycler_item_function_module);
      layoutTags.put("layout/home_recycler_item_know_ixdelix_video_0", com.ixdelix.app.R.layout.home_recycler_item_know_ixdelix_video);
      layoutTags.put("layout/home_recycler_item_knowledge_article_0", com.ixdelix.app.R.layout.home_recycler_item_knowledge_article);
      layoutTags.put("layout/home_recycler_item_recommend_video_0", com.ixdelix.app.R.layout.home_recycler_item_recommend_video);
      layoutTags.put("layout/home_recycler_item_slim_star_0", com.ixdelix.app.R.layout.home_recycler_item_slim_star);
      layoutTags.put("layout/home_slim_case_0", com.ixdelix.app.R.layout.home_slim_case);
      layoutTags.put("layout/home_tangba_module_blood_sugar_record_0", com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record);
      layoutTags.put("layout/home_tangba_module_blood_sugar_record_item_0", com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item);
      layoutTags.put("layout/home_tangba_module_blood_sugar_record_item_first_0", com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item_first);
      layoutTags.put("layout/home_tangba_module_blood_sugar_record_item_last_0", com.ixdelix.app.R.layout.home_tangba_module_blood_sugar_record_item_last);
      layoutTags.put("layout/home_tangba_module_functions_0", com.ixdelix.app.R.layout.home_tangba_module_functions);
      layoutTags.put("layout/home_tangba_module_functions_item_0", com.ixdelix.app.R.layout.home_tangba_module_functions_item);
      layoutTags.put("layout/item_blood_pressure_0", com.ixdelix.app.R.layout.item_blood_pressure);
      layoutTags.put("layout/item_circumference_manger_0", com.ixdelix.app.R.layout.item_circumference_manger);
      layoutTags.put("layout/item_circumference_share_0", com.ixdelix.app.R.layout.item_circumference_share);
      layoutTags.put("layout/item_daily_medicine_record_0", com.ixdelix.app.R.layout.item_daily_medicine_record);
      layoutTags.put("layout/item_daily_medicine_remark_0", com.ixdelix.app.R.layout.item_daily_medicine_remark);
      layoutTags.put("layout/item_dialog_mine_sign_0", com.ixdelix.app.R.layout.item_dialog_mine_sign);
      layoutTags.put("layout/item_fat_reducing_friend_0", com.ixdelix.app.R.layout.item_fat_reducing_friend);
      layoutTags.put("layout/item_health_log_list_0", com.ixdelix.app.R.layout.item_health_log_list);
      layoutTags.put("layout/item_health_report_data_0", com.ixdelix.app.R.layout.item_health_report_data);
      layoutTags.put("layout/item_heavy_change_user_0", com.ixdelix.app.R.layout.item_heavy_change_user);
      layoutTags.put("layout/item_help_suggest_activity_0", com.ixdelix.app.R.layout.item_help_suggest_activity);
      layoutTags.put("layout/item_help_suggest_detail_0", com.ixdelix.app.R.layout.item_help_suggest_detail);
      layoutTags.put("layout/item_home_module_diabetes_functions_domain_0", com.ixdelix.app.R.layout.item_home_module_diabetes_functions_domain);
      layoutTags.put("layout/item_home_module_diabetes_functions_domain_2int_0", com.ixdelix.app.R.layout.item_home_module_diabetes_functions_domain_2int);
      layoutTags.put("layout/item_home_module_diabetes_health_manage_0", com.ixdelix.app.R.layout.item_home_module_diabetes_health_manage);
      layoutTags.put("layout/item_my_order_view_0", com.ixdelix.app.R.layout.item_my_order_view);
      layoutTags.put("layout/item_pharmacy_docotr_ordered_content_0", com.ixdelix.app.R.layout.item_pharmacy_docotr_ordered_content);
      layoutTags.put("layout/item_share_health_report_data_0", com.ixdelix.app.R.layout.item_share_health_report_data);
      layoutTags.put("layout/item_symptom_record_0", com.ixdelix.app.R.layout.item_symptom_record);
      layoutTags.put("layout/item_weight_list_head_layout_0", com.ixdelix.app.R.layout.item_weight_list_head_layout);
      layoutTags.put("layout/item_withdrawals_record_0", com.ixdelix.app.R.layout.item_withdrawals_record);
      layoutTags.put("layout/layout_no_friends_0", com.ixdelix.app.R.layout.layout_no_friends);
      layoutTags.put("layout/layout_share_health_report_compare_0", com.ixdelix.app.R.layout.layout_share_health_report_compare);
      // First tag whose layout resolves to createBindingGroup5: its resource id looks up to 201,
      // and (201 - 1) / 50 = 4.
      layoutTags.put("layout/medical_care_list_item_0", com.ixdelix.app.R.layout.medical_care_list_item);
      layoutTags.put("layout/mine_fragment_mine_favorite_0", com.ixdelix.app.R.layout.mine_fragment_mine_favorite);
      layoutTags.put("layout/mine_fragment_mine_favorite_search_0", com.ixdelix.app.R.layout.mine_fragment_mine_favorite_search);
      layoutTags.put("layout/mine_recycler_mine_favorite_0", com.ixdelix.app.R.layout.mine_recycler_mine_favorite);
      layoutTags.put("layout/mine_recycler_mine_favorite_search_0", com.ixdelix.app.R.layout.mine_recycler_mine_favorite_search);
      layoutTags.put("layout/record_feel_list_item_0", com.ixdelix.app.R.layout.record_feel_list_item);
      layoutTags.put("layout/record_mood_list_item_0", com.ixdelix.app.R.layout.record_mood_list_item);
      layoutTags.put("layout/record_sleep_list_item_0", com.ixdelix.app.R.layout.record_sleep_list_item);
      layoutTags.put("layout/record_step_list_item_0", com.ixdelix.app.R.layout.record_step_list_item);
      layoutTags.put("layout/recycle_bottom_sheet_diabetes_test_0", com.ixdelix.app.R.layout.recycle_bottom_sheet_diabetes_test);
      layoutTags.put("layout/recycle_item_bottom_sheet_diabetes_test_0", com.ixdelix.app.R.layout.recycle_item_bottom_sheet_diabetes_test);
      layoutTags.put("layout/serve_module_attention_0", com.ixdelix.app.R.layout.serve_module_attention);
      layoutTags.put("layout/serve_module_reduce_page_0", com.ixdelix.app.R.layout.serve_module_reduce_page);
      layoutTags.put("layout/serve_module_step_service_0", com.ixdelix.app.R.layout.serve_module_step_service);
      layoutTags.put("layout/shop_fragment_order_comment_0", com.ixdelix.app.R.layout.shop_fragment_order_comment);
      layoutTags.put("layout/shop_item_image_0", com.ixdelix.app.R.layout.shop_item_image);
      layoutTags.put("layout/toolsbar_fragment_0", com.ixdelix.app.R.layout.toolsbar_fragment);
      layoutTags.put("layout/transmitted_live_list_item_0", com.ixdelix.app.R.layout.transmitted_live_list_item);
      // Last of the 219 tags; a tag added here without a matching lookup entry and case would give
      // getLayoutId a resource id that getDataBinder cannot bind.
      layoutTags.put("layout/video_list_recycler_0", com.ixdelix.app.R.layout.video_list_recycler);
    }
  }
}
