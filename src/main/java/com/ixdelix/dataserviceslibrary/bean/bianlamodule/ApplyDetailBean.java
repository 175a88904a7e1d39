/*
 * Holds one application's details under applyInfo: consult and chat ids, the applicant's message,
 * profile and body-fat fields, and status and time strings, on top of BaseBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class ApplyDetailBean extends BaseBean {


    public ApplyInfoBean applyInfo;

    public static class ApplyInfoBean {

        public int consultId;
        public String imId;
        public String leaveMsg;
        public String nickName;
        public String imageUrl;
        public String region;
        public String age;
        public String sex;
        /**
         * userId is a long, while age, status and the times are strings, so numeric checks on
         * those need parsing first.
         */
        public long userId;
        public String fatPer;
        public String fatLevel;
        public String remark;
        public String lastMsgTime;
        public String status;
        public String currentTime;
    }
}
