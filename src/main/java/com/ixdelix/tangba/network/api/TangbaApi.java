package com.ixdelix.tangba.network.api;

import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.bean.CoachMedicateRecordBean;
import com.ixdelix.tangba.bean.CoachMedicineDetailBean;
import com.ixdelix.tangba.bean.DealerRemarkBean;
import com.ixdelix.tangba.bean.FamilyCheckBean;
import com.ixdelix.tangba.bean.InvitationImgBean;
import com.ixdelix.tangba.bean.KinBean;
import com.yongchun.library.domain.WorkCardBean;
import com.yongchun.library.ganklib.domain.BasicBean;

import io.reactivex.m_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TangbaApi {

    /**
     * 获取短信验证码
     */
    @POST("api/tangba/users/send_sms_code.action")
    m_2<BasicBean> sendSmsCode(@Body RequestBody body);

    /**
     * 获取成员列表
     */
    @GET("api/tangba/kin/loadKinList.action")
    m_2<KinBean> getKinList();

    /**
     * 获取成员邀请图片
     */
    @GET("api/tangba/kin/loadInvitationImg.action")
    m_2<InvitationImgBean> getInvitationImg();

    /**
     * 删除成员
     */
    @POST("api/tangba/kin/delKin.action")
    m_2<BasicBean> deleteKin(@Body RequestBody body);

    /**
     * 设置通知开关
     */
    @POST("api/tangba/kin/pushSwitch.action")
    m_2<BasicBean> setPushSwitch(@Body RequestBody body);

    /**
     * 根据手机号添加成员
     */
    @POST("api/tangba/kin/addKinByPhoneNumber.action")
    m_2<FamilyCheckBean> addKinByPhoneNumber(@Body RequestBody body);


    /**
     * 获取用药记录列表
     */
    @POST("api/tangba/medicine/listStuMedicineRecord.action")
    m_2<CoachMedicateRecordBean> listMedicineRecord(@Body RequestBody body);

    /**
     * 提醒用药信息
     */

    @POST("api/tangba/medicine/remindEatMedicine.action")
    m_2<BasicBean> remindEatMedicine(@Body RequestBody body);

    /**
     * 获取血压记录列表数据
     */

    @POST("api/tangba/bloodPressure/loadBloodPressure.action")
    m_2<BloodPressureBean> loadBloodPressure(@Body RequestBody body);

    /**
     * 设置血压数据
     */
    @POST("api/tangba/bloodPressure/setBloodPressure.action")
    m_2<AddBloodPressureBean> setBloodPressure(@Body RequestBody body);

    /**
     * 配药详情
     */

    @POST("api/tangba/medicine/loadMedicineDetail.action")
    m_2<CoachMedicineDetailBean> loadMedicineDetail(@Body RequestBody body);






    /**
     * 完成任务
     */

    @GET("api/tangba/workCard/completeTask.action")
    m_2<WorkCardBean> completeTask(@Query("taskCode") int taskCode);


    /**
     * 查询血糖数据
     */
    @POST("api/tangba/users/search_blooddata.action")
    m_2<BloodSugarBean> searchBloodData(@Body RequestBody body);


    /**
     * 修改血糖记录备注
     */
    @POST("api/tangba/blood/dealer_modifyBloodDataRemark.action")
    m_2<DealerRemarkBean> modifyBloodDataRemark(@Body RequestBody body);
    //弹窗上报
    @POST("api/tangba/users/add_popup.action")
    m_2<BasicBean> addPopup(@Body RequestBody body);
}
