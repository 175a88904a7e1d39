/*
 * Handles the reminder editing screen and its time picker. saveAlarm checks the reminder time and
 * text, then sends an add, modify or delete request through MicroApi and handles the reply on the
 * main thread. On a success code of 1 it posts an EventBus message and updates the local
 * UserRemindBean DAO; for add and edit it also passes the saved reminder to the view.
 * setTimeValues splits the current text into date, hour and minute and hands them to the view with
 * the status labels and the full two-digit hour and minute lists from the two list builders.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.activity.AddAlarmActivity;
import com.ixdelix.tangba.view.RemindView;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AlarmPresenter extends BasePresenter<RemindView, ActivityEvent> {



    public AlarmPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, RemindView view) {
        super(lifecycleProvider, view);
    }

    //保存提醒数据
    public void saveAlarm(AddAlarmActivity.operationType operationState, Long remindId, int remindType, String
            remindDate, String remark, int bloodState) {
        // operationState picks which of the three requests is sent; remindId is passed only to the
        // edit and delete calls.
        DataServiceManager.Companion.getInstance();
        // TextUtils.isEmpty already covers null and length 0, so a missing time stops here with an
        // error and without showing loading.
        if(TextUtils.isEmpty(remindDate) || remindDate.length() ==0){
            view.onError("请选择提醒时间");
            return ;
        }
        if(TextUtils.isEmpty(remark) || remark.length() ==0){
            // Only remindType 0 requires a remark: remindType 1 with an empty or null remark
            // carries on and sends that remark as is.
            if(remindType ==0 || remindType == 0) {
                view.onError("请输入药物名称以及剂量");
                return ;
            }
        }

        // This map is the payload for add and edit; delete sends only remindId.
        HashMap<String, Object> drugMap = new HashMap<>();
        drugMap.put("remindDate",remindDate);
        drugMap.put("remindType",remindType);
        drugMap.put("remark",remark);
        //查询操作类型

        switch (operationState){
            case OPERATION_TYPE_ADD:{
                MicroApi.INSTANCE.getMicroNetApi().addUserRemind(drugMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(microBaseBean -> {
                            view.hideLoading();
                            // Code 1 marks success; any other code shows the server's alert
                            // message instead.
                            if(microBaseBean.getCode() == 1){
                                //发送给原来的页面去改变
                                EventBusUtils.post(new EventMessage(11184810));
                                // The view receives the bean returned by the server together with
                                // the locally entered type and remark.
                                view.showRemind((UserRemindBean) microBaseBean.getData(),remindType,remark);
                                //将数据存如
                                ExecutorHelper.getInstance().getIoExecutor().execute(() -> DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao().insertOrReplace((UserRemindBean) microBaseBean.getData()));
                            }else {
                                ToastUtils.showShortToast(microBaseBean.getAlertMsg());
                            }
                        }, throwable -> {
                            // A network or parsing error only hides loading and shows a fixed
                            // failure toast; nothing is stored.
                            view.hideLoading();
                            ToastUtils.showShortToast("添加失败，请稍后重试");
                        });
                break;
            }
            case OPERATION_TYPE_EDIT:{

                // Editing uses the same map plus remindId, and on success handles the reply
                // exactly as adding does.
                MicroApi.INSTANCE.getMicroNetApi().modifyUserRemind(remindId,drugMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(microBaseBean -> {
                            view.hideLoading();
                            if(microBaseBean.getCode() == 1){
                                EventBusUtils.post(new EventMessage(11184810));
                                view.showRemind((UserRemindBean) microBaseBean.getData(),remindType,remark);
                                ExecutorHelper.getInstance().getIoExecutor().execute(() -> DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao().insertOrReplace((UserRemindBean) microBaseBean.getData()));
                            }else {
                                ToastUtils.showShortToast(microBaseBean.getAlertMsg());
                            }
                        }, throwable -> {
                            view.hideLoading();
                            ToastUtils.showShortToast("修改失败，请稍后重试");
                        });
                break;
            }
            case OPERATION_TYPE_DETELE:{
                // Deleting sends only the id; on success the local row with that same key is
                // removed and the view gets no showRemind call.
                MicroApi.INSTANCE.getMicroNetApi().deleteUserRemind(remindId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(microBaseBean -> {
                            view.hideLoading();
                            if(microBaseBean.getCode() == 1){
                                EventBusUtils.post(new EventMessage(11184810));
                                // This DAO call runs directly in the callback on the main thread,
                                // whereas add and edit hand their insertOrReplace to the IO
                                // executor.
                                DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao().deleteByKey(remindId);
                            }else {
                                ToastUtils.showShortToast(microBaseBean.getAlertMsg());
                            }
                        }, throwable -> {
                            view.hideLoading();
                            ToastUtils.showShortToast("删除失败，请稍后重试");
                        });
                break;
            }
            default:
                break;
        }
        // Loading is shown after the request has been started. Every success and error callback
        // above calls hideLoading, and these are delivered on the main thread through observeOn.
        view.showLoading();
    }


    /**
     * Returns the 24 labels "00" to "23" in order; the list is the same on every call.
     */
    public ArrayList<String> getHourList() {
        ArrayList<String> hours = new ArrayList<>();
        //当前时间
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        hours.clear();
        for (int i = 0; i <= 23; i++) {
            // Single digits get a leading zero, for example 7 becomes "07" while 15 stays "15".
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        return hours;
    }

    /**
     * Returns the 60 labels "00" to "59" in order, zero-padded the same way as the hours.
     */
    public ArrayList<String> getMinuteList() {
        ArrayList<String> minutes = new ArrayList<>();
        //当前时间
        Calendar c = Calendar.getInstance();
        int minute = c.get(Calendar.MINUTE);

        minutes.clear();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        return minutes;
    }

    public void setTimeValues(int mode, String dateText, Context context) {
        String date = null;
        String hour = null;
        String minute = null;
        // Text without a colon ends here with an error before any split is attempted.
        if (!dateText.contains(":")) {
            view.onError("日期格式不正确");
            return;
        }

        ArrayList<String> localStatusList = new ArrayList<String>();
        // Status labels come from the time_status_list string array and are passed to the view
        // unchanged.
        localStatusList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.time_status_list)));

        // Mode 0 expects "HH:mm", so "08:30" gives hour "08", minute "30" and leaves date null.
        // Mode 1 expects "<date> HH:mm", with the part before the first space as the date. Any
        // other mode leaves all three null.
        if (mode == 0) {
            // time_mode
            hour = dateText.trim().split(":")[0];
            minute = dateText.trim().split(":")[1];

        } else if (mode == 1) {
            // date_time_mode
            date = dateText.trim().split(" ")[0];
            hour = dateText.trim().split(" ")[1].split(":")[0];
            minute = dateText.trim().split(" ")[1].split(":")[1];

        }

        // Builds fresh hour and minute lists on every call and sends them along with the split
        // values.
        view.showSelected(localStatusList, getHourList(), getMinuteList(), date, hour, minute);
    }
}
