/*
 * Holds a coach's count of helped fans, the total fat reduced through that help, and a team name,
 * all as strings on top of BaseBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

/****************************************
 * 功能说明: 粉丝帮扶个数与帮扶减脂量
 ****************************************/

public class CoachHelpDataBean extends BaseBean {


    /**
     * These totals are strings here, but CoachInfo holds the same two as int and Float, so moving
     * values between them needs parsing.
     */
    private String totalHelpedNum;
    private String totalHelpedReduceFat;
    private String teamName;

    public String getTotalHelpedNum() {
        return totalHelpedNum;
    }

    public void setTotalHelpedNum(String totalHelpedNum) {
        this.totalHelpedNum = totalHelpedNum;
    }

    public String getTotalHelpedReduceFat() {
        return totalHelpedReduceFat;
    }

    public void setTotalHelpedReduceFat(String totalHelpedReduceFat) {
        this.totalHelpedReduceFat = totalHelpedReduceFat;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
