/*
 * Holds alert settings: a success flag, a master switch, an error text, and a list of per-alert
 * entries. Each entry pairs numeric category and type ids with display names and two flags,
 * isRemind and enable. The error text is bound to a key spelled with a hyphen through Gson's
 * SerializedName, while the field and its accessors keep an underscore. AlertMessageHelperBean
 * reuses the entry type to group entries under a display heading.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertMessageBean {

    /**
     * success : true
     * mainSwitch : true
     * alertList : [{"category":2,"type":1,"categoryName":"报食","typeName":"每日不达标","isRemind":false,"enable":true},{"category":2,"type":2,"categoryName":"报食","typeName":"每日超标","isRemind":false,"enable":true},{"category":3,"type":3,"categoryName":"数据","typeName":"燃脂降糖","isRemind":true,"enable":true},{"category":3,"type":4,"categoryName":"数据","typeName":"满额运动","isRemind":true,"enable":true},{"category":6,"type":5,"categoryName":"周提醒","typeName":"体重趋势","isRemind":true,"enable":true},{"category":7,"type":6,"categoryName":"咨询","typeName":"服务咨询","isRemind":false,"enable":false}]
     */

    private boolean success;
    /**
     * The master switch is stored apart from the per-entry isRemind flags, and nothing here links
     * them, so callers decide how the switch affects the list.
     */
    private boolean mainSwitch;
    /**
     * category : 2
     * type : 1
     * categoryName : 报食
     * typeName : 每日不达标
     * isRemind : false
     * enable : true
     */

    private List<SignleAlertSetup> alertList;

    /**
     * error_message : 参数无效
     */

    @SerializedName("error-message")
    private String error_message;

    /**
     * Non-static inner class, so plain Java code needs an outer instance to create one (outer.new
     * SignleAlertSetup()), and each instance keeps a reference to that outer object.
     */
    public class SignleAlertSetup {
        /**
         * category groups entries and type picks one entry; in the sample list several entries
         * share category 2 or 3, while every type is distinct.
         */
        private int category;
        private int type;
        private String categoryName;
        private String typeName;
        /**
         * The field name carries the is prefix, so its accessors are getIsRemind and setIsRemind,
         * and anything binding by field name must use isRemind.
         */
        private boolean isRemind;
        private boolean enable;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(boolean isRemind) {
            this.isRemind = isRemind;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }


    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getMainSwitch() {
        return mainSwitch;
    }

    public void setMainSwitch(boolean mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean; it
     * is null if nothing was ever set.
     */
    public List<SignleAlertSetup> getAlertList() {
        return alertList;
    }

    public void setAlertList(List<SignleAlertSetup> alertList) {
        this.alertList = alertList;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

}
