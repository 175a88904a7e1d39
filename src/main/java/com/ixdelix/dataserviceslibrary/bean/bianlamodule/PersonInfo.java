/*
 * Response wrapper pairing a code, alert message and success flag with one DataBean of profile
 * fields; weight is a double and bestWeight a String, so comparing them needs parsing.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class PersonInfo {

    public int code;

    public String alertMsg;

    public boolean success;

    public DataBean data;

    public static class DataBean {

        public boolean hasRelationship;

        public int age;

        public int height;

        public String doctorInviteSource;

        public String gender;

        public String bestWeight;

        public String imageUrl;

        public String nickName;

        public String region;

        public double weight;

        public int vAuthStatus;

        public int is_dealer;

        public int is_vqualified;

        public String remark;

        public boolean isChangeCoach;
    }
}
