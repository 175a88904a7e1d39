/*
 * Holder for a long field now and two booleans, is_alert and is_read_alert, on top of BaseBean.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class UrineLogAddBean extends BaseBean {
    public long now;
    public boolean is_alert;
    public boolean is_read_alert;
}
