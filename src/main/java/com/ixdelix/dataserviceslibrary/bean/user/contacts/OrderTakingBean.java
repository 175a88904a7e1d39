/*
 * Wrapper holding one list of OrderTakingListBean in orderTakingList.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts;

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;

import java.util.List;

public class OrderTakingBean {
    public List<OrderTakingListBean> orderTakingList;
}
