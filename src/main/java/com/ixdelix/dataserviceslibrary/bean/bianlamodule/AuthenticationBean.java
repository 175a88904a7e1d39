/*
 * Serializable bundle of a user's invoice, delivery-address and identity details, all public and
 * mutable. It declares no serialVersionUID, so the runtime computes one from the class's shape,
 * and any field change breaks reading copies serialized earlier.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import java.io.Serializable;

/****************************************
 * 功能说明:用户认证信息(发票，收获地址，实名认证)
 ****************************************/

public class AuthenticationBean implements Serializable {


    /**
     * 是否需要发票
     */
    public boolean needBill;
    /**
     * 是否需要专用发票
     */
    public  boolean needSpecialBill;
    /*****
     * 发票内容(天猫专用-----快速获取)
     */
    public  String billDetail;
    /******************普通发票-抬头*******************/
    public  String billHeader;
    /******************专用发票******************/
    public  String billAddress;//注册地址
    public  String billPhoneNumber;//注册电话
    public  String enterpriseBankName;//开户银行名称
    /**
     * Kept as a String so leading zeros survive and digits beyond the range of long fit.
     */
    public  String enterpriseBankNumber;//银行账号
    /***
     * 专用发票&（收获地址）收货人（就是个人信息实名认证）
     */
    public  String billName;
    /***
     * 实名认证
     */
    public  String realName;
    /**
     * 身份证号码
     */
    public  String IDNumber;
    /**
     * 身份证照片
     */
    public  String IDPicPath;
    /*****************收货地址*******************台企地址也用这个**************/
    public  String realAddress;
    /**
     * realAddress and realAddressDetail are stored apart; nothing here joins them into one
     * address.
     */
    public  String realAddressDetail;
    public String zipCode;

    /*****************台企*******************/
    /**
     * 企业地址（台企专用）
     */
    public String enterpriseAddress;
    /**
     * 企业电话（台企专用）
     */
    public String enterprisePhone;
    /**
     * 税号（台企专用）
     */
    public String taxpayerNumber;

}
