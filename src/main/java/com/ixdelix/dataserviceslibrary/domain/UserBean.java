/*
 * Holds one user's profile as a mutable, serializable record: account and login data, body
 * measures, dealer and certification state, level data and a set of purchase and role flags, each
 * reached through plain getters and setters. equals and hashCode cover only part of the fields,
 * and importantInfoChange narrows the comparison further to birthdate, gender and height. clone
 * gives a field-by-field copy. Two display helpers derive text: getCHBirthday hands the birthdate
 * to DateFormatUtils, and getUserTagStr turns userTag into a label, reading the UserConfigProvider
 * singleton for tags without a fixed label.
 */
package com.ixdelix.dataserviceslibrary.domain;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.TextFormatUtils;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.io.Serializable;
import java.util.Objects;

public class UserBean implements Serializable, Cloneable {
    /**
     * Must stay equal to the literal returned by getSerialVersionUID; if only this field changes,
     * that method reports a value serialization no longer uses.
     */
    private static final long serialVersionUID = 113246445L;

    private String id;
    private String phone_number;
    private String nickname;
    private int height;
    private String unit;
    private String token;
    private String birthdate;
    private String gender;
    /**
     * Stored as text rather than a boolean, as is is_register_in_be; both take part in equals and
     * hashCode.
     */
    private String is_fill_dealer_code;
    private String timestamp;
    /**
     * Backs two accessor pairs, getVAuthStatus/setVAuthStatus and getvAuthStatus/setvAuthStatus,
     * which read and write this same field; vAuthOverDate is exposed the same way.
     */
    private int vAuthStatus;
    /**
     * Only 0, 1 and 2 have fixed labels in getUserTagStr; equals and hashCode ignore this field,
     * so beans differing only here compare equal.
     */
    private int userTag;
    private String vAuthOverDate;
    private String is_register_in_be;
    private boolean beautyMerchant;
    private boolean isActiveInIM;
    private boolean isBeautyUser;

    private String created;
    private int age;

    private String remark;
    private boolean is_dealer;
    private String dealer_code;


    /*
     * 用户头像
     */
    private String image_url;

    private int dealerRole;

    private int dealerType;

    private int upperDealerRole;

    /**
     * 对应的level等级
     */
    private int level;

    private int levelStatus;

    private boolean hasMayoMedal;
    private boolean hasBoughtTangTiger;
    private boolean hasTrainOrder;
    private String trainUrl;
    private String trainBannerUrl;
    private boolean hasScheme;

    // 离级信息
    private String offLevelMsg;

    private boolean doctorNeedFillInfo;

    private boolean isDoctor;

    private String wechat_openid;

    private int todayOnWeight;

    private boolean isHeavyWeight;

    /**
     * Compared by equals but left out of hashCode; equal beans still hash alike, but beans
     * differing only here share a hash.
     */
    private int onWeight;
    private boolean hasBuyIxdelixTangbaPureService;


    private boolean share_to_coach;

    /**
     * Not part of equals or hashCode, like the role values, beauty, doctor, training, scheme and
     * purchase flags declared above.
     */
    private int purchaseFromMall;

    public int getPurchaseFromMall() {
        return purchaseFromMall;
    }

    public void setPurchaseFromMall(int purchaseFromMall) {
        this.purchaseFromMall = purchaseFromMall;
    }

    public boolean isShare_to_coach() {
        return share_to_coach;
    }


    public void setShare_to_coach(boolean share_to_coach) {
        this.share_to_coach = share_to_coach;
    }

    public boolean isDoctorNeedFillInfo() {
        return doctorNeedFillInfo;
    }

    public void setDoctorNeedFillInfo(boolean doctorNeedFillInfo) {
        this.doctorNeedFillInfo = doctorNeedFillInfo;
    }

    public boolean isDoctor() {
        return isDoctor;
    }

    public void setDoctor(boolean doctor) {
        isDoctor = doctor;
    }

    /**
     * Declared among the methods but an ordinary field: it is serialized, copied by clone and
     * included in equals and hashCode.
     */
    private boolean is_vqualified;

    public int getVAuthStatus() {
        return vAuthStatus;
    }

    public void setVAuthStatus(int vAuthStatus) {
        this.vAuthStatus = vAuthStatus;
    }

    public String getVAuthOverDate() {
        return vAuthOverDate;
    }

    public void setVAuthOverDate(String vAuthOverDate) {
        this.vAuthOverDate = vAuthOverDate;
    }

    public String getIs_register_in_be() {
        return is_register_in_be;
    }

