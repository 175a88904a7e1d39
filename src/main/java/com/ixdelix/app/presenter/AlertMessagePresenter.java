/*
 * Loads the user's alert notification settings, groups them into display sections and sends single
 * toggle changes back to the server. loadAlertSetup fetches the settings on an IO thread, builds
 * the sections with buildAlertList on the main thread, and gives both the sections and the raw
 * bean to the view. updateAlertSetup sends one toggle through the model created in init, tagged
 * with a role string from getIdentityTag, so init must run before any update.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.IAlertMessageView;
import com.ixdelix.app.model.EditMessageAlertModel;
import com.ixdelix.app.model.MessageAlertApi;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageHelperBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlertMessagePresenter extends BasePresenter<IAlertMessageView> {

    /**
     * Null until init runs.
     */
    private MessageAlertApi alertMessageModel;
    /**
     * Holds only the most recent load; destroy disposes it so a late result does not reach a
     * destroyed view.
     */
    private Disposable subscription;

    @Override
    public void destroy() {
        if (subscription != null) {
            subscription.dispose();
        }
    }


    @Override
    public void init() {
        alertMessageModel = new EditMessageAlertModel();
    }

    public void loadAlertSetup() {
        view.showContentLoading();
        // Results are delivered on the Android main thread because both consumers call the view.
        subscription = RepositoryFactory.INSTANCE.getUsrRepository().getAlertMessage(false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlertMessageBean>() {
                    @Override
                    public void accept(AlertMessageBean alertMessageBean) throws Exception {
                        // buildAlertList also sets the enable flag on each item of the bean's own
                        // alert list, because those same objects are placed into the sections.
                        ArrayList<AlertMessageHelperBean> list = new ArrayList<>(buildAlertList(alertMessageBean));
                        if (list.isEmpty()) {
                            view.showContentEmpty();
                        } else {
                            view.showContent();
                        }

                        // With the main switch off, every item in the raw alert list is left
                        // disabled before the bean reaches the view.
                        if (!alertMessageBean.getMainSwitch() && alertMessageBean.getAlertList() != null) {
                            for (AlertMessageBean.SignleAlertSetup signleAlertSetup : alertMessageBean.getAlertList()) {
                                signleAlertSetup.setEnable(false);
                            }
                        }
                        view.onSetupInit(alertMessageBean.getMainSwitch(), list, alertMessageBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whether network or parsing, reaches the view only as this
                        // fixed error key.
                        view.onError("error_get_init");
                    }
                });


    }

    /**
     * Maps the current identity to the role string the edit request carries: three ordinary-user
     * identities give "common", two coach identities give "coach", and four sales or verified
     * identities give "vAuth". Any identity not listed keeps the empty string, and a null identity
     * makes the switch throw a NullPointerException.
     */
    private String getIdentityTag() {
        UserConfigProvider.UserIdentity userIdentity = UserConfigProvider.getInstanceOrCreate().getUserIdentity();
        String identity = "";
        switch (userIdentity) {
            case USER_IDENTITY_USER_NO_COACH:
            case USER_IDENTITY_USER_HAVE_COACH:
            case USER_IDENTITY_USER_HAVE_COACH_NO_RECORD:
                identity = "common";
                break;
            case USER_IDENTITY_COACH:
            case USER_IDENTITY_COACH_SERVICE:
                identity = "coach";
                break;
            case USER_IDENTITY_COACH_SALE:
            case USER_IDENTITY_COACH_V_AUTHENTICATION:
            case USER_IDENTITY_COACH_V_EXPERIENCE:
            case USER_IDENTITY_COACH_V_POSITIVE:
                identity = "vAuth";
                break;
        }
        return identity;
    }

    /**
     * Reports back with the same category and type ids so the view can find the row it toggled.
     */
    public void updateAlertSetup( final int categoryId, final int typeId, final boolean enable) {
        final String identity = getIdentityTag();
        view.showLoading();
        alertMessageModel.editMessageAlert(categoryId, typeId, enable, identity, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.hideLoading();
                // The view is told the new state only after the server accepts it.
                view.onSetupState(categoryId, typeId, enable);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // The fault callback carries the ids so the view can restore that row, and a
                // generic error key follows it.
                view.onSetupStateFault(categoryId, typeId, msg);
                view.onError("error_setup");
            }
        });
    }

    /**
     * Groups items by category name in the order each name first appears, then puts a main-switch
     * section in front. For example, items with categories A, B, A become [main, A(item1, item3),
     * B(item2)]. Each item's enable flag starts as its remind flag and is cleared everywhere when
     * the main switch is off.
     */
    public ArrayList<AlertMessageHelperBean> buildAlertList(AlertMessageBean alertMessageBean) {
        ArrayList<AlertMessageHelperBean> list = new ArrayList<>(); // 预警信息

        int position;
        if (alertMessageBean.getAlertList() != null) {
            for (AlertMessageBean.SignleAlertSetup listBean : alertMessageBean.getAlertList()) {
                // Linear search over the sections built so far; the main section is added after
                // this loop, so only category sections can match.
                position = indexOfCategory(list, listBean.getCategoryName());// 获取指定报警分组归属的位置
                listBean.setEnable(listBean.getIsRemind());//跳转页面默认选中的值
                if (position != -1) {//已有相同的分组名称  则添加进对应的分组
                    list.get(position).getList().add(listBean);
                } else {// 根据接口返回的值的顺序  增加新的报警分类
                    AlertMessageHelperBean alertMessageHelperBean = new AlertMessageHelperBean();
                    List<AlertMessageBean.SignleAlertSetup> arrayList = new ArrayList<>();
                    arrayList.add(listBean);
                    alertMessageHelperBean.setItemName(listBean.getCategoryName());
                    alertMessageHelperBean.setList(arrayList);
                    list.add(alertMessageHelperBean);
                }
            }
        }


        // 接收消息提醒 添加主开关
        AlertMessageHelperBean mainBean = new AlertMessageHelperBean();
        List<AlertMessageBean.SignleAlertSetup> mainBeanList = new ArrayList<>();
        // SignleAlertSetup is an inner class, so a throwaway AlertMessageBean hosts it; this row
        // uses category 0 and type 0 and mirrors the main switch.
        AlertMessageBean.SignleAlertSetup mainSetup = new AlertMessageBean(). new SignleAlertSetup();
        mainSetup.setCategory(0);
        mainSetup.setType(0);
        mainSetup.setTypeName("接收消息提醒");
        mainSetup.setIsRemind(alertMessageBean.getMainSwitch());
        mainSetup.setEnable(mainSetup.getIsRemind());
        mainBeanList.add(mainSetup);

        mainBean.setItemName("");
        mainBean.setList(mainBeanList);
        // Inserting at index 0 shifts every category section down by one.
        list.add(0, mainBean);  // 添加到第一个

        // Only enable flags are cleared, so each row keeps its remind value for when the switch is
        // turned back on.
        if (!alertMessageBean.getMainSwitch()) {
            for (AlertMessageHelperBean mainBeans : list) {
                for (AlertMessageBean.SignleAlertSetup mainBeansList : mainBeans.getList()) {
                    mainBeansList.setEnable(false);
                }
            }
        }

        return list;
    }

    /**
     * Returns the index of the first section with an equal name, or -1, which tells buildAlertList
     * to open a new section.
     */
    private int indexOfCategory(ArrayList<AlertMessageHelperBean> list, String categoryName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getItemName().equals(categoryName)) {
                return i;
            }
        }
        return -1;
    }

}
