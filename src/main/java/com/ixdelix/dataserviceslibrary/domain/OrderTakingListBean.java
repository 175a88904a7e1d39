/*
 * Holds one person on the order-taking list and carries that person between Android components
 * through Parcelable. Data comes in through either constructor or through the public fields and
 * setters, and goes out through getters, a few of which build display text or fall back on another
 * field. writeToParcel flattens the bean, and the Parcel constructor rebuilds it through CREATOR;
 * these two methods must write and read the same fields in the same order. The nested
 * OrderTakingSource constants are the string codes that source may carry, and getWhereFromSource
 * collapses a fixed handful of those codes into one.
 */
package com.ixdelix.dataserviceslibrary.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils;

public class OrderTakingListBean implements Parcelable {

    /**
     * Most entries are complete numeric codes, but FROM_TOPIC_ID_PREFIX, FROM_TAG_ID_PREFIX and
     * FROM_LIGHT_APP_WITH_DEVICE_ID_PREFIX end in an underscore. All values are Strings, so
     * compare them with equals, not ==.
     */
    public interface OrderTakingSource {
        String FROM_CONSULT = "10";
        String FROM_COMMUNITY = "20";//减重社区
        String FROM_V_QUALIFY_HOMEPAGE = "30";//代言人详情
        String FROM_MALL = "40";//手机商城
        String FROM_TOPIC_ID_PREFIX = "topicId_";//话题ID前缀
        String FROM_TAG_ID_PREFIX = "tagId_";//标签ID前缀

        String FROM_WEIGHT_LOSS_CAMP_ALERT = "60";//个人健康经销商列表减重营Banner

        String FROM_CONSULT_FOR_WEIGHT_LOSS_CAMP = "70";
        String FROM_MYSTERIOUS_VISITOR = "71";

        String FROM_WEIGHT_LOSS_CAMP_BANNER = "61";//个人健康经销商弹框
        String FROM_LIGHT_APP = "80";//轻应用详情
        String FROM_LIGHT_APP_WITH_DEVICE_ID_PREFIX = "aio_";// 带设备ID的轻应用ID
        String FROM_LIGHT_APP_SWITCH = "81";// 轻应用 vip-code 跳转
        String FROM_HIGH_QUALITY_CUSTOME = "90";// 优质客户标签
        String TO_SALE_DEPART_FROM_HIGH_QUALITY = "91";// 去售卖部 优质客户
        String TO_SALE_DEPART_FROM_COMMON = "92";// 去售卖部 圈子通用
        String TO_SALE_DEPART_FROM_IRON_POWER_GROUP = "93";// 去售卖部 铁力团
        String FROM_IRON_POWER_GROUP = "95";// 铁力团

        String FROM_COURSE = "100";// 课程详情
        String FROM_HEAVY_WEIGHT_TAB_ONE = "111";// 减重交流群第一页
        String FROM_HEAVY_WEIGHT_T = "112";// T型
        String FROM_HEALTH_REPORT = "110";// 健康报告
        String FROM_HEALTH_SCHEME = "130";// 健康方案
        String FROM_SEARCH = "120";// 搜索
        String FROM_HOME_PAGE = "160";
        String FROM_HEALTH_RECOMMEND = "161";// 运营首页-减重学习-健康对接
        String FROM_CASE_DETAIL_4_0 = "180";
        String FROM_STAR_GYM_RECOMMEND = "51";//明星健身房对接
        String FROM_STAR_GYM_HAHA = "52";//明星健身房 - 哈哈直播
        String FROM_STAR_GYM_HEALTH_MEAL = "53";//明星健身房 - 健康餐
        String FROM_ALL_COACH_LIST = "450";//全平台大V列表
        String FROM_HOME_HEALTH_MANAGE = "300";
        String FROM_HOME_PAGE_BANNER = "300";//家庭健康管家底部tab
        String FROM_HOME_HEALTH_MANAGE_1 = "460";
        String FROM_HOME_HEALTH_MANAGE_2 = "470";//"470":"家庭健康管家底部tab"
        String FROM_HOME_HELPER = "510";//"510":"优质代言人列表"
    }

    /**
     * Starts both helped counters at zero. Every other field keeps the Java default of null, 0 or
     * false, so getImId on such a bean falls back to ContactUtils.buildImId(0).
     */
    public OrderTakingListBean() {
        helpedNum = 0;
        helpedReduceFatNum = 0;
    }

