/*
 * Top-level result of health-record parsing: JsonUtils.parseHealthRecords fills it by field name
 * with the health data, plan, plan log list, log list and several flags for pop-ups and entry
 * pages. The capitalised field names match JSON keys exactly, so renaming one stops that part from
 * being parsed. getHealthScore reads a score from the first HealthLogBean.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog;

import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;

import java.io.Serializable;
import java.util.List;

public class UserHealthRecords extends BaseBean implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the class changes compatibly; changing the
     * value makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 133464l;

    private HealthDataBean HealthData;
    private HealthPlanBean HealthPlan;
    private List<HealthPlanLogBean> HealthPlanLog;
    private List<HealthLogBean> HealthLog;

    private boolean needBindDealer = false;
    private boolean showComplainPop = false;
    private boolean showEvaluatePop = false;
    private boolean showConsultBtn = false;
    private boolean is_three_times_lost = false;
    /**
     * The fields from here on are public and read or written directly. enterPage and showApplyPop
     * are private with only getters, so only parsing or deserialization sets them.
     */
    public boolean popup_weigh = false;
    public int enterType;//进入页面类型
    public boolean showAtmosphere;//显示气氛弹框
    public String text;//气氛弹框文本
    private int enterPage = 0;
    private boolean showApplyPop = false;
    public ShareDataBean shareData;//分享数据
    public ShareBottomBean shareInfo = null;


    public HealthDataBean getHealthData() {
        return HealthData;
    }

    public HealthPlanBean getHealthPlan() {
        return HealthPlan;
    }

    public List<HealthPlanLogBean> getHealthPlanLog() {
        return HealthPlanLog;
    }

    public List<HealthLogBean> getHealthLog() {
        return HealthLog;
    }

    /**
     * Only index 0 of HealthLog is consulted, so the list's order decides which log supplies the
     * score.
     */
    public int getHealthScore(){
        if(HealthLog == null){
            return 0;
        }
        if(HealthLog.size() == 0){
            return 0;
        }

        // Returns 0 when the list is null or empty, when findByNameAlt finds no Score detail, or
        // when its value is null or empty; otherwise the text goes to CommonUtils.parseIntOrZero.
        HealthLogDetailBean logDetail= HealthLog.get(0).findByNameAlt("Score");
        if (logDetail != null && logDetail.getValue() != null && logDetail.getValue().length() > 0) {
           return CommonUtils.parseIntOrZero(logDetail.getValue());
        }
        return 0;
    }

    public boolean isNeedBindDealer() {
        return needBindDealer;
    }

    public boolean isShowComplainPop() {
        return showComplainPop;
    }

    public boolean isShowEvaluatePop() {
        return showEvaluatePop;
    }

    public boolean isShowConsultBtn() {
        return showConsultBtn;
    }

    public void setNeedBindDealer(boolean needBindDealer) {
        this.needBindDealer = needBindDealer;
    }

    public void setShowComplainPop(boolean showComplainPop) {
        this.showComplainPop = showComplainPop;
    }

    public void setShowEvaluatePop(boolean showEvaluatePop) {
        this.showEvaluatePop = showEvaluatePop;
    }

    public void setShowConsultBtn(boolean showConsultBtn) {
        this.showConsultBtn = showConsultBtn;
    }

    public boolean isIs_three_times_lost() {
        return is_three_times_lost;
    }

    public void setIs_three_times_lost(boolean is_three_times_lost) {
        this.is_three_times_lost = is_three_times_lost;
    }

    public int getEnterPage() {
        return enterPage;
    }

    public boolean isShowApplyPop() {
        return showApplyPop;
    }
}
