/*
 * Backs the settings screen: it shows whether a newer app version exists, confirms logout, opens
 * the about and WeChat binding screens, sends weight unit changes and flips the sport and sport
 * notification switches. It acts as SetUnitModel's callback, so sendUnit leads back into
 * onLoading, onSuccess or onError and onFinish, which update the activity. Sport settings are
 * stored in AppLocalData and announced over EventBus. Logout goes to IxdelixApplication with a
 * SettingLogoutListener that reads the activity field.
 */
package com.ixdelix.app.presenter;

import android.content.Intent;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.BindWeChatSettingActivity;
import com.ixdelix.app.activity.NewAboutActivity;
import com.ixdelix.app.activity.NewSettingActivity;
import com.ixdelix.app.model.CancelableRequest;
import com.ixdelix.app.model.SetUnitModel;
import com.ixdelix.app.os.IxdelixApplication;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.WeightStepStore;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository;
import com.ixdelix.remmberstepmodule.StepServicesManager;

import org.greenrobot.eventbus.EventBus;

public class NewSettingPresenter implements SetUnitModel.SetUnitCallback {

    final NewSettingActivity activity;

    private String versionNumber;
    /**
     * Read once at construction; when there is no start-up info, versionNumber stays null and no
     * update badge is shown.
     */
    private final StartUpBean startUpData = AdStartUpRepository.getStartUpInfo();
    private final CancelableRequest settingModel;


    public NewSettingPresenter(NewSettingActivity activity) {
        this.activity = activity;
        settingModel = new SetUnitModel(this);
        if (startUpData != null) {
            versionNumber = startUpData.getVersionNumberForAndroid();
        }

    }

    public void refreshUnitState() {

        // The badge shows only when compareVersions returns a positive value for the server
        // version against the installed version name.
        activity.setIsShowUpdate(
                versionNumber != null
                        && ScreenUtils.compareVersions(versionNumber, ScreenUtils.getVersionName(activity)) > 0
        );
    }

    public void showLogoutConfirm() {
        CustomNormalDialog dialog = new CustomNormalDialog(activity);
        dialog.setTitle(R.string.is_exit_longin);
        dialog.addPositiveButton("确定",
                () -> {
                    activity.showLoading();
                    // The result goes to SettingLogoutListener, which hides the loading shown just
                    // before.
                    IxdelixApplication.logout(new SettingLogoutListener(NewSettingPresenter.this));
                    return null;
                });
        dialog.addNegativeButton("取消", null);
    }

    public void openAbout() {
        activity.startActivity(new Intent(activity, NewAboutActivity.class));
    }

    public void openWeChatSetting() {
        activity.startActivity(new Intent(activity, BindWeChatSettingActivity.class));
    }

    public void sendUnit() {
        settingModel.send();
    }

    @Override
    public void onLoading(Object tag) {
        activity.showLoading();
    }

    @Override
    public void onFinish() {
        activity.setUnitCloseForNet();
    }

    @Override
    public void onSuccess(BaseBean bean, Object tag) {
        activity.hideLoading();
        if (bean != null && bean.isSuccess()) {
            // The stored unit is flipped for display: a stored weight step of 1 shows unit 2, and
            // any other value shows unit 1.
            int currentUnit = WeightStepStore.getWeightStep() == 1 ? 2 : 1;
            activity.setUnit(currentUnit);

            // Posted only after the activity shows the new unit, and only on a successful
            // response.
            EventBus.getDefault().post(new MessageBean(MessageBean.Companion.getEVENT_REFRESH_UNIT()));
        }

    }

    @Override
    public void onError(Object tag) {
        activity.hideLoading();
        activity.toast();

    }

    /**
     * 切换运动开关
     *
     * @param isOn
     */
    public void toggleSport(boolean isOn) {
        // The flag is stored before the switch event is posted, so a subscriber reading
        // AppLocalData sees the new value.
        AppLocalData.INSTANCE.setEnableSport(isOn);
        EventBus.getDefault().post(new MessageBean("ixdelix_sport_switch"));

        // Turning sport off also stops the step service and forces the notification setting off,
        // both in storage and on the activity's switch; turning it on only binds the service and
        // leaves the notification setting as it was.
        if (!isOn) {
            StepServicesManager.INSTANCE.stopStepService();

            AppLocalData.INSTANCE.setEnableSportNotification(false);
            StepServicesManager.INSTANCE.sendCancelNotificationBroadcast(true);

            activity.setSportNotificationSbClose();
        } else {
            StepServicesManager.INSTANCE.bindStepService();

        }
    }

    /**
     * 切换运动提示开关
     *
     * @param isOn
     */
    public void toggleSportNotification(boolean isOn) {
        // The new state comes from inverting the stored flag, and sendCancelNotificationBroadcast
        // receives the value from before the toggle.
        boolean enableSportNotification = AppLocalData.INSTANCE.getEnableSportNotification();

        if (AppLocalData.INSTANCE.getEnableSport()) {
            StepServicesManager.INSTANCE.sendCancelNotificationBroadcast(enableSportNotification);
            AppLocalData.INSTANCE.setEnableSportNotification(!enableSportNotification);
        } else {
            // With sport off, nothing is stored; a snackbar says sport must be on first and the
            // activity resets its sport switch.
            activity.showSnackMsg("需要打开运动，才能开启运动提示哦", "我知道了");
            activity.setSportClose();
        }
    }

}
