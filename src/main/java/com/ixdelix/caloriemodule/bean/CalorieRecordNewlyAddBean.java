/*
 * Carries food items, each with a calorie, unit, icon, name and GI and GL values held as strings.
 */
package com.ixdelix.caloriemodule.bean;

import java.io.Serializable;
import java.util.List;

public class CalorieRecordNewlyAddBean {

public List<FoodItemListBean> foodItemList;

    public static class FoodItemListBean implements Serializable{

        public float calorie;
        public String unit;
        public int id;
        public String gl;
        public String iconUrl;
        public String gi;
        public String itemName;
    }
}
