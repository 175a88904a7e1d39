/*
 * Response model whose payload carries one url string, readable but not settable.
 */
package com.ixdelix.tangba.bean;

import com.yongchun.library.ganklib.domain.BasicBean;

public class InvitationImgBean extends BasicBean<InvitationImgBean.InvitationImgData> {
    public static class InvitationImgData {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
