package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;

public class ConsultToDealerBean {


    /**
     * id : 618
     * customerId : 153
     * type : 3
     * customer_source : 30
     * customer_source_content :
     * generationTime : 1498032899000
     * intentionLevel : 50
     * resultType : 20
     * resultContent :
     * remark :
     * updateTime : 1498032899000
     * facebook :
     */

    public OrderTakingListBean consultObj;
}
