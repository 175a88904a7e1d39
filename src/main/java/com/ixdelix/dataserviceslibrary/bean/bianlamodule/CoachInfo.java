/*
 * Response holder with a success flag, a numeric code, alert text, and a data block of a coach's
 * profile and help totals.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class CoachInfo {


    public boolean success;
    public DataBean data;
    public int code;
    public String alertMsg;

    public static class DataBean {

        public String nickName;
        public int age;
        public int totalHelpedNum;
        /**
         * Boxed Float, so it may be null; unboxing a missing value throws NullPointerException.
         */
        public Float totalHelpedReduceFat;
        public String imageUrl;
        public int vAuthStatus;
        public int is_dealer;
        public int is_vqualified;
        public String realName;
        public String gender;
        public String region;
    }
}
