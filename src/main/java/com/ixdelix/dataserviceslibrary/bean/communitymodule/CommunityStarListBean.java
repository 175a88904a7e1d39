/*
 * Paged result holder shaped like the page in CommunityItemsBean, but with an untyped list.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule;

import java.util.List;

public class CommunityStarListBean {
    /**
     * pageResBean : {"total":1,"pageSize":0,"page":1,"pageNo":0,"list":[]}
     */

    public PageResBeanBean pageResBean;

    public static class PageResBeanBean {
        /**
         * total : 1
         * pageSize : 0
         * page : 1
         * pageNo : 0
         * list : []
         */

        public int total;
        public int pageSize;
        public int page;
        public int pageNo;
        public int totalPage;
        /**
         * List<?> fixes no element type, so the reader must cast the items.
         */
        public List<?> list;

    }
}
