/*
 * Holds one parsed detail response: success flag, error message, a nested record and two text
 * fields, all public.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrineKetoneDetailBean implements Serializable{

    public boolean success;
    @SerializedName("error-message")
    public String errormessage;
    public HealthLogsDetailsBean healthLogsDetails;
    public String gradeInfo;
    public String popInfo;


    /**
     * Also Serializable, because serializing the outer bean writes this field too and would fail
     * if the field held a non-serializable object.
     */
    public static class HealthLogsDetailsBean implements Serializable{

        public int id;
        public int userId;
        public int ketoneValue;
        public String imgUrl;
        public String logTime;
        public boolean isDelete;
        public String created;

    }
}
