/*
 * Serializable base for responses that carry a success flag and an error message.
 */
package com.ixdelix.dataserviceslibrary.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Fixed id checked by Java serialization; changing it stops older serialized instances from
     * loading.
     */
    private static final long serialVersionUID = 1132465L;
    /**
     * success : true
     * error-message :
     */
    private boolean success;
    /**
     * Maps the JSON key error-message, which is not a valid Java identifier, onto this field.
     */
    @SerializedName("error-message")
    private String errormessage;

    public String getErrormessage() {
        return errormessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "success=" + success +
                ", errormessage='" + errormessage + '\'' +
                '}';
    }
}
