/*
 * Lists the user's custom foods; the outer and element classes are both Serializable, so the whole
 * list can be serialized together.
 */
package com.ixdelix.caloriemodule.bean;

import java.io.Serializable;
import java.util.List;

//自定义食物列表
public class CustomFoodListBean implements Serializable {

    public List<FoodCustomListBean> foodCustomList;

    /**
     * Calorie and amount are floats here, while loadCustomFoodBean keeps them as ints.
     */
    public static class FoodCustomListBean implements Serializable {
        /*热量*/
        public float calorie;
        /*GL*/
        public String gl;
        /*创建日期*/
        public String created;
        /*gi*/
        public String gi;
        /*图标*/
        public String iconUrl;
        public int id;
        /*删除标识*/
        public boolean isDelete;
        public String itemName;
        /*修改日期*/
        public String modified;
        /*备注*/
        public String remark;
        /*单位*/
        public String unit;
        /*用户id*/
        public int userId;
        /*数量*/
        public float amount;
    }
}
