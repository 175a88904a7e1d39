/*
 * Drives the reminder list screen. Each network action shows the loading state and calls the micro
 * network API on the io scheduler. It then reports to RemindListView on the main thread, hiding
 * the loading state after a success, an error code or a failed call. A response code of 1 counts
 * as success, and any other code shows the server's alert message. Fetched lists are written to
 * the local reminder table before display, and updateLocalRemind applies a single delete or
 * insert-or-replace to that same table.
 */
package com.ixdelix.tangba.presenter;

import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.dataserviceslibrary.dao.UserRemindBeanDao;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.tangba.activity.AddAlarmActivity;
import com.ixdelix.tangba.view.RemindListView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的提醒列表：加载、删除、开关提醒，并同步本地保存的提醒
 */
public class RemindPresenter extends BasePresenter<RemindListView, ActivityEvent> {

    public RemindPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, RemindListView view) {
        super(lifecycleProvider, view);
    }

    /**
     * Looked up from the DataServiceManager singleton's session on every call rather than held in
     * a field.
     */
    private UserRemindBeanDao dao() {
        return DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao();
    }

    @SuppressLint("CheckResult")
    public void loadRemindList() {
        view.showLoading();
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().loadUserRemindList(1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        // insertOrReplaceInTx upserts the rows by key in one transaction, so
                        // stored rows that are absent from the response stay in the table.
                        dao().insertOrReplaceInTx(entity.getData());
                        view.showRemindList(entity.getData());
                    } else {
                        view.onError(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("获取数据失败，请稍后重试");
                }));
    }

    public void deleteRemind(Long remindId) {
        view.showLoading();
        // Success only reports the removal to the view, passing the delete operation's ordinal as
        // the status. The local table is untouched here, and updateLocalRemind with that same
        // ordinal is what removes the row.
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().deleteUserRemind(remindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        view.showRemindStatus(remindId, AddAlarmActivity.operationType.OPERATION_TYPE_DETELE.ordinal());
                    } else {
                        view.onError(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("删除失败，请稍后重试");
                }));
    }

    /** 打开或关闭提醒 */
    public void updateRemind(int type, Long remindId, int remindType, String remindDate, String remark, int open, int position, UserRemindBean remindBean) {
        view.showLoading();
        // The server toggles by remindId alone, and on success the caller's type is passed back to
        // showRemindStatus unchanged.
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().openOrCloseRemind(remindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        view.showRemindStatus(remindId, type);
                    } else {
                        view.onError(entity.getAlertMsg());
                        // On an error code or a failed call the whole list is reloaded, so a
                        // switch the user already flipped is redrawn from server state. This shows
                        // the loading state again right after hiding it.
                        loadRemindList();
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("修改失败，请稍后重试");
                    loadRemindList();
                }));
    }

    /** 本地保存的提醒随操作更新；找不到该提醒时返回 false */
    public boolean updateLocalRemind(UserRemindBean remindBean, int type) {
        if (remindBean == null) {
            return false;
        }
        // Only the delete ordinal removes the row, by the bean's id. Every other type value,
        // including unknown ones, upserts the whole bean.
        if (type == AddAlarmActivity.operationType.OPERATION_TYPE_DETELE.ordinal()) {
            dao().deleteByKey(remindBean.getId());
        } else {
            dao().insertOrReplace(remindBean);
        }
        return true;
    }
}
