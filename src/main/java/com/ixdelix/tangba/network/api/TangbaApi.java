/*
 * Retrofit service declaring the app's HTTP endpoints under api/tangba, covering SMS codes, family
 * members, medication records and reminders, blood pressure and blood sugar data, work-card tasks
 * and popup reporting. Retrofit builds each method from its annotation, and each returns an RxJava
 * Observable of the parsed response bean. BloodSugarRecordPresenter reaches modifyBloodDataRemark
 * and addPopup through ApiClient.getFactory().getApi(), then applies schedulers and subscribes.
 * POST endpoints take a RequestBody built by the caller, so the JSON field names are fixed at call
 * sites such as RequestBodies rather than here.
 */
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface. completeTask is the only endpoint with a query parameter, sending taskCode as
 * ?taskCode=<n>. getKinList and getInvitationImg take no arguments at all.
 */
public interface TangbaApi {

    /**
     * 获取短信验证码
     */
    @POST("api/tangba/users/send_sms_code.action")
    Observable<BasicBean> sendSmsCode(@Body RequestBody body);

    /**
     * 获取成员列表
     */
    @GET("api/tangba/kin/loadKinList.action")
    Observable<KinBean> getKinList();

    /**
     * 获取成员邀请图片
     */
    @GET("api/tangba/kin/loadInvitationImg.action")
    Observable<InvitationImgBean> getInvitationImg();

    /**
     * 删除成员
     */
    @POST("api/tangba/kin/delKin.action")
    Observable<BasicBean> deleteKin(@Body RequestBody body);

    /**
     * 设置通知开关
     */
    @POST("api/tangba/kin/pushSwitch.action")
    Observable<BasicBean> setPushSwitch(@Body RequestBody body);

    /**
     * 根据手机号添加成员
     */
    @POST("api/tangba/kin/addKinByPhoneNumber.action")
    Observable<FamilyCheckBean> addKinByPhoneNumber(@Body RequestBody body);


    /**
     * 获取用药记录列表
     */
    @POST("api/tangba/medicine/listStuMedicineRecord.action")
    Observable<CoachMedicateRecordBean> listMedicineRecord(@Body RequestBody body);

    /**
     * 提醒用药信息
     */

    @POST("api/tangba/medicine/remindEatMedicine.action")
    Observable<BasicBean> remindEatMedicine(@Body RequestBody body);

    /**
     * 获取血压记录列表数据
     */

    @POST("api/tangba/bloodPressure/loadBloodPressure.action")
    Observable<BloodPressureBean> loadBloodPressure(@Body RequestBody body);

    /**
     * 设置血压数据
     */
    @POST("api/tangba/bloodPressure/setBloodPressure.action")
    Observable<AddBloodPressureBean> setBloodPressure(@Body RequestBody body);

    /**
     * 配药详情
     */

    @POST("api/tangba/medicine/loadMedicineDetail.action")
    Observable<CoachMedicineDetailBean> loadMedicineDetail(@Body RequestBody body);






    /**
     * 完成任务
     */

    @GET("api/tangba/workCard/completeTask.action")
    Observable<WorkCardBean> completeTask(@Query("taskCode") int taskCode);


    /**
     * 查询血糖数据
     */
    @POST("api/tangba/users/search_blooddata.action")
    Observable<BloodSugarBean> searchBloodData(@Body RequestBody body);


    /**
     * 修改血糖记录备注
     */
    @POST("api/tangba/blood/dealer_modifyBloodDataRemark.action")
    Observable<DealerRemarkBean> modifyBloodDataRemark(@Body RequestBody body);
    //弹窗上报
    @POST("api/tangba/users/add_popup.action")
    Observable<BasicBean> addPopup(@Body RequestBody body);
}
