/*
 * Data holder for a status response. It has a nested OrderObjBean with a user's profile, IM id,
 * user id, consult id and order status code, plus the int count numOfMissConsult. It has only
 * public fields and no logic.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

public class LoadCurrentStatusBean extends BaseBean {
    public OrderObjBean orderObj;
    public  int numOfMissConsult;

    public static class OrderObjBean {
        public String region;
        /**
         * 用户昵称
         */
        public String nickName;
        /**
         * 头像
         */
        public String imageUrl;
        /**
         * 性别(M:男 F:女)
         */
        public String sex;
        public int age;
        public String imId;
        public int userId;
        /**
         * 教练等级
         */
        public String starLevel;
        /**
         * 接单状态(0:接单中 1：取消中  2：已取消 3：休息中)
         */
        public int status;
        public int consultId;
        /**
         * Kept as raw text; nothing here parses it.
         */
        public String currentTime;
    }
}
