/*
 * Holds consult status, landing-page id and URL, a button title, and two dealer blocks of the same
 * shape.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class CoachUserInfoBean {

    public int consultStatus;
    public int landPageId;
    public String landPageUrl;
    public String consultBtnTitle;
    public DealerInfoBean serviceDealerInfo;
    public DealerInfoBean dealerInfo;

    public static class DealerInfoBean {

        /**
         * is_vqualified and isVQualified are separate fields; nothing here keeps the two equal.
         */
        public int is_vqualified;
        public int is_dealer;
        public int userId;
        public String nickName;
        public int isVQualified;
    }
}
