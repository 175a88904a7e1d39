/*
 * Holds a registration flag and a nested info record of ids, counts, status, QR code fields and
 * times, all public.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class dealerHealthBeanInfoBean {
    public InfoBean info;

    public boolean hasReg;

    /**
     * Static nested class, so instances can be created without an enclosing outer bean.
     */
    public static class InfoBean {

        public int userId;
        public int source;
        public boolean qrcodeLock;
        public int activeNum;
        public int waitNum;
        public int totalNum;
        public int status;
        public String qrcodeUrl;
        public String created;
        public int inviteUserId;
        public String closeTime;
    }
}
