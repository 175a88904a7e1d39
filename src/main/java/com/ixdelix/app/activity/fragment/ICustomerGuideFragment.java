/*
 * View contract, extending IView, for the customer guide screen. Each section has a paired
 * have-data and no-data display method: fat-loss plan, uploaded report, food taboos, reduce diary,
 * circumference and ketone. The setters fill the visible values of each section.
 * savePhysicalReportId keeps the report id on the view so it can be used later.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.app.activity.IView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerGuideBean;

/**
 * The have-data and no-data methods of a section are alternatives. An implementation should show
 * one layout and hide the other, and fill the section's setters before showing its have-data
 * layout.
 */
public interface ICustomerGuideFragment extends IView {

    /**
     * 设置严格忌口的内容
     *
     * @param absoluteValue 严格忌口的内容
     */

    void setTabooDescribeAbsolutely(String absoluteValue);

    /**
     * 设置不严格忌口的内容
     *
     * @param relativeValue 不严格忌口的内容
     */

    void setTabooDescribeRelative(String relativeValue);


    /**
     * 设置定制减脂目标天数
     *
     * @param planDay 天数
     */
    void setPlanDay(String planDay);

    /**
     * 设置定制减脂目标-目标日期
     *
     * @param planEndTime 目标日期
     */
    void setPlanEndTime(String planEndTime);

    /**
     * 设置定制减脂目标-减脂公斤数
     *
     * @param loseFat 减脂公斤数
     */
    void setPlanLossFat(String loseFat);

    /**
     * 显示减脂目标有数据的布局
     */

    void showHealthPlanHaveData();

    /**
     * 显示减脂目标无数据的布局
     */

    void showHealthPlanNoData();

    /**
     * 隐藏加载界面，显示有数据的界面
     */
    void showHaveData();

    /**
     * 显示上传图片没有数据的界面
     */
    void showReportNoData();

    /**
     * 显示上传图片有数据的界面
     */
    void showReportHaveData();

    /**
     * 显示忌口饮食没有数据的界面
     */
    void showTabooNoData();

    /**
     * 显示忌口饮食有数据的界面
     */
    void showTabooHaveData();

    /**
     * 设置医院名称
     */

    void setReportHospitalName(String name);

    /**
     * 设置日期
     */

    void setReportDate(String date);

    /**
     * 显示减脂明细没有数据的界面
     */
    void showReduceDiaryObjNoData();

    /**
     * 显示减脂明细有数据的界面
     */
    void showReduceDiaryObjHaveData(CustomerGuideBean.GuidanceBean.reduceDiaryObj reduceDiaryObj);

    /**
     * 显示周对比有数据的界面
     */
    void showCircumferenceHaveData();

    /**
     * 显示周对比无数据的界面
     */
    void showCircumferenceNoData();

    /**
     * 显示瘦素抵抗有数据的界面
     */
    void showKetoneHaveData();

    /**
     * 显示瘦素抵抗无数据的界面
     */
    void showKetoneNoData();

    /**
     * 设置酮体检测水平
     */
    void setKetoneLevel(int ketoneLevel);

    /**
     * 设置酮体检测时间
     */
    void setKetoneTime(String time);

    /**
     * 设置最新一次酮体检测图片
     */
    void setKetonePic(String ketonePicUrl);

    /**
     * 设置是否显示异常图片
     */
    void setShowIsAbnormal(boolean IsAbnormal);

    /**
     * 保存体检报告的ID
     */
    void savePhysicalReportId(int id);

    /**
     * 设置三围的具体数据
     *
     * @param dimensionBean
     */
    void setDimension(CustomerGuideBean.GuidanceBean.DimensionBean dimensionBean);
}
