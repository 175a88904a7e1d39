/*
 * Carries a region-update flag, the user's current region and a list of dealer entries; the nested
 * beans hold only strings behind getters and setters, and nothing here fills or checks them, so
 * any field may still be null when read.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

public class NoCoachUserBean extends BaseBean {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text; it stays null when
     * never set.
     */
    private String isUpdateRegion;
    private CurrentRegionBean currentRegion;
    /**
     * Stays null, not empty, until setDealerInfos is called; the getter returns this same list
     * object, so changes made through it affect this bean.
     */
    private List<DealerInfosBean> dealerInfos;

    public String getIsUpdateRegion() {
        return isUpdateRegion;
    }

    public void setIsUpdateRegion(String isUpdateRegion) {
        this.isUpdateRegion = isUpdateRegion;
    }

    public CurrentRegionBean getCurrentRegion() {
        return currentRegion;
    }

    public void setCurrentRegion(CurrentRegionBean currentRegion) {
        this.currentRegion = currentRegion;
    }

    public List<DealerInfosBean> getDealerInfos() {
        return dealerInfos;
    }

    /**
     * Stores the given list reference as it is, without copying it.
     */
    public void setDealerInfos(List<DealerInfosBean> dealerInfos) {
        this.dealerInfos = dealerInfos;
    }

    /**
     * Region split into three separate strings; joining them for display is left to the caller.
     */
    public static class CurrentRegionBean {
        /**
         * area : 海淀区
         * city : 北京市
         * province : 北京
         */

        private String area;
        private String city;
        private String province;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * Every field, counts and star level included, is a String, so numeric use needs parsing and a
     * null check first.
     */
    public static class DealerInfosBean {

        private String helpedReduceFat;
        private String sex;
        private String userId;
        private String helpedNum;
        private String region;
        private String starLevel;
        private String realName;
        /**
         * Image address as given; nothing here checks it.
         */
        private String imageUrl;

        public String getHelpedReduceFat() {
            return helpedReduceFat;
        }

        public void setHelpedReduceFat(String helpedReduceFat) {
            this.helpedReduceFat = helpedReduceFat;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHelpedNum() {
            return helpedNum;
        }

        public void setHelpedNum(String helpedNum) {
            this.helpedNum = helpedNum;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
