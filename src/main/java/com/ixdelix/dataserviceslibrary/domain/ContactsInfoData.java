/*
 * Holds one contact: a chat id (huanxinID), a numeric id, avatar URL, nickname, remark and several
 * int flags. It is Parcelable, with writeToParcel and the Parcel constructor sharing one field
 * order. A static helper looks contacts up through the shared DataServiceManager instance. Dealer
 * status lives in two fields that getDealer merges, and equals uses that merged value. hashCode
 * uses only the two ids, both of which equals compares, so equal contacts always share a hash.
 */
package com.ixdelix.dataserviceslibrary.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

import java.util.Objects;

/**
 * 联系人的信息
 */

public class ContactsInfoData implements Parcelable {

    private String huanxinID;
    private Long ixdelixID;
    private String nickUrl;
    private String nickName;
    private boolean isDealer;
    private int buddyType=0;//默认 0是普通用户，1是老客户,2是老手机号
    private int is_doctor;//加入营养顾问标识
    private String remark;//备注名称
    private int dealer;//经销商/普通判断
    private int vqualified;//判断是否滴滴，普通还是v用户

    public ContactsInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.huanxinID);
        dest.writeValue(this.ixdelixID);
        dest.writeString(this.nickUrl);
        dest.writeString(this.nickName);
        // The boolean is written as a byte, 1 for true and 0 for false; the Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte(this.isDealer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.buddyType);
        dest.writeString(this.remark);
        dest.writeInt(this.dealer);
        dest.writeInt(this.vqualified);
        // is_doctor is written last, after vqualified, and must stay last in the Parcel
        // constructor too.
        dest.writeInt(this.is_doctor);
    }
    /**
     * Delegates to the DataServiceManager singleton's lookup by chat id; what comes back for an
     * unknown id is decided there.
     */
    public static ContactsInfoData getContactId(String contactID) {
        return  DataServiceManager.Companion.getInstance().getContactByHuanxinId(contactID);
    }
    /**
     * Mind the argument order: buddyType comes before isDealer here, unlike the field
     * declarations.
     */
    public ContactsInfoData(String huanxinID, Long ixdelixID, String nickUrl, String nickName,int buddyType,boolean isDealer, int is_doctor, String remark,int dealer,int vqualified) {
        this.huanxinID = huanxinID;
        this.ixdelixID = ixdelixID;
        this.nickUrl = nickUrl;
        this.nickName = nickName;
        this.buddyType=buddyType;
        this.isDealer=isDealer;
        this.is_doctor = is_doctor;
        this.remark = remark;
        this.dealer=dealer;
        this.vqualified=vqualified;
    }

    public void setIs_doctor(int is_doctor) {
        this.is_doctor = is_doctor;
    }

    public int getIs_doctor() {
        return is_doctor;
    }

    /**
     * Mirrors writeToParcel field by field; the numeric id uses readValue, so a null written by
     * writeValue comes back as null.
     */
    protected ContactsInfoData(Parcel in) {
        this.huanxinID = in.readString();
        this.ixdelixID = (Long) in.readValue(Long.class.getClassLoader());
        this.nickUrl = in.readString();
        this.nickName = in.readString();
        this.isDealer=in.readByte()!=0;
        this.buddyType = in.readInt();
        this.remark = in.readString();
        this.dealer = in.readInt();
        this.vqualified=in.readInt();
        this.is_doctor = in.readInt();
    }

    public static final Parcelable.Creator<ContactsInfoData> CREATOR = new Parcelable.Creator<ContactsInfoData>() {
        @Override
        public ContactsInfoData createFromParcel(Parcel source) {
            return new ContactsInfoData(source);
        }

        @Override
        public ContactsInfoData[] newArray(int size) {
            return new ContactsInfoData[size];
        }
    };

    public String getHuanxinID() {
        return huanxinID;
    }

    public void setHuanxinID(String huanxinID) {
        this.huanxinID = huanxinID;
    }

    public Long getIxdelixID() {
        return ixdelixID;
    }

    public void setIxdelixID(Long ixdelixID) {
        this.ixdelixID = ixdelixID;
    }

    public String getNickUrl() {
        return nickUrl;
    }

    public void setNickUrl(String nickUrl) {
        this.nickUrl = nickUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public int getBuddyType() {
        return buddyType;
    }

    public void setBuddyType(int buddyType) {
        this.buddyType = buddyType;
    }

    public boolean getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(boolean dealer) {
        isDealer = dealer;
    }

    /**
     * Returns 1 whenever isDealer is true, whatever dealer holds, and otherwise the int field; for
     * example, isDealer true with dealer 0 yields 1, and isDealer false with dealer 2 yields 2.
     */
    public int getDealer() {
        if (isDealer){
            return 1;
        }
        return dealer;
    }
    public int getVqualified() {
        return vqualified;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    public void setVqualified(int vqualified) {
        this.vqualified = vqualified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a ContactsInfoData.
        if (!(o instanceof ContactsInfoData)) return false;

        ContactsInfoData that = (ContactsInfoData) o;

        // Compares buddyType, the merged dealer value, vqualified, both ids, avatar URL, nickname
        // and remark; is_doctor is not compared, so contacts differing only there are equal.
        // Because dealer goes through getDealer, a contact with isDealer true and dealer 0 equals
        // one with isDealer false and dealer 1.
        if (this.getBuddyType() != that.getBuddyType()) return false;
        if (this.getDealer() != that.getDealer()) return false;
        if (this.getDealer() != that.getDealer()) return false;
        if (this.getVqualified() != that.getVqualified()) return false;
        if (!Objects.equals(this.getHuanxinID(), that.getHuanxinID())) return false;
        if (!Objects.equals(this.getIxdelixID(), that.getIxdelixID())) return false;
        if (!Objects.equals(this.getNickUrl(), that.getNickUrl())) return false;
        if (!Objects.equals(this.getNickName(), that.getNickName())) return false;
        return Objects.equals(this.getRemark(), that.getRemark());

    }

    @Override
    public int hashCode() {
        // Mixes only huanxinID and ixdelixID using the usual 31 multiplier, with null counting as
        // 0.
        int result = this.getHuanxinID() != null ? this.getHuanxinID().hashCode() : 0;
        result = 31 * result + (this.getIxdelixID() != null ? this.getIxdelixID().hashCode() : 0);
        return result;
    }
}
