/*
 * Food categories for SelectFoodAdapter, which matches its selection against each entry's id.
 */
package com.ixdelix.caloriemodule.bean;

import java.util.List;

//热量食物分类
public class FoodTypeBean {

    public List<FoodClassListBean> foodClassList;

    public static class FoodClassListBean {

        public int id;
        public String className;
        public String iconUrl;
        public String version;
        public boolean isHot;
    }
}
