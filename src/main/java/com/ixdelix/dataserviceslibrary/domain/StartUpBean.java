/*
 * Holds the start-up response: Android update details, hot-fix versions, IM, inviter and user
 * data, a medical URL, the server time and feature switches grouped into PrivateConfig and
 * PublicConfig. Most fields are private and exposed only through getters. Per their comments, the
 * switches are int flags where 1 means on and 0 means off, and only isChangeUserInfoSwitch turns
 * one into a boolean.
 */
package com.ixdelix.dataserviceslibrary.domain;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean;

import java.io.Serializable;

public class StartUpBean extends BaseBean implements Serializable{

    /**
     * Fixed so that serialized instances stay readable; changing it makes Java serialization
     * reject data written with the old value.
     */
    private static final long serialVersionUID = 145L;

    private String downloadUrlForAndroid;

    /**
     * 是否强制更新：0:否；1:是 。
     */
    private int forceUpdate;

    private GroupLabelsBean[] groupLabels;
    private int hotFixPatchVersion;
    private int hotFixVersion;
    private IMInfoBean IMInfo;
    private SignUpBean.InviteConsultInfoBean inviteConsultInfo;
    private InviterInfo inviterInfo;
    private String medicalUrl;
    /**
     * Kept as raw text, not as a number or date type.
     */
    private String now;
    private PrivateConfig privateConfig;
    private PublicConfig publicConfig;
    private int showWarespage;
    private String updateContentForAndroid;
    private UserBean User;
    private String versionNumberForAndroid;
    private int eBossOnOff;//eboss开关,1代表开，0代表关

    public boolean isLimitedChannel() {
        return isLimitedChannel;
    }

    /**
     * Declared after its getter, and like most fields here it has no setter.
     */
    private boolean isLimitedChannel;

    public String getDownloadUrlForAndroid() {
        return downloadUrlForAndroid;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public GroupLabelsBean[] getGroupLabels() {
        return groupLabels;
    }

    public int getHotFixPatchVersion() {
        return hotFixPatchVersion;
    }

    public int getHotFixVersion() {
        return hotFixVersion;
    }

    public IMInfoBean getIMInfo() {
        return IMInfo;
    }

    public SignUpBean.InviteConsultInfoBean getInviteConsultInfo() {
        return inviteConsultInfo;
    }

    public InviterInfo getInviterInfo() {
        return inviterInfo;
    }

    public String getMedicalUrl() {
        return medicalUrl;
    }

    public String getNow() {
        return now;
    }

    public PrivateConfig getPrivateConfig() {
        return privateConfig;
    }

    public PublicConfig getPublicConfig() {
        return publicConfig;
    }

    public int getShowWarespage() {
        return showWarespage;
    }

    public String getUpdateContentForAndroid() {
        return updateContentForAndroid;
    }

    public UserBean getUser() {
        return User;
    }

    public String getVersionNumberForAndroid() {
        return versionNumberForAndroid;
    }



    public int geteBossOnOff() {
        return eBossOnOff;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing StartUpBean. It is
     * read-only here: it has getters but no setters.
     */
    public class PrivateConfig {

        private int changeUserInfoSwitch;//是否允许设置信息（0代表不允许，1代表允许）
        private int introductionSwitch;// 个人自我描述功能开关（0代表不开放，1代表开放）
        private int tangCalculatorSwitch;// 糖度计算器开关（0代表不开放，1代表开放）
        private int tongFangLimitSwitch;//新增筒仿开关，0：关 1：开



        public int getIntroductionSwitch() {
            return introductionSwitch;
        }
        /**
         * True only when the stored value is exactly 1; 0, an unset field or any other number such
         * as 2 gives false. The other switches return the raw int.
         */
        public boolean isChangeUserInfoSwitch() {
            return changeUserInfoSwitch == 1;
        }
        public int getTangCalculatorSwitch() {
            return tangCalculatorSwitch;
        }
        public int getTongFangLimitSwitch() {
            return tongFangLimitSwitch;
        }
    }


    /**
     * Also non-static. braceletSwitch is the only field here with a setter, so it alone can be
     * changed after the bean is filled.
     */
    public class PublicConfig {

        private int braceletSwitch;//手环关注开关(0代表不开放或手环关注人数达到上线；1代表开放)
        private int baikeSwitch;//代言人主页营养百科开关(0代表不开放；1代表开放)
        private int dealerReduceReportSwitch;//分享减重报告开关(0代表不开放；1代表开放)

        public int getBaikeSwitch() {
            return baikeSwitch;
        }

        public int getBraceletSwitch() {
            return braceletSwitch;
        }

        public int getDealerReduceReportSwitch() {
            return dealerReduceReportSwitch;
        }

        public void setBraceletSwitch(int braceletSwitch) {
            this.braceletSwitch = braceletSwitch;
        }
    }

    /**
     * Static and Serializable, unlike the two config classes, so labels can be created and
     * serialized without a StartUpBean.
     */
    public static class GroupLabelsBean implements Serializable{
        /**
         * note : 肥胖
         * code : 3
         */

        private String note;
        /**
         * code is the only field with a setter; note can only be read.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public String getNote() {
            return note;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
