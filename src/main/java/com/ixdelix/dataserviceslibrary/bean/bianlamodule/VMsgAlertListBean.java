/*
 * Carries its own code, message, success flag and data wrapper rather than extending BaseBean; all
 * fields are public.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.util.List;

public class VMsgAlertListBean {

    public int code;
    public String alertMsg;
    public boolean success;
    public DataBean data;


    public static class DataBean {
        /**
         * Name-based parsing matches the key "vMsgAlerts" exactly as written, so the case of each
         * letter matters.
         */
        public List<VMsgAlertsBean> vMsgAlerts;


        public static class VMsgAlertsBean {

            public String typeName;
            public String remark;
            public int category;
            public int type;
            public boolean isRemind;


        }


    }
}