    public void setIs_register_in_be(String is_register_in_be) {
        this.is_register_in_be = is_register_in_be;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getNickname() {
        // Falls back to id only when nickname is null; an empty nickname is returned as is. equals
        // compares the raw field, so a bean with nickname null and id "42" shows "42" yet differs
        // from one whose nickname is "42".
        return nickname == null ? id : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIs_fill_dealer_code() {
        return is_fill_dealer_code;
    }

    public void setIs_fill_dealer_code(String is_fill_dealer_code) {
        this.is_fill_dealer_code = is_fill_dealer_code;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getUserTag() {
        return userTag;
    }

    public void setUserTag(int userTag) {
        this.userTag = userTag;
    }

    public boolean isHasBoughtTangTiger() {
        return hasBoughtTangTiger;
    }

    public void setHasBoughtTangTiger(boolean hasBoughtTangTiger) {
        this.hasBoughtTangTiger = hasBoughtTangTiger;
    }

    public boolean isHasTrainOrder() {
        return hasTrainOrder;
    }

    /**
     * Returns the same field as isHasTrainOrder; hasMayoMedal and hasScheme also have both a get
     * and an is accessor.
     */
    public boolean getHasTrainOrder() {
        return hasTrainOrder;
    }

    public String getTrainUrl() {
        return trainUrl;
    }

    public String getTrainBannerUrl() {
        return trainBannerUrl;
    }

    public boolean getHasMayoMedal() {
        return hasMayoMedal;
    }

    public void setHasTrainOrder(boolean hasTrainOrder) {
        this.hasTrainOrder = hasTrainOrder;
    }

    public void setTrainUrl(String trainUrl) {
        this.trainUrl = trainUrl;
    }

    public void setTrainBannerUrl(String trainBannerUrl) {
        this.trainBannerUrl = trainBannerUrl;
    }

    public void setHasMayoMedal(boolean hasMayoMedal) {
        this.hasMayoMedal = hasMayoMedal;
    }

    public int getvAuthStatus() {
        return vAuthStatus;
    }

    public void setvAuthStatus(int vAuthStatus) {
        this.vAuthStatus = vAuthStatus;
    }

    public String getvAuthOverDate() {
        return vAuthOverDate;
    }

    public void setvAuthOverDate(String vAuthOverDate) {
        this.vAuthOverDate = vAuthOverDate;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isIs_vqualified() {
        return is_vqualified;
    }

    public void setIs_vqualified(boolean is_vqualified) {
        this.is_vqualified = is_vqualified;
    }

    public int getDealerRole() {
        return dealerRole;
    }

    public void setDealerRole(int dealerRole) {
        this.dealerRole = dealerRole;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public boolean isIs_dealer() {
        return is_dealer;
    }

    public void setIs_dealer(boolean is_dealer) {
        this.is_dealer = is_dealer;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    /**
     * The result comes from TextFormatUtils.encodePhone applied to dealer_code, not to
     * phone_number.
     */
    public String getEncodePhone() {
        return TextFormatUtils.encodePhone(dealer_code);
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getUpperDealerRole() {
        return upperDealerRole;
    }

    public void setUpperDealerRole(int upperDealerRole) {
        this.upperDealerRole = upperDealerRole;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isBeautyMerchant() {
        return beautyMerchant;
    }

    public void setBeautyMerchant(boolean beautyMerchant) {
        this.beautyMerchant = beautyMerchant;
    }

    public boolean isBeautyUser() {
        return isBeautyUser;
    }

    public void setBeautyUser(boolean beautyUser) {
        isBeautyUser = beautyUser;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelStatus() {
        return levelStatus;
    }

    public String getOffLevelMsg() {
        return offLevelMsg;
    }

    public void setOffLevelMsg(final String offLevelMsg) {
        this.offLevelMsg = offLevelMsg;
    }


    public void setLevelStatus(int levelStatus) {
        this.levelStatus = levelStatus;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public boolean isActiveInIM() {
        return isActiveInIM;
    }

    public void setActiveInIM(boolean activeInIM) {
        isActiveInIM = activeInIM;
    }

    public int getTodayOnWeight() {
        return todayOnWeight;
    }

    public void setTodayOnWeight(final int todayOnWeight) {
        this.todayOnWeight = todayOnWeight;
    }

    public boolean isHeavyWeight() {
        return isHeavyWeight;
    }

    /**
     * Requires the exact UserBean class, so a subclass instance never equals a UserBean, even with
     * the same field values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (UserBean.class != obj.getClass()) {
            return false;
        }
        UserBean userBean = (UserBean) obj;
        // Compares a fixed subset of fields; userTag, dealerRole, dealerType, upperDealerRole, the
        // beauty, doctor, training, scheme and purchase flags, todayOnWeight and purchaseFromMall
        // are ignored. A field added here must also go into hashCode only if equals keeps it, or
        // equal beans could hash differently.
        return height == userBean.height
                && isActiveInIM == userBean.isActiveInIM
                && is_dealer == userBean.is_dealer
                && is_vqualified == userBean.is_vqualified
                && share_to_coach == userBean.share_to_coach
                && vAuthStatus == userBean.vAuthStatus
                && age == userBean.age &&
                level == userBean.level &&
                levelStatus == userBean.levelStatus &&
                hasMayoMedal == userBean.hasMayoMedal &&
                Objects.equals(birthdate, userBean.birthdate)
                && Objects.equals(created, userBean.created)
                && Objects.equals(dealer_code, userBean.dealer_code)
                && Objects.equals(gender, userBean.gender)
                && Objects.equals(id, userBean.id)
                && Objects.equals(image_url, userBean.image_url)
                && Objects.equals(is_fill_dealer_code, userBean.is_fill_dealer_code)
                && Objects.equals(is_register_in_be, userBean.is_register_in_be)
                && Objects.equals(nickname, userBean.nickname)
                && Objects.equals(phone_number, userBean.phone_number)
                && Objects.equals(remark, userBean.remark)
                && Objects.equals(timestamp, userBean.timestamp)
                && Objects.equals(token, userBean.token)
                && Objects.equals(unit, userBean.unit)
                && Objects.equals(vAuthOverDate, userBean.vAuthOverDate)
                && Objects.equals(wechat_openid, userBean.wechat_openid)
                && Objects.equals(isHeavyWeight, userBean.isHeavyWeight)
                && Objects.equals(offLevelMsg, userBean.offLevelMsg)
                && Objects.equals(onWeight, userBean.onWeight);
    }

    @Override
    public int hashCode() {
        // Hashes every field equals compares except onWeight; as long as this list stays a subset
        // of the equals fields, equal beans get equal hashes.
        return Objects.hash(birthdate, created, dealer_code, gender, height
                , id, image_url, isActiveInIM, is_dealer, is_fill_dealer_code
                , is_register_in_be, is_vqualified, nickname, phone_number
                , remark, share_to_coach, timestamp, token, unit, vAuthOverDate
                , vAuthStatus, wechat_openid,age,level,levelStatus,offLevelMsg
                ,hasMayoMedal,isHeavyWeight);
    }

    /**
     * Returns false for null, otherwise true when birthdate, gender or height differs from this
     * bean. Height is boxed for Objects.equals, so 170 against 172 gives true and 170 against 170
     * gives false; no other field affects the result.
     */
    public boolean importantInfoChange(UserBean newBean) {
        return newBean != null
                && (
                !Objects.equals(newBean.getBirthdate(), this.birthdate)
                        || !Objects.equals(newBean.getGender(), this.gender)
                        || !Objects.equals(newBean.getHeight(), this.height)
        );
    }

    public void setHeavyWeight(boolean heavyWeight) {
        isHeavyWeight = heavyWeight;
    }

    public int getOnWeight() {
        return onWeight;
    }

    public void setOnWeight(final int onWeight) {
        this.onWeight = onWeight;
    }

    public boolean isHasBuyIxdelixTangbaPureService() {
        return hasBuyIxdelixTangbaPureService;
    }

    public void setHasBuyIxdelixTangbaPureService(final boolean hasBuyIxdelixTangbaPureService) {
        this.hasBuyIxdelixTangbaPureService = hasBuyIxdelixTangbaPureService;
    }

    public boolean isHasMayoMedal() {
        return hasMayoMedal;
    }

    public boolean getHasScheme() {
        return hasScheme;
    }

    public boolean isHasScheme() {
        return hasScheme;
    }

    public void setHasScheme(final boolean hasScheme) {
        this.hasScheme = hasScheme;
    }

    /**
     * UserBean implements Cloneable, so super.clone does not throw here. The copy is shallow, but
     * every field is a primitive or an immutable String, so setters on the copy leave the original
     * unchanged.
     */
    @Override
    public UserBean clone() throws CloneNotSupportedException {
        return (UserBean) super.clone();
    }

    public String getCHBirthday() {
        // Passes birthdate both as the value to format with the pattern yyyy-MM-dd and as the
        // third argument of formatOrDefault.
        return DateFormatUtils.formatOrDefault(birthdate, "yyyy-MM-dd", birthdate);
    }

    public String getUserTagStr() {
        // Tags 0, 1 and 2 map to fixed labels whatever the configuration.
        if (getUserTag() == 0) {
            return "减重";
        } else if (getUserTag() == 1) {
            return "抗衰";
        } else if (getUserTag() == 2) {
            return "抗糖";
        } else {
            // Any other tag, such as 3 or -1, reads the UserConfigProvider singleton on every
            // call, so the label can change with the configuration while the bean stays the same;
            // otherwise the result is the empty string.
            if (UserConfigProvider.getInstance().isBeautyUserOnly()) {
                return "冻龄";
            } else {
                return "";
            }
        }
    }

    /**
     * Repeats the serialVersionUID literal instead of reading the field.
     */
    public static long getSerialVersionUID() {
        return 113246445L;
    }
}