    /**
     * The parameter order is not the parcel order: buddyType comes right after age here, but
     * writeToParcel writes it last, so keep both lists in step separately when adding a field. The
     * helpedNum and helpedReduceFatNum arguments replace the zeros assigned first.
     */
    public OrderTakingListBean(Long consultId, int userId, String imId, int status, String imageUrl, String nickName, String sex, int age, int buddyType, float height, float weight, float bestWeight, String region,
                               long lastMsgTime, long currentTime, float starLevel, boolean isDealRegisted, boolean hasRelationship, String remark, String source,
                               int helpedNum, float helpedReduceFatNum, int is_dealer, int is_vqualified, int vAuthStatus) {
        this.helpedNum = 0;
        this.helpedReduceFatNum = 0;
        this.consultId = consultId;
        this.userId = userId;
        this.imId = imId;
        this.status = status;
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sex = sex;
        this.age = age;
        this.buddyType = buddyType;
        this.height = height;
        this.weight = weight;
        this.bestWeight = bestWeight;
        this.region = region;
        this.lastMsgTime = lastMsgTime;
        this.currentTime = currentTime;
        this.starLevel = starLevel;
        this.isDealRegisted = isDealRegisted;
        this.hasRelationship = hasRelationship;
        this.remark = remark;
        this.source = source;
        this.helpedNum = helpedNum;
        this.helpedReduceFatNum = helpedReduceFatNum;
        this.is_dealer = is_dealer;
        this.is_vqualified = is_vqualified;
        this.vAuthStatus = vAuthStatus;
    }

    /**
     * Appends the Chinese unit for years, so age 28 yields "28岁" and an unset age yields "0岁".
     */
    public String getAgeUnit() {
        return age + "岁";
    }

    /**
     * lastMsgTime holds seconds. Multiplying by 1000L in long arithmetic turns, for example, 90
     * into 90000 milliseconds before formatting. Two spaces and the consult phrase follow the
     * formatted time.
     */
    public String getLastMsgTimeFormat() {
        return DateFormatUtils.format("yy/MM/dd HH:mm", lastMsgTime * 1000L) + "  向你咨询";
    }

