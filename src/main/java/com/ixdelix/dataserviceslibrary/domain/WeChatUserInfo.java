/*
 * Public-field holder for a WeChat user profile, read and written directly with no validation.
 */
package com.ixdelix.dataserviceslibrary.domain;

public class WeChatUserInfo {

    public String city;
    public String country;
    public String headimgurl;
    public String language;
    public String nickname;
    public String openid;
    public String province;
    public int sex;
    public String unionid;


    @Override
    public String toString() {
        return "WeChatUserInfo{" +
                "city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", language='" + language + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openid='" + openid + '\'' +
                ", province='" + province + '\'' +
                ", sex=" + sex +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
