/*
 * Foods of one category as shown by FoodItemAdapter, which truncates calorie to an int and prints
 * unit after /每100.
 */
package com.ixdelix.caloriemodule.bean;

import java.util.List;

//热量具体食物
public class FoodItemListBean {
    public List<FoodItemListBeans> foodItemList;

    public static class FoodItemListBeans {

        public float calorie;
        public String gl;
        public int id;
        public String iconUrl;
        public String gi;
        public String itemName;
        public String unit;
        public boolean isUserCommon;//是否是常用
    }
}
