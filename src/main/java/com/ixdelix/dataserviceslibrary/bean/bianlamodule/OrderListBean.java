/*
 * Holds a top-tips flag and a list of deal-register entries.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.List;

public class OrderListBean {

    public boolean showTopTips;
    public List<DealRegisterListBean> dealRegisterList;

    public static class DealRegisterListBean {
        public String nickName;
        public String refuseReason;
        public String imageUrl;
        public String dealTime;
        /**
         * Starts at -1 instead of 0, so an entry whose id was never set can be told apart from id
         * 0.
         */
        public int dealRegisterId = -1;
        public int userId;
        public int status;
    }
}
