/*
 * Holds one page of log entries plus two alert flags on top of BaseBean. All fields are public and
 * filled by parsing, with no logic.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.ArrayList;

public class UrineLogBean extends BaseBean {

    public PageResBeanBean pageResBean;
    public boolean is_alert;
    public boolean is_read_alert;


    /**
     * Paging counters travel with the entries, so a caller can tell from totalPage and pageNo
     * whether more pages remain.
     */
    public static class PageResBeanBean{

        public int totalPage;
        public int pageNo;
        public int total;
        /**
         * Stays null if the response omits the key, so callers should check it before iterating.
         */
        public ArrayList<ListBean> list;



        public static class ListBean{

            public int id;
            public int userId;
            public String logTime;
            public String imgUrl;
            public int ketoneValue;
            public boolean isDelete;
            public boolean isRed;
            public boolean isReadAlert;
            public String created;

        }
    }
}
