/*
 * Describes one dealer. The outer bean holds the dealer id, a status, a type and a consult count,
 * all as strings, plus a nested DealerInfoBean. The nested bean carries a name, a user id, a star
 * level, three time strings and an image URL. Both levels store and return values unchanged and do
 * no parsing of the numeric or time strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.io.Serializable;

public class FindDealerInfoBean extends BaseBean {

    /**
     * Pins the serialized form of the outer class; the nested class has its own number, so each
     * can change separately.
     */
    private static final long serialVersionUID = -8432834877217619985L;

    private String dealerId;
    private DealerInfoBean dealerInfo;
    private String status;
    private String type;
    /**
     * Kept as a string and null until set, so callers must parse it before doing any arithmetic.
     */
    private String hasConsultNum;

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerInfo(DealerInfoBean dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDealerId() {
        return dealerId;
    }

    public DealerInfoBean getDealerInfo() {
        return dealerInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getHasConsultNum() {
        return hasConsultNum;
    }

    public void setHasConsultNum(String hasConsultNum) {
        this.hasConsultNum = hasConsultNum;
    }

    /**
     * Nested classes do not inherit Serializable from the enclosing class, so it is declared here
     * for dealerInfo to be written together with the outer bean.
     */
    public static class DealerInfoBean implements Serializable {
        private static final long serialVersionUID = -7603492095145926532L;
        private String realName;
        private String userId;
        /**
         * currentTime, overDueTime and lastMsgTime are raw strings, so ordering or comparing them
         * needs parsing by the caller.
         */
        private String currentTime;
        /**
         * A string here, unlike the int starLevel in EvaluateDealerBean, so the two need
         * conversion before one can be used as the other.
         */
        private String starLevel;
        private String overDueTime;
        private String lastMsgTime;
        private String imageUrl;

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public void setOverDueTime(String overDueTime) {
            this.overDueTime = overDueTime;
        }

        public void setLastMsgTime(String lastMsgTime) {
            this.lastMsgTime = lastMsgTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserId() {
            return userId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public String getOverDueTime() {
            return overDueTime;
        }

        public String getLastMsgTime() {
            return lastMsgTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
