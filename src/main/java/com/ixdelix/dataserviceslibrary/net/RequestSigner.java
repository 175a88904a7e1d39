/*
 * Builds request authentication fields from the stored user id and token: a timestamp corrected
 * toward server time, and an MD5 hex digest over the user id, timestamp and token. signUrl,
 * signedQuery and signedParam all produce the same three fields and differ only in how they join
 * them to a URL. The token goes into the digest but never into the output.
 */
package com.ixdelix.dataserviceslibrary.net;

import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.security.MessageDigest;

public class RequestSigner {
    private RequestSigner() {
    }

    protected static RequestSigner instance;

    public static RequestSigner getInstance() {
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                    return instance;
                }
            }
        }

        return instance;
    }

    public String signUrl(String url) {
        String securityKey = UserConfigProvider.getInstanceOrCreate().getToken();
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        String signed = "";
        long unixTime = getServerTime();
        try {
            // A URL that already has a query gets the fields joined with "&", otherwise with "?".
            // Example: "/api/list" becomes "/api/list?user_id=U&timestamp=T&sign=H", and
            // "/api/list?p=1" becomes "/api/list?p=1&user_id=U&timestamp=T&sign=H".
            if (url.contains("?")) {
                signed = url + "&user_id=" + userId + "&timestamp=" + unixTime + "&sign=" + buildSignature(userId, unixTime, securityKey);
            } else {
                signed = url + "?user_id=" + userId + "&timestamp=" + unixTime + "&sign=" + buildSignature(userId, unixTime, securityKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signed;
    }

    public String signedQuery() {
        String securityKey = UserConfigProvider.getInstanceOrCreate().getToken();
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        String signed = "";
        long unixTime = getServerTime();
        try {
            signed = "?user_id=" + userId + "&timestamp=" + unixTime + "&sign=" + buildSignature(userId, unixTime, securityKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signed;
    }

    public String timestampString() {

        return "" + getServerTime();
    }

    /**
     * Returns seconds, not milliseconds: device time minus the stored difference. Example: a
     * device time of 1,000,000,500 with a difference of 100 gives 1,000,000,400.
     */
    public long getServerTime() {
        long timeDiff = UserConfigProvider.getInstanceOrCreate().getTimeDifference();
        long systemTime = System.currentTimeMillis() / 1000;
        long serverTime = systemTime - timeDiff;
        // fall back to device time when the corrected value is implausibly small
        if (serverTime < 1000000000) {
            return systemTime;
        }
        return serverTime;
    }

    //md5加密
    private String md5Hex(String text) throws Exception {
        byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));

        return toHex(bytes);
    }

    /**
     * Signs with the caller's timestamp and user id but the stored token. Any failure is swallowed
     * and the empty initial value is returned.
     */
    public String sign(long unixTime, String userId) {
        String securityKey = UserConfigProvider.getInstanceOrCreate().getToken();
        String sign = "";
        try {
            sign = buildSignature(userId, Long.valueOf(unixTime), securityKey);
        } catch (Exception ignored) {
        }
        return sign;
    }

    /**
     * Produces the same fields as signedQuery but led by "&", for appending to a URL that already
     * has a query.
     */
    public String signedParam() {
        String securityKey = UserConfigProvider.getInstanceOrCreate().getToken();
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        String signed = "";
        long unixTime = getServerTime();
        try {
            signed = "&user_id=" + userId + "&timestamp=" + unixTime + "&sign=" + buildSignature(userId, unixTime, securityKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signed;
    }


    private String buildSignature(String userId, Long unixTime, String token) throws Exception {
        return md5Hex("user_id=" + userId + "&timestamp=" + unixTime + "&token=" + token);
    }

    /**
     * Each byte yields two lowercase hex characters, high nibble first. Masking with 0x0F is
     * needed because bytes sign-extend to int: byte -1 becomes 0xFFFFFFFF, >>> 4 gives 0x0FFFFFFF,
     * and the mask leaves 15, so -1 prints as "ff".
     */
    private String toHex(byte bytes[]) {
        int numBytes = bytes.length;
        char chars[] = new char[numBytes * 2];
        int k = 0;
        for (int i = 0; i < numBytes; i++) {
            char highDigit = HEX_DIGITS[(bytes[i] >>> 4) & 0x0F];
            char lowDigit = HEX_DIGITS[bytes[i] & 0x0F];
            chars[k++] = highDigit;
            chars[k++] = lowDigit;
        }

        return new String(chars, 0, numBytes * 2);
    }

    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

}
