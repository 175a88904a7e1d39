/*
 * Result of finishing a live session: an open type string, a pay flag and a remind count kept as a
 * string.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class LiveFinishResultBean extends BaseBean {
    public String openType;
    public boolean isOpemToPay;
    public String remindNumber;
}
