/*
 * Plain holder for a user's zone counters and display flags; every field is public and starts at
 * zero or false unless set.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

public class MyZoneInfoBean {
    public int fansCount = 0;// 我的粉丝
    public int followCount = 0;// 关注的人
    public int signCount = 0;// 打卡总次数
    public int topicCount = 0;// 订阅总数
    public int level;  // 等级
    public boolean hasSign;
    public boolean hasStory = false;
    public boolean hasToMain = false;
    public boolean showTopic;
    public boolean showPosition;
}
