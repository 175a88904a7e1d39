/*
 * Holds one group in a daily calorie breakdown: its name, suggested calories and GL text, a boxed
 * total that stays null until set, and the food rows of the group.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SugarLoadFoodVOs;

import java.util.List;

public class DailyDetailGroupBean {

    public String groupName;
    public String suggestCalorie;
    public Float groupTotalCalorie;
    /**
     * 推荐GL或GI
     */
    public String suggestGl;

    public List<SugarLoadFoodVOs> childCalorieDetailList;

        public DailyDetailGroupBean(String groupName, String suggestCalorie) {
        this.groupName = groupName;
        this.suggestCalorie = suggestCalorie;
    }

    public void setSuggestGl(String suggestGl) {
        this.suggestGl = suggestGl;
    }

    public DailyDetailGroupBean() {
    }
}
