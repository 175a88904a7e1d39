/*
 * Maps a page of managed users: page number, totals, a success flag, an error text and the user
 * rows. Each row carries profile, weight and chat fields plus purchase info. getStatusStr derives
 * a status label from these, and goRemark opens the remark screen for the row's own user.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import android.os.Bundle;

import com.ixdelix.commonlibrary.config.BRouters;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerManagerUserListBean {
    /**
     * userId : 5
     * image_url :
     * remark : 备注
     * weight_leval : 中毒
     * hasRemark : 是否有新的备注或异常值等
     * weight : 53.0
     * weight_reduce : -1.0
     * fat_reduce : -1.0
     * date : 2017.4.29
     */

    public int pageNo;
    public int total;
    public int totalPage;

    public boolean success;

    public List<ManagedUsersBean> managedUsers;

    @SerializedName("error-message")
    public String errormessage;

    /**
     * Prints only success, errormessage and managedUsers; the paging fields pageNo, total and
     * totalPage are left out.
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
        public String nickname;
        public boolean hasRemark;
        public boolean isBodivis;
        public String image_url;
        public String remark;
        public String weight_reduce;

        public String weight;
        public String fat_reduce;
        public String date;
        public String date_time;

        public String gender;
        public String state;
        public boolean talking;

        public String timestamp;
        public int is_dealer;
        public int is_vqualified;
        public boolean is_read;

        public String weight_leval;
        public String dealer_group;

        public purchaseInfo purchaseInfo;

        /**
         * 只要有talking = true 就显示咨询中
         * 其次 有purchasing = true 就显示购买中
         * 再其次 status = 10/20/50 显示statusDesc
         */
        public String getStatusStr() {
            // Checks run in a fixed order, so talking wins over purchasing and purchasing wins
            // over status. A row with talking false, purchasing false and status 20 returns
            // statusDesc, while status 30 returns an empty string. Once talking is false,
            // purchaseInfo is read directly, so it must be non-null.
            if (talking) {
                return "咨询中";
            }

            if (purchaseInfo.purchasing) {
                return "购买中";
            }

            if (purchaseInfo.status==10 || purchaseInfo.status==20 || purchaseInfo.status==50  ) {
                return purchaseInfo.statusDesc;
            }
            return "";
        }

        public class purchaseInfo {
            public int status;//状态
            public String statusDesc;//状态描述
            public boolean purchasing;//是否是活跃期间
        }

        public void goRemark(){
            // Packs type 200 and this row's userId into a Bundle and hands it to the
            // submit-message route, passing null and -1 for the other arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 200);
            bundle.putInt("userId", userId);
            BRouters.CommonActivitySubmitMessageActivity.navigation(null,-1,null,bundle);
        }

        /**
         * Leaves out hasRemark, isBodivis, date_time, talking, timestamp, dealer_group and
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
                    ", gender='" + gender + '\'' +
                    ", state='" + state + '\'' +
                    ", is_read=" + is_read +
                    ", is_dealer=" + is_dealer +
                    ", is_vqualified=" + is_vqualified +
                    '}';
        }
    }
}
