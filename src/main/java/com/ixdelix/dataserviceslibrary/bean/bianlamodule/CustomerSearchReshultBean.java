/*
 * Maps a page of customer search results: page number, totals, a success flag, an error text under
 * "error-message" and the matching user rows. Each row holds profile and weight fields, a user_tag
 * code, and purchase info with a status, its text and an active flag. Unlike the managed-user list
 * row, it has no method that derives a status label.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerSearchReshultBean {

    /**
     * userId : 5
     * weight_leval : 中毒
     * image_url :
     * gender : 男
     * weight_reduce : -1.0
     * isBodivis : true
     * remark : 备注
     * fat_reduce : -1.0
     * user_tag : 1
     * date : 2017.4.29
     */

    public int pageNo;
    public int total;
    public int totalPage;

    @SerializedName("error-message")
    public String errormessage;


    public boolean success;

    public List<ManagedUsersBean> managedUsers;

    /**
     * Prints only success, errormessage and managedUsers, omitting the paging counts.
     */
    @Override
    public String toString() {
        return "CustomerManagerUserListBean{" +
                "success=" + success +
                ", errormessage='" + errormessage + '\'' +
                ", managedUsers=" + managedUsers +
                '}';
    }

    public static class ManagedUsersBean {
        public int userId;
        public int user_tag;

        public String weight_leval;

        public String image_url;
        public String gender;
        public String weight_reduce;
        public String nickname;
        public String remark;
        public String fat_reduce;
        public String date;

        public String weight;
        public String state;
        public String dealer_group;
        public String timestamp;
        public boolean is_read;
        public boolean hasRemark;

        public purchaseInfo purchaseInfo;

        public class purchaseInfo {
            public int status;
            public String statusDesc;
            public boolean purchasing;//是否是活跃期间
        }

        /**
         * Leaves out user_tag, gender, state, dealer_group, timestamp, is_read, hasRemark and
         * purchaseInfo.
         */
        @Override
        public String toString() {
            return "ManagedUsersBean{" +
                    "userId=" + userId +
                    ", nickname='" + nickname + '\'' +
                    ", image_url='" + image_url + '\'' +
                    ", remark='" + remark + '\'' +
                    ", weight_leval='" + weight_leval + '\'' +
                    ", weight='" + weight + '\'' +
                    ", weight_reduce='" + weight_reduce + '\'' +
                    ", fat_reduce='" + fat_reduce + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
