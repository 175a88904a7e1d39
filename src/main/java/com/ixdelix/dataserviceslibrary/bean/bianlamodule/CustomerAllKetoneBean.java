/*
 * Maps a ketone-history response: a success flag, alert and link texts, a type code, an error text
 * and a page object whose list holds one entry per ketone log. Gson fills the public fields by
 * name, and the annotation maps the hyphenated "error-message" key, which no Java field name can
 * spell.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerAllKetoneBean {


    /**
     * pageResBean : {"list":[{"id":57,"userId":11028,"ketoneValue":9,"logTime":"2017-10-17 20:43","created":1508244224000,"isRed":false},{"id":56,"userId":11028,"ketoneValue":3,"logTime":"2017-10-14 9:52","created":1508035928000,"isRed":false},{"id":55,"userId":11028,"ketoneValue":12,"logTime":"2017-08-02 02:00","created":1505893137000,"isRed":false}]}
     * success : true
     */

    public PageResBeanBean pageResBean;
    public boolean success;
    public String alertGrade;
    public String linkUrl;

    @SerializedName("error-message")
    public String errormessage;
    public int type;

    public static class PageResBeanBean {
        public ArrayList<ListBean> list;

        public static class ListBean {
            /**
             * id : 57
             * userId : 11028
             * ketoneValue : 9
             * logTime : 2017-10-17 20:43
             * created : 1508244224000
             * isRed : false
             */

            public int id;
            public int userId;
            public String imgUrl;
            public int ketoneValue;
            public String logTime;
            /**
             * A JSON number such as 1508244224000 is read into this String as its text
             * "1508244224000", so any time arithmetic needs a parse first.
             */
            public String created;
            public boolean isRed;

            public boolean isDelete;
        }
    }
}
