/*
 * Maps a customer-profile response: a profile object, three lists of option labels for marriage,
 * education and job, a success flag and an error text under the "error-message" key. Gson binds
 * keys to field names, so response keys with no matching field, such as user_id and
 * bestWeightRange in the sample, are skipped without error.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDataBean {

    /**
     * profile : {"user_id":5,"job_edit":1,"nick_edit":1,"marriage_edit":1,"sex_edit":1,"edu_edit":1,"age":35,"height":0,"weight_range":0,"bestWeightRange":47.5,"userTag":20,"doctorInviteSource":"请推荐我的医生","gender":"男","marriage":0,"edu":0,"job":0,"register_time":"14天","remark":"长期下控下的瑟瑟"}
     * marriageType : ["未婚","已婚","离异"]
     * eduType : ["小学","初中","高中","中专","大专","本科","硕士","博士"]
     * jobType : ["IT互联网","金融","文化传媒","教育科研","建筑","农业","石油化工","冶金行业","能源行业","生物医疗","汽车","服务行业","IT硬件","机械/仪器/仪表","纺织/服装/皮草","轻工业/日化/家居","珠宝/字画/古玩/收藏","交通/物流/仓储","房地产/物业","互联网货币金融","国防/外交/军事","体育运动","劳保产品","H5游戏","社会/法律","其他"]
     * success : true
     */

    public ProfileBean profile;
    public boolean success;

    public List<String> marriageType;
    public List<String> eduType;
    public List<String> jobType;

    @SerializedName("error-message")
    public String errormessage;

    public static class ProfileBean {
        /**
         * user_id : 5
         * job_edit : 1
         * nick_edit : 1
         * marriage_edit : 1
         * sex_edit : 1
         * edu_edit : 1
         * age : 35
         * height : 0
         * weight_range : 0
         * bestWeightRange : 47.5
         * userTag : 20
         * doctorInviteSource : 请推荐我的医生
         * gender : 男
         * marriage : 0
         * edu : 0
         * job : 0
         * register_time : 14天
         * remark : 长期下控下的瑟瑟
         */

        public int job_edit;
        public String dealer_group;
        /**
         * age, height and weight_range are Strings, so a JSON number like 35 arrives as the text
         * "35". The sample's nick_edit and sex_edit have no field here and are dropped; only the
         * job, edu and marriage edit flags are kept, as ints.
         */
        public String age;
        public String height;
        public String weight_range;
        public int userTag;
        public String doctorInviteSource;
        public String phone_number;
        public String gender;
        public String marriage;
        public String edu;
        public String job;
        public String register_time;
        public String remark;
        public int edu_edit;
        public int marriage_edit;
        public String nickname;
    }
}
