/*
 * Serializable list of collocation entries. Each entry has ids, a marketing code, links, an image,
 * prices, a status, texts, a type, a usable count, and a list of untyped items.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CommodityListBean extends BaseBean implements Serializable{


    public List<CollocationListBean> collocationList;

    /**
     * Is Serializable along with the outer class; a non-serializable element in
     * collocationItemsGet makes serializing the whole list fail with NotSerializableException.
     */
    public static class CollocationListBean implements Serializable{
        /**
         * channelMarketingCode : JN1040200001
         * collocationId : 1
         * collocationItemsGet : []
         * detailUrl : 9010100
         * id : 1
         * imgUrl : https://img.alicdn.com/tfs/TB1X3j4pVzqK1RjSZFpXXakSXXa-252-252.png
         * originalPrice : 100
         * price : 0.01
         * status : 2
         * text : 这是子标题
         * title : 这是标题
         * type : 1
         * usableCount : -1
         */

        public String channelMarketingCode;
        public int collocationId;
        public String detailUrl;
        public int id;
        public String imgUrl;
        /**
         * Prices are float, so a value like 0.01 is held only approximately and sums can drift.
         */
        public float originalPrice;
        public float price;
        public int status;
        public String text;
        public String title;
        public int type;
        /**
         * The sample value is -1, so negative counts occur here and range checks must allow them.
         */
        public int usableCount;
        /**
         * Elements are typed Object, so callers must cast whatever objects end up here.
         */
        public List<Object> collocationItemsGet;
    }
}