    public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * A null or empty imId is replaced on each call by an id built from userId. The result is not
     * stored, so the field, toString and the parcel still carry the raw value.
     */
    public String getImId() {
        if(TextUtils.isEmpty(imId)){
            return ContactUtils.buildImId(userId);
        }else{
            return imId;
        }
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBuddyType() {
        return buddyType;
    }

    public void setBuddyType(int buddyType) {
        this.buddyType = buddyType;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBestWeight() {
        return bestWeight;
    }

    public void setBestWeight(float bestWeight) {
        this.bestWeight = bestWeight;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(float starLevel) {
        this.starLevel = starLevel;
    }

    public boolean getIsDealRegisted() {
        return isDealRegisted;
    }

    public void setIsDealRegisted(boolean dealRegisted) {
        isDealRegisted = dealRegisted;
    }

    public boolean getHasRelationship() {
        return hasRelationship;
    }

    public void setHasRelationship(boolean hasRelationship) {
        this.hasRelationship = hasRelationship;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getHelpedNum() {
        return helpedNum;
    }

    public void setHelpedNum(int helpedNum) {
        this.helpedNum = helpedNum;
    }

    public float getHelpedReduceFatNum() {
        return helpedReduceFatNum;
    }

    public void setHelpedReduceFatNum(float helpedReduceFatNum) {
        this.helpedReduceFatNum = helpedReduceFatNum;
    }

    public int getIs_dealer() {
        return is_dealer;
    }

    public void setIs_dealer(int is_dealer) {
        this.is_dealer = is_dealer;
    }

    public int getIs_vqualified() {
        return is_vqualified;
    }

    public void setIs_vqualified(int is_vqualified) {
        this.is_vqualified = is_vqualified;
    }

    public int getVAuthStatus() {
        return vAuthStatus;
    }

    public void setVAuthStatus(int vAuthStatus) {
        this.vAuthStatus = vAuthStatus;
    }

    /**
     * Boxed so it can be null, which is why writeToParcel stores it with writeValue instead of
     * writeLong.
     */
    public Long consultId;
    public int userId;
    /**
     * Private, unlike the fields around it, so reads from outside the class go through getImId and
     * receive its fallback.
     */
    private String imId;
    public int status;
    public String imageUrl;
    public String nickName;
    public String sex;
    public int age;
    public float height;
    public float weight;
    public float bestWeight;
    public String region;
    /**
     * Seconds, as the conversion in getLastMsgTimeFormat assumes.
     */
    public long lastMsgTime;
    public long currentTime;
    public float starLevel;
    public boolean isDealRegisted;
    public boolean hasRelationship;
    public String remark;
    public String source;
    public int helpedNum;// 帮助人数
    public float helpedReduceFatNum;// 帮助减重
    public int is_dealer;// 是否绑定设备 1 已绑定 0 未绑定
    public int is_vqualified ;// 是否是代言人
    public int vAuthStatus;
    public int buddyType; // 0 普通用户 1 v频道用户  2 代言人

    // Every known source code maps to "10"; anything else yields null.
    public String getWhereFromSource() {
        // Needed because a switch on a null String throws NullPointerException.
        if (source == null) {
            return null;
        }
        // Only these seven exact strings map to "10". Other OrderTakingSource codes, such as "61",
        // "71", "80" or "510", and any underscore-prefixed value fall to default and give null.
        // "50" maps even though no constant above holds it.
        switch (source) {
            case "10":
            case "20":
            case "30":
            case "40":
            case "50":
            case "60":
            case "70":
                return "10";
            default:
                return null;
        }
    }

    /**
     * Returns a fresh bean from the no-argument constructor, with no sample values filled in.
     */
    public static OrderTakingListBean mock() {
        return new OrderTakingListBean();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw imId field rather than the getImId fallback, and leaves out buddyType.
        return "OrderTakingListBean{" +
                "consultId=" + consultId +
                ", userId=" + userId +
                ", imId='" + imId + '\'' +
                ", status=" + status +
                ", imageUrl='" + imageUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                ", bestWeight=" + bestWeight +
                ", region='" + region + '\'' +
                ", lastMsgTime=" + lastMsgTime +
                ", currentTime=" + currentTime +
                ", starLevel=" + starLevel +
                ", isDealRegisted=" + isDealRegisted +
                ", hasRelationship=" + hasRelationship +
                ", remark='" + remark + '\'' +
                ", source='" + source + '\'' +
                ", helpedNum=" + helpedNum +
                ", helpedReduceFatNum=" + helpedReduceFatNum +
                ", is_dealer=" + is_dealer +
                ", is_vqualified=" + is_vqualified +
                ", vAuthStatus=" + vAuthStatus +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor must read the same types
        // in the same order, or every later field shifts. writeValue tags the Long so a null
        // consultId survives, and each boolean is written as one byte, 1 or 0.
        dest.writeValue(this.consultId);
        dest.writeInt(this.userId);
        dest.writeString(this.imId);
        dest.writeInt(this.status);
        dest.writeString(this.imageUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeFloat(this.height);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.bestWeight);
        dest.writeString(this.region);
        dest.writeLong(this.lastMsgTime);
        dest.writeLong(this.currentTime);
        dest.writeFloat(this.starLevel);
        dest.writeByte(this.isDealRegisted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRelationship ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.source);
        dest.writeInt(this.helpedNum);
        dest.writeFloat(this.helpedReduceFatNum);
        dest.writeInt(this.is_dealer);
        dest.writeInt(this.is_vqualified);
        dest.writeInt(this.vAuthStatus);
        dest.writeInt(this.buddyType);
    }

    /**
     * Mirrors writeToParcel step for step. readValue returns null when a null consultId was
     * written, and any nonzero byte reads back as true.
     */
    protected OrderTakingListBean(Parcel in) {
        helpedNum = 0;
        helpedReduceFatNum = 0;
        this.consultId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = in.readInt();
        this.imId = in.readString();
        this.status = in.readInt();
        this.imageUrl = in.readString();
        this.nickName = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.height = in.readFloat();
        this.weight = in.readFloat();
        this.bestWeight = in.readFloat();
        this.region = in.readString();
        this.lastMsgTime = in.readLong();
        this.currentTime = in.readLong();
        this.starLevel = in.readFloat();
        this.isDealRegisted = in.readByte() != 0;
        this.hasRelationship = in.readByte() != 0;
        this.remark = in.readString();
        this.source = in.readString();
        this.helpedNum = in.readInt();
        this.helpedReduceFatNum = in.readFloat();
        this.is_dealer = in.readInt();
        this.is_vqualified = in.readInt();
        this.vAuthStatus = in.readInt();
        this.buddyType = in.readInt();
    }

    /**
     * Lets Android rebuild beans from a Parcel and allocate arrays of them, for example when a
     * bean or a list of beans is put in an Intent or Bundle.
     */
    public static final Creator<OrderTakingListBean> CREATOR = new Creator<OrderTakingListBean>() {
        @Override
        public OrderTakingListBean createFromParcel(Parcel source) {
            return new OrderTakingListBean(source);
        }

        @Override
        public OrderTakingListBean[] newArray(int size) {
            return new OrderTakingListBean[size];
        }
    };
}
