/*
 * Adds grade and pop-up text and an array of title/content items to BaseBean; all are public
 * fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class UrineKestoneWarningBean extends BaseBean {

    /**
     * A fixed serialVersionUID pins the serialized form's version instead of letting Java compute
     * one.
     */
    private static final long serialVersionUID = 145L;

    public String gradeInfo;
    public String popInfo;
    public Item[] alert_info;

    public class Item{
        public String title;
        public String content;

    }

}
