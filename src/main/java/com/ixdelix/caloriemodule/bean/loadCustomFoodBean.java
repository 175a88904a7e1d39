/*
 * Holds one custom food's details.
 */
package com.ixdelix.caloriemodule.bean;

//自定义食物详情
public class loadCustomFoodBean {

    public FoodCustomBean foodCustom;

    public static class FoodCustomBean {
        public String iconUrl;
        public boolean isDelete;
        public String itemName;
        public String unit;
        public int id;
        public int userId;
        public String remark;
        /**
         * Int here, unlike the float amount and calorie in CustomFoodListBean, so fractional
         * values cannot be held.
         */
        public int amount;
        public int calorie;
        public String created;
        public String modified;

    }
}
