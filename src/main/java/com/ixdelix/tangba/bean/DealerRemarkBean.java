/*
 * Response model whose payload carries a single remark string with only a getter.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

public class DealerRemarkBean extends BasicBean<DealerRemarkBean.DealerRemarkData> {
    private static final long serialVersionUID = 6683889186300994047L;

    public static class DealerRemarkData {

        private String remark;

        public String getRemark() {
            return remark;
        }

    }
}
