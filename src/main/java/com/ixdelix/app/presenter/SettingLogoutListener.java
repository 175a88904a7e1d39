/*
 * Completes logout from the settings screen: on success it hides loading, refreshes the login
 * provider's token when one is registered, and closes both the settings activity and HomePage; on
 * failure it hides loading and shows a retry toast.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.os.IxdelixApplication;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.app.activity.HomePage;
import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;

class SettingLogoutListener implements IxdelixApplication.LogoutListener{

    /**
     * Used only for its activity field, which is package-private in NewSettingPresenter.
     */
    final NewSettingPresenter presenter;

    SettingLogoutListener(NewSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void logoutSuccess() {
        presenter.activity.hideLoading();

        ILoginDataProvider provider = ProviderManager.INSTANCE.getLoginDataProvider();
        if (provider != null) {
            // Skipped when no login data provider is registered.
            provider.refreshToken();
        }

        presenter.activity.finish();
        App.getApplicationInstance().finishActivity(HomePage.class);
    }

    @Override
    public void logoutFail(int response) {
        presenter.activity.hideLoading();
        presenter.activity.showToast("退出登录失败,请稍后再试");
    }
}
