/*
 * Holds a coach's certification result on top of BaseBean: a status, a reason text, and a nested
 * info block with an auth date, number, real name and image.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class CoachFatManagerBean extends BaseBean {


    /**
     * Null until set, for example when the data has no info block, so check it before reading its
     * fields.
     */
    private FatManagerInfoBean fatManagerInfo;
    private String reason;
    /**
     * status and reason are both strings; nothing here limits their values or ties a reason to a
     * status.
     */
    private String status;

    public FatManagerInfoBean getFatManagerInfo() {
        return fatManagerInfo;
    }

    public void setFatManagerInfo(FatManagerInfoBean fatManagerInfo) {
        this.fatManagerInfo = fatManagerInfo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so unlike AlertMessageBean's setup entries it can be created on its own
     * with new.
     */
    public static class FatManagerInfoBean {

        private String authDate;
        /**
         * Kept as a String, so leading zeros or letters in the number are preserved.
         */
        private String fatManagerNo;
        private String realName;
        private String fatManagerImage;

        public String getAuthDate() {
            return authDate;
        }

        public void setAuthDate(String authDate) {
            this.authDate = authDate;
        }

        public String getFatManagerNo() {
            return fatManagerNo;
        }

        public void setFatManagerNo(String fatManagerNo) {
            this.fatManagerNo = fatManagerNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getFatManagerImage() {
            return fatManagerImage;
        }

        public void setFatManagerImage(String fatManagerImage) {
            this.fatManagerImage = fatManagerImage;
        }
    }
}
