/*
 * Loads one customer's profile into a detail fragment and saves edits to its group, remark and
 * profile fields. loadCustomerData fetches the data, keeps it in customerData and pushes each
 * field to the fragment; saveGroup later compares against that copy to skip saves that change
 * nothing. detach sets a flag that stops load callbacks from touching the fragment and cancels the
 * model's request, so it should be called when the fragment goes away.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.fragment.CustomerDataFragment;
import com.ixdelix.app.activity.fragment.ICustomerDataFragment;
import com.ixdelix.app.model.CustomerDataContract;
import com.ixdelix.app.model.CustomerDataModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerDataBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CustomerDataPresenter {

    /**
     * Last loaded data; null before the first successful load, in which case saveGroup always
     * sends.
     */
    private CustomerDataBean customerData;
    private final int customerId;
    /**
     * The model is handed this presenter when it is created.
     */
    private final CustomerDataContract model;
    private final ICustomerDataFragment fragment;
    /**
     * Once set it is never cleared, so a detached presenter stays silent.
     */
    private boolean isDetached = false;

    public CustomerDataPresenter(CustomerDataFragment fragment, int customerId) {
        this.fragment = fragment;
        this.model = new CustomerDataModel(this);
        this.customerId = customerId;
    }

    public void showGroup(String cumId) {
        fragment.setGroup(cumId);
    }

    /*跳转设置用户分组/备注界面*/
    public void goToSetGroupRemark() {
        String group = fragment.getGroup();// 分组
        String beizhu = fragment.getBackup();// 备注
        // Group and remark are read from the fragment's current fields rather than from
        // customerData, so unsaved edits are carried over.
        fragment.go2SetGroupRemarkActivity(customerId, beizhu, group);
    }

    public void loadCustomerData() {
        fragment.showLoading();
        model.loadCustomerData(customerId, 1, new TaggedJsonCallback<CustomerDataBean>(CustomerDataBean.class, null) {
            @Override
            public void onSuccess(CustomerDataBean customerDataBean, Object requestTag) {
                // Posted as a string even after detach, so listeners hear of every successful
                // load.
                EventBus.getDefault().post(customerId + "");
                if (!isDetached) {
                    customerData = customerDataBean;
                    fragment.showHaveData();
                    fragment.bindData(customerDataBean);
                    fragment.setBackup(customerDataBean.profile.remark);
                    fragment.setGender(customerDataBean.profile.gender);
                    fragment.setYearold(customerDataBean.profile.age);
                    fragment.setHeight(customerDataBean.profile.height);

                    fragment.setRegisterDateTime(customerDataBean.profile.register_time);
                    fragment.setWeChatName(customerDataBean.profile.nickname);

                    // Beauty users do not get the group field filled from the profile.
                    if (!UserConfigProvider.getInstance().getUserInfo().isBeautyUser()) {
                        fragment.setGroup(customerDataBean.profile.dealer_group);
                    }

                    fragment.setPhoneNum(customerDataBean.profile.phone_number);

                    fragment.setUserType(customerDataBean.profile.userTag);
                    fragment.setSource(customerDataBean.profile.doctorInviteSource);
                    fragment.setEditText(customerDataBean.profile.job, CustomerDataFragment.Companion.getPROFESSION_TYPE());
                    fragment.setEditText(customerDataBean.profile.edu, CustomerDataFragment.Companion.getEDUCATION_BACKGROUND_TYPE());
                    fragment.setEditText(customerDataBean.profile.marriage, CustomerDataFragment.Companion.getMARITAL_STATUS_TYPE());
                    fragment.setDataList(customerDataBean.eduType, customerDataBean.jobType, customerDataBean.marriageType);
                    fragment.setIsShowDialogCheck(customerDataBean.profile.edu_edit, customerDataBean.profile.job_edit, customerDataBean.profile.marriage_edit);
                    String strWeightRange = customerDataBean.profile.weight_range;
                    // Expects "low-high": "50-60" splits into two parts, each formatted and
                    // rejoined with a dash, while a value with no dash or several dashes gives a
                    // length other than two and the range is left unset.
                    String[] weightrexprs = strWeightRange.split("-");
                    if (weightrexprs.length == 2) {
                        String healthWeightRange = WeightFormatter.formatWeightString(weightrexprs[0]) + "-" + WeightFormatter.formatWeightString(weightrexprs[1]);
                        fragment.setHealthWeightRange(healthWeightRange);
                    }
                }

            }

            @Override
            public void onFail(String error, Object requestTag) {
                // After detach the error state is not shown either.
                if (!isDetached) {
                    fragment.showError();
                }
            }
        });

    }

    public void detach() {
        isDetached = true;
        model.cancelRequest();
    }

    /*设置用户组*/
    public void saveGroup(String group) {
        // Skips the request only when the loaded group equals the new group and the loaded remark
        // equals the fragment's remark; a change to either sends both. customerData is not
        // refreshed after a save, so the comparison is always against the last load.
        if (customerData!=null&& customerData.profile!=null){
            if (customerData.profile.dealer_group != null && customerData.profile.dealer_group.equals(group) && customerData.profile.remark != null && customerData.profile.remark.equals(fragment.getBackup())) {
                return;
            }
        }
        // The group is passed through the fragment before it is sent.
        String cusgroup = fragment.getGroup(group);// 用户分组
        String remark = fragment.getBackup();// 备注
        model.saveRemarkGroup(customerId, cusgroup, remark);

    }

    /*保存用户资料*/
    public void saveProfile(String group, int age, int weight) {
        //职业、婚姻状况、用户状况、教育背景、分组、年龄、体重
        String job = fragment.getJob();// 职业
        String marriage = fragment.getMarriage();// 婚姻状况
        String userTag = fragment.getUserTag();//用户状况
        String edu = fragment.getEdu();// 教育背景

        // job, marriage, userTag and edu come from the fragment, while group, age and weight come
        // from the caller; no customer id is passed.
        model.saveProfile(job, marriage, userTag, edu, group, age, weight);
    }

    public void showEditText(@NotNull String string, int type) {
        fragment.setEditText(string, type);
    }
}
