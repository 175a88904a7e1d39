/*
 * Result holder for an open-live request: a success flag, an error message, and open type, remind
 * number and open-to-pay values kept as text.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads the JSON key error-message into errormessage through the annotation, since a hyphen
 * cannot appear in a Java name; the other fields use their own names as keys by default.
 */
public class OpenLiveInfoBean{

    /**
     * errormessage : null
     * openType : 0
     * remindNumber : null
     */

    @SerializedName("error-message")
    private String errormessage;
    private String openType;
    private String remindNumber;
    private String isOpenToPay;
    /**
     * A primitive, so it reads false when no value was set, which callers cannot tell apart from
     * an explicit failure.
     */
    private boolean success;

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getRemindNumber() {
        return remindNumber;
    }

    public void setRemindNumber(String remindNumber) {
        this.remindNumber = remindNumber;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getIsOpenToPay() {
        return isOpenToPay;
    }

    public void setIsOpenToPay(String isOpenToPay) {
        this.isOpenToPay = isOpenToPay;
    }
}
