/*
 * Consult update holder: a long timestamp, a needUpdate flag and a list of OrderTakingListBean;
 * toString joins all three.
 */
package com.ixdelix.dataserviceslibrary.bean.user.contacts;

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;

import java.util.List;

public class ConsultListDataBean {

    public long timestamp;
    public boolean needUpdate;
    public List<OrderTakingListBean> consultNewInfos;

    /**
     * The list prints via List.toString, so each element's own toString decides its text.
     */
    @Override
    public String toString() {
        return "ConsultListDataBean{" +
                "timestamp=" + timestamp +
                ", needUpdate=" + needUpdate +
                ", consultNewInfos=" + consultNewInfos +
                '}';
    }
}
