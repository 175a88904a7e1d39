/*
 * Extends BaseBean with three parts read through getters: the dealer's summary text, a reason
 * text, and bannedWords as a single string. Any of these, including the nested objects, is null
 * until filled, so check getDealer and getReason before reading their strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.ixdelix.dataserviceslibrary.domain.BaseBean;

/**
 * 管理师简介：加载与提交（api/dealers/dealerSummary.action）
 */
public class FindCoachIntroductionBean extends BaseBean {

    private DealerBean dealer;
    private ReasonBean reason;
    private String bannedWords;

    public DealerBean getDealer() {
        return dealer;
    }

    public ReasonBean getReason() {
        return reason;
    }

    public String getBannedWords() {
        return bannedWords;
    }

    public static class DealerBean {
        private String summary;

        public String getSummary() {
            return summary;
        }
    }

    public static class ReasonBean {
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
