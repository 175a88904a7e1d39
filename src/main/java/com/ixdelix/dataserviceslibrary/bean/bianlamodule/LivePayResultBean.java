/*
 * Adds the out_trade_no order number string to the inherited payment fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.WeChatPayBean;

public class LivePayResultBean extends WeChatPayBean {
    public String out_trade_no;
}
